/*
 * The engine's constants and app-bound values: the launch count of this run, the "no value" marker,
 * the custom notification action, the engine server's address (the engine_server_url setting), the
 * notification channel name, the about-us screen, and the bundled copy of the master ad data read
 * from the app's assets.
 */
package engine.app.server.v2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.galrifen.game.R;

import engine.app.ui.PrintActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class DataHubConstant {
    /** The bundled data file: the master ad data and the other server replies, by request name. */
    public static final String ASSET_DATA_FILE = "ad_config.json";

    public static int APP_LAUNCH_COUNT = 0;
    public static String KEY_NA = "NA";
    public static String CUSTOM_ACTION = "com.galrifen.game.engine.CUSTOM_ACTION";
    /** When set, used instead of the engine_server_url setting. */
    public static String SERVER_URL = null;

    private final Context context;

    public DataHubConstant(Context context) {
        this.context = context;
    }

    /** The engine server's base address, ending in '/'. */
    public String serverUrl() {
        String url = SERVER_URL != null ? SERVER_URL : context.getString(R.string.engine_server_url);
        return url.endsWith("/") ? url : url + "/";
    }

    /** The push notification channel's name: the app's label. */
    public String notificationChannelName() {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** The screen that shows the about-us page. */
    public Class<?> showAboutUsPage() {
        return PrintActivity.class;
    }

    /**
     * The bundled master ad data as JSON text: the "master" member of the bundled data file, or
     * KEY_NA when the file can't be read.
     */
    public String parseAssetData() {
        try {
            return new JSONObject(readAsset(ASSET_DATA_FILE)).getJSONObject("master").toString();
        } catch (Exception e) {
            e.printStackTrace();
            return KEY_NA;
        }
    }

    private String readAsset(String name) throws Exception {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}

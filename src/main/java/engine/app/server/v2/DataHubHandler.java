/*
 * Parses the engine server's replies. Version: asks for the master data when the served data
 * version is new or nothing is stored, else parses the stored data; then asks for the
 * cross-promotion banners. Master: every object member is a section whose keys fill the Slave
 * fields SECTION_key (SECTION_providers from its "providers" list), and the launch rules, purchase
 * products, game ads and exit app list fill their lists; the parsed data is stored for the next
 * launch. In-house, FCM topic, GCM registration and referral replies go to their listeners or
 * preferences.
 */
package engine.app.server.v2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import engine.app.fcm.GCMPreferences;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v4.AdsProviders;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import adcallbacks.HubAction;

public class DataHubHandler {
    private static final String TAG = "DataHubHandler";
    private final Gson gson = new Gson();

    public interface InHouseCallBack {
        void onInhouseDownload(InHouse inHouse);
    }

    public interface NotificationListener {
        void pushFCMNotification(String json);
    }

    public interface MasterRequestListener {
        void callMasterService();

        void callCrossPromotionalBanner();
    }

    /** Hands the campaign in an in-house reply to the callback; a reply that isn't one is dropped. */
    public void parseInHouseService(Context context, String json, InHouseCallBack callBack) {
        try {
            InHouse inHouse = gson.fromJson(json, InHouse.class);
            if (inHouse != null && callBack != null) {
                callBack.onInhouseDownload(inHouse);
            }
        } catch (Exception e) {
            Log.d(TAG, "parseInHouseService " + e);
        }
    }

    public void parseFCMTopicData(String json, NotificationListener listener) {
        if (listener != null) {
            listener.pushFCMNotification(json);
        }
    }

    /** A GCM registration reply with status "0" records the registration. */
    public void parseFCMData(Activity activity, String json) {
        new GCMPreferences(activity).setGCMRegister(isStatusOk(json));
    }

    /** A referral reply with status "0" records the referral registration. */
    public void parseReferalData(Activity activity, String json) {
        new GCMPreferences(activity).setReferalRegister(isStatusOk(json));
    }

    public void parseVersionData(Activity activity, String json, MasterRequestListener listener) {
        DataHubPreference preference = new DataHubPreference(activity);
        String stored = preference.getAdsResponse();
        String version = null;
        try {
            version = new JSONObject(json).optString("version", null);
        } catch (Exception e) {
            Log.d(TAG, "parseVersionData " + e);
        }
        if (version == null || stored.equalsIgnoreCase(DataHubConstant.KEY_NA)
                || !version.equals(preference.getDataVersion())) {
            if (version != null) {
                preference.setDataVersion(version);
            }
            listener.callMasterService();
        } else {
            parseMasterData(activity, stored, null);
        }
        listener.callCrossPromotionalBanner();
    }

    /**
     * Fills Slave and the response holders from master data and stores it with the app version;
     * text that isn't master data leaves everything as it was. The action, when given, is told
     * afterwards.
     */
    public void parseMasterData(Activity activity, String json, HubAction action) {
        try {
            JSONObject master = new JSONObject(json);
            Iterator<String> keys = master.keys();
            while (keys.hasNext()) {
                String section = keys.next();
                JSONObject values = master.optJSONObject(section);
                if (values != null) {
                    parseSection(section, values);
                }
            }
            if (master.has("launch_non_repeat_count")) {
                Slave.LAUNCH_NON_REPEAT_COUNT = list(master.getJSONArray("launch_non_repeat_count"),
                        new TypeToken<ArrayList<LaunchNonRepeatCount>>() { }.getType());
            }
            if (master.has("billing")) {
                BillingResponseHandler.getInstance().setBillingResponse(list(master.getJSONArray("billing"),
                        new TypeToken<ArrayList<Billing>>() { }.getType()));
            }
            if (master.has("game_providers")) {
                GameServiceV2ResponseHandler.getInstance().setGameV2FeaturesListResponse(list(master.getJSONArray("game_providers"),
                        new TypeToken<ArrayList<GameProvidersResponce>>() { }.getType()));
            }
            if (master.has("exit_app_list")) {
                Slave.EXIT_APP_LIST = list(master.getJSONArray("exit_app_list"),
                        new TypeToken<ArrayList<ExitAppListResponse>>() { }.getType());
            }
            DataHubPreference preference = new DataHubPreference(activity);
            preference.setAdsResponse(json);
            preference.setAppVersion(RestUtils.getVersion(activity));
            Log.d(TAG, "parseMasterData full ads providers " + Slave.FULL_ADS_providers.size());
        } catch (Exception e) {
            Log.d(TAG, "parseMasterData " + e);
        }
        if (action != null) {
            action.perform();
        }
    }

    /** Cross-promotion banners from their reply, a list of banners. */
    public ArrayList<CrossPromotionalBannerResponse> parseCrossPromotionalBanner(String json) {
        return gson.fromJson(json, new TypeToken<ArrayList<CrossPromotionalBannerResponse>>() { }.getType());
    }

    private void parseSection(String section, JSONObject values) throws Exception {
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Field field;
            try {
                field = Slave.class.getField(section + "_" + key);
            } catch (NoSuchFieldException e) {
                Log.d(TAG, "parseMasterData no setting " + section + "_" + key);
                continue;
            }
            if (key.equals("providers")) {
                field.set(null, list(values.getJSONArray(key), new TypeToken<ArrayList<AdsProviders>>() { }.getType()));
            } else {
                field.set(null, values.getString(key));
            }
        }
    }

    private <T> ArrayList<T> list(JSONArray array, Type type) {
        ArrayList<T> list = gson.fromJson(array.toString(), type);
        return list != null ? list : new ArrayList<T>();
    }

    private static boolean isStatusOk(String json) {
        try {
            return "0".equals(new JSONObject(json).optString("status"));
        } catch (Exception e) {
            return false;
        }
    }
}

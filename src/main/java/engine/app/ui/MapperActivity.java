/*
 * Where a tapped push notification lands: click_type "url" opens click_value in a viewer; any other
 * click goes into the app, to the game screen (MainActivity), with click_type and click_value as
 * extras (a running game screen gets them through onNewIntent). Then it closes.
 */
package engine.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class MapperActivity extends Activity {
    public static final String MAIN_ACTIVITY = "com.galrifen.game.ui.activities.MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String clickType = getIntent().getStringExtra("click_type");
        String clickValue = getIntent().getStringExtra("click_value");
        Log.d("MapperActivity", "click " + clickType + " " + clickValue);
        try {
            if ("url".equalsIgnoreCase(clickType) && clickValue != null && !clickValue.isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickValue)));
            } else {
                Intent intent = new Intent().setClassName(this, MAIN_ACTIVITY);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("click_type", clickType);
                intent.putExtra("click_value", clickValue);
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.d("MapperActivity", "click not handled " + e);
        }
        finish();
    }
}

/*
 * A plain text page: the app's name and version, and the int extra "show_value" when one is given.
 * It also serves as the engine's about-us page.
 */
package engine.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import engine.app.rest.rest_utils.RestUtils;

public class PrintActivity extends Activity {
    public TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        text.append(getPackageManager().getApplicationLabel(getApplicationInfo()));
        text.append('\n').append(RestUtils.getVersion(this));
        if (getIntent() != null && getIntent().hasExtra("show_value")) {
            text.append('\n').append(getIntent().getIntExtra("show_value", 0));
        }
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        setContentView(textView);
    }
}

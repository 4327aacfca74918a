/*
 * Stands in for the full-screen ad screens of the ad SDKs (AdMob, AppLovin, Audience Network, Appnext); each SDK's
 * own activity class extends it. The screen shows the network and format and one close button
 * (android.R.id.closeButton). It reports shown when it is first created and dismissed when it finishes. Also holds
 * the two helpers the SDK stand-ins share: answering on the main looper and the plain view of a loaded ad.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdScreenActivity extends Activity {
    private static final SparseArray<Runnable[]> screens = new SparseArray<>();
    private static int lastId;

    /** Runs the SDK callback on the main looper, after the current call returns. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The plain view a loaded banner or native shows: the network and the format. */
    public static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFE8E8E8);
        view.setTextColor(0xFF202020);
        return view;
    }

    /** Shows that label inside a view the app hands a native ad (once; a second call updates it). */
    public static void labelInto(android.view.ViewGroup parent, String text) {
        TextView existing = parent.findViewWithTag("standin.label");
        if (existing != null) {
            existing.setText(text);
            return;
        }
        TextView view = label(parent.getContext(), text);
        view.setTag("standin.label");
        parent.addView(view);
    }

    /** Opens the screen; onShown runs when it appears, onClosed when it finishes. */
    public static void open(Context context, Class<? extends AdScreenActivity> screen, String title,
                            Runnable onShown, Runnable onClosed) {
        int id;
        synchronized (screens) {
            id = ++lastId;
            screens.put(id, new Runnable[]{onShown, onClosed});
        }
        Intent intent = new Intent(context, screen).putExtra("standin.screen", id).putExtra("standin.title", title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private Runnable[] callbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(label(this, getIntent().getStringExtra("standin.title")));
        Button close = new Button(this);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        layout.addView(close);
        setContentView(layout);
        synchronized (screens) {
            callbacks = screens.get(getIntent().getIntExtra("standin.screen", 0));
        }
        if (callbacks != null && savedInstanceState == null) callbacks[0].run();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && callbacks != null) {
            synchronized (screens) {
                screens.remove(getIntent().getIntExtra("standin.screen", 0));
            }
            callbacks[1].run();
        }
    }
}

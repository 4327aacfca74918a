/*
 * Dialog the game opens before it loads its server data: a line of text and an OK button that
 * hands the dialog to the listener (which dismisses it and asks for the data).
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrifen.game.R;

import listeners.ServerDialogListener;

public final class ServerValueDialog extends Dialog {
    public final ServerDialogListener listener;

    public ServerValueDialog(Activity activity, ServerDialogListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(getContext());
        text.setText(R.string.server_value_text);
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_POSITIVE));
        layout.addView(text);
        layout.addView(ok);
        setContentView(layout);
    }
}

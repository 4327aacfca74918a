/*
 * The context from which the print screen is started.
 */
package print;

import android.content.Context;

public class PrintLauncher {
    public final Context context;

    public PrintLauncher(Context context) {
        this.context = context;
    }
}

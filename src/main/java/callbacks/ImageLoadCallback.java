/*
 * Callback object that carries its target and data, with kind telling the role. Kind 12: the
 * notification-permission dialog's listener, holding the activity that asked and the permissions
 * it asked for.
 */
package callbacks;

import base.DialogListener;

public class ImageLoadCallback implements DialogListener {
    public final int kind;
    public final Object activity;
    public final Object permissions;
    /** As the image loader's connectivity listener: the request manager to lock, and its request set. */
    public Object lock;
    public Object requests;

    public ImageLoadCallback(Object activity, Object permissions, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.permissions = permissions;
    }
}

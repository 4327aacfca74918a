/*
 * A binding or view wrapper that hands back the root view it was built around.
 */
package binding;

import android.view.View;

public interface ViewSupplier {
    View getView();
}

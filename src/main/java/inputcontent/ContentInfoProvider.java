/*
 * Content committed by a keyboard: its content URI, an optional link URI, its description and
 * the platform object it came from; requestPermission asks for temporary read access.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoProvider {
    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    Object getInputContentInfo();

    ClipDescription getDescription();
}

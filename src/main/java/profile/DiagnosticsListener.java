/*
 * Told the outcome of installing the app's startup profile.
 */
package profile;

import java.io.Serializable;

public interface DiagnosticsListener {
    void logInstallResult(int resultCode, Serializable value);

    void logCompressedProfile();
}

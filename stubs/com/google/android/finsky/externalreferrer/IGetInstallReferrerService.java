/*
 * Stand-in for the Play Store's install-referrer service interface (the AIDL interface the
 * install-referrer library binds to). c(request) answers the referrer details of the package named
 * in the request's "package_name". Stub is the service side as a local binder: it answers every
 * installed package as an organic install from Google Play, begun when the package was first
 * installed, with no referrer click; asInterface gives it back from its binder (there is no
 * remote Play Store here, so any other binder gives null).
 */
package com.google.android.finsky.externalreferrer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IGetInstallReferrerService extends IInterface {
    Bundle c(Bundle request) throws RemoteException;

    class Stub extends Binder implements IGetInstallReferrerService {
        private static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
        private final Context context;

        public Stub(Context context) {
            this.context = context;
            attachInterface(this, DESCRIPTOR);
        }

        public static IGetInstallReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IGetInstallReferrerService ? (IGetInstallReferrerService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** A package that is not installed is a RemoteException, as a failed Play Store call. */
        @Override
        public Bundle c(Bundle request) throws RemoteException {
            String packageName = request.getString("package_name");
            long firstInstallTime;
            try {
                firstInstallTime = context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                throw new RemoteException("Package not installed: " + packageName);
            }
            Bundle details = new Bundle();
            details.putString("install_referrer", "utm_source=google-play&utm_medium=organic");
            details.putLong("referrer_click_timestamp_seconds", 0L);
            details.putLong("install_begin_timestamp_seconds", firstInstallTime / 1000L);
            details.putBoolean("google_play_instant", false);
            return details;
        }
    }
}

/*
 * Serves two unrelated roles, chosen by the constructor, and reuses the same untyped fields for
 * both. Built from an Activity, it queries the install referrer service for this package, but only
 * in state 2 with both service objects set. Built for ExitAdsActivity, it acts as an image-load
 * callback that logs failures and passes the ImageView and int back to the activity. Call only the
 * methods that match the constructor used, since each method casts the fields to its own role's
 * types.
 */
package app.referrer;

import query.ProductRequest;

import logs.LogUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.ImageView;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.squareup.picasso.Callback;

import engine.app.exitapp.ExitAdsActivity;

public final class InstallReferrerConnection implements Callback {
    public Object owner;
    public int state;
    public Object target;
    public final Object context;

    public InstallReferrerConnection(Activity activity) {
        this.state = 0;
        // Keeps only the application context, so this object does not hold on to the activity.
        this.context = activity.getApplicationContext();
    }

    public ProductRequest fetchReferrer() throws RemoteException {
        // Any state other than 2, or a missing target or owner, counts as not connected.
        if (this.state != 2 || ((IGetInstallReferrerService) this.target) == null || ((ReferrerServiceConnection) this.owner) == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle bundle = new Bundle();
        bundle.putString("package_name", ((Context) this.context).getPackageName());
        try {
            return new ProductRequest(((IGetInstallReferrerService) this.target).c(bundle), 6);
        } catch (RemoteException e) {
            InstallReferrerLog.logWarn("RemoteException getting install referrer information");
            // After a remote failure, state drops back to 0, so later calls throw
            // IllegalStateException until state is set again. The RemoteException still reaches
            // the caller.
            this.state = 0;
            throw e;
        }
    }

    @Override // com.squareup.picasso.Callback
    public void onError(Exception exc) {
        StringBuilder builder = new StringBuilder("NewEngine showFullAdsOnLaunch type 4 fail  ");
        int state = this.state;
        LogUtils.appendAndLog(builder.append(state).append("  "), (String) this.context, "fvbjdf");
        ((ExitAdsActivity) this.owner).onImageLoadFailed((ImageView) this.target, state);
    }

    @Override // com.squareup.picasso.Callback
    public void onSuccess() {
    }

    public InstallReferrerConnection(ExitAdsActivity exitAdsActivity, int state, String str, ImageView imageView) {
        this.owner = exitAdsActivity;
        this.state = state;
        this.context = str;
        this.target = imageView;
    }
}

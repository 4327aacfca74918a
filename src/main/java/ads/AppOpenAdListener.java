/*
 * Relays app-open ad events from the MAX SDK to a FullAdListener, and separately acts as a
 * one-shot cancellable cache write. Which role an instance plays depends on the constructor, and
 * the five untyped fields are cast to different types in each role. So the ad callbacks must only
 * run on instances built with the AdController constructor, and cancel() only on ones built from a
 * CacheEditor. In the ad role, hiding an ad clears the controller's stored ad and starts a silent
 * reload. In the cache role, the showOnLoad flag records that the write has ended.
 */
package ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.io.IOException;

import okio.Sink;

// Serves both as an app-open ad listener and as a cache write request; the fields are shared by both roles.
public final class AppOpenAdListener implements MaxAdListener {
    /**
     * Holds the AdController in the ad role and the lock object in the cache role.
     */
    public final Object owner;
    // Also marks a cache write as finished.
    public boolean showOnLoad;
    public final Object listener;
    public final Object sink;
    public final  Object adUnitId ;

    public AppOpenAdListener(AdController adController, boolean showOnLoad, listeners.FullAdListener fullAdListener, Context context, String adUnitId) {
        this.owner =adController;
        this.showOnLoad=showOnLoad;
        this.listener = fullAdListener;
        this.sink= context;
        this.adUnitId =adUnitId;
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        // Loads started with showOnLoad false are preloads and finish without notifying the
        // listener.
        if (showOnLoad)
            ((listeners.FullAdListener) this.listener).onFullAdLoaded();

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdController adController = (AdController) owner;
        // Clearing the stored ad makes the reload below create a new MaxAppOpenAd instead of
        // keeping the spent one.
        adController.target = null;
        listeners.FullAdListener fullAdListener = (listeners.FullAdListener) listener;
        fullAdListener.onFullAdClosed();
        // The reload passes false, so its later success is silent and its failure is not reported.
        adController.loadAppOpenAd((Context) sink, (String) adUnitId, fullAdListener, false);
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Preload failures are dropped; only a load that was asked to show reports failure.
        if (showOnLoad) {
            String message = error.getMessage();
            ((listeners.FullAdListener) this.listener).onFullAdFailed(27, message);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Display failures are always reported, whatever showOnLoad was.
        String message = error.getMessage();
        ((listeners.FullAdListener) this.listener).onFullAdFailed(27, message);
    }


    public void cancel() {
        // The flag is checked and set under the owner's lock, so only the first cancel() goes on
        // to close the sink and abort the editor; later calls return here.
        synchronized ((okhttp3.Cache) owner) {
            if (this.showOnLoad) {
                return;
            }
            this.showOnLoad = true;
        }
        // Closing and aborting happen outside the lock, after the flag is already set.
        util.Closeables.closeQuietly((Sink) this.sink);
        try {
            ((CacheEditor) listener).abort();
        } catch (IOException ignored) {
        }
    }

    public AppOpenAdListener(okhttp3.Cache owner, CacheEditor cacheEditor) {
        this.owner =owner;
        this.listener =cacheEditor;
        // The sink comes from the editor at index 1.
        this.sink =cacheEditor.newSink(1);
        this.adUnitId = new okhttp3.CacheBodySink(this, (Sink) this.sink, cacheEditor);
    }
}

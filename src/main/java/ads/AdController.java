/*
 * Packs many unrelated callback and helper roles into one class: each instance has a fixed int
 * kind and one untyped target, and each method casts target to the type its role needs. Calling a
 * method on an instance whose target has another type fails with a ClassCastException. Only build
 * and toString branch on kind; every other method trusts the caller to pick the right instance.
 * The kind-0 singleton from getInstance manages app-open ads, keeping the current MaxAppOpenAd in
 * target. AppOpenAdListener clears that target when the ad is hidden, and loadAppOpenAd then makes
 * a new one.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.load.data.DataRewinder;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.play_billing.zzb;

import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.DataHubHandler;
import engine.app.ui.PrintActivity;

import ads.events.AdEngine;
import app.inapp.RewardClaimHandler;
import app.net.RetryableCall;
import result.ResultData;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;

public class AdController implements listeners.RequestCallback, OnUserEarnedRewardListener, print.ShowValueListener, results.ResultCallback, signals.CancelListener, androidx.appcompat.view.menu.MenuPresenter.Callback, factory.ObjectFactory, adload.AdLoadListener, model.LoaderFactory, encoding.DataEncoder, reader.ByteReader, DataRewinder, fragments.FragmentListener, network.ResponseCallback, Callback {
    /**
     * Created lazily by getInstance with kind 0.
     */
    public static AdController instance = null;
    /**
     * Fixed at construction; only the values 14 and 22 change behaviour, in build and toString.
     */
    public final int kind;
    /**
     * Its type depends on the role; for the app-open singleton it is the current MaxAppOpenAd, or
     * null before the first load and after a hide.
     */
    public Object target;


    public AdController(int i) {
        this.kind = i;
    }

    /**
     * The outer check skips locking once the instance exists, and the inner check stops two
     * threads that both saw null from each creating one.
     */
    public static AdController getInstance() {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    instance = new AdController(0);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCancel() {
        ((androidx.transition.RunningTransition) this.target).cancel();
    }

    @Override
    public model.Loader build(model.MultiLoaderFactory loadProvider) {
        // Kind 14 wraps its LoaderSource. Any other kind treats target as Resources and delegates
        // to the Uri-to-AssetFileDescriptor loader taken from the registry.
        switch (kind) {
            case 14:
                model.LoaderSource source = (model.LoaderSource) target;
                return new model.SourceLoader(source, 1);
            default:
                model.Loader loader = loadProvider.build(Uri.class, AssetFileDescriptor.class);
                Resources resources = (Resources) this.target;
                return new model.ResourceLoader(resources, loader);
        }
    }

    @Override
    public Object create() {
        setup.JobParams jobParams = (setup.JobParams) target;
        return new jobs.Job((jobs.JobContext) jobParams.context, (AdDispatcher) jobParams.dispatcher);
    }

    @Override
    public void callbackSuccess(Object obj) {
        ResultData result = (ResultData) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        Intent resultIntent = result.data;
        // The billing response code is taken from the returned intent and sent to the activity's
        // receiver, if one is set, with the intent's extras, or null when no intent came back.
        int result2 = zzb.zze(resultIntent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.f;
        if (resultReceiver != null) {
            resultReceiver.send(result2, resultIntent == null ? null : resultIntent.getExtras());
        }
        int resultCode = result.resultCode;
        // Logs unless the result code is -1 (Activity.RESULT_OK) and the billing code is 0. The
        // activity is finished on every path.
        if (resultCode != -1 || result2 != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + result2);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public void onShowValue(int i) {
        print.PrintLauncher printLauncher = (print.PrintLauncher) target;
        Intent intent = new Intent(printLauncher.context, PrintActivity.class);
        // The value reaches PrintActivity as the "show_value" extra.
        intent.putExtra("show_value", i);
        printLauncher.context.startActivity(intent);
    }

    @Override
    public void cleanup() {

    }

    @Override
    public boolean encode(Object obj, File file, encoding.EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        pool.ByteArrayPool byteArrayPool = (pool.ByteArrayPool) target;
        // The 64 KiB buffer is borrowed from the pool, and the finally block returns it on success
        // and on failure.
        byte[] bytes = (byte[]) byteArrayPool.get(65536, byte[].class);
        boolean encoded = false;
        OutputStream outputStream = null;
        try {
            try {
                outputStream = new FileOutputStream(file);
                // Copies chunk by chunk until read returns -1, then closes and returns true. The
                // finally block closes the stream again and ignores any error from that second
                // close.
                while (true) {
                    int read = inputStream.read(bytes);
                    if (read != -1) {
                        outputStream.write(bytes, 0, read);
                    } else {
                        outputStream.close();
                        return true;
                    }
                }
            } catch (IOException e) {
                // An I/O failure is logged only when the tag is loggable, and the method returns
                // false; the partly written file is not removed here.
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
                return encoded;
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            byteArrayPool.put(bytes);
        }
    }

    @Override
    public void onFailure(int i, String str) {
        System.out.println("response GCM Failed receiver " + str);
        AdEngine adEngine = (AdEngine) target;
        // A failed request records the GCM registration as false.
        Boolean bool = Boolean.FALSE;
        ((GCMPreferences) adEngine.preferences).setGCMRegister(bool);
    }

    @Override
    public int readShort() throws IOException {
        // Big-endian: the first byte read becomes the high byte, because Java evaluates the left
        // operand first. Bytes 0x12 then 0x34 give 0x1234, which is 4660.
        return readByte() << 8 | readByte();
    }

    @Override
    public Object rewindAndGet() {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public void onRewardNotEarned() {
        Boolean bool = Boolean.FALSE;
        ((RewardClaimHandler) target).invoke(bool);
    }

    @Override
    public void onSuccess(int i, Object obj) {
        AdEngine adEngine = (AdEngine) target;
        String obj2 = obj.toString();
        ((DataHubHandler) adEngine.dataHubHandler).parseFCMData((Activity) adEngine.activity, obj2);
    }

    @Override
    public short readByte() throws IOException {
        // read returns 0 to 255 or -1. End of stream becomes an exception rather than a value, so
        // readShort cannot mix -1 into its result.
        int read = ((InputStream) target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EOFException();
    }

    @Override
    public boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder menu) {
        Window.Callback callback = ((delegate.WindowMenuDelegate) target).window.getCallback();
        // Returns true whether or not the window has a callback.
        if (callback != null) {
            callback.onMenuOpened(108, menu);
            return true;
        }
        return true;
    }

    @Override
    public void onAdLoaded() {
        // Stores the loaded ad in the store's map under the request key; a second load for the
        // same key replaces the first.
        holders.AdLoadEntry entry = (holders.AdLoadEntry) this.target;
        ((adstore.AdStore) entry.store).ads.put(((adload.AdRequest) entry.request).key, (nativeads.LoadedAd) entry.ad);
    }

    @Override
    public final void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean allMenusAreClosing) {
        ((delegate.WindowMenuDelegate) target).closeMenu(menu);
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ((RetryableCall) this.target).fail();
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) {
        // A response that fails the check marks the call failed and closes the response, so its
        // body is not leaked.
        try {
            ((RetryableCall) this.target).checkResponse(response);
        } catch (ProtocolException unused) {
            ((RetryableCall) this.target).fail();
            util.Closeables.closeQuietly(response);
            return;
        }
        // For a response that passes, the call's exchange is prepared and its streams are fetched;
        // only an exchange without a body marks the call failed.
        connection.StreamExchange exchange = ((okhttp3.RealCall) call).exchangeHolder.exchange;
        try {
            exchange.prepare();
            okio.BufferedSource stream = exchange.getStreams().stream;
        } catch (IllegalStateException noBody) {
            ((RetryableCall) this.target).fail();
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Logs the amount, then forwards to the target's no-argument onUserEarnedReward, so the
        // target must be a RequestCallback.
        Log.d("AdMobRewardedAds", "The user earned the reward. " + rewardItem.getAmount());
        ((listeners.RequestCallback) this.target).onUserEarnedReward();
    }

    @Override
    public void onUserEarnedReward() {
        // Earning passes TRUE to the handler, and onRewardNotEarned passes FALSE to the same
        // handler.
        Boolean bool = Boolean.TRUE;
        ((RewardClaimHandler) target).invoke(bool);
    }

    public void hideSoftKeyboard() {
        View view = (View) this.target;
        // Does nothing when no view is set; otherwise it uses that view's window token.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void loadAppOpenAd(Context context, String adUnitId, listeners.FullAdListener fullAdListener, boolean showOnLoad) {
        // Needs a non-null context and a non-empty id; otherwise the listener gets onFullAdFailed
        // with code 27 and "Id null".
        if (context != null && adUnitId != null && !adUnitId.equals("")) {
            MaxAppOpenAd maxAppOpenAd = (MaxAppOpenAd) this.target;
            // An ad that is already loaded and ready is kept, and the method returns without
            // notifying. For example, after a silent preload, a call with showOnLoad true gets no
            // onFullAdLoaded.
            if (maxAppOpenAd == null || !maxAppOpenAd.isReady()) {
                MaxAppOpenAd maxAppOpenAd2 = new MaxAppOpenAd(adUnitId, context);
                // target is replaced before loading, so a hide or reload always works on the
                // newest ad.
                this.target = maxAppOpenAd2;
                // The listener keeps this controller, the flag, the context and the id, so it can
                // reload after the ad is hidden.
                maxAppOpenAd2.setListener(new AppOpenAdListener(this, showOnLoad, fullAdListener, context, adUnitId));
                ((MaxAppOpenAd) this.target).loadAd();
                return;
            }
            return;
        }
        fullAdListener.onFullAdFailed(27, "Id null");
    }

    public void requestRootFocus() {
        View root = (View) this.target;
        if (root == null) {
            return;
        }
        View view;
        // A view in edit mode or a text editor takes focus itself; otherwise the window's focused
        // view is used, with the content view as a fallback.
        if (!root.isInEditMode() && !root.onCheckIsTextEditor()) {
            view = root.getRootView().findFocus();
        } else {
            root.requestFocus();
            view = root;
        }
        if (view == null) {
            view = root.getRootView().findViewById(android.R.id.content);
        }
        // Posts only when the chosen view has window focus, so the task runs after the current
        // message.
        if (view == null || !view.hasWindowFocus()) {
            return;
        }
        view.post(new androidx.core.view.ShowSoftInputRunnable(view, 0));
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // A negative count skips nothing and returns 0.
        if (byteCount < 0) {
            return 0L;
        }
        long remaining = byteCount;
        while (remaining > 0) {
            InputStream inputStream = (InputStream) this.target;
            long skip = inputStream.skip(remaining);
            // InputStream.skip may return 0 before the end, so one byte is read to tell a stall
            // from end of stream. For example, asking for 10 when skip gives 4 and then 0, and
            // read returns a byte, leaves 5 still to skip.
            if (skip > 0) {
                remaining -= skip;
            } else if (inputStream.read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        return byteCount - remaining;
    }

    @Override
    public String toString() {
        int i = this.kind;
        switch (i) {
            case 22:
                // Only kind 22 adds the fragment entry to the text.
                return super.toString() + "{fragment=" + ((fragments.FragmentEntry) this.target) + "}";
            default:
                return super.toString();
        }
    }


    public AdController(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public AdController(com.bumptech.glide.ComponentRegistry registry) {
        this.kind = 9;
        // Takes a copy of the registry's map wrapped as unmodifiable, so later changes to the
        // registry do not show here.
        this.target = Collections.unmodifiableMap(new HashMap<>(registry.components));
    }


    public AdController() {
        // The no-argument constructor sets kind 14 so that build returns a SourceLoader.
        this.kind = 14;
        this.target = new model.LoaderSource(7);
    }


    public AdController(RetryableCall retryableCall, okhttp3.PreparedRequest request) {
        // The request argument is not stored; only the call is kept.
        this.kind = 24;
        this.target = retryableCall;
    }
}

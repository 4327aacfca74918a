/*
 * Lets one object serve many unrelated callback, bitmap, cache, controller and notification
 * interfaces at once. The only per-object state is the kind fixed at construction. Most callbacks
 * are empty or return fixed values. The methods that do work are the notification launcher, the
 * controller factory that unpacks a CacheEditor into a ContextController, bitmap creation and
 * recycling, a plain GET helper, and a static routine that deletes text around the cursor together
 * with every MarkerSpan it touches.
 */
package app.ads;

import listeners.BannerCallback;
import listeners.ReadyCallback;

import ads.AdDispatcher;
import ads.CacheEditor;

import app.notification.NotificationRenderer;

import bitmap.BitmapProvider;

import spans.MarkerSpan;

import logging.DebugLog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.room.OpenHelperCallback;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.galrifen.game.R;

import load.CacheKey;
import cache.FileCache;

import controller.Controller;
import controller.ControllerFactory;

import engine.app.fcm.NotificationUIResponse;
import engine.app.server.v2.DataHubConstant;

import events.EventListener;

import frames.FrameSource;

import helpers.ContextController;

import http.UrlResponse;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import keys.KeyUpdater;

import org.json.JSONObject;

import android.view.inputmethod.InputConnection;

import pool.BitmapPool;

import render.BitmapSink;

import textwrap.WrappedText;

import values.ValueFrame;

public class AdsProvider implements NotificationRenderer, BannerCallback, BitmapProvider, AppLovinAdVideoPlaybackListener, ReadyCallback, androidx.customview.widget.SummaryProvider, KeyUpdater, BitmapPool, FileCache, BitmapSink, FrameSource, ControllerFactory, EventListener {
    /**
     * Fixed per object when it is built: getInstance uses 0 and the JSONObject constructor uses
     * 12.
     */
    public final int kind;

    /**
     * Filled lazily by getInstance and never reset in this class, so every caller of getInstance
     * shares the same kind 0 object.
     */
    public static AdsProvider instance;
    public static AdsProvider cachedInstance;

    public AdsProvider(int kind) {
        this.kind = kind;
    }

    public static AdsProvider getInstance() {
        if (instance == null) {
            // The outer check skips locking once the field is set. The second check under the
            // class lock stops a thread that waited for the lock from replacing an instance
            // another thread created meanwhile.
            synchronized (AdsProvider.class) {
                if (instance == null) {
                    instance = new AdsProvider(0);
                }
            }
        }
        return instance;
    }

    private final void onPause() {
    }

    private final void onResume() {
    }

    private final void onStop() {
    }

    private final void onDestroy() {
    }

    private final void onResultDelivered(Object obj) {
    }

    /**
     * Throws IOException if the URL is malformed or the connection fails. On success the already
     * connected HttpURLConnection goes to UrlResponse, and nothing here disconnects it.
     */
    public static UrlResponse fetchUrl(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setRequestMethod("GET");
        urlConnection.connect();
        return new UrlResponse(urlConnection);
    }

    @Override
    public void loadandshowBannerAds() {
        switch (this.kind) {
        }
    }

    @Override
    public void onBannerFailToLoad() {
        switch (this.kind) {
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onNotReady() {
    }

    @Override
    public void onProgress(int percentage) {
    }

    @Override
    public Bitmap createBitmapCopy(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public boolean isChangedAt(float value) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public void deliver(Bitmap bitmap, BitmapSink sink) {
    }

    @Override
    public ValueFrame getCurrentFrame() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void clear() {
    }

    @Override
    public void release() {
    }

    @Override
    public void store(CacheKey key, AdDispatcher adDispatcher) {
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        // Only writes whether the ad was fully watched to standard output; percentViewed is not
        // used.
        System.out.println("AppLovinAdsProvider.videoPlaybackEnded " + fullyWatched);

    }

    // Deletes the text around a collapsed selection, widened to cover every MarkerSpan it touches.
    public static boolean removeSpansAroundSelection(InputConnection connection, Editable editable, int beforeLength, int afterLength, boolean isRegEx) {
        // Stays false on every early exit, so the result says only whether a deletion actually
        // happened.
        boolean removed = false;
        // Null text or a negative length returns false before the selection is read.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Works only on a collapsed cursor; no selection (-1) or a real range returns false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                // With isRegEx the two lengths count code points, so a surrogate pair is one unit;
                // otherwise they count chars.
                if (isRegEx) {
                    // Walk back over whole code points; a broken surrogate pair gives -1.
                    int max = Math.max(beforeLength, 0);
                    int length = editable.length();
                    boolean awaitingHigh = false;
                    int start = -1;
                    if (selectionStart >= 0 && length >= selectionStart && max >= 0) {
                        while (true) {
                            // Count used up, so start is the last index consumed. For example,
                            // text 'a', high, low, 'b' with the cursor at 4 and beforeLength 2
                            // takes 'b' and then the pair, ending at start 1.
                            if (max == 0) {
                                start = selectionStart;
                                break;
                            }
                            selectionStart--;
                            // Reaching the front clamps start to 0, unless a low surrogate is
                            // still waiting for its high half, which leaves start at -1.
                            if (selectionStart < 0) {
                                if (!awaitingHigh) {
                                    start = 0;
                                }
                                break;
                            }
                            char charAt = editable.charAt(selectionStart);
                            if (!awaitingHigh) {
                                if (!Character.isSurrogate(charAt)) {
                                    max--;
                                } else {
                                    // Walking backward, a high surrogate must come after its low
                                    // half; meeting it alone means a broken pair, so start stays
                                    // -1.
                                    if (Character.isHighSurrogate(charAt)) {
                                        break;
                                    }
                                    awaitingHigh = true;
                                }
                            } else {
                                if (!Character.isHighSurrogate(charAt)) {
                                    break;
                                }
                                max--;
                                awaitingHigh = false;
                            }
                        }
                    }
                    // Walk forward over whole code points; a broken surrogate pair gives -1.
                    int max2 = Math.max(afterLength, 0);
                    int length2 = editable.length();
                    int end = -1;
                    if (selectionEnd >= 0 && length2 >= selectionEnd && max2 >= 0) {
                        boolean awaitingLow = false;
                        while (true) {
                            if (max2 != 0) {
                                // Reaching the end clamps to the text length unless a high
                                // surrogate still waits for its low half. For example, cursor 0 in
                                // high, low, 'x' with afterLength 1 takes the pair and ends at 2.
                                if (selectionEnd >= length2) {
                                    if (!awaitingLow) {
                                        end = length2;
                                    }
                                    break;
                                }
                                char charAt2 = editable.charAt(selectionEnd);
                                if (awaitingLow) {
                                    if (!Character.isLowSurrogate(charAt2)) {
                                        break;
                                    }
                                    max2--;
                                    selectionEnd++;
                                    awaitingLow = false;
                                } else {
                                    if (!Character.isSurrogate(charAt2)) {
                                        max2--;
                                        selectionEnd++;
                                    } else {
                                        // A low surrogate with no high half before it stops the
                                        // walk with end -1.
                                        if (Character.isLowSurrogate(charAt2)) {
                                            break;
                                        }
                                        awaitingLow = true;
                                        selectionEnd++;
                                    }
                                }
                            } else {
                                end = selectionEnd;
                                break;
                            }
                        }
                    }
                    // A broken pair on either side aborts the whole call with nothing deleted.
                    if (start == -1 || end == -1) {
                        return removed;
                    }
                    // From here on the two parameters hold the bounds of the range to delete.
                    beforeLength = start;
                    afterLength = end;
                } else {
                    // Char mode clamps to the text. Cursor 3 with beforeLength 5 starts at 0, and
                    // afterLength 10 in a six-char text ends at 6.
                    beforeLength = Math.max(selectionStart - beforeLength, 0);
                    afterLength = Math.min(selectionEnd + afterLength, editable.length());
                }
                MarkerSpan[] spans = editable.getSpans(beforeLength, afterLength, MarkerSpan.class);
                // Deletion happens only when at least one MarkerSpan intersects the range; plain
                // text around the cursor is otherwise left alone.
                if (spans != null && spans.length > 0) {
                    for (MarkerSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Grows the range to cover whole spans so none is left half deleted. For
                        // example, range 4 to 6 with a span 2 to 8 becomes 2 to 8.
                        beforeLength = Math.min(spanStart, beforeLength);
                        afterLength = Math.max(spanEnd, afterLength);
                    }
                    // Clamps again after widening so delete gets bounds inside the text.
                    int max3 = Math.max(beforeLength, 0);
                    int min = Math.min(afterLength, editable.length());
                    // connection must be non-null here, though it is never touched when no span
                    // matches.
                    connection.beginBatchEdit();
                    editable.delete(max3, min);
                    connection.endBatchEdit();
                    removed = true;
                }
            }
        }
        return removed;
    }

    @Override
    public Controller createController(CacheEditor cacheEditor) {
        // Each editor field is cast to the type ContextController takes, so an editor holding
        // other types fails with ClassCastException.
        boolean committed = cacheEditor.committed;
        String payload = (String) cacheEditor.payload;
        Context context = (Context) cacheEditor.entry;
        OpenHelperCallback owner = (OpenHelperCallback) cacheEditor.owner;
        return new ContextController(context, payload, owner, committed);
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // Frees the pixel memory; the bitmap must not be drawn or read after this.
        bitmap.recycle();
    }

    @Override
    public float getScale() {
        return 1.0f;
    }

    @Override
    public void onEvent(int code, Serializable serializable) {
    }

    @Override
    public void showNotification(Context context, NotificationUIResponse n) {

        try {
            // Starts an activity for the custom action. click_value is the same extra key
            // DispatchReceiver reads before calling MainActivity.handleMapper.
            Intent intent = new Intent(DataHubConstant.CUSTOM_ACTION);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.putExtra("click_type", n.type);
            intent.putExtra("click_value", n.click_value);
            context.startActivity(intent);

        } catch (Exception e) {
            // Any failure, such as no activity matching the action, is logged and swallowed, so
            // the caller never learns the tap went unhandled.
            DebugLog.log("getNotificationValue.onPostExecute Exception" + e);
        }

    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isCachedAt(float value) {
        return false;
    }

    @Override
    public void reset() {
    }

    public boolean isWrappedSequence(CharSequence charSequence) {
        // A null argument gives false, since instanceof is false for null.
        if (charSequence instanceof WrappedText) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always null. With isEmpty true and isCachedAt false, the cache never reports an entry, so
     * callers must cope with no file.
     */
    @Override
    public File getCacheFile(CacheKey key) {
        return null;
    }

    /**
     * The opt getters return defaults for missing keys instead of throwing, but a null json throws
     * NullPointerException.
     */
    public AdsProvider(JSONObject json) {
        this.kind = 12;
        json.optString("billingPeriod");
        json.optString("priceCurrencyCode");
        json.optString("formattedPrice");
        json.optLong("priceAmountMicros");
        json.optInt("recurrenceMode");
        json.optInt("billingCycleCount");
    }

    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
    }

    @Override
    public float getAlpha() {
        return 0.0f;
    }

    @Override
    public CharSequence getSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        editTextPreference.getClass();
        if (TextUtils.isEmpty(editTextPreference.getText())) {
            return editTextPreference.getContext().getString(R.string.not_set);
        }
        return editTextPreference.getText();
    }
}

/*
 * Stand-in for Play Billing's BillingClientImpl, the client that BillingClient.newBuilder builds.
 * It talks to no Play Store: startConnection connects at once and reports OK on the main looper;
 * product queries (ProductQueryTask through executeAsync) answer details for the ids asked for;
 * queryPurchasesAsync answers the purchases owned, which are none; launchBillingFlow ends with
 * USER_CANCELED through the PurchasesUpdatedListener; consume and acknowledge of a token that is
 * not owned answer ITEM_NOT_OWNED.
 *
 * Main code cannot make it report a purchase: the owned purchases sit in the private static map
 * OWNED_PURCHASES (product type -> purchases), empty, with no setter. Only test code puts a
 * com.android.billingclient.api.Purchase there, by reflection.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public final class BillingClientImpl extends BillingClient {
    private static final Map<String, List<Purchase>> OWNED_PURCHASES = new HashMap<>();

    static {
        OWNED_PURCHASES.put(ProductType.INAPP, new ArrayList<>());
        OWNED_PURCHASES.put(ProductType.SUBS, new ArrayList<>());
    }

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    /** Holds the listener that purchase-flow results go to. */
    public static final class BroadcastManager {
        public final PurchasesUpdatedListener listener;

        BroadcastManager(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }
    }

    public final BroadcastManager broadcastManager;
    /** Set once connected: the connected service answers product-details queries. */
    public boolean productDetailsSupported;
    /** The log records of the failed calls, in order. */
    public final List<zzhe> loggedEvents = new ArrayList<>();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    private volatile int state = DISCONNECTED;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.broadcastManager = new BroadcastManager(listener);
    }

    @Override
    public boolean isReady() {
        return state == CONNECTED;
    }

    @Override
    public void startConnection(final BillingSetupListener listener) {
        if (isReady()) {
            Log.v("BillingClient", "Service connection is valid. No need to re-initialize.");
            listener.onBillingSetupFinished(BillingResults.OK);
            return;
        }
        if (state == CLOSED) {
            zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            listener.onBillingSetupFinished(BillingResults.SERVICE_DISCONNECTED);
            return;
        }
        if (state == CONNECTING) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            listener.onBillingSetupFinished(BillingResults.DEVELOPER_ERROR);
            return;
        }
        state = CONNECTING;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state != CONNECTING) {
                    return;
                }
                state = CONNECTED;
                productDetailsSupported = true;
                listener.onBillingSetupFinished(BillingResults.OK);
            }
        });
    }

    @Override
    public void endConnection() {
        state = CLOSED;
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** The result a call reports when it could not be started: disconnected, or an internal error. */
    public BillingResult getCurrentResult() {
        return (state == DISCONNECTED || state == CLOSED) ? BillingResults.SERVICE_DISCONNECTED : BillingResults.ERROR;
    }

    public void logEvent(zzhe event) {
        loggedEvents.add(event);
        Log.d("BillingLogger", "event " + event);
    }

    /** The handler of the calling thread's looper, or of the main looper when it has none. */
    public Handler getHandler() {
        Looper looper = Looper.myLooper();
        return looper == null ? mainHandler : new Handler(looper);
    }

    /**
     * Runs the task on the client's worker thread. If it has not finished after 95% of timeoutMs
     * it is cancelled and onTimeout runs on the handler. Returns null when it cannot be started.
     */
    public synchronized Future<?> executeAsync(Callable<?> task, long timeoutMs, final Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "PlayBillingLibrary");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        try {
            final Future<?> future = executor.submit(task);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (future.isDone() || future.isCancelled()) {
                        return;
                    }
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMs * 0.95d));
            return future;
        } catch (Exception e) {
            zzb.zzk("BillingClient", "Async task throws exception! " + e);
            return null;
        }
    }

    /** Posts on the main looper the purchases owned of that type (none outside tests). */
    @Override
    public void queryPurchasesAsync(final String productType, final PurchasesResponseListener listener) {
        if (!isReady()) {
            BillingResult result = BillingResults.SERVICE_DISCONNECTED;
            logEvent(BillingEventFactory.create(2, 9, result));
            listener.onQueryPurchasesResult(result, zzai.zzk());
            return;
        }
        if (productType == null || productType.isEmpty()) {
            zzb.zzk("BillingClient", "Please provide a valid product type.");
            BillingResult result = BillingResults.EMPTY_PRODUCT_TYPE;
            logEvent(BillingEventFactory.create(50, 9, result));
            listener.onQueryPurchasesResult(result, zzai.zzk());
            return;
        }
        final List<Purchase> owned;
        synchronized (OWNED_PURCHASES) {
            List<Purchase> ofType = OWNED_PURCHASES.get(productType);
            owned = ofType == null ? zzai.<Purchase>zzk() : zzai.zzj(ofType);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResult(BillingResults.OK, owned);
            }
        });
    }

    /**
     * Starts no Play Store screen: the flow is reported as launched (or the client as not ready),
     * and the PurchasesUpdatedListener then hears USER_CANCELED (or the same error) with no
     * purchases, on the main looper.
     */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult launched = isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
        final BillingResult outcome = isReady() ? BillingResults.USER_CANCELED : launched;
        if (!isReady()) {
            logEvent(BillingEventFactory.create(2, 2, launched));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (broadcastManager.listener != null) {
                    broadcastManager.listener.onPurchasesUpdated(outcome, null);
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }
            }
        });
        return launched;
    }

    /** Consuming an owned purchase removes it from the owned ones; any other token is not owned. */
    @Override
    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener listener) {
        final BillingResult result = !isReady() ? BillingResults.SERVICE_DISCONNECTED
                : (removeOwned(purchaseToken) ? BillingResults.OK : BillingResults.ITEM_NOT_OWNED);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(result, purchaseToken);
            }
        });
    }

    @Override
    public void acknowledgePurchase(String purchaseToken, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = !isReady() ? BillingResults.SERVICE_DISCONNECTED
                : (findOwned(purchaseToken) != null ? BillingResults.OK : BillingResults.ITEM_NOT_OWNED);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    private static Purchase findOwned(String purchaseToken) {
        synchronized (OWNED_PURCHASES) {
            for (List<Purchase> purchases : OWNED_PURCHASES.values()) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseToken().equals(purchaseToken)) {
                        return purchase;
                    }
                }
            }
        }
        return null;
    }

    private static boolean removeOwned(String purchaseToken) {
        synchronized (OWNED_PURCHASES) {
            for (List<Purchase> purchases : OWNED_PURCHASES.values()) {
                for (Iterator<Purchase> it = purchases.iterator(); it.hasNext(); ) {
                    if (it.next().getPurchaseToken().equals(purchaseToken)) {
                        it.remove();
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

/*
 * Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy. b(..) is the body of its
 * deferred handler: once the native crash component is available, the proxy keeps it.
 */
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<Object> availableNativeComponent = new AtomicReference<>();

    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        proxy.availableNativeComponent.set(provider.get());
    }
}

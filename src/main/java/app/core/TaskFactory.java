/*
 * Builds AdDispatcher instances, each pairing a new Dispatcher sized by the given count with the
 * listener and one shared AdsProvider.
 */
package app.core;

import objectpool.SimpleObjectPool;

import ads.AdDispatcher;

import app.ads.AdsProvider;

import poolutil.InstanceFactory;

public abstract class TaskFactory {

    public static final AdsProvider DEFAULT_CONFIG = new AdsProvider(1);

    public static AdDispatcher create(int times, InstanceFactory listener) {
        SimpleObjectPool seq = new SimpleObjectPool(times);

        return new AdDispatcher(seq, listener, DEFAULT_CONFIG, 1);
    }
}

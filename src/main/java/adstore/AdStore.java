/*
 * Loaded ads kept by request key until they are shown.
 */
package adstore;

import java.util.HashMap;

import nativeads.LoadedAd;

public class AdStore {
    public final HashMap<String, LoadedAd> ads = new HashMap<>();
}

/*
 * Stands in for Google Mobile Ads' com.google.android.gms.ads.RequestConfiguration: the settings applied to every
 * request (test devices).
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the test device ids are kept, while the real class also holds the maximum ad content rating
 * and the child-directed and under-age tags.
 */
public class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public List<String> getTestDeviceIds() {
        return new ArrayList<>(testDeviceIds);
    }

    public Builder toBuilder() {
        return new Builder().setTestDeviceIds(testDeviceIds);
    }

    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) testDeviceIds.addAll(ids);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(new ArrayList<>(testDeviceIds));
        }
    }
}

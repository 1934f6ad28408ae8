package com.google.android.gms.ads;

import java.util.List;

/**
 * Stand-in for Google Mobile Ads' request configuration: the devices that get test ads, which this
 * network does not serve.
 */
public class RequestConfiguration {

    private RequestConfiguration() {
    }

    public static class Builder {

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}

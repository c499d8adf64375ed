package com.huawei.hms.ads;

/**
 * Stand-in for the HMS ads kit's request parameters; the stand-in network asks for none.
 */
public class AdParam {

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}

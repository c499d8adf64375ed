package com.huawei.hms.ads;

/**
 * Stand-in for the HMS ads kit's ad listener: every callback does nothing until overridden.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeave() {
    }

    public void onAdClosed() {
    }
}

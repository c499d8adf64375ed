package com.huawei.hms.ads.nativead;

/**
 * Stand-in for the HMS ads kit's listener of the user's "not interested" choice.
 */
public interface DislikeAdListener {
    void onAdDisliked();
}

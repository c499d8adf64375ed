package com.huawei.hms.ads;

/**
 * Stand-in for the HMS ads kit's banner sizes; the stand-in banner fills the space it is given.
 */
public class BannerAdSize {

    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize();
}

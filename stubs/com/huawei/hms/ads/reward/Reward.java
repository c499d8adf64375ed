package com.huawei.hms.ads.reward;

/**
 * Stand-in for the HMS ads kit's reward, handed over once a reward ad is watched.
 */
public class Reward {
}

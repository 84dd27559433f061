/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * The reward a rewarded ad hands over; the stand-in's says it is verified.
 */
package com.bytedance.msdk.api.reward;

public interface RewardItem {
    boolean rewardVerify();
}

package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's reward, handed to onUserRewarded.
 */
public interface MaxReward {
    int getAmount();
}

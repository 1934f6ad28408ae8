package com.applovin.sdk;

/**
 * Stand-in for the AppLovin MAX SDK's configuration, handed to the init listener. The code reads
 * nothing from it.
 */
public class AppLovinSdkConfiguration {
}

package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's error, handed to the listeners on a failed load or display.
 * The code reads nothing from it.
 */
public interface MaxError {
}

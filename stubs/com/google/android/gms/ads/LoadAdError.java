package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' load error. This network's banner loads always fill, so none is
 * made here.
 */
public abstract class LoadAdError {

    public abstract String getMessage();
}

/*
 * Stand-in for the interstitial ad of Google Mobile Ads, which no registry here serves. It fetches
 * and shows no real ad: loadAd makes it loaded, and show uses the ad up and logs it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd
{
    private String adUnitId;
    private boolean loaded = false;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest)
    {
        loaded = true;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        if (loaded)
        {
            loaded = false;
            Log.i("InterstitialAd", "shown " + adUnitId);
        }
    }
}

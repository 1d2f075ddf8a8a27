/*
 * Works like FToGAdManager with the order reversed: a Google interstitial is tried first and a
 * Facebook interstitial is the fallback. loadAds starts a Google load with
 * SplashActivity.Google_inter, and a failed load calls loadFacebookAd. Closing the Google ad,
 * dismissing the Facebook ad, or a Facebook error each call loadAds again. createAd only shows an
 * ad that is already loaded, so loadAds has to run beforehand.
 */
package com.syneno.funnyphotoeditor;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class GToFAdManager {

    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    public InterstitialAd fbinterstitialAd;

    /**
     * One shared instance, created on the first getInstance call.
     */
    private static GToFAdManager singleton;

    public static GToFAdManager getInstance() {
        if (singleton == null)
            singleton = new GToFAdManager();
        return singleton;
    }

    public void createAd(final Context context) {
        showLoadedAd(context);
    }

    public void loadAds(final Context context) {
        // Each call builds a new Google ad object, replacing the one showLoadedAd checks.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(SplashActivity.Google_inter);
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Fall back to the Facebook interstitial
                loadFacebookAd(context);
            }

            @Override
            public void onAdClosed() {
                loadAds(context);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    /**
     * Checks in order: with no Google ad object, only a loaded Facebook ad is shown; a loaded
     * Google ad wins; otherwise a loaded Facebook ad is shown; if none is loaded, nothing happens.
     */
    public void showLoadedAd(Context context) {
        if (interstitialAd == null) {
            if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded())
                fbinterstitialAd.show();
        } else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded())
            fbinterstitialAd.show();
    }

    public void loadFacebookAd(final Context context) {
        fbinterstitialAd = new InterstitialAd(context, SplashActivity.FB_inter);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d("Load1",""+ad.toString());
            }

            // Dismissing the Facebook ad restarts with Google, not with another Facebook ad.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadAds(context);
            }

            // A Facebook error returns to loadAds, so Google and Facebook attempts take turns
            // while both keep failing.
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("", "Interstitial ad failed to load: " + adError.getErrorMessage());
                loadAds(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("Load",""+ad.toString());
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("Load2",""+ad.toString());
            }
        };
        fbinterstitialAd.setAdListener(interstitialAdListener);
        fbinterstitialAd.loadAd();
    }
}

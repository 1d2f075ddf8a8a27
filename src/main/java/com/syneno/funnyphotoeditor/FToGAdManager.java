/*
 * Keeps one process-wide pair of interstitials, preferring a Facebook ad and falling back to a
 * Google ad. loadAds starts a Facebook load; on error, loadGoogleAd loads a Google ad instead.
 * Dismissing or closing either ad calls loadAds again so the next one is ready. createAd only
 * shows an ad that is already loaded and never starts a load, so loadAds must run earlier for
 * anything to appear. Each listener keeps the Context it was created with and reuses it for later
 * reloads.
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

public class FToGAdManager {

    int ads, ads_total;
    public InterstitialAd fbinterstitialAd;
    public com.google.android.gms.ads.InterstitialAd interstitialAd;

    /**
     * Created on the first getInstance call; its ad fields are shared by every caller.
     */
    private static FToGAdManager singleton;

    public static FToGAdManager getInstance() {
        if (singleton == null)
            singleton = new FToGAdManager();
        return singleton;
    }

    public void createAd(Context context) {
        showLoadedAd(context);
    }

    public void loadAds(final Context context) {
        // Each call replaces the previous Facebook ad object, so an older loaded ad is no longer
        // reachable from showLoadedAd.
        fbinterstitialAd = new InterstitialAd(context, context.getString(R.string.facebook_inter));
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            // Reloading on dismiss keeps a fresh Facebook ad ready for the next createAd call.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                loadAds(context);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback: fall back to the Google interstitial
                Log.e("", "Interstitial ad failed to load: " + adError.getErrorMessage());
                loadGoogleAd(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        fbinterstitialAd.setAdListener(interstitialAdListener);
        fbinterstitialAd.loadAd();

    }

    /**
     * Checks in order: with no Facebook ad object, only a loaded Google ad is shown; a loaded
     * Facebook ad wins over Google; otherwise a loaded Google ad is shown; if nothing is loaded,
     * the call does nothing.
     */
    public void showLoadedAd(Context context) {
        if (fbinterstitialAd == null) {
            if (interstitialAd != null && interstitialAd.isLoaded())
                interstitialAd.show();
        } else if (fbinterstitialAd.isAdLoaded()) {
            fbinterstitialAd.show();
        } else if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
    }

    public void loadGoogleAd(final Context context) {
        // Each fallback builds a new Google ad object, replacing any earlier one.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.google_inter));
        AdRequest adRequestInt = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestInt);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            // Closing a Google ad goes back to loadAds, so the next attempt starts with Facebook
            // again.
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
}

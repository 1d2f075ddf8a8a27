/*
 * Const checks connectivity, places ads and holds the sticker tables that several screens share.
 * Each ad method first asks the Facebook SDK for an ad. Only inside that SDK's onError callback
 * does it build the Google counterpart, in a second container the caller passes in. The static
 * sticker field and arrays act as shared state: the sticker list writes the chosen drawable id
 * into sticker, and EditActivity reads it back when the list returns. An instance only holds a
 * Context, which is used for system services, string resources and inflating ad layouts.
 */
package com.syneno.funnyphotoeditor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shared helpers for every screen: the online check, the ads (Facebook first, Google on error)
 * and the sticker arrays, one per category in StickerCatAdapter's order.
 */
public class Const {
    /**
     * The sticker last tapped in the sticker list, read by EditActivity when the list returns.
     */
    public static int sticker;

    /**
     * Each array holds the drawable ids of one category, and its length is the number of cells in
     * that category's grid. EditTest pairs list row i with these arrays in the order Beards to
     * Pimples, so row 0 cell 1 yields Beards[1].
     */
    public static int[] Beards = {R.drawable.sticker_beard_1, R.drawable.sticker_beard_2};
    public static int[] Caps = {R.drawable.sticker_cap_1, R.drawable.sticker_cap_2};
    public static int[] Ears = {R.drawable.sticker_ear_1, R.drawable.sticker_ear_2};
    public static int[] Eyes = {R.drawable.sticker_eye_1, R.drawable.sticker_eye_2};
    public static int[] Faces = {R.drawable.sticker_face_1, R.drawable.sticker_face_2};
    public static int[] Hair = {R.drawable.sticker_hair_1, R.drawable.sticker_hair_2};
    public static int[] Heads = {R.drawable.sticker_head_1, R.drawable.sticker_head_2};
    public static int[] Horn = {R.drawable.sticker_horn_1, R.drawable.sticker_horn_2};
    public static int[] Masks = {R.drawable.sticker_mask_1, R.drawable.sticker_mask_2};
    public static int[] Mouths = {R.drawable.sticker_mouth_1, R.drawable.sticker_mouth_2};
    public static int[] Moustaches = {R.drawable.sticker_moustache_1, R.drawable.sticker_moustache_2};
    public static int[] Noses = {R.drawable.sticker_nose_1, R.drawable.sticker_nose_2};
    public static int[] Specs = {R.drawable.sticker_specs_1, R.drawable.sticker_specs_2};
    public static int[] Pimples = {R.drawable.sticker_pimple_1, R.drawable.sticker_pimple_2};

    /**
     * Must be a Context that can inflate layouts and host ad views, because the ad callbacks use
     * it long after the method that started the request has returned.
     */
    Context context;

    public Const(Context context) {
        this.context = context;
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo gives null in
     * that case and the null check comes first. AdsTest.offlineAsksForNothing sets a null network
     * through this path and expects no ad to be requested.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Loads the Facebook-first interstitial; FToGAdManager.createAd shows it later.
     */
    public void LoadAd() {
        FToGAdManager.getInstance().loadAds(context);
    }

    /**
     * Puts a Facebook banner in adContainer; on its error a Google banner goes in adView instead.
     */
    public void load_banner(LinearLayout adContainer, final RelativeLayout adView) {
        // The Facebook banner goes into adContainer before it loads, so it holds its slot even
        // while the request is still pending.
        AdView fbAdView = new AdView(context, context.getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(fbAdView);
        fbAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("", "Banner ad failed to load: " + adError.getErrorMessage());
                // The fallback banner goes into adView, not adContainer, so the Facebook view
                // stays where it is. AdsTest expects this Google AdView as child 0 of adMobView.
                com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(context);
                mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                mAdView.setAdUnitId(context.getString(R.string.google_banner));
                adView.addView(mAdView);
                mAdView.loadAd(new AdRequest.Builder().build());
            }

            // The other three callbacks are required by the listener interface and do nothing
            // here.
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The request starts only after the listener is set, so an error arriving early still
        // reaches onError.
        fbAdView.loadAd();
    }

    /**
     * Shows a Facebook native ad, inflated from fbLayout, in nativeAdLayout; on its error a Google
     * native ad, inflated from googleLayout, goes in adContainer instead.
     */
    public void native_big_ads(final FrameLayout adContainer, final int googleLayout, final NativeAdLayout nativeAdLayout, final int fbLayout) {
        final NativeAd nativeAd = new NativeAd(context, context.getString(R.string.facebook_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // AdsTest.onlyStickerRowThreeShowsANativeAd searches the log for the text "Native
                // ad failed to load". If this message changes, that test fails.
                Log.e("", "Native ad failed to load: " + adError.getErrorMessage());
                // The fallback fills adContainer and leaves nativeAdLayout as it is.
                load_google_native(adContainer, googleLayout);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The view is inflated without attaching it to nativeAdLayout and is added
                // explicitly below. The root of fbLayout must be a LinearLayout holding
                // native_ad_title (a TextView), native_ad_call_to_action (a Button) and
                // native_ad_media (a MediaView), or the casts fail.
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(fbLayout, nativeAdLayout, false);
                ((TextView) view.findViewById(R.id.native_ad_title)).setText(nativeAd.getAdHeadline());
                ((Button) view.findViewById(R.id.native_ad_call_to_action)).setText(nativeAd.getAdCallToAction());
                // Clearing the layout first means a new load replaces the old ad instead of
                // stacking a second one.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(view);
                // Registration runs after the view is in the hierarchy, tying taps and the media
                // to this nativeAd.
                nativeAd.registerViewForInteraction(view, (MediaView) view.findViewById(R.id.native_ad_media));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Only a loaded callback is registered, so if the Google request fails, adContainer keeps
     * whatever children it already has.
     */
    void load_google_native(final FrameLayout adContainer, final int googleLayout) {
        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.google_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The root of googleLayout must be a UnifiedNativeAdView whose ad_headline
                        // is a TextView and whose ad_call_to_action is a Button, since the casts
                        // below depend on it.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(googleLayout, adContainer, false);
                        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                        adView.setMediaView(adView.findViewById(R.id.ad_media));
                        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                        // The asset views are assigned before setNativeAd, so the SDK binds the ad
                        // to views that are already set.
                        adView.setNativeAd(unifiedNativeAd);
                        // The container is cleared and the new view added, so only one Google
                        // native ad is shown at a time.
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}

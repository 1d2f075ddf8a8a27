/*
 * AdsTest checks the ad wiring under Robolectric. When online, opening MainActivity must create a
 * Facebook interstitial and a Facebook banner, and once the Facebook SDK errors, Google's
 * interstitial and banner must take over. When offline, no ad is requested at all. In the sticker
 * list, only row 3 shows a native ad slot.
 */
package com.syneno.funnyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity openMain() {
        // The manager is a shared instance, so clearing this field keeps a value from an earlier
        // test from satisfying the assertions.
        FToGAdManager.getInstance().fbinterstitialAd = null;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void onlineAsksForAnInterstitialAndFillsTheBannerSlots() {
        MainActivity main = openMain();
        assertNotNull(FToGAdManager.getInstance().fbinterstitialAd);
        ViewGroup facebookSlot = main.findViewById(R.id.banner_container);
        assertTrue(facebookSlot.getChildAt(0) instanceof com.facebook.ads.AdView);

        // Facebook's SDK reports an error here, so Google's interstitial and banner take over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The fallback interstitial must use the google_inter ad unit id.
        assertEquals(main.getString(R.string.google_inter), FToGAdManager.getInstance().interstitialAd.getAdUnitId());
        ViewGroup googleSlot = main.findViewById(R.id.adMobView);
        assertTrue(googleSlot.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void offlineAsksForNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Const.isOnline return false.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = openMain();
        assertNull(FToGAdManager.getInstance().fbinterstitialAd);
        // Both banner slots stay empty when offline.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.banner_container1)).getChildCount());
    }

    @Test
    public void onlyStickerRowThreeShowsANativeAd() {
        StickerListActvitiy list = Robolectric.buildActivity(StickerListActvitiy.class).setup().get();
        RecyclerView categories = list.findViewById(R.id.stickerrecycler);
        for (int row = 0; row < 4; row++) {
            // Only rows 0 to 3 are checked: row 3 must be VISIBLE and rows 0 to 2 GONE.
            int expected = row == 3 ? View.VISIBLE : View.GONE;
            assertEquals(expected, categories.getChildAt(row).findViewById(R.id.ad_layout).getVisibility());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        boolean asked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // This matches the prefix logged in Const.native_big_ads onError, which proves the
            // native ad was actually requested.
            asked |= item.msg.startsWith("Native ad failed to load");
        }
        assertTrue(asked);
    }
}

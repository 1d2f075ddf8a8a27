package com.syneno.funnyphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: sets the interstitial ids GToFAdManager reads, starts loading the Google-first ad and
 * after a short delay shows it if it loaded, then opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Static so GToFAdManager can read them. They must be set before loadAds below.
     */
    public static String Google_inter, FB_inter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Google_inter = getString(R.string.google_inter);
        FB_inter = getString(R.string.facebook_inter);
        GToFAdManager.getInstance().loadAds(this);

        // Waits 3000 ms for the ad to load. finish keeps the splash off the back stack.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                GToFAdManager.getInstance().createAd(SplashActivity.this);
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, 3000);
    }
}

/*
 * Starts the app the way Android would, from whatever activity the manifest marks as launcher. It
 * checks that the launcher has loaded the interstitial ad unit from resources. It then advances
 * the main looper so the launcher's delayed start runs. Finally it renders MainActivity's window
 * to a PNG. Native graphics mode makes that drawing produce real pixels.
 */
package com.syneno.funnyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, as Android does it: the manifest's launcher activity, then the screen it leads to.
 * Also the README's way to look at the app: it writes that screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherLeadsToMainActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // The ad manager singleton must already hold the interstitial by the time setup returns.
        assertEquals(splash.getString(R.string.google_inter), GToFAdManager.getInstance().interstitialAd.getAdUnitId());

        // Posts delayed up to three seconds run now; a longer delay would leave no started intent,
        // and the next lookup would then fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        View screen = main.getWindow().getDecorView();
        // A decor view with zero width or height after setup would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // mkdirs returns false when the directory already exists; that result is ignored.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Drives MainActivity's gallery and camera buttons under Robolectric, hands a made-up result back
 * for the activity each one starts, then checks which bitmap SecondActivity shows. Each test
 * clicks a button, takes the intent that click started and delivers a result for it. Only after
 * that does it inspect the next activity.
 */
package com.syneno.funnyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own freshly set-up
     * MainActivity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Takes the next started intent, so it must run after the result has been delivered. It also
     * requires a BitmapDrawable in the photo view, or the cast throws.
     */
    private Bitmap shownInSecondActivity() {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, next).setup().get();
        return ((BitmapDrawable) ((ImageView) second.findViewById(R.id.photo)).getDrawable()).getBitmap();
    }

    @Test
    public void galleryPickShowsThatPicture() {
        // Robolectric's MediaStore serves a picture for any Uri, sized by these hints.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // These hints fix the decoded picture at 40 by 30, which is what the size assertions below
        // expect.
        ShadowBitmapFactory.provideWidthAndHeightHints(uri, 40, 30);

        main.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The returned Intent carries the picked Uri as its data, as a gallery pick does.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        Bitmap shown = shownInSecondActivity();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void cameraResultShowsThumbnail() {
        Bitmap thumbnail = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        main.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        // A camera capture returns its thumbnail under the "data" extra.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));

        assertEquals(thumbnail, shownInSecondActivity());
    }

    @Test
    public void cancelledPickOpensNothing() {
        main.findViewById(R.id.gallery).performClick();
        // Reading the pick through getNextStartedActivity also removes it from the queue, so the
        // final check only sees activities started afterwards.
        Intent pick = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);

        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

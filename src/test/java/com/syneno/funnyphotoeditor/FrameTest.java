/*
 * FrameTest follows a whole framing pass on a 300x300 blue photo. It goes from SecondActivity to
 * the 10-item frame grid, taps the third frame, checks the preview shows that frame, and presses
 * done. The result must open EditActivity and leave MainActivity.photoBitmap as the frame drawn
 * over the photo.
 */
package com.syneno.funnyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameTest {
    @Test
    public void tappedFrameGoesOverThePhotoAndOnToEditing() {
        // Blue is checked at the centre, where the photo should show through the frame.
        MainActivity.photoBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        MainActivity.photoBitmap.eraseColor(Color.BLUE);
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        second.findViewById(R.id.frames).performClick();
        FrameActivity frames = Robolectric.buildActivity(FrameActivity.class, shadowOf(second).getNextStartedActivity()).setup().get();
        RecyclerView grid = frames.findViewById(R.id.framerecycler);
        // Ten grid items match the ten entries in PhotoFrameActivity.frameIds.
        assertEquals(10, grid.getAdapter().getItemCount());

        Bitmap third = BitmapFactory.decodeResource(frames.getResources(), R.drawable.funny_frames_3);
        // Each grid child is itself an ImageView; index 2 is the third frame.
        ImageView thirdItem = (ImageView) grid.getChildAt(2);
        assertTrue(((BitmapDrawable) thirdItem.getDrawable()).getBitmap().sameAs(third));
        thirdItem.performClick();
        Intent tapped = shadowOf(frames).getNextStartedActivity();
        // The grid index is passed as the "position" extra, so the third item sends 2.
        assertEquals(2, tapped.getIntExtra("position", -1));

        PhotoFrameActivity photoFrame = Robolectric.buildActivity(PhotoFrameActivity.class, tapped).setup().get();
        ImageView frame = photoFrame.findViewById(R.id.frame);
        // PhotoFrameActivity must map position 2 to the same drawable the grid showed.
        assertTrue(((BitmapDrawable) frame.getDrawable()).getBitmap().sameAs(third));

        photoFrame.findViewById(R.id.done).performClick();
        assertEquals(EditActivity.class.getName(), shadowOf(photoFrame).getNextStartedActivity().getComponent().getClassName());
        // The edge pixel equals the frame's own pixel, so the frame was drawn over the photo
        // there.
        assertEquals(third.getPixel(10, 150), MainActivity.photoBitmap.getPixel(10, 150));
        // At the centre the photo still shows, so drawing the frame did not cover the whole image.
        assertEquals(Color.BLUE, MainActivity.photoBitmap.getPixel(150, 150));
    }
}

/*
 * EditTest opens EditActivity the way SecondActivity's edit button does, on a 200x150 green photo,
 * and checks the editing paths. It covers a sticker picked in the list and returned as a result, a
 * GIF tapped in the GIF row, and done writing a PNG to the creations folder and opening its
 * preview. It also binds every sticker category to check its name, its grid size and the sticker a
 * tap records.
 */
package com.syneno.funnyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh editor on a fresh
     * photo.
     */
    private final EditActivity edit = openEditor();

    private static EditActivity openEditor() {
        // The green fill is checked later in the saved file at pixel (5, 5).
        MainActivity.photoBitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        MainActivity.photoBitmap.eraseColor(Color.GREEN);
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        second.findViewById(R.id.edit).performClick();
        return Robolectric.buildActivity(EditActivity.class, shadowOf(second).getNextStartedActivity()).setup().get();
    }

    private boolean shows(ImageView view, int drawable) {
        // Compares pixels with the decoded resource, so the view's drawable must be a
        // BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(edit.getResources(), drawable));
    }

    @Test
    public void pickedStickerGoesOnThePhoto() {
        edit.findViewById(R.id.sticker).performClick();
        ShadowActivity.IntentForResult open = shadowOf(edit).getNextStartedActivityForResult();
        StickerListActvitiy list = Robolectric.buildActivity(StickerListActvitiy.class, open.intent).setup().get();
        RecyclerView categories = list.findViewById(R.id.stickerrecycler);
        // Row 0 is the Beards category; tapping cell 1 should record Const.Beards[1].
        RecyclerView beards = categories.getChildAt(0).findViewById(R.id.sub_cat_recycle_view);
        beards.getChildAt(1).performClick();
        // A sticker tap must end the list at once through Adapter_call.
        assertTrue(list.isFinishing());

        // Robolectric does not return results by itself, so the list's result is handed back to
        // the editor here.
        shadowOf(edit).receiveResult(open.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        RelativeLayout area = edit.findViewById(R.id.editarea);
        // The newest sticker is the last child of editarea.
        assertTrue(shows((ImageView) area.getChildAt(area.getChildCount() - 1), Const.Beards[1]));
    }

    @Test
    public void tappedGifShowsOnThePhoto() {
        RecyclerView gifs = edit.findViewById(R.id.gifrecycler);
        // Position 1 maps through setgif to gifs[1], which is gif_2.
        gifs.getChildAt(1).performClick();
        ImageView gif = edit.findViewById(R.id.gif);
        assertEquals(View.VISIBLE, gif.getVisibility());
        assertTrue(shows(gif, R.drawable.gif_2));
    }

    @Test
    public void doneSavesAnImageAndOpensItsPreview() {
        edit.findViewById(R.id.done).performClick();
        Intent preview = shadowOf(edit).getNextStartedActivity();
        assertEquals(MyCreationPreviewActivity.class.getName(), preview.getComponent().getClassName());
        File saved = new File(preview.getStringExtra("path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "FunnyPhotoEditor"), saved.getParentFile());
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(image);
        // Green at (5, 5) shows that the photo was drawn into the saved image.
        assertEquals(Color.GREEN, image.getPixel(5, 5));
    }

    @Test
    public void categoriesBindTheirNamesAndStickers() {
        // The names, in this order, must match R.array.sticker_categories, and the arrays must
        // follow the same order.
        String[] names = {"Beards", "Caps", "Ears", "Eyes", "Faces", "Hair", "Heads", "Horn", "Masks", "Mouths", "Moustaches", "Noses", "Specs", "Pimples"};
        int[][] stickers = {Const.Beards, Const.Caps, Const.Ears, Const.Eyes, Const.Faces, Const.Hair, Const.Heads, Const.Horn, Const.Masks, Const.Mouths, Const.Moustaches, Const.Noses, Const.Specs, Const.Pimples};
        StickerListActvitiy list = Robolectric.buildActivity(StickerListActvitiy.class).setup().get();
        RecyclerView categories = list.findViewById(R.id.stickerrecycler);
        RecyclerView.Adapter adapter = categories.getAdapter();
        assertEquals(14, adapter.getItemCount());
        for (int i = 0; i < 14; i++) {
            // Creating and binding each holder directly checks all 14 rows, including those not
            // laid out on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(categories, 0);
            adapter.bindViewHolder(row, i);
            assertEquals(names[i], ((TextView) row.itemView.findViewById(R.id.categary_name)).getText().toString());
            RecyclerView.Adapter grid = ((RecyclerView) row.itemView.findViewById(R.id.sub_cat_recycle_view)).getAdapter();
            assertEquals(stickers[i].length, grid.getItemCount());
            RecyclerView.ViewHolder cell = grid.createViewHolder(categories, 0);
            // Binds cell 1 of each category's grid; its click must set Const.sticker to that
            // category's second id.
            grid.bindViewHolder(cell, 1);
            cell.itemView.performClick();
            assertEquals(stickers[i][1], Const.sticker);
        }
    }
}

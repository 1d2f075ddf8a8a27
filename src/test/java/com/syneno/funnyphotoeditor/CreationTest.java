/*
 * CreationTest runs the creations list and preview against real PNG files in the external
 * FunnyPhotoEditor folder, the same folder EditActivity writes to. The list is opened with the
 * Intent that MainActivity's creation button actually starts, so that wiring is tested too. The
 * tests cover an empty folder, listing and opening a file, deleting a file after the dialog's yes,
 * and sharing through a content URI.
 */
package com.syneno.funnyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationTest {
    /**
     * This must match the folder EditActivity saves into, or the listed files and the saved files
     * would differ.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "FunnyPhotoEditor");

    /**
     * Writes a blank ARGB PNG that is width x 40 pixels; the width lets tests tell files apart by
     * size.
     */
    private File save(String name, int width) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private CreationActivity openCreations() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.creation).performClick();
        // Builds CreationActivity from the Intent MainActivity really started, not a handmade one.
        return Robolectric.buildActivity(CreationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private MyCreationPreviewActivity preview(Intent intent) {
        return Robolectric.buildActivity(MyCreationPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void emptyFolderShowsThePlaceholder() {
        CreationActivity creations = openCreations();
        // With no files, the placeholder shows and the list is hidden.
        assertEquals(View.VISIBLE, creations.findViewById(R.id.noimage).getVisibility());
        assertEquals(View.GONE, creations.findViewById(R.id.recycler).getVisibility());
    }

    @Test
    public void savedFilesAreListedAndOpenInThePreview() throws IOException {
        save("a.png", 50);
        save("b.png", 50);
        CreationActivity creations = openCreations();
        RecyclerView list = creations.findViewById(R.id.recycler);
        // Two files give two rows. Counting laid-out children works because both rows fit on
        // screen.
        assertEquals(2, list.getChildCount());

        list.getChildAt(0).findViewById(R.id.creationimage).performClick();
        Intent open = shadowOf(creations).getNextStartedActivity();
        File opened = new File(open.getStringExtra("path"));
        // The path passed to the preview must point inside the creations folder.
        assertEquals(folder, opened.getParentFile());
        ImageView shown = preview(open).findViewById(R.id.saveimage);
        // sameAs compares size and pixels, so the preview must show exactly the file's decoded
        // content.
        assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(opened.getPath())));
    }

    @Test
    public void deleteYesRemovesTheFileAndItsRow() throws IOException {
        File file = save("only.png", 50);
        CreationActivity creations = openCreations();
        RecyclerView list = creations.findViewById(R.id.recycler);
        list.getChildAt(0).findViewById(R.id.deletecreation).performClick();
        // The positive button confirms the delete; idling the looper then runs any work posted by
        // the click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(file.exists());
        // Both the file and the adapter's row must be gone.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void shareSendsAStreamThatOpensToTheImage() throws IOException {
        File file = save("shared.png", 60);
        MyCreationPreviewActivity preview = preview(new Intent().putExtra("path", file.getPath()));
        preview.findViewById(R.id.share).performClick();

        // Share starts a chooser, so the actual send Intent sits in its EXTRA_INTENT.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream must be a content URI that the resolver can open and decode back into an
        // image.
        assertNotNull(BitmapFactory.decodeStream(preview.getContentResolver().openInputStream(stream)));
    }
}

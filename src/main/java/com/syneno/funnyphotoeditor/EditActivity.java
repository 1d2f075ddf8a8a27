/*
 * EditActivity decorates MainActivity.photoBitmap inside editarea. Tapping the sticker button
 * starts StickerListActvitiy for a result. On RESULT_OK, the drawable id left in Const.sticker is
 * added as a new centred ImageView. The GIF list maps a tapped position through setgif onto the
 * gif view. Done first asks FToGAdManager for the interstitial, then renders editarea to a PNG
 * file and opens MyCreationPreviewActivity with the file path.
 */
package com.syneno.funnyphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.funnyphotoeditor.Adapter.GifAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

/**
 * Puts stickers and a GIF on the photo (MainActivity.photoBitmap); done saves the editing area
 * into the folder CreationActivity lists and opens the preview.
 */
public class EditActivity extends AppCompatActivity {
    private ImageView back, done, photo, sticker;
    private RelativeLayout editarea;
    private GifImageView gif;
    private RecyclerView gifrecycler;
    /**
     * Request code for the sticker list; onActivityResult accepts results only for this code.
     */
    private int STICKER = 1;
    /**
     * Positions in the GIF list index this array, so position 1 shows gif_2. A position outside 0
     * to 2 throws in setgif.
     */
    int[] gifs = new int[] {R.drawable.gif_1, R.drawable.gif_2, R.drawable.gif_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        back = findViewById(R.id.back);
        done = findViewById(R.id.done);
        photo = findViewById(R.id.photo);
        sticker = findViewById(R.id.sticker);
        editarea = findViewById(R.id.editarea);
        gif = findViewById(R.id.gif);
        gifrecycler = findViewById(R.id.gifrecycler);

        // MainActivity.photoBitmap must be set before this screen opens; EditTest sets it before
        // building the activity.
        photo.setImageBitmap(MainActivity.photoBitmap);

        gifrecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        gifrecycler.setAdapter(new GifAdapter(this, gifs));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(EditActivity.this, StickerListActvitiy.class), STICKER);
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FToGAdManager.getInstance().createAd(EditActivity.this);
                saveImage();
            }
        });
    }

    /**
     * The gif view becomes visible when a GIF is set; each later pick replaces the previous GIF
     * instead of adding another.
     */
    public void setgif(int position) {
        gif.setImageResource(gifs[position]);
        gif.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pressing back in the list ends it without setResult, which gives RESULT_CANCELED, so
        // nothing is added.
        if (requestCode == STICKER && resultCode == RESULT_OK) {
            ImageView stickerView = new ImageView(this);
            // The result Intent carries no data, so the choice is read from the static field the
            // list set.
            stickerView.setImageResource(Const.sticker);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Each sticker is centred and added after the earlier ones, so it draws on top of
            // them. EditTest reads the last child to find the newest sticker.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            editarea.addView(stickerView, params);
        }
    }

    /**
     * Writes the editing area as a PNG under a new name into external storage + /FunnyPhotoEditor/.
     */
    private void saveImage() {
        // editarea must already be laid out with a non-zero width and height, because createBitmap
        // rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(editarea.getWidth(), editarea.getHeight(), Bitmap.Config.ARGB_8888);
        editarea.draw(new Canvas(bitmap));

        // The result of mkdirs is not checked. If the folder cannot be made, opening the stream
        // fails and the catch below handles it.
        File myDir = new File(Environment.getExternalStorageDirectory().toString() + "/" + GlobalConstant.app_name);
        myDir.mkdirs();
        // The millisecond timestamp makes each name new, as long as two saves do not fall in the
        // same millisecond.
        File file = new File(myDir, "Funny_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false return from compress becomes an exception, so a single catch handles both
            // write failures. The quality value of 100 is ignored for lossless PNG.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
                throw new IOException("Image not written");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
            // Returning here means the preview opens only for a file that was actually written.
            return;
        }
        Intent intent = new Intent(EditActivity.this, MyCreationPreviewActivity.class);
        // The preview reads this "path" extra; CreationTest uses the same key.
        intent.putExtra("path", file.getAbsolutePath());
        startActivity(intent);
    }
}

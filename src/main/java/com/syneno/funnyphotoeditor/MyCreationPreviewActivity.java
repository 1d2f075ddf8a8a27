/*
 * Shows the image file whose path arrives in the "path" extra and lets the user share it. The file
 * is decoded once in onCreate into the saveimage view. shareImage later captures that view's
 * drawing cache rather than rereading the file. It writes the capture under the app folder and
 * passes a FileProvider URI to a chooser. Back, the back icon and home all finish the activity.
 */
package com.syneno.funnyphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyCreationPreviewActivity extends AppCompatActivity {
    private ImageView back,done,saveimage,share,home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_creation_preview);
        done = findViewById(R.id.done);
        back = findViewById(R.id.back);
        saveimage = findViewById(R.id.saveimage);
        done.setVisibility(View.INVISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // If the file cannot be decoded, decodeFile returns null and the view shows no image.
        String path =getIntent().getStringExtra("path");
        Log.e("video","path");
        Bitmap myBitmap = BitmapFactory.decodeFile(path);
        saveimage.setImageBitmap(myBitmap);

        home = findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage();
            }
        });
    }

    /**
     * Copies the displayed image to a fixed file and sends it through a chooser, so each share
     * overwrites the previous one; nothing is sent when the copy fails.
     */
    private void shareImage(){
        // With the cache enabled, getDrawingCache returns a bitmap of the view as drawn, at the
        // view's size rather than the file's.
        saveimage.setDrawingCacheEnabled(true);
        Bitmap bitmap = saveimage.getDrawingCache();

        // Example: with app_name FunnyPhotoEditor the file is
        // root/FunnyPhotoEditor/FunnyPhotoEditor.jpg, inside the same folder CreationActivity
        // lists.
        File myDir = new File(Environment.getExternalStorageDirectory().toString() + "/" + GlobalConstant.app_name);
        myDir.mkdirs();
        File file = new File(myDir, GlobalConstant.app_name + ".jpg");

        if (file.exists()) file.delete();
        try {
            if (!file.exists())
                file.createNewFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A false return from compress is turned into an IOException so it takes the same
                // early-return path as a write error.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 10, out))
                    throw new IOException("Share image not written");
            }
            saveimage.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // A content URI from the manifest's FileProvider, readable by the app that receives it.
        Uri myUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        // The read grant lets the receiving app open the content URI without a storage permission
        // of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("image/*");
        // Example text: app_name, then "Create By : ", then the store link, joined with no extra
        // spaces.
        share.putExtra(Intent.EXTRA_TEXT, GlobalConstant.app_name + "Create By : " + GlobalConstant.play_store_link);
        share.putExtra(Intent.EXTRA_STREAM, myUri);
        Intent chooser = Intent.createChooser(share, "Share image using");
        startActivity(chooser);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}

/*
 * Home screen that gets a photo from the gallery or the camera and opens SecondActivity to edit
 * it. The image is not passed in the Intent. It travels through the static photoBitmap, which
 * onActivityResult sets just before starting SecondActivity. The creation button opens
 * CreationActivity, and the ads and two banners load only while Const.isOnline returns true.
 */
package com.syneno.funnyphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;

import java.io.IOException;

public class MainActivity extends AppCompatActivity {
    ImageView gallery, camera, creation;
    /**
     * Request codes matched in onActivityResult to tell a gallery pick from a camera capture.
     */
    private int GALLERY = 0, CAMERA = 1;
    /**
     * Shared across activities. After a gallery pick it holds the decoded image. After a capture
     * it holds only the small thumbnail that the capture intent returns in the "data" extra.
     */
    public static Bitmap photoBitmap;
    AdView adView2;
    Const constant;
    com.google.android.gms.ads.AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        constant = new Const(this);
        if (constant.isOnline()) {
            constant.LoadAd();
        }

        setContentView(R.layout.activity_main);

        if (constant.isOnline()) {
            RelativeLayout adView = findViewById(R.id.adMobView);
            RelativeLayout adView1 = findViewById(R.id.adMobView1);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            LinearLayout adContainer1 = findViewById(R.id.banner_container1);
            constant.load_banner(adContainer, adView);
            constant.load_banner(adContainer1, adView1);
        }

        gallery = findViewById(R.id.gallery);
        camera = findViewById(R.id.camera);
        creation = findViewById(R.id.creation);

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_PICK over the external images collection returns the chosen image's
                // content URI in the result data.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, GALLERY);
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA);
            }
        });

        creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, CreationActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves photoBitmap unchanged and opens nothing.
        if (requestCode == GALLERY) {
            if (resultCode == RESULT_OK) {
                Uri file = data.getData();
                try {
                    // getBitmap decodes the URI through the content resolver; on IOException the
                    // trace is printed and SecondActivity is not started.
                    photoBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), file);
                    startActivity(new Intent(MainActivity.this, SecondActivity.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == CAMERA) {
            if (resultCode == RESULT_OK) {
                photoBitmap = (Bitmap) data.getExtras().get("data");
                startActivity(new Intent(MainActivity.this, SecondActivity.class));
            }
        }
    }
}

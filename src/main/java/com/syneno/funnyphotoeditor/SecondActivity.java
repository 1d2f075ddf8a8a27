/*
 * SecondActivity shows the picked photo and sends the user on to FrameActivity or EditActivity.
 * The next screen gets no extras; each reads MainActivity.photoBitmap, which must be set before
 * this screen opens, as FrameTest and EditTest do.
 */
package com.syneno.funnyphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the picked photo (MainActivity.photoBitmap) and offers frames or editing.
 */
public class SecondActivity extends AppCompatActivity {
    private ImageView back, done, photo, frames, edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        back = findViewById(R.id.back);
        done = findViewById(R.id.done);
        photo = findViewById(R.id.photo);
        frames = findViewById(R.id.frames);
        edit = findViewById(R.id.edit);

        // This screen has nothing to confirm, so done is hidden while the shared header keeps its
        // place.
        done.setVisibility(View.INVISIBLE);
        // The photo is drawn once in onCreate, so later changes to the shared bitmap do not show
        // until the screen is recreated.
        photo.setImageBitmap(MainActivity.photoBitmap);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        frames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SecondActivity.this, FrameActivity.class));
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SecondActivity.this, EditActivity.class));
            }
        });
    }
}

/*
 * PhotoFrameActivity shows the frame at position "position" from frameIds as an ImageView stacked
 * over the shared photo. Done draws the photo and then the frame, stretched to the photo's size,
 * into a new bitmap. That bitmap replaces MainActivity.photoBitmap, and EditActivity is opened to
 * work on it.
 */
package com.syneno.funnyphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Shows the photo inside the frame tapped in FrameActivity; done hands the framed picture on to
 * EditActivity through MainActivity.photoBitmap.
 */
public class PhotoFrameActivity extends AppCompatActivity {
    private ImageView back, done, photo, frame;
    // Same order as FrameActivity's grid, since the "position" extra is the tapped grid index.
    private int[] frameIds = new int[] {R.drawable.funny_frames_1, R.drawable.funny_frames_2, R.drawable.funny_frames_3, R.drawable.funny_frames_4, R.drawable.funny_frames_5, R.drawable.funny_frames_6, R.drawable.funny_frames_7, R.drawable.funny_frames_8, R.drawable.funny_frames_9, R.drawable.funny_frames_10};
    private int framePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);

        back = findViewById(R.id.back);
        done = findViewById(R.id.done);
        photo = findViewById(R.id.photo);
        frame = findViewById(R.id.frame);

        // A missing extra falls back to frame 0. Any value outside 0 to 9 throws when it indexes
        // frameIds.
        framePosition = getIntent().getIntExtra("position", 0);
        photo.setImageBitmap(MainActivity.photoBitmap);
        frame.setImageResource(frameIds[framePosition]);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The output has the photo's own size, so a 300x300 photo gives a 300x300 framed
                // bitmap at the same resolution.
                Bitmap framed = Bitmap.createBitmap(MainActivity.photoBitmap.getWidth(), MainActivity.photoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(framed);
                canvas.drawBitmap(MainActivity.photoBitmap, 0, 0, null);
                Drawable frameDrawable = ContextCompat.getDrawable(PhotoFrameActivity.this, frameIds[framePosition]);
                // The frame is stretched to the whole bitmap whatever its own aspect ratio, so its
                // border lines up with the photo's edges.
                frameDrawable.setBounds(0, 0, framed.getWidth(), framed.getHeight());
                frameDrawable.draw(canvas);
                // Because the shared photo is replaced, screens created after this point start
                // from the framed image. Pressing done again draws the frame a second time over
                // the already framed bitmap.
                MainActivity.photoBitmap = framed;
                startActivity(new Intent(PhotoFrameActivity.this, EditActivity.class));
            }
        });
    }
}

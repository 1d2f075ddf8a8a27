/*
 * Shows a fixed set of ten frame drawables in a two-column grid through MyAdapter. Each drawable
 * id is wrapped in a Model_data and added to datalist in array order, and the adapter receives
 * them in that order. Ad loading and the banner run only while Const.isOnline returns true.
 */
package com.syneno.funnyphotoeditor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.funnyphotoeditor.Adapter.MyAdapter;

import java.util.ArrayList;

public class FrameActivity extends AppCompatActivity {
    private RecyclerView framegrid,framerecycler;
    private ImageView done,back;
    Const constant;
    /**
     * Holds one Model_data per frame drawable, in the order of drawableIds.
     */
    ArrayList<Model_data> datalist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        constant = new Const(this);
        if (constant.isOnline()) {
            constant.LoadAd();
        }

        setContentView(R.layout.activity_frame);

        if (constant.isOnline()) {
            RelativeLayout adView = findViewById(R.id.adMobView);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            constant.load_banner(adContainer, adView);
        }

        framerecycler = findViewById(R.id.framerecycler);
        done = findViewById(R.id.done);
        back = findViewById(R.id.back);

        int[] drawableIds = new int[] {R.drawable.funny_frames_1, R.drawable.funny_frames_2, R.drawable.funny_frames_3, R.drawable.funny_frames_4, R.drawable.funny_frames_5, R.drawable.funny_frames_6, R.drawable.funny_frames_7, R.drawable.funny_frames_8, R.drawable.funny_frames_9, R.drawable.funny_frames_10};

        // Example: drawableIds[0] is funny_frames_1, so datalist.get(0).getImg() returns that
        // resource id.
        for (int i = 0; i < drawableIds.length; i++) {
            Model_data model = new Model_data();
            model.setImg(drawableIds[i]);
            datalist.add(model);
        }

        MyAdapter myAdapter = new MyAdapter(this,datalist);
        // A span count of 2 lays the ten frames out as five rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        framerecycler.setLayoutManager(gridLayoutManager);
        framerecycler.setAdapter(myAdapter);

        // The done icon has no action here, so it is hidden while keeping its layout space.
        done.setVisibility(View.INVISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}

/*
 * StickerListActvitiy is started by EditActivity for a result and shows one row per sticker
 * category. In EditTest, tapping a cell in a category grid records that sticker in Const.sticker
 * and ends the list through Adapter_call. The result carries no data, so the list and EditActivity
 * communicate only through that static field.
 */
package com.syneno.funnyphotoeditor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.funnyphotoeditor.Adapter.StickerCatAdapter;

/**
 * Lists the sticker categories; a tapped sticker is left in Const.sticker for EditActivity.
 */
public class StickerListActvitiy extends AppCompatActivity {
    private ImageView back, done;
    private RecyclerView stickerrecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_list);

        back = findViewById(R.id.back);
        done = findViewById(R.id.done);
        stickerrecycler = findViewById(R.id.stickerrecycler);

        // Done is hidden because a single tap on a sticker already ends the list.
        done.setVisibility(View.INVISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The names must stay in StickerCatAdapter's order: 0 Beards to 13 Pimples.
        StickerCatAdapter adapter = new StickerCatAdapter(this, getResources().getStringArray(R.array.sticker_categories));
        // A vertical list, with one row per category name.
        stickerrecycler.setLayoutManager(new LinearLayoutManager(this));
        stickerrecycler.setAdapter(adapter);
    }

    /**
     * Sets RESULT_OK with no Intent, so EditActivity must read the choice from Const.sticker. This
     * must run after that field is written.
     */
    public void Adapter_call() {
        setResult(RESULT_OK);
        finish();
    }
}

/*
 * Lists the entries of the FunnyPhotoEditor folder on external storage in a one-column
 * RecyclerView through CreationAdapter. If the folder has no entries, it shows the empty-state
 * layout instead. The folder path is built once in onCreate. Its absolute form goes to the adapter
 * along with the bare file names, so the adapter joins the two. Ad work runs only while
 * Const.isOnline returns true: LoadAd before the layout is set, and load_banner after the list is
 * filled.
 */
package com.syneno.funnyphotoeditor;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.funnyphotoeditor.Adapter.CreationAdapter;

import java.io.File;
import java.util.ArrayList;

public class CreationActivity extends AppCompatActivity {
    private RecyclerView creation;
    /**
     * Holds bare names from File.list, not paths; CreationAdapter gets them with the folder's
     * absolute path.
     */
    final ArrayList<String> imageFiles = new ArrayList<>();
    /**
     * Appended straight to the external storage root, so the slashes give root +
     * "/FunnyPhotoEditor/".
     */
    private static String DIRECTORY_TO_SAVE_MEDIA_NOW = "/FunnyPhotoEditor/";
    private ImageView back,done;
    Const constant;
    private LinearLayout noimage;
    private TextView textcreatenew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        constant = new Const(this);
        if (constant.isOnline()) {
            constant.LoadAd();
        }

        setContentView(R.layout.activity_creation);

        creation = findViewById(R.id.recycler);
        back = findViewById(R.id.back);
        done = findViewById(R.id.done);
        noimage = findViewById(R.id.noimage);
        textcreatenew = findViewById(R.id.txtcreatenew);

        // The done icon has no action on this screen, so it is hidden while keeping its layout
        // space.
        done.setVisibility(View.INVISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        File search = new File(Environment.getExternalStorageDirectory().toString()+ DIRECTORY_TO_SAVE_MEDIA_NOW);
        Log.e("vid1", "=="+search);
        // mkdir creates only the last folder level and its result is ignored; if the folder still
        // does not exist, list returns null below.
        search.mkdir();

        // list returns null when the path is not a readable directory and an empty array when the
        // directory is empty; both cases reach the empty-state branch.
        String[] list = search.list();
        if (list == null) {
            Toast.makeText(CreationActivity.this, "No Creation are found", Toast.LENGTH_SHORT).show();
        }
        else {
            for(String fileName : list ){
                imageFiles.add(fileName);
            }
        }
        // Every entry counts, including subfolders, so a folder holding only a subfolder still
        // shows the list.
        if (imageFiles.size() == 0) {
            noimage.setVisibility(View.VISIBLE);
            creation.setVisibility(View.GONE);
            noimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        else {
            noimage.setVisibility(View.GONE);
            creation.setVisibility(View.VISIBLE);
            CreationAdapter adapter = new CreationAdapter(this, imageFiles, search.getAbsolutePath());
            // A span count of 1 makes the grid a single column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            creation.setAdapter(adapter);
            creation.setLayoutManager(gridLayoutManager);
        }

        if (constant.isOnline()) {
            RelativeLayout adView = findViewById(R.id.adMobView);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            constant.load_banner(adContainer, adView);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}

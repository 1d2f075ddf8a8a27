/*
 * Shows saved images from one folder as a list, with each row decoding its file from absolutePath
 * plus the name held in imageFiles. Tapping an image opens MyCreationPreviewActivity with the full
 * path and closes the hosting activity. Tapping the delete icon asks for confirmation and then
 * calls removeItem, which deletes the file and drops the name from the list. imageFiles is shared
 * with the caller and supplies both the row count and the file names, so changes made to it
 * elsewhere need a matching notify call for the rows to stay in step.
 */
package com.syneno.funnyphotoeditor.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.funnyphotoeditor.CreationActivity;
import com.syneno.funnyphotoeditor.MyCreationPreviewActivity;
import com.syneno.funnyphotoeditor.R;

import java.io.File;
import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.ViewHolder2> {
    /**
     * Holds the bitmap decoded by the most recent onBindViewHolder call; every bind overwrites it,
     * so it refers to the last row bound rather than to any particular row.
     */
    Bitmap bitmap;
    /**
     * File names only, not full paths; each is joined to absolutePath, or to the external storage
     * folder in removeItem, when it is used.
     */
    public ArrayList<String> imageFiles;

    LayoutInflater inflater;
    Activity activity;
    /**
     * Folder under the external storage root that removeItem builds its delete path from; it
     * begins and ends with a slash so a file name can be appended directly.
     */
    private static final String DIRECTORY_TO_SAVE_MEDIA_NOW = "/FunnyPhotoEditor/";
    String absolutePath;

    public CreationAdapter(CreationActivity creationActivity, ArrayList<String> imageFiles, String absolutePath) {
        this.activity = creationActivity;
        this.imageFiles = imageFiles;
        this.absolutePath = absolutePath;
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public ViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.creation_item, parent, false);
        return new ViewHolder2(view);
    }


    /**
     * Deletes the file for the row at position and removes its name from imageFiles.
     * notifyItemRemoved animates the row away, and notifyItemRangeChanged rebinds the rows from
     * position onward so their click listeners capture their new indexes. For example, removing
     * index 2 of 5 entries leaves 4 and rebinds from index 2.
     */
    public void removeItem(int position) {
        String paths = Environment.getExternalStorageDirectory().getAbsolutePath() + DIRECTORY_TO_SAVE_MEDIA_NOW;
        Log.e("vid2", "==" + paths);
        File fdelete = new File(paths + imageFiles.get(position));
        if (fdelete.exists()) {
            Boolean isDeleted = fdelete.delete();
            Log.e("del", "delete----" + isDeleted);
        }
        // The name is removed whatever delete returned, and also when the file did not exist, so
        // the row always disappears.
        imageFiles.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, imageFiles.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder2 holder, @SuppressLint("RecyclerView") int position) {
         // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
         // and setImageBitmap(null) then leaves the row with no image.
         bitmap = BitmapFactory.decodeFile(absolutePath + "/" + imageFiles.get(position));
        holder.creationimage.setImageBitmap(bitmap);

        holder.creationimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), MyCreationPreviewActivity.class);
                // The full path goes under the "path" key, and the finish() call below ends the
                // list activity once the preview has been started.
                intent.putExtra("path", absolutePath + "/" + imageFiles.get(position));
                holder.itemView.getContext().startActivity(intent);
                activity.finish();

            }
        });
        holder.deletecreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.itemView.getContext());
                builder.setMessage("Sure To Delete This Image?");
                // With cancelable set to false, only Yes or No can close the dialog; back and
                // outside taps do not.
                builder.setCancelable(false);

                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Uses the index captured when this row was last bound.
                                removeItem(position);
                                File file = new File(String.valueOf(bitmap));
                                Log.i("delete", "deleted::" + file);
                                file.delete();

                                Toast.makeText(activity, "Delete", Toast.LENGTH_SHORT).show();
                            }
                        });
                builder.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageFiles.size();
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        ImageView creationimage,deletecreation;

        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            creationimage = itemView.findViewById(R.id.creationimage);
            deletecreation = itemView.findViewById(R.id.deletecreation);
        }
    }
}

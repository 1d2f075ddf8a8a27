/*
 * Lists GIF drawables in a GifImageView per row and reports the tapped row to the EditActivity
 * that created the adapter by calling setgif. Only the index is passed, not the resource id, so
 * the receiver works from the same ordering as img.
 */
package com.syneno.funnyphotoeditor.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syneno.funnyphotoeditor.EditActivity;
import com.syneno.funnyphotoeditor.R;

import pl.droidsonroids.gif.GifImageView;

public class GifAdapter extends RecyclerView.Adapter<GifAdapter.dataholder>
{
    Activity activity;
    int[] img;
    LayoutInflater inflater;
    
    public GifAdapter(EditActivity editActivity, int[] img) {
        this.activity = editActivity;
        // Drawable resource ids, one row per entry.
        this.img = img;
        this.inflater = LayoutInflater.from(this.activity);
    }
    
    @Override
    public dataholder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gifitem, parent, false);
        return new dataholder(view);
    }
    
    @Override
    public void onBindViewHolder( dataholder holder, int position) {
        // The id is set as the view's background rather than as its image source.
        holder.imageview.setBackgroundResource(img[position]);
        
        // The cast in this listener succeeds because the constructor only accepts an EditActivity.
        holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((EditActivity)activity).setgif(position);
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return img.length;
    }
    
    public class dataholder extends RecyclerView.ViewHolder
    {
        GifImageView imageview;
        public dataholder( View itemView) {
            super(itemView);
            imageview = itemView.findViewById(R.id.GifImageView);
            
        }
    }
}

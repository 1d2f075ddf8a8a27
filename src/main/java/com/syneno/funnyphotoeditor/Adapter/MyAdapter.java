/*
 * Shows frame thumbnails from datalist and, on a tap, starts PhotoFrameActivity for the chosen
 * frame. Each Model_data is read only through getImg, a drawable resource id passed to
 * setImageResource.
 */
package com.syneno.funnyphotoeditor.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.funnyphotoeditor.FrameActivity;
import com.syneno.funnyphotoeditor.Model_data;
import com.syneno.funnyphotoeditor.PhotoFrameActivity;
import com.syneno.funnyphotoeditor.R;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.viewholder>
{
    /**
     * Shared with the caller; both the item count and the thumbnails come from it, so changes to
     * it need a notify call before they show.
     */
    ArrayList<Model_data> datalist;
    Activity activity;
    LayoutInflater inflater;
    
    public MyAdapter(FrameActivity frameActivity, ArrayList<Model_data> datalist) {
        this.activity= frameActivity;
        this.datalist = datalist;
        this.inflater = LayoutInflater.from(activity);
    }
    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's width and height parameters apply.
        View view = inflater.inflate(R.layout.frame_item,parent,false);
        return new viewholder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull viewholder holder,final int position) {
        // Rebinding sets both the image and a fresh listener, so a recycled row never keeps the
        // previous row's position.
        holder.frameimg.setImageResource(datalist.get(position).getImg());
        holder.frameimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(activity, PhotoFrameActivity.class);
                // Sends the list position under the "position" key, so the receiver must hold its
                // frames in the same order as datalist.
                intent.putExtra("position",position);
                activity.startActivity(intent);
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return datalist.size();
    }
    
    public class viewholder extends RecyclerView.ViewHolder{
        ImageView frameimg;
        public viewholder(@NonNull View itemView) {
            super(itemView);
            frameimg =itemView.findViewById(R.id.frame_img);
            
        }
    }
}

/*
 * Shows one category's stickers, and on a tap stores the chosen resource id in the static
 * Const.sticker before calling Adapter_call on the hosting StickerListActvitiy. The hand-off goes
 * through that shared static field, and the order of the two statements makes the new value
 * visible to Adapter_call.
 */
package com.syneno.funnyphotoeditor.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syneno.funnyphotoeditor.Const;
import com.syneno.funnyphotoeditor.R;
import com.syneno.funnyphotoeditor.StickerListActvitiy;

public class StickerAllAdapter extends RecyclerView.Adapter<StickerAllAdapter.CustomViewHolder> {
    /**
     * Drawable resource ids, one grid cell per entry.
     */
    int[] stickers;
    /**
     * Must be a StickerListActvitiy, because the click handler casts it to one; any other Context
     * makes a tap throw ClassCastException.
     */
    Context context;

    public StickerAllAdapter(Context context, int[] stickers
    ) {
        this.stickers = stickers;
        this.context = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item_all, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.sticker_image.setImageResource(stickers[position]);
        holder.sticker_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Overwrites any earlier pick, so only the last tapped sticker is kept.
                Const.sticker = stickers[position];
                ((StickerListActvitiy) context).Adapter_call();
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.length;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        ImageView sticker_image;

        public CustomViewHolder(View itemView) {
            super(itemView);
            sticker_image = itemView.findViewById(R.id.sticker_image);
        }
    }
}

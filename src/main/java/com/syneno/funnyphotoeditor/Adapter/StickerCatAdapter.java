/*
 * Builds the sticker picker as a list of categories, where each row shows a name from categories
 * and a nested 4-column grid filled by a StickerAllAdapter for that category's sticker array. The
 * row index picks the array, from Const.Beards at 0 to Const.Pimples at 13. Row 3 can also show a
 * native ad through the Const helper when the device is online. Every nested adapter gets the same
 * context, so a sticker tap in any category reaches the hosting StickerListActvitiy.
 */
package com.syneno.funnyphotoeditor.Adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.syneno.funnyphotoeditor.Const;
import com.syneno.funnyphotoeditor.R;
import com.syneno.funnyphotoeditor.StickerListActvitiy;

public class StickerCatAdapter extends RecyclerView.Adapter<StickerCatAdapter.CustomViewHolder> {
    String[] categories;
    Context context;
    /**
     * Created once from the activity, and used for the online check and for loading the native ad.
     */
    Const constHelper;

    /**
     * Holds the adapter from the latest bind only; each bind replaces it, while the row's own
     * RecyclerView keeps the adapter it was given.
     */
    StickerAllAdapter adepter;
    ColorDrawable colorDrawable;
    /**
     * Holds the sticker array chosen by the latest bind; each bind replaces it.
     */
    int[] comman;

    public StickerCatAdapter(StickerListActvitiy context, String[] categories) {
        this.categories = categories;
        this.context = context;
        this.constHelper = new Const(context);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticket_item_cat, parent, false);
        return new CustomViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position)

    {

        // The span count of 4 sets the columns; for example, 14 stickers fill three full rows and
        // a fourth row with 2.
        GridLayoutManager lmanager = new GridLayoutManager(context, 4);
        holder.sub_cat_recycle_view.setLayoutManager(lmanager);

        holder.categary_name.setText(categories[position]);
        // Row 3 is the only ad slot. When online, its ad area is shown and native_big_ads fills
        // adContainer and the NativeAdLayout with the given layouts; when offline, its visibility
        // is left as it was. Every other row sets the ad area to GONE, which clears it from a
        // recycled view that had shown it.
        if (position == 3) {
            if (constHelper.isOnline()) {
                holder.ad_layout1.setVisibility(View.VISIBLE);
                constHelper.native_big_ads(holder.adContainer, R.layout.big_native_adavance, holder.nativeAdLayout, R.layout.native_big);
            }
        } else {
            holder.ad_layout1.setVisibility(View.GONE);
        }
        // Row position maps directly to a sticker array, so the order of names in categories must
        // match this chain: 0 Beards to 13 Pimples.
        if (position == 0) {
            // Each branch sets a new StickerAllAdapter on this row's grid, replacing whatever
            // adapter a recycled view held; a position above 13 matches no branch and keeps the
            // previous adapter.
            comman = Const.Beards;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        } else if (position == 1) {
            comman = Const.Caps;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        } else if (position == 2) {
            comman = Const.Ears;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        } else if (position == 3) {
            comman = Const.Eyes;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        } else if (position == 4) {
            comman = Const.Faces;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        } else if (position == 5) {
            comman = Const.Hair;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        } else if (position == 6) {
            comman = Const.Heads;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        } else if (position == 7) {
            comman = Const.Horn;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        } else if (position == 8) {
            comman = Const.Masks;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        } else if (position == 9) {
            comman = Const.Mouths;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        } else if (position == 10) {
            comman = Const.Moustaches;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        } else if (position == 11) {
            comman = Const.Noses;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        } else if (position == 12) {
            comman = Const.Specs;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        } else if (position == 13) {
            comman = Const.Pimples;
            adepter = new StickerAllAdapter(context, comman);
            holder.sub_cat_recycle_view.setAdapter(adepter);
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from categories alone, so only its first 14 entries map to a sticker
        // array in onBindViewHolder.
        return categories.length;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TemplateView template;
        FrameLayout adContainer;
        NativeAdLayout nativeAdLayout;
        TextView categary_name;
        RecyclerView sub_cat_recycle_view;
        /**
         * ad_layout1 wraps the ad views, and adContainer and nativeAdLayout are the targets passed
         * to native_big_ads for row 3.
         */
        RelativeLayout ad_layout1;

        public CustomViewHolder(View itemView) {
            super(itemView);
            categary_name = itemView.findViewById(R.id.categary_name);
            sub_cat_recycle_view = itemView.findViewById(R.id.sub_cat_recycle_view);
            ad_layout1 = itemView.findViewById(R.id.ad_layout);
            adContainer = itemView.findViewById(R.id.adContainer);
            nativeAdLayout = itemView.findViewById(R.id.native_ad_container);
        }
    }

}

/*
 * Renders each row of the multi-level icon menu on a recycled row view. Items with children show
 * an up or down arrow for their expanded state and get a 10dp left indent. Leaves hide the arrow
 * and get a 20dp indent. All rows show the item's content text.
 */
package com.symenex.todo;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridera.library.adapter.MultiLevelAdapter;
import com.symenex.gprinter.R;

public class ImageMenuAdapter extends MultiLevelAdapter {


    public ImageMenuAdapter(Context mContext, boolean isExpand, boolean isCheckBox, int intentNum, OnMultiLevelAdapterListener onMultiLevelAdapterListener) {
        super(mContext, isExpand, isCheckBox, intentNum, onMultiLevelAdapterListener);
    }

    @Override
    public StringModel getItem(int position) {
        // The cast requires every list item to be a StringModel; any other MultiLevel type would
        // throw ClassCastException here.
        return (StringModel) super.getItem(position);
    }

    @Override
    public View getMyView(int position, View convertview, ViewGroup viewgroup) {
        Holder holder = null;
        View v = convertview;
        // Inflates the row and caches its two child views in a Holder only when no view is
        // recycled. Recycled rows reuse the holder stored in their tag.
        if (v == null){
            holder = new Holder();
            v = LayoutInflater.from(mContext).inflate(R.layout.image_menu_item, viewgroup, false);

            holder.textView = v.findViewById(R.id.text);
            holder.imageView = v.findViewById(R.id.image);

            v.setTag(holder);
        }else{
            holder = (Holder)v.getTag();
        }

        if (getItem(position).getChildren() != null && getItem(position).getChildren().size()>0){
            if (getItem(position).isExpand()){
                holder.imageView.setImageResource(R.drawable.up);
            }else{
                holder.imageView.setImageResource(R.drawable.down);
            }
            holder.imageView.setVisibility(View.VISIBLE);
            // Padding must be set on both branches, because a recycled row may keep the indent of
            // its previous item. Top, right and bottom padding are kept as they are.
            v.setPadding((int)convertDpToPixel(mContext, 10), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
        }else{
            // INVISIBLE keeps the arrow's slot in the layout, while GONE would remove it.
            holder.imageView.setVisibility(View.INVISIBLE);
            v.setPadding((int)convertDpToPixel(mContext, 20), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
        }
        holder.textView.setText(getItem(position).getContent());

        return v;
    }

    private class Holder{
        public TextView textView;
        public ImageView imageView;
    }

    public static float convertDpToPixel(Context context, float dp){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by densityDpi / 160. For example, 10dp at 480 dpi gives 10 × 3 = 30 px. Callers
        // truncate the result to int.
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }
}

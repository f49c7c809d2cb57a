/*
 * RecyclerView adapter that shows each Icon's path as an image loaded by Glide, and reports row
 * taps to an optional OnItemClickListener. Each holder listens to its own root view and forwards
 * the tap with its current adapter position.
 */
package ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.symenex.gprinter.R;

import java.util.List;

import com.bumptech.glide.Glide;
import com.symenex.gprinter.model.Icon;

public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.IconViewHolder> {
    private final LayoutInflater inflater;
    private List<Icon> icons;
    private Context context;
    private OnItemClickListener listener;

    public RecycleViewAdapter(Context context, List<Icon> tmps) {
        this.icons = tmps;
        // The inflater is built once from the constructor's context and used for every row.
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_item, parent, false);
        IconViewHolder holder = new IconViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        // Glide loads asynchronously and cancels the old request on this ImageView when the holder
        // is rebound.
        Glide.with(context).load(icons.get(position).getPath()).into(holder.iconView);
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    /**
     * It can be set or replaced at any time; clicks read the field when they happen.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iconView;

        IconViewHolder(View v) {
            super(v);
            iconView = v.findViewById(R.id.iv_icon);
            // The holder is the row's click listener, so every row uses the same forwarding path.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row was
                // removed or the layout is pending.
                listener.onItemClick(view, getAdapterPosition());
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

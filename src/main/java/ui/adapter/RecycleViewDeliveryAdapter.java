/*
 * RecyclerView adapter for delivery entries. Each row shows the entry's image with rounded corners
 * and its name, and forwards row taps to an optional OnItemClickListener. The adapter reads the
 * public delivery_image and delivery_name fields directly from the caller's list, and holders
 * listen to their own root view.
 */
package ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.symenex.gprinter.R;

import java.util.List;

import com.symenex.gprinter.model.Delivery;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.graphics.drawable.Drawable;

public class RecycleViewDeliveryAdapter extends RecyclerView.Adapter<RecycleViewDeliveryAdapter.DeliveryViewHolder> {
    private final LayoutInflater inflater;
    private List<Delivery> deliveries;
    private Context context;
    private OnItemClickListener listener;

    public RecycleViewDeliveryAdapter(Context context, List<Delivery> tmps) {
        this.deliveries = tmps;
        // The inflater is created once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public DeliveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.delivery_item, parent, false);
        DeliveryViewHolder holder = new DeliveryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DeliveryViewHolder holder, int position) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(deliveries.get(position).delivery_image);
        // transform returns a builder, so the result is reassigned. RoundedCorners(20) sets a
        // 20-pixel corner radius.
        builder = builder.transform(new BitmapTransformation[]{
                new RoundedCorners(20)});
        // Loading is asynchronous; binding again cancels any request still pending on this
        // ImageView.
        builder.into(holder.imageView);
        // Set on every bind, so a recycled holder never keeps the previous entry's name.
        holder.nameText.setText(deliveries.get(position).delivery_name);
    }

    @Override
    public int getItemCount() {
        return deliveries.size();
    }

    /**
     * The listener may be null; taps are ignored until one is set.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class DeliveryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private TextView nameText;

        DeliveryViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.delivery_image);
            nameText = v.findViewById(R.id.delivery_name);
            // The holder handles taps on the whole row, not only on the image or the name.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The position is read when the tap happens and can be RecyclerView.NO_POSITION
                // (-1) if the row is being removed.
                listener.onItemClick(view, getAdapterPosition());
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

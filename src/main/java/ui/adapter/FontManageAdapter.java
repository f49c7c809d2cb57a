/*
 * RecyclerView adapter for font rows. Each row shows a font image and either an "in use" label or
 * a download button, depending on the font's model. Clicking the button goes through
 * DownloadClickListener, and startDownload hands the request to the DownloadManager singleton with
 * a DownloadCallback holding that row's views and position. The downloadHandler is created with
 * this adapter, and DownloadState bundles one row's progress views with a progress value.
 */
package ui.adapter;

import android.content.Context;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symenex.gprinter.R;

import java.util.List;

import com.symenex.gprinter.model.FontModel;

import utils.DownloadManager;
import utils.FontDownloader;
import utils.PermissionUtils;

public class FontManageAdapter extends RecyclerView.Adapter<FontManageAdapter.FontViewHolder> {
    public int selectedIndex = 0;
    public Handler downloadHandler = new DownloadHandler(this);
    /**
     * Never assigned in the code shown, so it stays null here.
     */
    FontDownloader downloader;
    /**
     * The caller's list is kept as given, so changes to it show up only after the adapter is
     * notified.
     */
    List<FontModel> fonts;
    Context context;

    public FontManageAdapter(Context context, List<FontModel> tempFonts) {
        this.context = context;
        this.fonts = tempFonts;


    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font_management, parent, false);
        FontViewHolder viewHolder = new FontViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final FontViewHolder viewHolder, final int position) {
        // The name is shown as the model's image resource set as the background, not as text.
        viewHolder.fontNameText.setBackgroundResource(fonts.get(position).getImageId());
        if (fonts.get(position).isAvailable()) {
            // Available fonts hide the button and show the "in use" text instead.
            viewHolder.notAvailableButton.setVisibility(View.GONE);
            viewHolder.isAvailableText.setVisibility(View.VISIBLE);
            viewHolder.isAvailableText.setText(context.getString(R.string.str_is_use));
        } else {
            viewHolder.isAvailableText.setVisibility(View.GONE);
            viewHolder.notAvailableButton.setVisibility(View.VISIBLE);
            // Without storage write permission, the button text changes but the button still gets
            // a click listener.
            if (!PermissionUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                viewHolder.notAvailableButton.setText(context.getString(R.string.str_unknown));
            }

            // A new listener is made on every bind, so a recycled holder uses the position it was
            // bound to last.
            viewHolder.notAvailableButton.setOnClickListener(new DownloadClickListener(this, viewHolder, position));
            // While isDownload() is true the button ignores clicks; setClickable is also reset to
            // true in the other case, because holders are reused.
            if (fonts.get(position).isDownload()) {
                viewHolder.notAvailableButton.setClickable(false);
            } else {
                viewHolder.notAvailableButton.setClickable(true);
            }


        }
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as the id, so ids change if rows move.
        return position;
    }

    public void startDownload(String fontName, ProgressBar progressBar, TextView downText, Button downButton, int position) {
        // The URL is a fixed server path followed by fontName as given; the callback gets the
        // row's views and position to report into.
        DownloadManager.getInstance().download("http://fontserver.example:8082/Font/" + fontName, new DownloadCallback(this, progressBar, downButton, downText, position));
    }

    /**
     * Caches the row's views once per inflated layout, so binding does not repeat findViewById.
     */
    class FontViewHolder extends RecyclerView.ViewHolder {
        private TextView fontNameText;
        Button notAvailableButton;
        private TextView isAvailableText;
        TextView downProgressText;
        ProgressBar fontProgressBar;

        public FontViewHolder(View v) {
            super(v);
            fontNameText = v.findViewById(R.id.showFontName);
            notAvailableButton = v.findViewById(R.id.notAvailable);
            isAvailableText = v.findViewById(R.id.isAvailable);
            fontProgressBar = v.findViewById(R.id.fontProgressBar);
            downProgressText = v.findViewById(R.id.downProgress);
        }
    }

    /**
     * Groups one row's progress bar, text, button and progress value into a single object.
     */
    class DownloadState {
        ProgressBar progressBar;
        TextView downloadText;
        Button downloadButton;
        int progress;

        public DownloadState(ProgressBar progressBar, Button button, TextView text, int progress) {
            this.downloadText = text;
            this.progress = progress;
            this.downloadButton = button;
            this.progressBar = progressBar;
        }
    }

}

package ui.adapter;

import android.view.View;

import com.symenex.gprinter.model.FontModel;

/**
 * A tap on a font's download button downloads that font: the button stops taking taps and the row's
 * progress bar and percent show until the download ends (see DownloadHandler).
 */
class DownloadClickListener implements View.OnClickListener {
    private final FontManageAdapter adapter;
    private final FontManageAdapter.FontViewHolder viewHolder;
    private final int position;

    DownloadClickListener(FontManageAdapter adapter, FontManageAdapter.FontViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FontModel font = adapter.fonts.get(position);
        font.setDownload(true);
        viewHolder.notAvailableButton.setClickable(false);
        viewHolder.fontProgressBar.setProgress(0);
        viewHolder.fontProgressBar.setVisibility(View.VISIBLE);
        viewHolder.downProgressText.setText("0%");
        viewHolder.downProgressText.setVisibility(View.VISIBLE);
        adapter.startDownload(font.getFontName(), viewHolder.fontProgressBar, viewHolder.downProgressText,
                viewHolder.notAvailableButton, position);
    }
}

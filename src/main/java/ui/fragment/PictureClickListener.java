package ui.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * A tap on a template picture picks a new one from the album (request 1, then cropped as
 * request 2); it replaces this picture and is saved under the picture's file name.
 */
class PictureClickListener implements View.OnClickListener {
    private final LabelTemplateFragment labelFragment;
    private final ReceiptTemplateFragment receiptFragment;
    private final ImageView imageView;
    private final File file;

    PictureClickListener(LabelTemplateFragment fragment, ImageView imageView, File file) {
        this.labelFragment = fragment;
        this.receiptFragment = null;
        this.imageView = imageView;
        this.file = file;
    }

    PictureClickListener(ReceiptTemplateFragment fragment, ImageView imageView, File file) {
        this.labelFragment = null;
        this.receiptFragment = fragment;
        this.imageView = imageView;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (labelFragment != null) {
            labelFragment.previewImage = imageView;
            labelFragment.imagePath = file.getPath();
            labelFragment.startActivityForResult(intent, 1);
        } else {
            receiptFragment.previewImage = imageView;
            receiptFragment.photoPath = file.getPath();
            receiptFragment.startActivityForResult(intent, 1);
        }
    }
}

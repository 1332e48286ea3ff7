package com.umeng.comm.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.comm.core.beans.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览：shows one image of a list at a time, full screen, with its place in the list; a tap
 * shows the next image.
 */
public class ImagePreviewDialog extends Dialog implements View.OnClickListener {

    private final List<ImageItem> images = new ArrayList<ImageItem>();
    private int position;
    private final ImageView imageView;
    private final TextView indexView;

    public ImagePreviewDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(context);
        indexView = new TextView(context);
        layout.addView(indexView);
        layout.addView(imageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.setOnClickListener(this);
        setContentView(layout);
    }

    public void setImages(List<ImageItem> items, int position) {
        images.clear();
        images.addAll(items);
        this.position = position;
        showImage();
    }

    @Override
    public void onClick(View v) {
        if (!images.isEmpty()) {
            position = (position + 1) % images.size();
            showImage();
        }
    }

    private void showImage() {
        if (position < images.size()) {
            ImageItem item = images.get(position);
            indexView.setText((position + 1) + "/" + images.size());
            imageView.setImageURI(Uri.parse(item.originImageUrl));
        }
    }
}

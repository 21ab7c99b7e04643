package com.jalnotra.loveplatform.widgets.nineimage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import java.util.List;

/**
 * Binds GridImageView cells. Java, so subclasses may type the lists as List or MutableList.
 */
public abstract class GridImageViewAdapter<T> {

    public abstract void onDisplayImage(Context context, View imageView, List<T> origin, List<T> imgDataList, T t, int maxSize, int pos);

    public void onItemImageClick(Context context, View imageView, int index, List<T> imgDataList, List<?> origin, List<T> thumbs) {
    }

    /**
     * A cell: a center-cropped AppCompatImageView.
     */
    public View generateImageView(Context context, int position) {
        AppCompatImageView imageView = new AppCompatImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}

package com.cx.commonlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads an http URL or a local file path into an ImageView with Glide.
 */
public class PictureUtil {

    /** Loaded as a Bitmap, so views that reshape setImageBitmap (CircleImageView) get to do so. */
    public static void loadImage(String urlOrPath, Context context, ImageView imageView) {
        Glide.with(context).load(urlOrPath).asBitmap().into(imageView);
    }

    /** Loads the image with its corners rounded by radius pixels of the image. */
    public static void loadRoundImage(String url, final Context context, ImageView imageView, final int radius) {
        Glide.with(context).load(url).asBitmap().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCornerRadius(radius);
                view.setImageDrawable(drawable);
            }
        });
    }
}

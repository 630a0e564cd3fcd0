/*
 * Loads an image URL into an ImageView with Glide, centre-cropped. The shaped variants decode it
 * as a Bitmap and wrap the result in a RoundedBitmapDrawable, which is circular for avatars or has
 * 5dp corners otherwise.
 */
package com.zenrevex.c.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Image loading with Glide 3: plain, circular (avatars) and with rounded corners.
 */
public class GlideUtils {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        loadShaped(context, url, imageView, true);
    }

    public static void loadRound(Context context, String url, ImageView imageView) {
        loadShaped(context, url, imageView, false);
    }

    private static void loadShaped(Context context, String url, ImageView imageView, final boolean circle) {
        // asBitmap is needed here because RoundedBitmapDrawableFactory works on a Bitmap.
        // Centre-cropping runs before the shaping, so the circle or the corners cut the cropped
        // image.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // `view` is the ImageView held by the BitmapImageViewTarget.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                if (circle) drawable.setCircular(true);
                else drawable.setCornerRadius(ScreenUtil.dpToPx(view.getContext(), 5));
                view.setImageDrawable(drawable);
            }
        });
    }
}

package app.core.mvvm.imageadapter;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/**
 * Binding adapter that loads an image url into an ImageView with Glide. The placeholder shows
 * while loading, on error, and when the url is null or empty.
 */
public class ImageBindingHelper {

    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeholderRes) {
        if (url == null || url.isEmpty()) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageResource(placeholderRes);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    public static void setImageUrl(ImageView imageView, String url, @DrawableRes int placeholderRes) {
        loadImage(imageView, url, placeholderRes);
    }
}

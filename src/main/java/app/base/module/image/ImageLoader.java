package app.base.module.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide image loading for the screens: a URL with placeholder and error drawables, or a drawable
 * resource. With asGif an animated image (the loading / fast-forward GIFs) plays; without it only
 * its first frame is shown. Other images load the same either way.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Context context, String url, int placeholder, int error,
                            ImageView view, boolean asGif) {
        if (view == null) {
            return;
        }
        RequestManager glide = Glide.with(context);
        if (asGif) {
            glide.load(url).placeholder(placeholder).error(error).into(view);
        } else {
            glide.load(url).placeholder(placeholder).error(error).dontAnimate().into(view);
        }
    }

    public static void load(Context context, int res, ImageView view, boolean asGif) {
        if (view == null) {
            return;
        }
        RequestManager glide = Glide.with(context);
        if (asGif) {
            glide.load(res).into(view);
        } else {
            glide.load(res).dontAnimate().into(view);
        }
    }

    public static void loadImage(Context context, int res, ImageView view, boolean asGif) {
        load(context, res, view, asGif);
    }

    public static void loadHeadImage(Context context, String url, int placeholder, int error,
                                     ImageView view, boolean asGif) {
        load(context, url, placeholder, error, view, asGif);
    }

    public static void showLoading(Context context, int res, ImageView view, boolean asGif) {
        load(context, res, view, asGif);
    }
}

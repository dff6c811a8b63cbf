/*
 * Supplies a shared loader, created on the first getInstance call, whose fallback is a person-icon
 * provider. For an http or https URI, loadRemote paints the generated icon into the target view
 * and returns true. For any other scheme it leaves the view untouched and returns false.
 */
package ui.common;

import android.net.Uri;
import android.widget.ImageView;

public class ImageLoader {
    public static ImageLoader instance;
    public interface ImageFallback {
    }
    public ImageFallback fallback;

    public ImageLoader(ImageFallback fallback) {
        this.fallback = fallback;
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            // PersonIconProvider is abstract, so an empty anonymous subclass is needed to get an
            // instance.
            instance = new ImageLoader(new PersonIconProvider() {
            });
        }
        return instance;
    }

    public boolean loadRemote(ImageView target, Uri uri, String key) {
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            // Custom icon creation
            if (fallback != null)
                target.setImageDrawable(((PersonIconProvider) fallback).createIcon(target.getContext(), null));
            return true;
        }
        return false;
    }

}

package ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import ofd.first.businesshelper.R;

/**
 * Abstract but declares no abstract methods, so ImageLoader can instantiate it through an empty
 * anonymous subclass.
 */
public abstract class PersonIconProvider implements ImageLoader.ImageFallback {
    public Drawable createIcon(Context context, String key) {
        c6.a_2 drawable = new c6.a_2(context, g6.a_2.a_3.mdf_person);
        drawable.b(y.a_2.a(drawable.a, R.color.accent));
        drawable.a(y.a_2.a(drawable.a, R.color.primary));
        drawable.j(56);
        drawable.g(16);
        return drawable;
    }
}

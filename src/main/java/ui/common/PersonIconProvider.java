/*
 * Builds the default person avatar drawable used as the image fallback. It is a Material Drawer
 * person glyph tinted with the accent colour on a primary-colour background, 56 dp square with 16
 * dp padding, so subclasses need not override anything.
 */
package ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.icons.MaterialDrawerFont;

import ofd.first.businesshelper.R;

public abstract class PersonIconProvider implements ImageLoader.ImageFallback {
    public Drawable createIcon(Context context, String key) {
        IconicsDrawable drawable = new IconicsDrawable(context, MaterialDrawerFont.Icon.mdf_person);
        drawable.color(ContextCompat.getColor(context, R.color.accent));
        drawable.backgroundColor(ContextCompat.getColor(context, R.color.primary));
        drawable.sizeDp(56);
        drawable.paddingDp(16);
        return drawable;
    }
}

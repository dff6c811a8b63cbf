/*
 * Reads a Material TextAppearance style into fields and applies it to a TextPaint: size, color,
 * shadow and typeface. loadFont resolves a fallback typeface, then requests the font resource
 * through FontCallbackWrapper, which shares the font and fontLoaded fields. Once fontLoaded is
 * true, later calls reuse the stored font.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.MaterialResources;

import androidx.core.content.res.ResourcesCompat;

public class TextAppearance {
    public final float textSize;
    public final ColorStateList textColor;
    public final int style;
    public final int fontFamily;
    public final int fontResId;
    public final String fontFamilyName;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList shadowColor;
    public Typeface font;
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int textAppearanceId) {
        TypedArray a =
                context.obtainStyledAttributes(textAppearanceId, com.google.android.material.R.styleable.TextAppearance);

        this.textSize = a.getDimension(0, 0);
        this.textColor = MaterialResources.getColorStateList(context, a, 3);
        MaterialResources.getColorStateList(context, a, 4);
        MaterialResources.getColorStateList(context, a, 5);
        this.style = a.getInt(2, Typeface.NORMAL);

        this.fontFamily = a.getInt(1, 1);

        int fontFamilyIndex;
        // Index 12 wins over 10 when present, and that same index feeds both the resource id and
        // the family name.
        if (a.hasValue(12)) {
            fontFamilyIndex = 12;
        } else {
            fontFamilyIndex = 10;
        }
        this.fontResId = a.getResourceId(fontFamilyIndex, 0);
        this.fontFamilyName = a.getString(fontFamilyIndex);

        a.getBoolean(14, false);
        this.shadowColor = MaterialResources.getColorStateList(context, a, 6);
        this.shadowDx = a.getFloat(7, 0);
        this.shadowDy = a.getFloat(8, 0);
        this.shadowRadius = a.getFloat(9, 0);

        a.recycle();
    }

    public final void resolveTypeface() {
        // Fills font only when it is null, so the first resolved typeface sticks; the family name
        // is tried before the generic family.
        if (font == null && fontFamilyName != null) {
            font = Typeface.create(fontFamilyName, style);
        }

        if (font == null) {
            // Example: with no family name, fontFamily 3 and style BOLD give
            // Typeface.create(MONOSPACE, BOLD); an unlisted value gives DEFAULT.
            switch (fontFamily) {
                case 1:
                    font = Typeface.SANS_SERIF;
                    break;

                case 2:
                    font = Typeface.SERIF;
                    break;

                case 3:
                    font = Typeface.MONOSPACE;
                    break;

                default:
                    font = Typeface.DEFAULT;
                    break;
            }

            if (font != null) {
                font = Typeface.create(font, style);
            }
        }
    }

    public void applyToPaint(Context context, TextPaint textPaint, ResourcesCompat.FontCallback fontCallback) {
        loadFont(context, textPaint, fontCallback);
        // Colors come from the paint's drawableState, falling back to each list's default color,
        // or to black and 0 when the list is null.
        textPaint.setColor(textColor != null
                ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor())
                : Color.BLACK);

        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor != null
                ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor())
                : 0);
    }

    public void loadFont(Context context, TextPaint textPaint, ResourcesCompat.FontCallback fontCallback) {
        if (fontLoaded) {
            applyTypeface(textPaint, font);
        } else {
            // Resolves the fallback first, so a typeface is ready even while the request is
            // pending or if it fails.
            resolveTypeface();
            // A restricted context gets only the fallback and is marked loaded, so this instance
            // makes no font request.
            if (context.isRestricted()) {
                fontLoaded = true;
                applyTypeface(textPaint, font);
            } else {
                try {
                    final FontCallbackWrapper callback =
                            new FontCallbackWrapper(this, textPaint, fontCallback);
                    ResourcesCompat.getFont(context, fontResId, callback, null);
                } catch (Exception e) {
                    // ignored
                }
            }
        }

        // Applies the fallback now for a pending or failed request; if the callback already ran,
        // fontLoaded is true and this step is skipped.
        if (!fontLoaded) {
            applyTypeface(textPaint, font);
        }
    }

    public void applyTypeface(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Synthesizes only the style bits the typeface lacks: style 3 (bold italic) on a bold
        // typeface gives fake 2, so italic skew -0.25 and no fake bold; the typeface must be
        // non-null.
        int fake = style & ~typeface.getStyle();
        textPaint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        textPaint.setTextSize(textSize);
    }
}

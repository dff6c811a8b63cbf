/*
 * Font callback created by TextAppearance.loadFont. On success it stores a style-adjusted typeface
 * and applies the retrieved one to the paint; on failure it falls back to resolveTypeface. Both
 * paths set fontLoaded before forwarding to the wrapped callback.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;

public class FontCallbackWrapper extends ResourcesCompat.FontCallback {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final ResourcesCompat.FontCallback callback;

    public FontCallbackWrapper(TextAppearance appearance, TextPaint paint, ResourcesCompat.FontCallback callback) {
        this.appearance = appearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        appearance.resolveTypeface();
        // Set before forwarding, so a later loadFont reuses the stored font instead of requesting
        // it again.
        appearance.fontLoaded = true;
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        appearance.font = Typeface.create(typeface, appearance.style);
        appearance.applyTypeface(paint, typeface);
        appearance.fontLoaded = true;
        callback.onFontRetrieved(typeface);
    }
}

package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

import fonts.FontLoader;

/**
 * Updates the appearance before forwarding each result, so the wrapped callback always runs with
 * fontLoaded already true.
 */
public class FontCallbackWrapper extends FontLoader.Callback {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final FontLoader.Callback callback;

    public FontCallbackWrapper(TextAppearance appearance, TextPaint paint, FontLoader.Callback callback) {
        this.appearance = appearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // A failed fetch still sets a fallback typeface and marks the font loaded, so later
        // loadFont calls stop fetching.
        appearance.resolveTypeface();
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

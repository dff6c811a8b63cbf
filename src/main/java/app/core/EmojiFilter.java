/*
 * Input filter that rejects any inserted text containing a surrogate or OTHER_SYMBOL character and
 * accepts all other text unchanged.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;

import ofd.first.businesshelper.utils.FormFieldTextInputLayout;

public final class EmojiFilter implements InputFilter {

    public static final EmojiFilter INSTANCE = new EmojiFilter();

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        int stateDefault = FormFieldTextInputLayout.STATE_DEFAULT;
        // One such character drops the whole insertion: typing "a" followed by an emoji returns ""
        // because the emoji's first char is a surrogate, while returning null keeps the source as
        // typed.
        while (start < end) {
            int characterType = Character.getType(source.charAt(start));
            switch(characterType) {
                case Character.SURROGATE:
                case Character.OTHER_SYMBOL:
                    return "";
            }
            ++start;
        }
        return null;
    }
}

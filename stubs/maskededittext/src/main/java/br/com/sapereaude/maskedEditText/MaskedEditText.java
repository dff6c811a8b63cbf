/*
 * Stand-in for the MaskedEditText widget of the br.com.sapereaude MaskedEditText library, which is
 * not served by any package registry. Written from what this project calls: a phone field in
 * fragment_qes whose binding compares getRawText() with the view model's phone.
 */
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text whose raw text is what the user typed without any formatting characters.
 */
public class MaskedEditText extends AppCompatEditText {

    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The digits of the current text in their order, e.g. "9001234567" for "(900) 123-45-67".
     */
    public String getRawText() {
        // The library removes the characters of a mask set in the layout; this stub has no mask
        // and keeps only digits, dropping any letters typed.
        Editable text = getText();
        StringBuilder raw = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (Character.isDigit(c)) {
                    raw.append(c);
                }
            }
        }
        return raw.toString();
    }
}

/*
 * Text helpers; setTextColorByKey colors a TextView from a key looked up in
 * EventColors.colorsByType.
 */
package app.core;

import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import ui.events.EventColors;

public class TextFormatUtils {

    public static final int DEFAULT_VALUE = 0;

    static {
        BigDecimal.valueOf(1000000);
        BigDecimal.valueOf(1000000000);

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator(' ');

        new DecimalFormat("###,###.#", symbols);
        new DecimalFormat("###,###.#", symbols);
        new DecimalFormat("###,###", symbols);
    }

    public static void setTextColorByKey(TextView textView, String key) {
        // The looked-up entry's colorRes is a color resource id, resolved with the TextView's own
        // context resources before it is set.
        int colorId = EventColors.colorsByType.get(key).colorRes;
        textView.setTextColor(textView.getContext().getResources().getColor(colorId));
    }

}

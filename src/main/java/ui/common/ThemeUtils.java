/*
 * Provides theme and drawable helpers for drawer-style list items. getThemeBoolean reads one flag
 * from the Material Drawer styleable, and applyItemBackground uses that flag to choose between a
 * flat selected colour with the theme's selectable background, or inset rounded shapes with a
 * ripple or pressed-state fallback. getDrawerWidth sizes the drawer from the screen width and
 * action bar height, and createSelectorColors builds a two-state colour list. Each TypedArray
 * obtained here is recycled before the method returns.
 */
package ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mikepenz.materialize.util.UIUtils;

import ofd.first.businesshelper.R;

@SuppressLint("InlinedApi")
public class ThemeUtils {

    /**
     * attr is an index into the MaterialDrawer styleable array, not an attribute id, because the
     * TypedArray holds values in that array's order; theme_defaultValue comes back when the theme
     * leaves the entry unset.
     */
    public static boolean getThemeBoolean(Context ctx, int attr, boolean theme_defaultValue) {
        TypedArray a = ctx.getTheme().obtainStyledAttributes(
                com.mikepenz.materialdrawer.R.styleable.MaterialDrawer);
        boolean value = a.getBoolean(attr, theme_defaultValue);
        // TypedArrays are pooled by the framework, so the array is recycled once the value is
        // read.
        a.recycle();
        return value;
    }

    /**
     * calculates the width for the drawer.
     *
     * @param ctx the context to access the resources.
     * @return the width of the drawer in pixels
     */
    public static int getDrawerWidth(Context ctx) {
        int width = ctx.getResources().getDisplayMetrics().widthPixels;

        TypedArray ta = null;
        int actionBarSize;
        try {
            // The finally block recycles the array even if reading throws; ta stays null if
            // obtainStyledAttributes itself throws, hence the null check.
            ta = ctx.getTheme().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
            actionBarSize = ta.getDimensionPixelSize(0, 0);
        }
        finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        // A result of 0 means the theme did not resolve actionBarSize, so the AppCompat default
        // height is used instead.
        if (actionBarSize == 0) {
            actionBarSize = ctx.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        }

        // calculate the width of the drawer
        int drawerWidth = (width - actionBarSize);
        // or set the default material drawer width
        int maxWidth = ctx.getResources().getDimensionPixelSize(R.dimen.material_drawer_width);
        // Example: a 1080 px screen and a 168 px action bar give 912; if material_drawer_width
        // resolves to 840 px, 840 is returned, so the drawer never exceeds that width and always
        // leaves at least the action bar's height uncovered.
        return Math.min(drawerWidth, maxWidth);
    }

    /**
     * creates a ColorStateList which defines the color when selected and not selected
     *
     * @param notSelectedColor the icon not selected color
     * @param selectedColor    the icon selected color
     * @return the ColorStateList
     */
    public static ColorStateList createSelectorColors(int notSelectedColor, int selectedColor) {
        // State specs are matched in order and the empty spec matches every state, so the selected
        // entry must come first; e.g. with selected 0xFF2196F3 and not selected 0xFF757575, a
        // selected view gets the blue and every other view gets the gray.
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{
                        selectedColor,
                        notSelectedColor
                }
        );
    }

    /**
     * helper method to apply the drawerItem in a specific background depending on the API level
     *
     * @param ctx              Context to access resources
     * @param v                the view the background gets applied to
     * @param selectedColor    the selected color
     * @param animate          true if a animation should be played when selection changes
     */
    public static void applyItemBackground(Context ctx, View v, int selectedColor, boolean animate) {
        Drawable selectedDrawable;
        Drawable pressedDrawable;
        // Index 6 of the MaterialDrawer styleable picks the flat style: a plain selected colour,
        // with the theme's selectableItemBackground as press feedback and no insets or rounded
        // corners.
        if (getThemeBoolean(ctx, 6, false)) {
            selectedDrawable = new ColorDrawable(selectedColor);
            // ripple
            TypedValue outValue = new TypedValue();
            ctx.getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
            pressedDrawable = ContextCompat.getDrawable(ctx, outValue.resourceId);
        } else {
            // The corner-radius dimension is kept in itemVerticalPadding and used only as the
            // corner radius of each shape below; the two margins inset every shape from the item's
            // edges.
            int itemVerticalPadding = ctx.getResources().getDimensionPixelSize(R.dimen.material_drawer_item_corner_radius);
            int itemVerticalMargin = ctx.getResources().getDimensionPixelSize(R.dimen.material_drawer_item_background_padding_top_bottom);
            int itemHorizontalMargin = ctx.getResources().getDimensionPixelSize(R.dimen.material_drawer_item_background_padding_start_end);

            GradientDrawable selectedGradient = new GradientDrawable();
            selectedGradient.setColor(selectedColor);
            selectedGradient.setCornerRadius(itemVerticalPadding);
            selectedDrawable = new InsetDrawable(selectedGradient, itemHorizontalMargin, itemVerticalMargin, itemHorizontalMargin, itemVerticalMargin);
            // ripple
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                GradientDrawable rippleShapeDrawable = new GradientDrawable();
                // The ripple's mask only supplies the rounded, inset shape that bounds the ripple;
                // the mask's colour is not drawn, so black is arbitrary.
                rippleShapeDrawable.setColor(Color.BLACK);
                rippleShapeDrawable.setCornerRadius(itemVerticalPadding);
                InsetDrawable rippleInsetDrawable = new InsetDrawable(rippleShapeDrawable, itemHorizontalMargin, itemVerticalMargin, itemHorizontalMargin, itemVerticalMargin);

                pressedDrawable = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}}, new int[]{
                        UIUtils.getThemeColor(ctx, R.attr.colorControlHighlight)
                }), null, rippleInsetDrawable);

            } else {
                GradientDrawable pressedGradient = new GradientDrawable();
                pressedGradient.setColor(UIUtils.getThemeColor(ctx, R.attr.colorControlHighlight));
                pressedGradient.setCornerRadius(itemVerticalPadding);
                InsetDrawable pressedInsetDrawable = new InsetDrawable(pressedGradient, itemHorizontalMargin, itemVerticalMargin, itemHorizontalMargin, itemVerticalMargin);

                // Without RippleDrawable, the highlight colour is shown only in the pressed state,
                // and the item is transparent otherwise.
                StateListDrawable pressedStateListDrawable = new StateListDrawable();
                if (animate) {
                    int animationTime = ctx.getResources().getInteger(android.R.integer.config_shortAnimTime);
                    pressedStateListDrawable.setEnterFadeDuration(animationTime);
                    pressedStateListDrawable.setExitFadeDuration(animationTime);
                }
                pressedStateListDrawable.addState(new int[]{
                        android.R.attr.state_pressed
                }, pressedInsetDrawable);
                pressedStateListDrawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));

                pressedDrawable = pressedStateListDrawable;
            }

        }

        StateListDrawable stateListDrawable = new StateListDrawable();
        // With animate set, state changes cross-fade over the platform's short animation time
        // instead of switching at once.
        if (animate) {
            int animationTime = ctx.getResources().getInteger(android.R.integer.config_shortAnimTime);
            stateListDrawable.setEnterFadeDuration(animationTime);
            stateListDrawable.setExitFadeDuration(animationTime);
        }

        // From Marshmallow on, every View supports a foreground, so press feedback is drawn on top
        // of the selected background and both can show together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stateListDrawable.addState(new int[]{
                    android.R.attr.state_selected
            }, selectedDrawable);
            stateListDrawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));

            v.setBackground(stateListDrawable);
            v.setForeground(pressedDrawable);
        } else {
            // Below Marshmallow, the press drawable is the fallback entry of the same state list,
            // so a selected item shows only the selected drawable, and press feedback appears only
            // while the item is unselected.
            stateListDrawable.addState(new int[]{
                    android.R.attr.state_selected
            }, selectedDrawable);
            stateListDrawable.addState(new int[]{}, pressedDrawable);
            v.setBackground(stateListDrawable);
        }
    }

}

/*
 * Helpers that put an image into an ImageView. applyDrawable builds either a plain drawable or a
 * selection-aware one from a default and an optional selected drawable, then toggles visibility.
 * applyResource sets the Android resource id held by an ImageTarget, where -1 means no resource.
 */
package image;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;

import com.mikepenz.materialize.drawable.PressedEffectStateListDrawable;

public class ImageTarget {
    public int resId = -1;

    public ImageTarget(int res) {
        this.resId = res;
    }

    public static void applyDrawable(Drawable defaultDrawable, int defaultImageDrawableTint, Drawable selectedDrawable,
                                     int selectedImageDrawableTint, boolean useLayerDrawable, ImageView imageView) {
        // Without a default drawable the view is hidden and nothing is set, even if a selected
        // drawable is given.
        if (defaultDrawable == null) {
            imageView.setVisibility(View.GONE);
        } else {
            if (selectedDrawable != null) {
                if (useLayerDrawable) {
                    imageView.setImageDrawable(new PressedEffectStateListDrawable(
                                    defaultDrawable, selectedDrawable, defaultImageDrawableTint, selectedImageDrawableTint)
                    );
                } else {
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    // The selected state must be added before the empty state set. A
                    // StateListDrawable uses the first matching entry and the empty set matches
                    // every state, so reversing them would always show the default.
                    stateListDrawable.addState(new int[] {android.R.attr.state_selected}, selectedDrawable);
                    stateListDrawable.addState(new int[] {}, defaultDrawable);
                    imageView.setImageDrawable(stateListDrawable);
                }
            } else {
                if (useLayerDrawable) {
                    imageView.setImageDrawable(new PressedEffectStateListDrawable(
                                    defaultDrawable, defaultImageDrawableTint, selectedImageDrawableTint));
                } else {
                    imageView.setImageDrawable(defaultDrawable);
                }
            }
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public static boolean applyResource(ImageTarget target, ImageView imageView, String defaultImageDrawableTint) {
        boolean hasResource = false;

        if (target != null && imageView != null) {
            ImageTarget view = target;
            // A real resource id sets that image and returns true, while -1 clears the bitmap and
            // returns false. A null target or view changes nothing and returns false.
            if (view.resId != -1) {
                imageView.setImageResource(view.resId);
                hasResource = true;
            } else
                imageView.setImageBitmap(null);
        }

        return hasResource;
    }
}

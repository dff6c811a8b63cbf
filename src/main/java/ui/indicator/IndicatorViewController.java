/*
 * Manages the error and helper caption views shown under a TextInputLayout. addIndicator lazily
 * builds a horizontal row below the field: a FrameLayout that stacks the caption views (indices 0
 * and 1), a weighted Space, and any other indicators at their index; removeIndicator uses counters
 * to hide emptied containers. Two state codes drive what is visible: state is the target and
 * displayedState is what is on screen. hideError picks a new target, and updateCaptionVisibility
 * moves to it either instantly or through an AnimatorSet that commits displayedState only when it
 * ends; captionAnimator keeps that set so it can be cancelled.
 */
package ui.indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import ofd.first.businesshelper.R;

public final class IndicatorViewController {
    public FrameLayout captionArea;
    /**
     * Number of caption views (indices 0 and 1) in captionArea; reaching zero in removeIndicator
     * hides that frame.
     */
    public int captionViewsAdded;
    /**
     * Set while an animated caption switch runs and cleared by its end listener, so
     * cancelCaptionAnimator can stop it.
     */
    public Animator captionAnimator;
    public final float captionTranslationYPx;
    public final Context context;
    // caption states: 0 - none, 1 - error, 2 - helper text
    public int displayedState;
    public CharSequence errorText;
    public TextView errorView;
    /**
     * The two enabled flags decide whether createCaptionAnimators builds animators for the error
     * and helper views.
     */
    public boolean errorViewEnabled;
    public int errorViewTextAppearance;
    public LinearLayout indicatorArea;
    /**
     * Number of indicator views of any index added and not yet removed; zero hides the whole row.
     */
    public int indicatorsAdded;
    public CharSequence helperText;
    public TextView helperTextView;
    public boolean helperTextViewEnabled;
    public int helperTextViewTextAppearance;
    public final TextInputLayout textInputView;

    /**
     * Target caption state, with the same codes as displayedState; displayedState catches up with
     * it when updateCaptionVisibility finishes.
     */
    public int state;

    public Typeface typeface;

    public IndicatorViewController(TextInputLayout textInputLayout) {
        this.context = textInputLayout.getContext();
        this.textInputView = textInputLayout;
        this.captionTranslationYPx = this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
    }

    public void addIndicator(TextView textView, int index) {
        // The row is built once, on the first call; both containers are created together, so both
        // being null marks that first call.
        if (this.indicatorArea == null && this.captionArea == null) {
            this.indicatorArea = new LinearLayout(this.context);
            this.indicatorArea.setOrientation(LinearLayout.HORIZONTAL);
            this.textInputView.addView(this.indicatorArea, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.captionArea = new FrameLayout(this.context);
            // Index -1 appends, so the caption frame is the row's first child.
            this.indicatorArea.addView(this.captionArea, -1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Space space = new Space(this.context, null);
            // A zero-size Space with weight 1 takes all spare width, so any indicator inserted
            // after it sits at the row's end. With the frame at child 0 and the space at child 1,
            // an index of 2 lands right after the space.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0, 1.0f);
            this.indicatorArea.addView(space, layoutParams);
            // Padding is copied only once an EditText exists; adjustIndicatorPadding can be called
            // again later.
            if (this.textInputView.getEditText() != null) {
                adjustIndicatorPadding();
            }
        }
        // Indices 0 and 1 share the caption frame, so those views sit in the same spot and only
        // their visibility decides which is seen.
        if (index == 0 || index == 1) {
            this.captionArea.setVisibility(View.VISIBLE);
            this.captionArea.addView(textView);
            this.captionViewsAdded++;
        } else {
            this.indicatorArea.addView(textView, index);
        }
        this.indicatorArea.setVisibility(View.VISIBLE);
        this.indicatorsAdded++;
    }

    /**
     * Gives the row the edit text's start and end padding so captions line up with the typed text;
     * does nothing until both the row and the EditText exist.
     */
    public void adjustIndicatorPadding() {
        LinearLayout linearLayout;
        if (this.indicatorArea != null && this.textInputView.getEditText() != null) {
            linearLayout = this.indicatorArea;
            linearLayout.setPaddingRelative(this.textInputView.getEditText().getPaddingStart(), 0, this.textInputView.getEditText().getPaddingEnd(), 0);
        }
    }

    /**
     * Cancelling an Android Animator also runs its onAnimationEnd listener, so the end listener in
     * updateCaptionVisibility still commits displayedState and clears captionAnimator.
     */
    public void cancelCaptionAnimator() {
        Animator animator = this.captionAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Adds animators only when captionState is the old state or the new state. The view coming in
     * fades in over 167 ms and slides from -captionTranslationYPx to 0 over 217 ms.
     * The view going out only fades out.
     */
    public final void createCaptionAnimators(List<Animator> list, boolean captionEnabled, TextView textView, int captionState, int oldState, int newState) {
        if (textView != null && captionEnabled) {
            // Views not involved in the switch get no animator. For shownState 1 to newState 2,
            // the helper view (captionState 2) gets a fade to 1 plus the slide, and the error view
            // (captionState 1) gets only a fade to 0.
            if (captionState == newState || captionState == oldState) {
                boolean fadeIn = newState == captionState;
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, fadeIn ? 1.0f : 0.0f);
                alphaAnimator.setDuration(167L);
                alphaAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                list.add(alphaAnimator);
                if (newState != captionState) {
                    return;
                }
                ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, -this.captionTranslationYPx, 0.0f);
                translationAnimator.setDuration(217L);
                translationAnimator.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
                list.add(translationAnimator);
            }
        }
    }

    public boolean shouldShowError() {
        return this.state == 1 && this.errorView != null && !TextUtils.isEmpty(this.errorText);
    }

    /**
     * Maps state codes to views: 1 to the error view, 2 to the helper view, and 0 or any other
     * value to null, which callers treat as nothing to show or hide.
     */
    public final TextView getCaptionViewFromDisplayState(int captionDisplayState) {
        if (captionDisplayState == 1) {
            return this.errorView;
        }
        if (captionDisplayState != 2) {
            return null;
        }
        return this.helperTextView;
    }

    /**
     * Returns -1 when no error view has been added.
     */
    public int getErrorViewTextColor() {
        TextView textView = this.errorView;
        return textView != null ? textView.getCurrentTextColor() : -1;
    }

    public void hideError() {
        this.errorText = null;
        cancelCaptionAnimator();
        // The target changes only while the error is on screen: it falls back to the helper text
        // when that is enabled and non-empty, otherwise to no caption. displayedState here already
        // reflects any animation cancelled just above.
        if (this.displayedState == 1) {
            this.state = (!this.helperTextViewEnabled || TextUtils.isEmpty(this.helperText)) ? 0 : 2;
        }
        // Animation is skipped when the layout is not yet laid out or is disabled.
        updateCaptionVisibility(this.displayedState, this.state, shouldAnimateCaptionView(this.errorView, null));
    }

    /**
     * Each call must match an earlier addIndicator with the same index, since both counters are
     * decremented without checking that the view was present.
     */
    public void removeIndicator(TextView textView, int index) {
        LinearLayout linearLayout = this.indicatorArea;
        if (linearLayout == null) {
            return;
        }
        if ((index == 0 || index == 1) && this.captionArea != null) {
            int captionCount = this.captionViewsAdded - 1;
            this.captionViewsAdded = captionCount;
            if (captionCount == 0) {
                // An empty caption frame takes no space in the row.
                this.captionArea.setVisibility(View.GONE);
            }
            this.captionArea.removeView(textView);
        } else {
            linearLayout.removeView(textView);
        }
        int indicatorCount = this.indicatorsAdded - 1;
        this.indicatorsAdded = indicatorCount;
        // When the last indicator goes, the whole row is hidden as well.
        if (indicatorCount == 0) {
            this.indicatorArea.setVisibility(View.GONE);
        }
    }

    /**
     * For example, state and displayedState both 1 with the error view already showing
     * charSequence gives false, so no animation runs.
     */
    public final boolean shouldAnimateCaptionView(TextView textView, CharSequence charSequence) {
        return ViewCompat.isLaidOut(this.textInputView) && this.textInputView.isEnabled() && !(this.state == this.displayedState && textView != null && TextUtils.equals(textView.getText(), charSequence));
    }

    /**
     * shownState is the displayed state and newState is the target. animate chooses between an animated switch
     * and an instant one. Hidden captions use INVISIBLE, so they keep their layout space.
     */
    public final void updateCaptionVisibility(final int shownState, final int newState, boolean animate) {
        if (!animate) {
            // The instant path does nothing when the states already match.
            if (shownState != newState) {
                if (newState != 0) {
                    TextView captionViewToShow = getCaptionViewFromDisplayState(newState);
                    if (captionViewToShow != null) {
                        captionViewToShow.setVisibility(View.VISIBLE);
                        // Alpha is reset because an earlier fade-out may have left it at 0.
                        captionViewToShow.setAlpha(1.0f);
                    }
                }
                if (shownState != 0) {
                    TextView captionViewToHide = getCaptionViewFromDisplayState(shownState);
                    if (captionViewToHide != null) {
                        captionViewToHide.setVisibility(View.INVISIBLE);
                        if (shownState == 1) {
                            // Only the error caption has its text cleared on hide; the helper text
                            // is kept.
                            captionViewToHide.setText(null);
                        }
                    }
                }
                this.displayedState = newState;
            }
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            // Stored before starting so a later hideError can cancel it mid-run.
            this.captionAnimator = animatorSet;
            ArrayList<Animator> animators = new ArrayList<>();
            createCaptionAnimators(animators, this.helperTextViewEnabled, this.helperTextView, 2, shownState, newState);
            createCaptionAnimators(animators, this.errorViewEnabled, this.errorView, 1, shownState, newState);
            AnimatorSetCompat.playTogether(animatorSet, animators);
            // The views are looked up now, so the listener acts on the views of this switch even
            // if the states change meanwhile.
            final TextView captionViewToHide = getCaptionViewFromDisplayState(shownState);
            final TextView captionViewToShow = getCaptionViewFromDisplayState(newState);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // displayedState is committed only here, so until the end it still names the
                    // old caption.
                    IndicatorViewController.this.displayedState = newState;
                    IndicatorViewController.this.captionAnimator = null;
                    TextView textView = captionViewToHide;
                    if (textView != null) {
                        textView.setVisibility(View.INVISIBLE);
                        if (shownState == 1 && IndicatorViewController.this.errorView != null) {
                            IndicatorViewController.this.errorView.setText(null);
                        }
                    }
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    // The incoming view becomes visible as the animation starts so its fade-in can
                    // be seen.
                    TextView textView = captionViewToShow;
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            });
            animatorSet.start();
        }
        // This runs in both branches, immediately, even while an animation is still running: the
        // layout refreshes its label, edit text background and box state from its drawable state.
        this.textInputView.refreshDrawableState();
    }
}

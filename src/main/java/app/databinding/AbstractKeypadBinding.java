/*
 * Base binding for a layout with eleven text buttons, one image button, an editable input, a
 * status text and a nested binding of an included progress panel, all handed in once by a subclass
 * constructor. A nullable PinContract field is the only mutable state, and it changes only through
 * the abstract setViewModel that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.auth.login.PinContract;

public abstract class AbstractKeypadBinding extends ViewDataBinding {

    /**
     * Null until a subclass stores a model here; nothing in this class reads it, so every use of
     * it lives in subclasses.
     */
    @Nullable
    public PinContract viewModel;


    //BINDINGS

    //Buttons
    @NonNull
    public final Button buttonFirst;
    @NonNull
    public final Button buttonSecond;
    @NonNull
    public final Button buttonThird;
    @NonNull
    public final Button buttonFourth;
    @NonNull
    public final Button buttonFifth;
    @NonNull
    public final Button buttonSixth;
    @NonNull
    public final Button buttonSeventh;
    @NonNull
    public final Button buttonEighth;
    @NonNull
    public final Button buttonNinth;
    @NonNull
    public final Button buttonTenth;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final Button buttonEleventh;

    @NonNull
    public final AppCompatEditText pinInput;

    /**
     * A nested binding of an included layout rather than a plain view; reach the panel's views
     * through this object.
     */
    @NonNull
    public final ProgressBarBinding includedPanel;

    @NonNull
    public final TextView statusText;


    /**
     * The fields are annotated NonNull, so callers rely on each view argument here being a real
     * view found in the layout.
     */
    public AbstractKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,Button buttonFirst, Button buttonSecond, Button buttonThird, Button buttonFourth, Button buttonFifth, Button buttonSixth, Button buttonSeventh, Button buttonEighth, Button buttonNinth, Button buttonTenth, ImageButton imageButton
    ,Button buttonEleventh, ConstraintLayout addPinLayout, AppCompatEditText inputText, Guideline guideline, ProgressBarBinding includedPanel, TextView statusText) {


        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.buttonFifth = buttonFifth;
        this.buttonSixth = buttonSixth;
        this.buttonSeventh = buttonSeventh;
        this.buttonEighth = buttonEighth;
        this.buttonNinth = buttonNinth;
        this.buttonTenth = buttonTenth;
        this.imageButton = imageButton;
        this.buttonEleventh = buttonEleventh;
        // The pinInput field is filled from the argument named inputText; renaming either side
        // must keep this pairing.
        this.pinInput = inputText;
        this.includedPanel = includedPanel;
        this.statusText = statusText;
    }

    /**
     * The only way this class defines to change viewModel; the concrete subclass supplies the
     * body.
     */
    public abstract void setViewModel(@Nullable PinContract viewModel);
}

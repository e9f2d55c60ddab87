/*
 * Holds typed references to the views of a settings dialog layout: six buttons, two frames, three
 * constraint guidelines, an image, a text input layout, four texts and two dividers. The class is
 * abstract and does nothing but store what its constructor receives. A concrete subclass locates
 * the nineteen views and passes them in. It also passes the binding component, root and
 * observed-field count that go to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsDialogBinding extends ViewDataBinding {

    /**
     * The six buttons share one type and are told apart only by their position in the constructor,
     * so swapping two arguments would silently exchange the references.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonOne;

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonTwo;

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonThree;

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonFour;

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonFive;

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonSix;

    /**
     * Both frames are plain FrameLayout references; nothing here places content in them.
     */
    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    /**
     * Guidelines are invisible ConstraintLayout anchors that other views are positioned against;
     * they draw nothing themselves.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineCenter;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    /**
     * Only the TextInputLayout is held; no field refers to an edit text.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textOne;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTwo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textThree;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewTitle;

    /**
     * Dividers are typed as plain View, so only generic view operations are available on them.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    /**
     * Every view argument is stored as given, without null checks, after the mandatory super call
     * forwards the first three arguments.
     */
    protected SettingsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton buttonOne, MaterialButton buttonTwo, MaterialButton buttonThree, MaterialButton buttonFour, MaterialButton buttonFive, MaterialButton buttonSix, FrameLayout frameOne, FrameLayout frameTwo, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineCenter, AppCompatImageView imageView, TextInputLayout inputLayout, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textViewTitle, View dividerOne, View dividerTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineCenter = guidelineCenter;
        this.imageView = imageView;
        this.inputLayout = inputLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textViewTitle = textViewTitle;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

}

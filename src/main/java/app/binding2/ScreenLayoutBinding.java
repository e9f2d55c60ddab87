/*
 * Wraps one inflated view hierarchy whose root is a ConstraintLayout and exposes its child views
 * as typed final fields. inflate builds the hierarchy from a layout resource and hands it to bind.
 * bind looks up each required child by ID and throws a NullPointerException naming the first ID it
 * cannot find. Otherwise it passes every view to the private constructor in a fixed order. Once
 * built, an instance holds no other state, and getRoot returns the same root view that bind was
 * given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only come from bind, because the constructor is private. Every public field is
 * final, so the set of views is fixed once bind returns.
 */
public final class ScreenLayoutBinding implements ViewBinding {
    /**
     * Private reference to the root that getRoot returns; rootView2 exposes the same object
     * publicly.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the lookup result exactly as bind got it, so it is null when the hierarchy has no view
     * with the barrier's ID. Check it before use.
     */
    @NonNull
    public final Barrier mainBarrier;
    @NonNull
    public final MaterialButton mainButton1;
    @NonNull
    public final AppCompatTextView mainHeaderTitle;
    @NonNull
    public final MaterialButton mainButton2;
    @NonNull
    public final MaterialButton mainButton3;
    @NonNull
    public final ConstraintLayout mainFilterHeader;
    @NonNull
    public final ExpandableLayout mainExpandableCard;
    @NonNull
    public final AppCompatImageView mainIcon2;
    @NonNull
    public final AppCompatImageView mainIcon3;
    @NonNull
    public final AppCompatImageView mainIcon4;
    @NonNull
    public final AppCompatImageView mainIcon5;
    @NonNull
    public final ConstraintLayout mainOptionsTab1;
    @NonNull
    public final ConstraintLayout mainOptionsTab2;
    /**
     * Typed as plain View, so bind accepts any view class under this ID; the other separator
     * fields work the same way.
     */
    @NonNull
    public final View mainSeparator1;
    @NonNull
    public final View mainSeparator2;
    @NonNull
    public final NestedScrollView mainMainView;
    /**
     * Not found by ID: bind casts the root itself, so this is the same object as rootView and as
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout rootView2;
    @NonNull
    public final RecyclerView mainRvTab11;
    @NonNull
    public final RecyclerView mainRvTab12;
    @NonNull
    public final RecyclerView mainRvTab13;
    @NonNull
    public final ExpandableLayout mainExpandableCard2;
    @NonNull
    public final AppCompatSpinner mainSpinnerItems;
    @NonNull
    public final ExpandableLayout mainExpandableCard3;
    /**
     * mainTvVal1 to mainTvVal24 follow the lookup order in bind, which is ascending by view ID.
     */
    @NonNull
    public final AppCompatTextView mainTvVal1;
    @NonNull
    public final AppCompatTextView mainTvVal2;
    @NonNull
    public final AppCompatTextView mainTvVal3;
    @NonNull
    public final AppCompatTextView mainTvVal4;
    @NonNull
    public final AppCompatTextView mainTvVal5;
    @NonNull
    public final AppCompatTextView mainTvVal6;
    @NonNull
    public final AppCompatTextView mainTvVal7;
    @NonNull
    public final AppCompatTextView mainTvVal8;
    @NonNull
    public final AppCompatTextView mainTvVal9;
    @NonNull
    public final AppCompatTextView mainTvVal10;
    @NonNull
    public final AppCompatTextView mainTvVal11;
    @NonNull
    public final AppCompatTextView mainTvVal12;
    @NonNull
    public final AppCompatTextView mainTvVal13;
    @NonNull
    public final AppCompatTextView mainTvVal14;
    @NonNull
    public final AppCompatTextView mainTvVal15;
    @NonNull
    public final AppCompatTextView mainTvVal16;
    @NonNull
    public final AppCompatTextView mainTvVal17;
    @NonNull
    public final AppCompatTextView mainTvVal18;
    @NonNull
    public final AppCompatTextView mainTvVal19;
    @NonNull
    public final AppCompatTextView mainTvVal20;
    @NonNull
    public final AppCompatTextView mainTvVal21;
    @NonNull
    public final AppCompatTextView mainTvVal22;
    @NonNull
    public final AppCompatTextView mainTvVal23;
    @NonNull
    public final AppCompatTextView mainTvVal24;
    @NonNull
    public final View mainSeparator12;
    @NonNull
    public final View mainSeparator13;
    @NonNull
    public final View mainSeparator14;

    /**
     * Only bind calls this. It does no null or type checks of its own, so the checks in bind are
     * the only ones applied to these views.
     */
    private ScreenLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier mainBarrier, @NonNull MaterialButton mainButton1,
            @NonNull AppCompatTextView mainHeaderTitle, @NonNull MaterialButton mainButton2,
            @NonNull MaterialButton mainButton3, @NonNull ConstraintLayout mainFilterHeader,
            @NonNull ExpandableLayout mainExpandableCard, @NonNull AppCompatImageView mainIcon2,
            @NonNull AppCompatImageView mainIcon3, @NonNull AppCompatImageView mainIcon4,
            @NonNull AppCompatImageView mainIcon5, @NonNull ConstraintLayout mainOptionsTab1,
            @NonNull ConstraintLayout mainOptionsTab2, @NonNull View mainSeparator1,
            @NonNull View mainSeparator2, @NonNull NestedScrollView mainMainView,
            @NonNull ConstraintLayout rootView2, @NonNull RecyclerView mainRvTab11,
            @NonNull RecyclerView mainRvTab12, @NonNull RecyclerView mainRvTab13,
            @NonNull ExpandableLayout mainExpandableCard2, @NonNull AppCompatSpinner mainSpinnerItems,
            @NonNull ExpandableLayout mainExpandableCard3, @NonNull AppCompatTextView mainTvVal1,
            @NonNull AppCompatTextView mainTvVal2, @NonNull AppCompatTextView mainTvVal3,
            @NonNull AppCompatTextView mainTvVal4, @NonNull AppCompatTextView mainTvVal5,
            @NonNull AppCompatTextView mainTvVal6, @NonNull AppCompatTextView mainTvVal7,
            @NonNull AppCompatTextView mainTvVal8, @NonNull AppCompatTextView mainTvVal9,
            @NonNull AppCompatTextView mainTvVal10, @NonNull AppCompatTextView mainTvVal11,
            @NonNull AppCompatTextView mainTvVal12, @NonNull AppCompatTextView mainTvVal13,
            @NonNull AppCompatTextView mainTvVal14, @NonNull AppCompatTextView mainTvVal15,
            @NonNull AppCompatTextView mainTvVal16, @NonNull AppCompatTextView mainTvVal17,
            @NonNull AppCompatTextView mainTvVal18, @NonNull AppCompatTextView mainTvVal19,
            @NonNull AppCompatTextView mainTvVal20, @NonNull AppCompatTextView mainTvVal21,
            @NonNull AppCompatTextView mainTvVal22, @NonNull AppCompatTextView mainTvVal23,
            @NonNull AppCompatTextView mainTvVal24, @NonNull View mainSeparator12,
            @NonNull View mainSeparator13, @NonNull View mainSeparator14) {
        // Each parameter is stored by reference, so the fields point at the live views in the
        // hierarchy, and changes made through them show on screen.
        this.rootView = rootView;
        this.mainBarrier = mainBarrier;
        this.mainButton1 = mainButton1;
        this.mainHeaderTitle = mainHeaderTitle;
        this.mainButton2 = mainButton2;
        this.mainButton3 = mainButton3;
        this.mainFilterHeader = mainFilterHeader;
        this.mainExpandableCard = mainExpandableCard;
        this.mainIcon2 = mainIcon2;
        this.mainIcon3 = mainIcon3;
        this.mainIcon4 = mainIcon4;
        this.mainIcon5 = mainIcon5;
        this.mainOptionsTab1 = mainOptionsTab1;
        this.mainOptionsTab2 = mainOptionsTab2;
        this.mainSeparator1 = mainSeparator1;
        this.mainSeparator2 = mainSeparator2;
        this.mainMainView = mainMainView;
        this.rootView2 = rootView2;
        this.mainRvTab11 = mainRvTab11;
        this.mainRvTab12 = mainRvTab12;
        this.mainRvTab13 = mainRvTab13;
        this.mainExpandableCard2 = mainExpandableCard2;
        this.mainSpinnerItems = mainSpinnerItems;
        this.mainExpandableCard3 = mainExpandableCard3;
        // Many parameters share a type, for example the 24 AppCompatTextView ones, so the compiler
        // cannot catch a swapped argument. The parameter list, these assignments and the call in
        // bind must keep the same order.
        this.mainTvVal1 = mainTvVal1;
        this.mainTvVal2 = mainTvVal2;
        this.mainTvVal3 = mainTvVal3;
        this.mainTvVal4 = mainTvVal4;
        this.mainTvVal5 = mainTvVal5;
        this.mainTvVal6 = mainTvVal6;
        this.mainTvVal7 = mainTvVal7;
        this.mainTvVal8 = mainTvVal8;
        this.mainTvVal9 = mainTvVal9;
        this.mainTvVal10 = mainTvVal10;
        this.mainTvVal11 = mainTvVal11;
        this.mainTvVal12 = mainTvVal12;
        this.mainTvVal13 = mainTvVal13;
        this.mainTvVal14 = mainTvVal14;
        this.mainTvVal15 = mainTvVal15;
        this.mainTvVal16 = mainTvVal16;
        this.mainTvVal17 = mainTvVal17;
        this.mainTvVal18 = mainTvVal18;
        this.mainTvVal19 = mainTvVal19;
        this.mainTvVal20 = mainTvVal20;
        this.mainTvVal21 = mainTvVal21;
        this.mainTvVal22 = mainTvVal22;
        this.mainTvVal23 = mainTvVal23;
        this.mainTvVal24 = mainTvVal24;
        this.mainSeparator12 = mainSeparator12;
        this.mainSeparator13 = mainSeparator13;
        this.mainSeparator14 = mainSeparator14;
    }

    /**
     * Satisfies ViewBinding by returning the root that bind received, already cast to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout resource and binds it in one step. The result is the same as inflating
     * yourself and then calling bind on the returned root.
     */
    @NonNull
    public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent to build the root's layout parameters without
        // attaching it; attaching, when asked for, happens on the next lines.
        View root = inflater.inflate(2131624072, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already in parent when bind runs, so if a required view is missing, bind
        // throws after the attach has taken effect.
        return bind(root);
    }

    /**
     * Builds a binding from an existing hierarchy. rootView must be a ConstraintLayout, and each
     * required child must be present under its ID with the field's class.
     * ViewBindings.findChildViewById searches the root's descendants rather than the root itself,
     * and returns null when rootView is not a ViewGroup.
     */
    @NonNull
    public static ScreenLayoutBinding bind(@NonNull View rootView) {
        // The barrier is optional and is not checked for null.
        Barrier mainBarrier = (Barrier) ViewBindings.findChildViewById(rootView, 2131427611);
        // Declared outside the labeled block so that it is still in scope after a break and
        // carries the ID of the lookup that failed.
        int id;
        // Leaving this block by break skips the return at its end, so a failed lookup is the only
        // way to reach the code after the block.
        missingId: {
            // Each lookup stores its ID in id before searching, so when a null result breaks out,
            // id names exactly the view that was missing.
            id = 2131427903;
            // The cast throws ClassCastException if a view of another class holds this ID. That
            // exception is not caught, and it takes the place of the missing-view message.
            MaterialButton mainButton1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            // A null here stops all later lookups, so only one missing ID is reported even when
            // several views are absent.
            if (mainButton1 == null) {
                break missingId;
            }

            // The checks run in ascending ID order, so the reported ID is always the
            // lowest-numbered required one that is missing. If only mainHeaderTitle and
            // mainButton3 are absent, id is 2131427904 at the break, and 2131427957 is never
            // tried.
            id = 2131427904;
            AppCompatTextView mainHeaderTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainHeaderTitle == null) {
                break missingId;
            }

            id = 2131427932;
            MaterialButton mainButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (mainButton2 == null) {
                break missingId;
            }

            id = 2131427957;
            MaterialButton mainButton3 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (mainButton3 == null) {
                break missingId;
            }

            id = 2131428361;
            ConstraintLayout mainFilterHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainFilterHeader == null) {
                break missingId;
            }

            id = 2131428771;
            ExpandableLayout mainExpandableCard = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainExpandableCard == null) {
                break missingId;
            }

            id = 2131429025;
            AppCompatImageView mainIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainIcon2 == null) {
                break missingId;
            }

            id = 2131429072;
            AppCompatImageView mainIcon3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainIcon3 == null) {
                break missingId;
            }

            id = 2131429073;
            AppCompatImageView mainIcon4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainIcon4 == null) {
                break missingId;
            }

            id = 2131429074;
            AppCompatImageView mainIcon5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainIcon5 == null) {
                break missingId;
            }

            id = 2131429363;
            ConstraintLayout mainOptionsTab1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainOptionsTab1 == null) {
                break missingId;
            }

            id = 2131429386;
            ConstraintLayout mainOptionsTab2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainOptionsTab2 == null) {
                break missingId;
            }

            // Unlike the typed lookups, this one cannot throw ClassCastException; only the view's
            // absence stops binding.
            id = 2131429465;
            View mainSeparator1 = ViewBindings.findChildViewById(rootView, id);
            if (mainSeparator1 == null) {
                break missingId;
            }

            id = 2131429466;
            View mainSeparator2 = ViewBindings.findChildViewById(rootView, id);
            if (mainSeparator2 == null) {
                break missingId;
            }

            // This is the last lookup before the root is cast, so a view missing up to here is
            // reported before a root of the wrong class would be.
            id = 2131429983;
            NestedScrollView mainMainView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (mainMainView == null) {
                break missingId;
            }

            // The root is used directly instead of being looked up. This cast throws
            // ClassCastException when rootView is not a ConstraintLayout, but only after every
            // earlier required view was found.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            // Lookups resume after the cast and follow the same pattern: store the ID, find the
            // view, check for null.
            id = 2131430369;
            RecyclerView mainRvTab11 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mainRvTab11 == null) {
                break missingId;
            }

            id = 2131430372;
            RecyclerView mainRvTab12 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mainRvTab12 == null) {
                break missingId;
            }

            id = 2131430387;
            RecyclerView mainRvTab13 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mainRvTab13 == null) {
                break missingId;
            }

            id = 2131430411;
            ExpandableLayout mainExpandableCard2 = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainExpandableCard2 == null) {
                break missingId;
            }

            // The spinner is only located here; nothing in bind sets its adapter or selection.
            id = 2131430806;
            AppCompatSpinner mainSpinnerItems = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
            if (mainSpinnerItems == null) {
                break missingId;
            }

            id = 2131430868;
            ExpandableLayout mainExpandableCard3 = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainExpandableCard3 == null) {
                break missingId;
            }

            // Worked case: if the hierarchy lacks only mainTvVal1, id is 2131431080 when the break
            // runs, and that ID's resource name ends up in the exception message.
            id = 2131431080;
            AppCompatTextView mainTvVal1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal1 == null) {
                break missingId;
            }

            id = 2131431096;
            AppCompatTextView mainTvVal2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal2 == null) {
                break missingId;
            }

            id = 2131431135;
            AppCompatTextView mainTvVal3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal3 == null) {
                break missingId;
            }

            id = 2131431136;
            AppCompatTextView mainTvVal4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal4 == null) {
                break missingId;
            }

            id = 2131431137;
            AppCompatTextView mainTvVal5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal5 == null) {
                break missingId;
            }

            id = 2131431138;
            AppCompatTextView mainTvVal6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal6 == null) {
                break missingId;
            }

            id = 2131431139;
            AppCompatTextView mainTvVal7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal7 == null) {
                break missingId;
            }

            id = 2131431140;
            AppCompatTextView mainTvVal8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal8 == null) {
                break missingId;
            }

            id = 2131431141;
            AppCompatTextView mainTvVal9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal9 == null) {
                break missingId;
            }

            id = 2131431142;
            AppCompatTextView mainTvVal10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal10 == null) {
                break missingId;
            }

            id = 2131431143;
            AppCompatTextView mainTvVal11 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal11 == null) {
                break missingId;
            }

            id = 2131431144;
            AppCompatTextView mainTvVal12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal12 == null) {
                break missingId;
            }

            id = 2131431145;
            AppCompatTextView mainTvVal13 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal13 == null) {
                break missingId;
            }

            id = 2131431146;
            AppCompatTextView mainTvVal14 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal14 == null) {
                break missingId;
            }

            id = 2131431147;
            AppCompatTextView mainTvVal15 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal15 == null) {
                break missingId;
            }

            id = 2131431148;
            AppCompatTextView mainTvVal16 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal16 == null) {
                break missingId;
            }

            id = 2131431149;
            AppCompatTextView mainTvVal17 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal17 == null) {
                break missingId;
            }

            id = 2131431150;
            AppCompatTextView mainTvVal18 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal18 == null) {
                break missingId;
            }

            id = 2131431163;
            AppCompatTextView mainTvVal19 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal19 == null) {
                break missingId;
            }

            id = 2131431228;
            AppCompatTextView mainTvVal20 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal20 == null) {
                break missingId;
            }

            id = 2131431253;
            AppCompatTextView mainTvVal21 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal21 == null) {
                break missingId;
            }

            id = 2131431269;
            AppCompatTextView mainTvVal22 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal22 == null) {
                break missingId;
            }

            id = 2131431295;
            AppCompatTextView mainTvVal23 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal23 == null) {
                break missingId;
            }

            id = 2131431304;
            AppCompatTextView mainTvVal24 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTvVal24 == null) {
                break missingId;
            }

            // The separators come last because their IDs are the highest, so a missing one is
            // reported only if every view above it was found.
            id = 2131432117;
            View mainSeparator12 = ViewBindings.findChildViewById(rootView, id);
            if (mainSeparator12 == null) {
                break missingId;
            }

            id = 2131432120;
            View mainSeparator13 = ViewBindings.findChildViewById(rootView, id);
            if (mainSeparator13 == null) {
                break missingId;
            }

            id = 2131432121;
            View mainSeparator14 = ViewBindings.findChildViewById(rootView, id);
            if (mainSeparator14 == null) {
                break missingId;
            }

            // The root is cast again for the first argument and also passed as rootView2, so
            // rootView and rootView2 hold one object.
            return new ScreenLayoutBinding((ConstraintLayout) rootView, mainBarrier, mainButton1,
                    mainHeaderTitle, mainButton2, mainButton3, mainFilterHeader, mainExpandableCard,
                    mainIcon2, mainIcon3, mainIcon4, mainIcon5, mainOptionsTab1,
                    mainOptionsTab2, mainSeparator1, mainSeparator2, mainMainView, rootView2,
                    mainRvTab11, mainRvTab12, mainRvTab13, mainExpandableCard2, mainSpinnerItems,
                    mainExpandableCard3, mainTvVal1, mainTvVal2, mainTvVal3, mainTvVal4,
                    mainTvVal5, mainTvVal6, mainTvVal7, mainTvVal8, mainTvVal9,
                    mainTvVal10, mainTvVal11, mainTvVal12, mainTvVal13, mainTvVal14,
                    mainTvVal15, mainTvVal16, mainTvVal17, mainTvVal18, mainTvVal19,
                    mainTvVal20, mainTvVal21, mainTvVal22, mainTvVal23, mainTvVal24,
                    mainSeparator12, mainSeparator13, mainSeparator14);
        }
        // Reached only after a break. getResourceName turns the int into a name in
        // package:type/entry form, or throws Resources.NotFoundException instead if the ID has no
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception rather than a null result. For a missing mainIcon2, the message
        // is the prefix followed by the resource name of 2131429025.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

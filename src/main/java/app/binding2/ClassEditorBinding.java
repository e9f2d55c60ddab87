/*
 * Holds typed references to the views of one inflated layout whose root is a ScrollView, so
 * callers reach its dividers, groups, guidelines, icons, text inputs, texts and chips through
 * final fields instead of repeated lookups. inflate builds the view tree from a fixed layout id
 * and hands its root to bind. bind looks up each child by id in a fixed order, stops at the first
 * one that is absent, and otherwise passes all found views positionally to the private
 * constructor. A binding is therefore either complete, with every field non-null, or never
 * created, because a missing view ends in a NullPointerException that names its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding whose root is a ScrollView.
 */
public final class ClassEditorBinding implements androidx.viewbinding.ViewBinding {

    /* =============== Root =============== */
    @NonNull
    private final ScrollView rootScroll;

    /* =============== Sections: Dividers + Groups =============== */
    @NonNull public final MaterialDivider sectionDivider1;
    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views
     * it references, so a section is shown or hidden through its Group rather than view by view.
     */
    @NonNull public final Group           sectionGroup1;

    /**
     * Dividers and groups come in numbered pairs, and the numbers follow the order in which bind
     * looks them up, which is also the order of the constructor's parameters.
     */
    @NonNull public final MaterialDivider sectionDivider2;
    @NonNull public final Group           sectionGroup2;

    @NonNull public final MaterialDivider sectionDivider3;
    @NonNull public final Group           sectionGroup3;

    @NonNull public final MaterialDivider sectionDivider4;
    @NonNull public final Group           sectionGroup4;

    @NonNull public final MaterialDivider sectionDivider5;
    @NonNull public final Group           sectionGroup5;

    /**
     * Typed only as View, so bind applies no cast to it and any view class placed under this id is
     * accepted.
     */
    @NonNull public final View            sectionSeparator;

    @NonNull public final MaterialDivider sectionDivider6;
    @NonNull public final Group           sectionGroup6;

    @NonNull public final MaterialDivider sectionDivider7;
    @NonNull public final Group           sectionGroup7;

    /**
     * Guidelines are invisible ConstraintLayout anchors used for positioning, but they are still
     * required here, so a layout without them fails in bind like any other missing view.
     */
    @NonNull public final Guideline       startGuideline;
    @NonNull public final Guideline       endGuideline;

    @NonNull public final MaterialDivider sectionDivider8;
    @NonNull public final Group           sectionGroup8;

    /* =============== Header / Summary / Footer bits =============== */
    @NonNull public final ImageView         leadingIcon;
    @NonNull public final ImageView         trailingIcon;
    /**
     * summaryLayout is itself a ConstraintLayout inside the scroll root; bind does not check which
     * views are its children, since every id is looked up from rootView.
     */
    @NonNull public final ConstraintLayout  summaryLayout;

    @NonNull public final MaterialDivider sectionDivider9;
    @NonNull public final Group           sectionGroup9;

    @NonNull public final MaterialDivider sectionDivider10;
    @NonNull public final Group           sectionGroup10;

    /**
     * Like sectionSeparator, this is a plain View and is bound without a cast.
     */
    @NonNull public final View  footerSeparator;

    /* =============== Inputs =============== */
    @NonNull public final TextInputLayout nameLayout;
    /**
     * Each text field is bound twice, as its TextInputLayout wrapper and as the inner
     * TextInputEditText, under separate ids; both are required, so the wrapper and the field can
     * be reached independently.
     */
    @NonNull public final TextInputEditText nameInput;

    @NonNull public final TextInputLayout emailLayout;
    @NonNull public final TextInputEditText emailInput;

    @NonNull public final TextInputLayout phoneLayout;
    @NonNull public final TextInputEditText phoneInput;

    @NonNull public final TextInputLayout addressLayout;
    @NonNull public final TextInputEditText addressInput;

    @NonNull public final TextInputLayout cityLayout;
    @NonNull public final TextInputEditText cityInput;

    @NonNull public final TextInputLayout stateLayout;
    @NonNull public final TextInputEditText stateInput;

    @NonNull public final TextInputLayout zipLayout;
    @NonNull public final TextInputEditText zipInput;

    @NonNull public final TextInputLayout countryLayout;
    @NonNull public final TextInputEditText countryInput;

    @NonNull public final TextInputLayout noteLayout;
    @NonNull public final TextInputEditText noteInput;

    @NonNull public final TextInputLayout capacityLayout;
    @NonNull public final TextInputEditText capacityInput;

    /* =============== Header texts / chip etc. =============== */
    @NonNull public final AppCompatTextView titleText;
    /**
     * The chips and texts are only referenced here; this class sets no text, listener or checked
     * state on them.
     */
    @NonNull public final Chip              firstChip;
    @NonNull public final AppCompatTextView statusText;
    @NonNull public final Chip              secondChip;

    /* =============== Extra trailing sections =============== */
    @NonNull public final MaterialDivider sectionDivider11;
    /**
     * The last two divider and group pairs are looked up after the header texts and chips, which
     * matches their place at the end of the constructor's parameter list.
     */
    @NonNull public final Group           sectionGroup11;

    @NonNull public final MaterialDivider sectionDivider12;
    @NonNull public final Group           sectionGroup12;

    /**
     * Private, so instances come only from bind, directly or through inflate. All parameters are
     * positional and many share a type, so reordering the arguments in bind's call would still
     * compile but put views into the wrong fields; this order must stay identical to that call.
     */
    private ClassEditorBinding(
            @NonNull ScrollView rootScroll,
            @NonNull MaterialDivider sectionDivider1,
            @NonNull Group sectionGroup1,
            @NonNull MaterialDivider sectionDivider2,
            @NonNull Group sectionGroup2,
            @NonNull MaterialDivider sectionDivider3,
            @NonNull Group sectionGroup3,
            @NonNull MaterialDivider sectionDivider4,
            @NonNull Group sectionGroup4,
            @NonNull MaterialDivider sectionDivider5,
            @NonNull Group sectionGroup5,
            @NonNull View sectionSeparator,
            @NonNull MaterialDivider sectionDivider6,
            @NonNull Group sectionGroup6,
            @NonNull MaterialDivider sectionDivider7,
            @NonNull Group sectionGroup7,
            @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline,
            @NonNull MaterialDivider sectionDivider8,
            @NonNull Group sectionGroup8,
            @NonNull ImageView leadingIcon,
            @NonNull ImageView trailingIcon,
            @NonNull ConstraintLayout summaryLayout,
            @NonNull MaterialDivider sectionDivider9,
            @NonNull Group sectionGroup9,
            @NonNull MaterialDivider sectionDivider10,
            @NonNull Group sectionGroup10,
            @NonNull View footerSeparator,
            @NonNull TextInputLayout nameLayout,
            @NonNull TextInputEditText nameInput,
            @NonNull TextInputLayout emailLayout,
            @NonNull TextInputEditText emailInput,
            @NonNull TextInputLayout phoneLayout,
            @NonNull TextInputEditText phoneInput,
            @NonNull TextInputLayout addressLayout,
            @NonNull TextInputEditText addressInput,
            @NonNull TextInputLayout cityLayout,
            @NonNull TextInputEditText cityInput,
            @NonNull TextInputLayout stateLayout,
            @NonNull TextInputEditText stateInput,
            @NonNull TextInputLayout zipLayout,
            @NonNull TextInputEditText zipInput,
            @NonNull TextInputLayout countryLayout,
            @NonNull TextInputEditText countryInput,
            @NonNull TextInputLayout noteLayout,
            @NonNull TextInputEditText noteInput,
            @NonNull TextInputLayout capacityLayout,
            @NonNull TextInputEditText capacityInput,
            @NonNull AppCompatTextView titleText,
            @NonNull Chip firstChip,
            @NonNull AppCompatTextView statusText,
            @NonNull Chip secondChip,
            @NonNull MaterialDivider sectionDivider11,
            @NonNull Group sectionGroup11,
            @NonNull MaterialDivider sectionDivider12,
            @NonNull Group sectionGroup12
    ) {
        // Fields are assigned without null checks; they are non-null only because bind rejects
        // every null lookup before calling this constructor.
        this.rootScroll = rootScroll;

        this.sectionDivider1 = sectionDivider1;
        this.sectionGroup1   = sectionGroup1;

        this.sectionDivider2 = sectionDivider2;
        this.sectionGroup2   = sectionGroup2;

        this.sectionDivider3 = sectionDivider3;
        this.sectionGroup3   = sectionGroup3;

        this.sectionDivider4 = sectionDivider4;
        this.sectionGroup4   = sectionGroup4;

        this.sectionDivider5 = sectionDivider5;
        this.sectionGroup5   = sectionGroup5;

        this.sectionSeparator = sectionSeparator;

        this.sectionDivider6 = sectionDivider6;
        this.sectionGroup6   = sectionGroup6;

        this.sectionDivider7 = sectionDivider7;
        this.sectionGroup7   = sectionGroup7;

        this.startGuideline = startGuideline;
        this.endGuideline   = endGuideline;

        this.sectionDivider8 = sectionDivider8;
        this.sectionGroup8   = sectionGroup8;

        this.leadingIcon      = leadingIcon;
        this.trailingIcon     = trailingIcon;
        this.summaryLayout    = summaryLayout;

        this.sectionDivider9 = sectionDivider9;
        this.sectionGroup9   = sectionGroup9;

        this.sectionDivider10 = sectionDivider10;
        this.sectionGroup10   = sectionGroup10;

        this.footerSeparator  = footerSeparator;

        this.nameLayout   = nameLayout;
        this.nameInput    = nameInput;

        this.emailLayout  = emailLayout;
        this.emailInput   = emailInput;

        this.phoneLayout  = phoneLayout;
        this.phoneInput   = phoneInput;

        this.addressLayout= addressLayout;
        this.addressInput = addressInput;

        this.cityLayout   = cityLayout;
        this.cityInput    = cityInput;

        this.stateLayout  = stateLayout;
        this.stateInput   = stateInput;

        this.zipLayout    = zipLayout;
        this.zipInput     = zipInput;

        this.countryLayout= countryLayout;
        this.countryInput = countryInput;

        this.noteLayout   = noteLayout;
        this.noteInput    = noteInput;

        this.capacityLayout = capacityLayout;
        this.capacityInput  = capacityInput;

        this.titleText  = titleText;
        this.firstChip  = firstChip;
        this.statusText = statusText;
        this.secondChip = secondChip;

        this.sectionDivider11 = sectionDivider11;
        this.sectionGroup11   = sectionGroup11;

        this.sectionDivider12 = sectionDivider12;
        this.sectionGroup12   = sectionGroup12;
    }

    /**
     * Returns the same object that bind received as rootView, already narrowed by bind's cast; the
     * covariant ScrollView return type lets callers use it without casting again.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootScroll;
    }

    /**
     * Inflates the layout and binds it. parent may be null only when attachToParent is false,
     * because attaching calls addView on it.
     */
    @NonNull
    public static ClassEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, because with true LayoutInflater returns the
        // parent instead of the new view, and bind needs the inflated root itself. parent is still
        // passed so the root gets layout parameters that suit that parent.
        View root = inflater.inflate(2131624155, parent, false);
        // Adding the root by hand gives the same end result as attaching during inflation, while
        // root still refers to the inflated view.
        if (attachToParent) parent.addView(root);
        // bind throws if the inflated layout lacks any required view or holds one of an unexpected
        // class.
        return bind(root);
    }

    /**
     * Builds a binding from an existing view tree. rootView must be a ScrollView and must contain
     * every id listed below, each with a view of the cast type. A missing id throws
     * NullPointerException, and a view of another class throws ClassCastException at its cast.
     */
    @NonNull
    public static ClassEditorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by resource name
        int id;
        // Labeled block: each lookup that returns null leaves it with break and falls through to
        // the error reporting after it, and only the path where every lookup succeeds reaches the
        // return inside.
        missingId: {
            id = 2131427506;
            // A null result passes the cast, so absence is caught by the null check that follows
            // rather than by an exception here; only a found view of another class fails the cast.
            MaterialDivider sectionDivider1 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider1 == null) break missingId;
            id = 2131427507;
            Group sectionGroup1 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup1 == null) break missingId;

            id = 2131427508;
            MaterialDivider sectionDivider2 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider2 == null) break missingId;
            id = 2131427509;
            Group sectionGroup2 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup2 == null) break missingId;

            id = 2131427510;
            MaterialDivider sectionDivider3 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider3 == null) break missingId;
            id = 2131427511;
            Group sectionGroup3 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup3 == null) break missingId;

            // Lookups run strictly in source order, so when several views are missing, only the
            // first one in this sequence is reported.
            id = 2131428232;
            MaterialDivider sectionDivider4 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider4 == null) break missingId;
            id = 2131428233;
            Group sectionGroup4 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup4 == null) break missingId;

            id = 2131428410;
            MaterialDivider sectionDivider5 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider5 == null) break missingId;
            id = 2131428411;
            Group sectionGroup5 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup5 == null) break missingId;

            id = 2131428412;
            // No cast: any view class under this id is accepted as sectionSeparator.
            View sectionSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionSeparator == null) break missingId;

            id = 2131428655;
            MaterialDivider sectionDivider6 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider6 == null) break missingId;
            id = 2131428656;
            Group sectionGroup6 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup6 == null) break missingId;

            id = 2131428786;
            MaterialDivider sectionDivider7 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider7 == null) break missingId;
            id = 2131428787;
            Group sectionGroup7 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup7 == null) break missingId;

            id = 2131428951;
            // Both guidelines are cast to Guideline, so another view type under either id throws
            // ClassCastException here.
            Guideline startGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) break missingId;
            id = 2131428952;
            Guideline endGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) break missingId;

            id = 2131428996;
            MaterialDivider sectionDivider8 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider8 == null) break missingId;
            id = 2131428997;
            Group sectionGroup8 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup8 == null) break missingId;

            id = 2131429129;
            // The two icons and summaryLayout are checked back to back, so a missing summaryLayout
            // is noticed only after both icons were found.
            ImageView leadingIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) break missingId;
            id = 2131429216;
            ImageView trailingIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) break missingId;
            id = 2131430547;
            ConstraintLayout summaryLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) break missingId;

            id = 2131430833;
            MaterialDivider sectionDivider9 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider9 == null) break missingId;
            id = 2131430834;
            Group sectionGroup9 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup9 == null) break missingId;

            id = 2131431376;
            MaterialDivider sectionDivider10 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider10 == null) break missingId;
            id = 2131431377;
            Group sectionGroup10 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup10 == null) break missingId;

            id = 2131431379;
            // Bound as a plain View like sectionSeparator, so only its presence is checked, not
            // its class.
            View footerSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerSeparator == null) break missingId;

            // Inputs
            id = 2131431728;
            // For each of the ten fields from name to capacity, the layout wrapper is checked
            // first and then its edit text, so a missing wrapper is reported even when the field
            // inside it exists.
            TextInputLayout nameLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) break missingId;
            id = 2131431729;
            TextInputEditText nameInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) break missingId;

            id = 2131431730;
            TextInputLayout emailLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) break missingId;
            id = 2131431731;
            TextInputEditText emailInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) break missingId;

            id = 2131431732;
            TextInputLayout phoneLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) break missingId;
            id = 2131431733;
            TextInputEditText phoneInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) break missingId;

            id = 2131431737;
            TextInputLayout addressLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) break missingId;
            id = 2131431738;
            TextInputEditText addressInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) break missingId;

            id = 2131431742;
            TextInputLayout cityLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cityLayout == null) break missingId;
            id = 2131431743;
            TextInputEditText cityInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) break missingId;

            id = 2131431744;
            TextInputLayout stateLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) break missingId;
            id = 2131431745;
            TextInputEditText stateInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stateInput == null) break missingId;

            id = 2131431746;
            TextInputLayout zipLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (zipLayout == null) break missingId;
            id = 2131431747;
            TextInputEditText zipInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (zipInput == null) break missingId;

            id = 2131431754;
            TextInputLayout countryLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (countryLayout == null) break missingId;
            id = 2131431755;
            TextInputEditText countryInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (countryInput == null) break missingId;

            id = 2131431758;
            TextInputLayout noteLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) break missingId;
            id = 2131431759;
            TextInputEditText noteInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) break missingId;

            id = 2131431760;
            TextInputLayout capacityLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (capacityLayout == null) break missingId;
            id = 2131431761;
            TextInputEditText capacityInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (capacityInput == null) break missingId;

            id = 2131431991;
            // These texts are cast to AppCompatTextView, so a view of any class that is not an
            // AppCompatTextView under these ids throws ClassCastException.
            AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = 2131431992;
            // Chips are cast to the Material Chip class and must be present like the other views.
            Chip firstChip = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstChip == null) break missingId;
            id = 2131432017;
            AppCompatTextView statusText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) break missingId;
            id = 2131432018;
            Chip secondChip = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondChip == null) break missingId;

            id = 2131432162;
            // The last two pairs are the final child lookups; after them, only the cast of the
            // root is left.
            MaterialDivider sectionDivider11 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider11 == null) break missingId;
            id = 2131432163;
            Group sectionGroup11 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup11 == null) break missingId;

            id = 2131432181;
            MaterialDivider sectionDivider12 = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider12 == null) break missingId;
            id = 2131432182;
            Group sectionGroup12 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup12 == null) break missingId;

            // Cast root to ScrollView
            ScrollView rootScroll = (ScrollView) rootView;

            // The root cast just above runs only after every child was found, so a layout that
            // both lacks a child and has a non-ScrollView root reports the missing id. A root that
            // is not a ScrollView throws ClassCastException there. Arguments follow the
            // constructor's exact parameter order.
            return new ClassEditorBinding(
                    rootScroll,
                    sectionDivider1, sectionGroup1,
                    sectionDivider2, sectionGroup2,
                    sectionDivider3, sectionGroup3,
                    sectionDivider4, sectionGroup4,
                    sectionDivider5, sectionGroup5,
                    sectionSeparator,
                    sectionDivider6, sectionGroup6,
                    sectionDivider7, sectionGroup7,
                    startGuideline, endGuideline,
                    sectionDivider8, sectionGroup8,
                    leadingIcon, trailingIcon, summaryLayout,
                    sectionDivider9, sectionGroup9,
                    sectionDivider10, sectionGroup10,
                    footerSeparator,
                    nameLayout, nameInput,
                    emailLayout, emailInput,
                    phoneLayout, phoneInput,
                    addressLayout, addressInput,
                    cityLayout, cityInput,
                    stateLayout, stateInput,
                    zipLayout, zipInput,
                    countryLayout, countryInput,
                    noteLayout, noteInput,
                    capacityLayout, capacityInput,
                    titleText, firstChip, statusText, secondChip,
                    sectionDivider11, sectionGroup11,
                    sectionDivider12, sectionGroup12
            );
        }
        // Reached only through a break, so id still holds the lookup that failed. Example: if
        // sectionDivider1 and sectionGroup1 are found but the sectionDivider2 lookup returns null,
        // id was last set to 2131427508, and that resource's name is resolved here.
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName returns the package:type/entry form, so the message identifies the
        // absent view's id entry; the exception is a NullPointerException even though no null is
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

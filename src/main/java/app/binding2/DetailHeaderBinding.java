/*
 * Binds one inflated layout with a ConstraintLayout root to fixed, typed references for twenty of
 * its child views plus the root. inflate inflates the layout detached, can attach it to a parent,
 * and passes the root to bind. bind looks up each child by resource ID in a fixed order. It then
 * either builds the binding through the private constructor or throws at the first view that is
 * absent. After construction the references never change, and getRoot returns the root held in
 * rootLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is set once there.
 */
public final class DetailHeaderBinding implements ViewBinding {
    /**
     * Like every child field, this is assigned only after bind has found the view, so it is
     * non-null on any constructed instance.
     */
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final AppCompatTextView label1Text;

    @NonNull
    public final AppCompatTextView label2Text;

    @NonNull
    public final AppCompatTextView label3Text;

    @NonNull
    public final AppCompatTextView label4Text;

    /**
     * This is the view passed to bind itself, not a child found by ID; it is kept private and
     * exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View divider;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Takes the root first, then the children in bind's lookup order, and stores each reference as
     * given without checks, so ensuring non-null views is bind's job.
     */
    private DetailHeaderBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout headerLayout,
            @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatButton primaryButton,
            @NonNull AppCompatButton secondaryButton,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinator,
            @NonNull ViewPager2 pager,
            @NonNull AppCompatTextView titleText,
            @NonNull View divider,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView infoText,
            @NonNull AppCompatTextView statusText,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView label1Text,
            @NonNull AppCompatTextView label2Text,
            @NonNull AppCompatTextView label3Text,
            @NonNull AppCompatTextView label4Text,
            @NonNull AppCompatImageView iconImage) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.pager = pager;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.label1Text = label1Text;
        this.label2Text = label2Text;
        this.label3Text = label3Text;
        this.label4Text = label4Text;
        this.iconImage = iconImage;
    }

    /**
     * Each step writes its ID into id before searching, so when a search returns null the break
     * leaves id naming exactly the absent view. The search covers the descendants of rootView, so
     * rootView itself is never matched.
     */
    public static DetailHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this labeled block skips the return and falls through to the exception
        // below; only a run with all twenty views present reaches the constructor.
        missingId:
        {
            id = 2131427349;
            // Lookups stop at the first miss: if headerLayout is found but appBar is absent, id
            // holds appBar's ID and no later view is searched.
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, 2131427349);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131427541;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, 2131427541);
            if (appBar == null) {
                break missingId;
            }

            id = 2131427664;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131427664);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131427812;
            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, 2131427812);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131427838;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, 2131427838);
            if (secondaryButton == null) {
                break missingId;
            }

            id = 2131428291;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, 2131428291);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = 2131428399;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, 2131428399);
            if (coordinator == null) {
                break missingId;
            }

            id = 2131428453;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, 2131428453);
            if (pager == null) {
                break missingId;
            }

            id = 2131428565;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131428565);
            if (titleText == null) {
                break missingId;
            }

            id = 2131429458;
            View divider = ViewBindings.findChildViewById(rootView, 2131429458);
            if (divider == null) {
                break missingId;
            }

            id = 2131430110;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, 2131430110);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131430111;
            AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, 2131430111);
            if (infoText == null) {
                break missingId;
            }

            id = 2131430112;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, 2131430112);
            if (statusText == null) {
                break missingId;
            }

            id = 2131430246;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, 2131430246);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131430395;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131430395);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131430507;
            AppCompatTextView label1Text = ViewBindings.findChildViewById(rootView, 2131430507);
            if (label1Text == null) {
                break missingId;
            }

            id = 2131430511;
            AppCompatTextView label2Text = ViewBindings.findChildViewById(rootView, 2131430511);
            if (label2Text == null) {
                break missingId;
            }

            id = 2131430512;
            AppCompatTextView label3Text = ViewBindings.findChildViewById(rootView, 2131430512);
            if (label3Text == null) {
                break missingId;
            }

            id = 2131430518;
            AppCompatTextView label4Text = ViewBindings.findChildViewById(rootView, 2131430518);
            if (label4Text == null) {
                break missingId;
            }

            id = 2131430526;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, 2131430526);
            if (iconImage == null) {
                break missingId;
            }

            // rootView is cast without a check, so only a ConstraintLayout root works; any other
            // root throws ClassCastException here, after every lookup has succeeded.
            return new DetailHeaderBinding((ConstraintLayout) rootView, headerLayout, appBar,
                    contentLayout, primaryButton, secondaryButton, collapsingToolbar, coordinator,
                    pager, titleText, divider, subtitleText, infoText, statusText, progressBar,
                    recyclerView, label1Text, label2Text, label3Text, label4Text, iconImage);
        }
        // getResourceName turns the saved ID into its full package:type/entry name for the
        // message; it throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an exception rather than returned as null, so callers
        // never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    public static DetailHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // is what bind needs; passing parent still lets the root get layout params suited to it.
        View root = inflater.inflate(2131624218, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if a required view is missing the root is already
            // in parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same root that bind received and stored at construction.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

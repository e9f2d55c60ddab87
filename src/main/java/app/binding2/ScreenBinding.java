/*
 * Binds the views of R.layout.screen into a holder that has one final field per required view,
 * created only through bind or inflate. inflate builds the view tree without attaching it, adds it
 * to the parent only when asked, and then calls bind. bind looks up each id in a fixed order,
 * wraps three of the views it finds in their own binding classes, and calls the private
 * constructor once every lookup has succeeded. The first id that is not found stops the lookups
 * and is reported by name in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Final and with only a private constructor, so each instance comes from bind; each public field
 * holds either a view or a nested binding found at bind time.
 */
public final class ScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialDivider divider;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ConstraintLayout layoutFooter;

    @NonNull
    public final Group groupContentState;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineMiddle;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Group groupActionButton;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatImageView imageStart;

    @NonNull
    public final AppCompatImageView imageEnd;

    @NonNull
    public final AppCompatImageView imageBadge;

    @NonNull
    public final AppCompatImageView imageClear;

    @NonNull
    public final AppCompatImageView imageArrow;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final RecyclerView recyclerViewResults;

    /**
     * addLawbookBtn, footer and toolbar hold bindings of included views rather than views, so
     * their inner views are reached through those bindings' own fields.
     */
    @NonNull
    public final ButtonGuidelineBinding addLawbookBtn;

    @NonNull
    public final CardSearchBinding footer;

    @NonNull
    public final ItemCardBinding toolbar;

    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView textInputLayout;

    @NonNull
    public final AppCompatTextView textDescription;

    @NonNull
    public final AppCompatTextView textSpinner;

    /**
     * Arguments are matched by position, and the call in bind must list them in exactly this
     * order; several neighbouring parameters share a type, such as the guidelines, barriers and
     * text views, so a swap would still compile and bind the wrong view.
     */
    private ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView,
            @NonNull MaterialDivider divider, @NonNull ConstraintLayout layoutContent,
            @NonNull ConstraintLayout layoutFooter, @NonNull Group groupContentState,
            @NonNull Guideline guidelineTop, @NonNull Guideline guidelineMiddle,
            @NonNull Guideline guidelineBottom, @NonNull Group groupActionButton,
            @NonNull AppCompatImageView imageView, @NonNull Barrier barrier,
            @NonNull AppCompatImageView imageStart, @NonNull AppCompatImageView imageEnd,
            @NonNull AppCompatImageView imageBadge, @NonNull AppCompatImageView imageClear,
            @NonNull AppCompatImageView imageArrow,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull FrameLayout frameContent, @NonNull RecyclerView recyclerViewResults,
            @NonNull ButtonGuidelineBinding addLawbookBtn, @NonNull CardSearchBinding footer,
            @NonNull ItemCardBinding toolbar, @NonNull Barrier barrierTop,
            @NonNull Barrier barrierBottom, @NonNull AppCompatTextView textView,
            @NonNull AppCompatTextView textInputLayout, @NonNull AppCompatTextView textDescription,
            @NonNull AppCompatTextView textSpinner) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.divider = divider;
        this.layoutContent = layoutContent;
        this.layoutFooter = layoutFooter;
        this.groupContentState = groupContentState;
        this.guidelineTop = guidelineTop;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineBottom = guidelineBottom;
        this.groupActionButton = groupActionButton;
        this.imageView = imageView;
        this.barrier = barrier;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.imageBadge = imageBadge;
        this.imageClear = imageClear;
        this.imageArrow = imageArrow;
        this.progressIndicator = progressIndicator;
        this.frameContent = frameContent;
        this.recyclerViewResults = recyclerViewResults;
        this.addLawbookBtn = addLawbookBtn;
        this.footer = footer;
        this.toolbar = toolbar;
        this.barrierTop = barrierTop;
        this.barrierBottom = barrierBottom;
        this.textView = textView;
        this.textInputLayout = textInputLayout;
        this.textDescription = textDescription;
        this.textSpinner = textSpinner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws a NullPointerException before bind is reached.
     */
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // while leaving the adding to the next step, so the view is never added to the parent
        // twice.
        View root = inflater.inflate(R.layout.screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when attachToParent is true and a required view is
        // missing, the exception is thrown with the root already attached to parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast in the constructor call throws a
     * ClassCastException after every lookup has already succeeded; each lookup searches the views
     * below rootView.
     */
    @NonNull
    public static ScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block and skips the return, leaving id set
        // to the resource that was not found; for example, if the divider is absent, id still
        // equals R.id.divider when control reaches the error message.
        missingId: {
            id = R.id.scroll_view;
            // Lookups run in this fixed order, so when several views are missing only the first
            // one in this order is named in the error.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.divider;
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.layout_content;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_footer;
            ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            id = R.id.group_content_state;
            Group groupContentState = ViewBindings.findChildViewById(rootView, id);
            if (groupContentState == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.guideline_middle;
            Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMiddle == null) {
                break missingId;
            }

            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.group_action_button;
            Group groupActionButton = ViewBindings.findChildViewById(rootView, id);
            if (groupActionButton == null) {
                break missingId;
            }

            id = R.id.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.image_start;
            AppCompatImageView imageStart = ViewBindings.findChildViewById(rootView, id);
            if (imageStart == null) {
                break missingId;
            }

            id = R.id.image_end;
            AppCompatImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
            if (imageEnd == null) {
                break missingId;
            }

            id = R.id.image_badge;
            AppCompatImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
            if (imageBadge == null) {
                break missingId;
            }

            id = R.id.image_clear;
            AppCompatImageView imageClear = ViewBindings.findChildViewById(rootView, id);
            if (imageClear == null) {
                break missingId;
            }

            id = R.id.image_arrow;
            AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // The id here is progress_bar while the field is progressIndicator, so the layout must
            // use the progress_bar id for this lookup to succeed.
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView,
                    id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.frame_content;
            FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
            if (frameContent == null) {
                break missingId;
            }

            id = R.id.recycler_view_results;
            RecyclerView recyclerViewResults = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewResults == null) {
                break missingId;
            }

            id = R.id.add_lawbook_btn;
            // Kept as a plain View because only the nested binding is stored; the null check has
            // to come before the bind call, which is given this view.
            View addLawbookBtn = ViewBindings.findChildViewById(rootView, id);
            if (addLawbookBtn == null) {
                break missingId;
            }
            // Any failure inside ButtonGuidelineBinding.bind arises from that call itself and does
            // not go through this block's missing-id path.
            ButtonGuidelineBinding binding_addLawbookBtn =
                    ButtonGuidelineBinding.bind(addLawbookBtn);

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // Same pattern as above: the footer view is checked for null, then wrapped, and only
            // the wrapper is stored in the footer field.
            CardSearchBinding binding_footer = CardSearchBinding.bind(footer);

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The view with id toolbar is wrapped in an ItemCardBinding, so the toolbar field
            // holds a binding, not the view itself.
            ItemCardBinding binding_toolbar = ItemCardBinding.bind(toolbar);

            id = R.id.barrier_top;
            Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }

            id = R.id.barrier_bottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.text_view;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.text_input_layout;
            AppCompatTextView textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.text_description;
            AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_spinner;
            AppCompatTextView textSpinner = ViewBindings.findChildViewById(rootView, id);
            if (textSpinner == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view, so a ScreenBinding is never
            // built with a missing field.
            return new ScreenBinding((ConstraintLayout) rootView, scrollView, divider, layoutContent,
                    layoutFooter, groupContentState, guidelineTop, guidelineMiddle, guidelineBottom,
                    groupActionButton, imageView, barrier, imageStart, imageEnd, imageBadge,
                    imageClear, imageArrow, progressIndicator, frameContent, recyclerViewResults,
                    binding_addLawbookBtn, binding_footer, binding_toolbar, barrierTop,
                    barrierBottom, textView, textInputLayout, textDescription, textSpinner);
        }
        // getResourceName turns the saved id into its full resource name in the form
        // package:id/entry, so the message for a missing divider ends with id/divider.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null because the return type is NonNull, so callers never
        // receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

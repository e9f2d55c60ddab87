/*
 * Abstract data binding type for the fragment_generate_questions_checkin_agenda_bottom_sheet
 * layout. It holds public references to that layout's views and to one nested binding, and its
 * static inflate methods create the concrete binding through the data binding library. A concrete
 * subclass supplies the views through the constructor and implements the binding logic that
 * ViewDataBinding requires.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ComposeScreenBinding extends ViewDataBinding {
    /**
     * Held as a binding object rather than a plain view, so its inner views are reached through
     * it.
     */
    @NonNull
    public final CardBinding3 toolbarLayout;
    @NonNull
    public final FrameLayout buttonLayout;
    @NonNull
    public final AppCompatImageView closeIcon;
    /**
     * A ComposeView hosts Jetpack Compose content inside this view-based layout.
     */
    @NonNull
    public final ComposeView composeViewTitleWithAiBadge;
    @NonNull
    public final AppCompatImageView sectionInstructionsBtn;
    @NonNull
    public final TextView suggestedTextView;
    @NonNull
    public final LinearLayout questionListLinearLayout;
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatImageView copyQuestionsBtn;
    @NonNull
    public final LinearLayout suggestedQuestionContainer;
    @NonNull
    public final AppCompatImageView suggestedQuestionIcon;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final RelativeLayout emptyState;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Stores every view passed in. o is the binding component and localFieldCount is the number of
     * observer slots the subclass uses; both are handed to ViewDataBinding.
     */
    protected ComposeScreenBinding(final Object o, final View root, final int localFieldCount, final CardBinding3 toolbarLayout, final FrameLayout buttonLayout, final AppCompatImageView closeIcon, final ComposeView composeViewTitleWithAiBadge, final AppCompatImageView sectionInstructionsBtn, final TextView suggestedTextView, final LinearLayout questionListLinearLayout, final ShimmerFrameLayout loadingShimmer, final NestedScrollView scrollView, final AppCompatImageView copyQuestionsBtn, final LinearLayout suggestedQuestionContainer, final AppCompatImageView suggestedQuestionIcon, final AppCompatTextView headerText, final AppCompatTextView subtitleText, final AppCompatTextView emptyText, final RelativeLayout emptyState, final AppCompatTextView footerText) {
        super(o, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.emptyState = emptyState;
        this.closeIcon = closeIcon;
        this.composeViewTitleWithAiBadge = composeViewTitleWithAiBadge;
        this.sectionInstructionsBtn = sectionInstructionsBtn;
        this.suggestedTextView = suggestedTextView;
        this.questionListLinearLayout = questionListLinearLayout;
        this.loadingShimmer = loadingShimmer;
        this.scrollView = scrollView;
        this.copyQuestionsBtn = copyQuestionsBtn;
        this.suggestedQuestionContainer = suggestedQuestionContainer;
        this.suggestedQuestionIcon = suggestedQuestionIcon;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.buttonLayout = buttonLayout;
        this.footerText = footerText;
    }

    @NonNull
    @Deprecated
    public static ComposeScreenBinding inflateWithBindingComponent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
        // Inflates the layout through ViewDataBinding.inflateInternal and casts the binding it
        // returns. With attachToParent true the root is added to parent, which must then be
        // non-null. component is the DataBindingComponent that supplies binding adapters.
        return (ComposeScreenBinding) ViewDataBinding.inflateInternal(inflater, com.garrinix.spc.R.layout.fragment_generate_questions_checkin_agenda_bottom_sheet, parent, attachToParent, component);
    }

    @NonNull
    public static ComposeScreenBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passes the application's default binding component, which is null when none has been
        // set.
        return inflateWithBindingComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Exposes the views of a learner search result row and holds the ChecklistLearnerSearchResultBean
 * that a concrete subclass binds into them. inflate resolves the fixed layout resource through
 * ViewDataBinding, using DataBindingUtil's default component when none is given. The created
 * binding's constructor stores each view argument in the field of the same name. The bean sits in
 * a protected field, and setLearnerSearchResult is left for subclasses to implement.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.fendaRio.data.model.ChecklistLearnerSearchResultBean;
import com.garrinix.util.CircleImageView;

public abstract class LearnerSearchItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final LinearLayout badgeContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * Only subclasses can read this field. Java leaves it null until setLearnerSearchResult
     * assigns it.
     */
    @Bindable
    protected ChecklistLearnerSearchResultBean learnerSearchResult;

    /**
     * Parameter order differs from field declaration order, and several parameters share a type:
     * three ConstraintLayouts and two AppCompatTextViews. Swapping two of a kind compiles yet
     * binds the wrong view, so callers must follow this list: for example, itemLayout comes
     * second, while contentLayout and footerLayout come last.
     */
    protected LearnerSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       MaterialButton actionButton,
                                       ConstraintLayout itemLayout,
                                       CircleImageView avatarImage,
                                       AppCompatTextView nameText,
                                       AppCompatTextView detailText,
                                       LinearLayout badgeContainer,
                                       AppCompatImageView statusIcon,
                                       MaterialCardView cardView,
                                       ConstraintLayout contentLayout,
                                       ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.itemLayout = itemLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.detailText = detailText;
        this.badgeContainer = badgeContainer;
        this.statusIcon = statusIcon;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * Delegates with DataBindingUtil's default component, so callers share whatever component is
     * currently set there.
     */
    public static LearnerSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LearnerSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // Inflates the fixed layout resource under root, honouring attachToRoot. It returns the
        // binding the library creates for that layout, typed by the explicit type argument.
        return ViewDataBinding.<LearnerSearchItemBinding>inflateInternal(inflater, 2131624051, root, attachToRoot, component);
    }

    public abstract void setLearnerSearchResult(
            @Nullable ChecklistLearnerSearchResultBean learnerSearchResult);
}

/*
 * Abstract data-binding base for a skills screen. It holds 16 views and 3 nested binding objects
 * as final fields and declares six bindable variables: a filter view model, a search-query
 * LiveData, a position, a summary count, a handler and a resource LiveData. The views and nested
 * bindings are fixed by the constructor. The variables arrive later through the abstract setters,
 * which a concrete subclass implements to store them and update the views.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.balloon.ActionCallback;
import app.core.Resource2;
import app.skills.filter.SkillsFilterViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.garrinix.screens.skills.data.SkillDataHolder;
import com.garrinix.screens.skills.data.SkillSummaryCount;

public abstract class SkillsScreenBinding extends ViewDataBinding {

    @NonNull

    public final ConstraintLayout headerLayout;

    @NonNull

    public final ImageView iconView;

    /**
     * Typed app.binding2.LoadingStateBinding rather than a View subclass, so its own fields must
     * be used to reach its views.
     */
    @NonNull

    public final app.binding2.LoadingStateBinding filterPanel;

    @NonNull

    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull

    public final app.binding2.SimpleTextBinding contentPanel;

    /**
     * Its type comes from package binding, unlike filterPanel and contentPanel, which come from
     * app.binding2.
     */
    @NonNull

    public final binding.NoSkillsBinding footerPanel;

    @NonNull

    public final FrameLayout progressContainer;

    @NonNull

    public final ConstraintLayout emptyStateLayout;

    @NonNull

    public final ImageView searchIcon;

    @NonNull

    public final EditText searchInput;

    @NonNull

    public final TextView headingText;

    @NonNull

    public final RecyclerView skillsList;

    @NonNull

    public final CardView summaryCard;

    @NonNull

    public final ConstraintLayout toolbarLayout;

    @NonNull

    public final TextView totalText;

    @NonNull

    public final TextView completedText;

    @NonNull

    public final TextView pendingText;

    @NonNull

    public final TextView percentText;

    @NonNull

    public final com.google.android.material.appbar.AppBarLayout appBar;

    @Bindable

    protected SkillsFilterViewModel mViewModel;

    /**
     * The type is kept as androidx.lifecycle.MutableLiveData<String>. setSearchQuery must take exactly the
     * same type.
     */
    @Bindable

    protected androidx.lifecycle.MutableLiveData<String> mSearchQuery;

    /**
     * A boxed Integer, so it can hold null, unlike a primitive int.
     */
    @Bindable

    protected Integer mPosition;

    /**
     * Summary counts to be shown by the subclass. The four count text views above are the likely
     * targets, but that depends on the subclass.
     */
    @Bindable

    protected SkillSummaryCount mSummary;

    @Bindable

    protected ActionCallback mHandler;

    /**
     * Held as read-only LiveData, whereas mSearchQuery is MutableLiveData.
     */
    @Bindable

    protected androidx.lifecycle.LiveData<Resource2<SkillDataHolder>> mSkillsResource;

    /**
     * Assigns each argument to the field of the same name with no null check. The first three
     * arguments go to ViewDataBinding.
     */
    protected SkillsScreenBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            ConstraintLayout headerLayout,
            ImageView iconView,
            app.binding2.LoadingStateBinding filterPanel,
            androidx.core.widget.NestedScrollView scrollView,
            app.binding2.SimpleTextBinding contentPanel,
            binding.NoSkillsBinding footerPanel,
            FrameLayout progressContainer,
            ConstraintLayout emptyStateLayout,
            ImageView searchIcon,
            EditText searchInput,
            TextView headingText,
            RecyclerView skillsList,
            CardView summaryCard,
            ConstraintLayout toolbarLayout,
            TextView totalText,
            TextView completedText,
            TextView pendingText,
            TextView percentText,
            com.google.android.material.appbar.AppBarLayout appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.filterPanel = filterPanel;
        this.scrollView = scrollView;
        this.contentPanel = contentPanel;
        this.footerPanel = footerPanel;
        this.progressContainer = progressContainer;
        this.emptyStateLayout = emptyStateLayout;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.headingText = headingText;
        this.skillsList = skillsList;
        this.summaryCard = summaryCard;
        this.toolbarLayout = toolbarLayout;
        this.totalText = totalText;
        this.completedText = completedText;
        this.pendingText = pendingText;
        this.percentText = percentText;
        this.appBar = appBar;
    }

    /**
     * Each setter here is abstract and accepts null. Its effect on the views depends on the
     * subclass.
     */
    public abstract void setViewModel(@Nullable SkillsFilterViewModel viewModel);

    public abstract void setSearchQuery(@Nullable androidx.lifecycle.MutableLiveData<String> searchQuery);

    public abstract void setPosition(@Nullable Integer position);

    /**
     * Takes a SkillSummaryCount that may be null. Whether null clears the counts depends on the
     * subclass.
     */
    public abstract void setSummary(@Nullable SkillSummaryCount summary);

    /**
     * Stores an ActionCallback for the layout to call; null is allowed.
     */
    public abstract void setHandler(@Nullable ActionCallback handler);

    /**
     * Wraps Resource2<SkillDataHolder> in androidx.lifecycle.LiveData. Callers must pass that exact
     * wrapper, not a bare Resource2.
     */
    public abstract void setSkillsResource(@Nullable androidx.lifecycle.LiveData<Resource2<SkillDataHolder>> skillsResource);
}

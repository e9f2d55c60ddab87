/*
 * Abstract base for a content-list layout binding. It holds twelve view references that a subclass
 * resolves and passes in, and declares a loading flag that each subclass must accept. The base
 * itself binds no values; all view lookup and updating happen in the subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ContentListBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout categoryLinearLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final AppCompatImageView startIcon;
    @NonNull
    public final AppCompatImageView imageViewSubCategory;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvResources;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final View divider;
    /**
     * Protected so the implementing subclass can keep the value passed to setLoadingFlag; it may
     * be null.
     */
    protected Boolean loadingFlag;

    /**
     * Each argument is stored as given, without null checks. The fields are final, so these
     * references never change after construction; endIconView becomes imageViewSubCategory.
     */
    protected ContentListBinding2(@NonNull Object objectInitializer, @NonNull View view, int layoutId, LinearLayout layout, ConstraintLayout root, HorizontalScrollView hsv, AppCompatImageView startIconView, AppCompatImageView endIconView, LinearLayout contentLayout, ProgressBar progress, RecyclerView list, SwipeRefreshLayout refresh, AppCompatTextView titleText, AppCompatTextView subtitleText, View divider) {
        super(objectInitializer, view, layoutId);
        this.categoryLinearLayout = layout;
        this.rootLayout = root;
        this.scrollView = hsv;
        this.startIcon = startIconView;
        this.imageViewSubCategory = endIconView;
        this.contentLayout = contentLayout;
        this.progressBar = progress;
        this.rvResources = list;
        this.refreshLayout = refresh;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * Abstract so each subclass supplies its own handling; the parameter may be null.
     */
    public abstract void setLoadingFlag(@Nullable Boolean loadingFlag);
}

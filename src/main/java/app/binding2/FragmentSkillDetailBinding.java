package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.checkins.checkindetail.skillDetail.RecommendationBean;
import com.garrinix.screens.checkins.data.SkillDetailBean;
import com.garrinix.util.ExpandableLayout;

import java.util.ArrayList;

import app.balloon.ActionCallback;
import app.core.Resource2;

/**
 * Views and bindable state of the skill detail screen. Fields typed as bindings are included
 * layouts with their own binding objects, not views: headerBinding, ratingBinding, tagsBinding,
 * progressBinding, tagsHeaderBinding and emptyBinding.
 */
public abstract class FragmentSkillDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView skillsList;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final LoadingStateBinding headerBinding;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ExpandableLayout skillsExpandable;

  @NonNull
  public final ImageView skillsArrow;

  @NonNull
  public final RecyclerView recommendationsList;

  @NonNull
  public final TextView recommendationsTitle;

  @NonNull
  public final ExpandableLayout detailsExpandable;

  @NonNull
  public final ImageView detailsArrow;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final TextView detailsValue;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final TextView scoreValue;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextLabelBinding ratingBinding;

  @NonNull
  public final ExpandableLayout commentsExpandable;

  @NonNull
  public final TextView commentsLabel;

  @NonNull
  public final ConstraintLayout commentsLayout;

  @NonNull
  public final ExpandableLayout extraExpandable;

  @NonNull
  public final ImageView extraArrow;

  @NonNull
  public final RecyclerView extraList;

  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final LinearLayout extraContainer;

  @NonNull
  public final LabelBinding2 tagsBinding;

  @NonNull
  public final TextOnlyBindingBase progressBinding;

  @NonNull
  public final ConstraintLayout tagsLayout;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final ProficiencyLevelBinding2 tagsHeaderBinding;

  @NonNull
  public final ConstraintLayout attachmentsLayout;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final ShimmerFrameLayout attachmentsShimmer;

  @NonNull
  public final TextView attachmentsLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView attachmentsCount;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ShimmerFrameLayout emptyShimmer;

  @NonNull
  public final ToolbarBinding emptyBinding;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final TextView emptyAction;

  @NonNull
  public final ConstraintLayout errorLayout;

  /**
   * The three callbacks share one type, so swapping them at a call site compiles without error.
   */
  @Bindable
  protected ActionCallback mPrimaryChoice;

  @Bindable
  protected ActionCallback mSecondaryChoice;

  @Bindable
  protected ActionCallback mTertiaryChoice;

  /**
   * Boxed values, so they can be null, unlike the primitive flags below.
   */
  @Bindable
  protected Integer mSelectedPosition;

  @Bindable
  protected Integer mTotalCount;

  @Bindable
  protected Resource2 mPrimaryState;

  @Bindable
  protected Resource2 mSecondaryState;

  @Bindable
  protected SkillDetailBean mSkillDetail;

  /**
   * Typed payload. mPrimaryState and mSecondaryState use the raw Resource2 type, so their payload
   * is unchecked.
   */
  @Bindable
  protected Resource2<ArrayList<RecommendationBean>> mRecommendations;

  /**
   * Primitive flags that read false until set. Their setters are named setLoading and setExpanded.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mIsExpanded;

  /**
   * Every field is assigned from the parameter of the same name. Many parameters share a type
   * (TextView, ConstraintLayout, RecyclerView, ExpandableLayout), so a subclass passing views in
   * the wrong order compiles but binds the wrong view. The order must follow this list exactly,
   * and _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentSkillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, RecyclerView skillsList, ShimmerFrameLayout loadingShimmer,
      LoadingStateBinding headerBinding, ConstraintLayout summaryLayout,
      ExpandableLayout skillsExpandable, ImageView skillsArrow, RecyclerView recommendationsList,
      TextView recommendationsTitle, ExpandableLayout detailsExpandable, ImageView detailsArrow,
      ConstraintLayout detailsLayout, RecyclerView detailsList, TextView detailsLabel,
      TextView detailsValue, MaterialButton actionButton, ConstraintLayout footerLayout,
      ConstraintLayout bottomLayout, ConstraintLayout statusLayout, TextView statusLabel,
      TextView statusValue, TextView scoreLabel, TextView scoreValue, TextView dateLabel,
      TextView dateValue, TextLabelBinding ratingBinding, ExpandableLayout commentsExpandable,
      TextView commentsLabel, ConstraintLayout commentsLayout, ExpandableLayout extraExpandable,
      ImageView extraArrow, RecyclerView extraList, TextView extraLabel, ImageView extraIcon,
      LinearLayout extraContainer, LabelBinding2 tagsBinding, TextOnlyBindingBase progressBinding,
      ConstraintLayout tagsLayout, RecyclerView tagsList, ProficiencyLevelBinding2 tagsHeaderBinding,
      ConstraintLayout attachmentsLayout, RecyclerView attachmentsList,
      ShimmerFrameLayout attachmentsShimmer, TextView attachmentsLabel, View divider,
      TextView attachmentsCount, ConstraintLayout emptyLayout, ShimmerFrameLayout emptyShimmer,
      ToolbarBinding emptyBinding, TextView emptyTitle, TextView emptyMessage, TextView emptyHint,
      TextView emptyAction, ConstraintLayout errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.skillsList = skillsList;
    this.loadingShimmer = loadingShimmer;
    this.headerBinding = headerBinding;
    this.summaryLayout = summaryLayout;
    this.skillsExpandable = skillsExpandable;
    this.skillsArrow = skillsArrow;
    this.recommendationsList = recommendationsList;
    this.recommendationsTitle = recommendationsTitle;
    this.detailsExpandable = detailsExpandable;
    this.detailsArrow = detailsArrow;
    this.detailsLayout = detailsLayout;
    this.detailsList = detailsList;
    this.detailsLabel = detailsLabel;
    this.detailsValue = detailsValue;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.statusLayout = statusLayout;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
    this.scoreLabel = scoreLabel;
    this.scoreValue = scoreValue;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.ratingBinding = ratingBinding;
    this.commentsExpandable = commentsExpandable;
    this.commentsLabel = commentsLabel;
    this.commentsLayout = commentsLayout;
    this.extraExpandable = extraExpandable;
    this.extraArrow = extraArrow;
    this.extraList = extraList;
    this.extraLabel = extraLabel;
    this.extraIcon = extraIcon;
    this.extraContainer = extraContainer;
    this.tagsBinding = tagsBinding;
    this.progressBinding = progressBinding;
    this.tagsLayout = tagsLayout;
    this.tagsList = tagsList;
    this.tagsHeaderBinding = tagsHeaderBinding;
    this.attachmentsLayout = attachmentsLayout;
    this.attachmentsList = attachmentsList;
    this.attachmentsShimmer = attachmentsShimmer;
    this.attachmentsLabel = attachmentsLabel;
    this.divider = divider;
    this.attachmentsCount = attachmentsCount;
    this.emptyLayout = emptyLayout;
    this.emptyShimmer = emptyShimmer;
    this.emptyBinding = emptyBinding;
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
    this.emptyHint = emptyHint;
    this.emptyAction = emptyAction;
    this.errorLayout = errorLayout;
  }

  /**
   * The concrete binding implements each setter. All of them accept null except the two boolean
   * ones.
   */
  public abstract void setPrimaryChoice(@Nullable ActionCallback PrimaryChoice);

  public abstract void setSecondaryChoice(@Nullable ActionCallback SecondaryChoice);

  public abstract void setTertiaryChoice(@Nullable ActionCallback TertiaryChoice);

  public abstract void setSelectedPosition(@Nullable Integer SelectedPosition);

  public abstract void setTotalCount(@Nullable Integer TotalCount);

  /**
   * The raw Resource2 type means a state with any payload type is accepted here.
   */
  public abstract void setPrimaryState(@Nullable Resource2 PrimaryState);

  public abstract void setSecondaryState(@Nullable Resource2 SecondaryState);

  public abstract void setSkillDetail(@Nullable SkillDetailBean SkillDetail);

  public abstract void setRecommendations(
      @Nullable Resource2<ArrayList<RecommendationBean>> Recommendations);

  public abstract void setLoading(boolean IsLoading);

  public abstract void setExpanded(boolean IsExpanded);
}

/*
 * Declares the views and bindable variables of the skill detail screen for a generated subclass
 * that implements the setters and the binding logic. The constructor only stores the views handed
 * to it, so the view fields are fixed once the object is built. The bindable fields stay at their
 * defaults, null or false, until a setter runs. Four sections share one shape of parts, a header,
 * an arrow, an ExpandableLayout and a RecyclerView, with a title TextView for the bi, group and
 * attachment sections.
 */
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
 * layouts with their own binding objects, not views: historyEmptyLayout, ratingBinding, tagsBinding,
 * progressBinding, proficiencySlider and toolbarLayout.
 */
public abstract class FragmentSkillDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView proficiencyList;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final LoadingStateBinding historyEmptyLayout;

  @NonNull
  public final ConstraintLayout proficiencyHeader;

  /**
   * Has no prefix, but it sits with proficiencyHeader, proficiencyArrow and proficiencyList as the
   * proficiency section's expandable part.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView proficiencyArrow;

  @NonNull
  public final RecyclerView recommendationList;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final ExpandableLayout biExpandableLayout;

  @NonNull
  public final ImageView biArrow;

  @NonNull
  public final ConstraintLayout biHeader;

  @NonNull
  public final RecyclerView biList;

  @NonNull
  public final TextView biTitle;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final MaterialButton btnViewAll;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView skillTitle;

  @NonNull
  public final TextView enhanceSkillString;

  @NonNull
  public final TextView expectedLevelText;

  @NonNull
  public final TextView heldLevelText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateValue;

  /**
   * Holds an included layout's binding rather than a view; the views inside it are reached through
   * this object.
   */
  @NonNull
  public final TextOnlyBinding ratingBinding;

  @NonNull
  public final ExpandableLayout groupExpandableLayout;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final ConstraintLayout groupHeader;

  @NonNull
  public final ExpandableLayout attachmentExpandableLayout;

  @NonNull
  public final ImageView attachmentArrow;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final TextView attachmentTitle;

  @NonNull
  public final ImageView groupArrow;

  @NonNull
  public final LinearLayout extraContainer;

  @NonNull
  public final LabelBinding2 tagsBinding;

  /**
   * The type is qualified with the package name binding rather than imported, so it comes from
   * outside app.binding2.
   */
  @NonNull
  public final binding.NoRecommendationBinding progressBinding;

  @NonNull
  public final ConstraintLayout tagsLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ProficiencyLevelBinding2 proficiencySlider;

  @NonNull
  public final ConstraintLayout attachmentHeader;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final ShimmerFrameLayout attachmentsShimmer;

  @NonNull
  public final TextView descriptionTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ShimmerFrameLayout emptyShimmer;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView fullDescription;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final TextView emptyAction;

  @NonNull
  public final ConstraintLayout errorLayout;

  /**
   * The three retry callbacks pair by name with the three Resource2 fields: skill detail, history
   * and recommendation.
   */
  @Bindable
  protected ActionCallback mSkillDetailRetryCallback;

  @Bindable
  protected ActionCallback mHistoryRetryCallback;

  @Bindable
  protected ActionCallback mRecommendationRetryCallback;

  /**
   * Boxed, so the value can stay null until setPrimaryColor is called; a primitive int would read
   * 0 instead. mSecondaryColor follows the same rule.
   */
  @Bindable
  protected Integer mPrimaryColor;

  @Bindable
  protected Integer mSecondaryColor;

  @Bindable
  protected Resource2 mSkillDetailResource;

  @Bindable
  protected Resource2 mHistoryResource;

  /**
   * Holds the bean itself, separately from mSkillDetailResource, which holds a Resource2.
   */
  @Bindable
  protected SkillDetailBean mSkillDetail;

  /**
   * Typed payload. mSkillDetailResource and mHistoryResource use the raw Resource2 type, so their payload
   * is unchecked.
   */
  @Bindable
  protected Resource2<ArrayList<RecommendationBean>> mRecommendationResource;

  /**
   * Primitive flags that read false until set. Their setters are named setIsTwoPane and setShowRecommendations.
   */
  @Bindable
  protected boolean mIsTwoPane;

  @Bindable
  protected boolean mShowRecommendations;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track. The
   * remaining arguments are views and included bindings, each stored exactly as given.
   */
  protected FragmentSkillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, RecyclerView proficiencyList, ShimmerFrameLayout loadingShimmer,
      LoadingStateBinding historyEmptyLayout, ConstraintLayout proficiencyHeader,
      ExpandableLayout expandableLayout, ImageView proficiencyArrow, RecyclerView recommendationList,
      TextView textView16, ExpandableLayout biExpandableLayout, ImageView biArrow,
      ConstraintLayout biHeader, RecyclerView biList, TextView biTitle,
      TextView descriptionText, MaterialButton btnUpdate, MaterialButton btnViewAll, ConstraintLayout footerLayout,
      ConstraintLayout bottomLayout, ConstraintLayout statusLayout, TextView skillTitle,
      TextView enhanceSkillString, TextView expectedLevelText, TextView heldLevelText, TextView dateLabel,
      TextView dateValue, TextOnlyBinding ratingBinding, ExpandableLayout groupExpandableLayout,
      TextView groupTitle, ConstraintLayout groupHeader, ExpandableLayout attachmentExpandableLayout,
      ImageView attachmentArrow, RecyclerView groupList, TextView attachmentTitle, ImageView groupArrow,
      LinearLayout extraContainer, LabelBinding2 tagsBinding, binding.NoRecommendationBinding progressBinding,
      ConstraintLayout tagsLayout, RecyclerView historyList, ProficiencyLevelBinding2 proficiencySlider,
      ConstraintLayout attachmentHeader, RecyclerView attachmentList,
      ShimmerFrameLayout attachmentsShimmer, TextView descriptionTitle, View divider,
      TextView textView18, ConstraintLayout emptyLayout, ShimmerFrameLayout emptyShimmer,
      ToolbarBinding toolbarLayout, TextView fullDescription, TextView emptyMessage, TextView emptyHint,
      TextView emptyAction, ConstraintLayout errorLayout) {
    // Must run before any final field is assigned, as the language requires for a superclass
    // constructor call.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.proficiencyList = proficiencyList;
    this.loadingShimmer = loadingShimmer;
    this.historyEmptyLayout = historyEmptyLayout;
    this.proficiencyHeader = proficiencyHeader;
    this.expandableLayout = expandableLayout;
    this.proficiencyArrow = proficiencyArrow;
    this.recommendationList = recommendationList;
    this.textView16 = textView16;
    this.biExpandableLayout = biExpandableLayout;
    this.biArrow = biArrow;
    this.biHeader = biHeader;
    this.biList = biList;
    this.biTitle = biTitle;
    this.descriptionText = descriptionText;
    this.btnUpdate = btnUpdate;
    this.btnViewAll = btnViewAll;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.statusLayout = statusLayout;
    this.skillTitle = skillTitle;
    this.enhanceSkillString = enhanceSkillString;
    this.expectedLevelText = expectedLevelText;
    this.heldLevelText = heldLevelText;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.ratingBinding = ratingBinding;
    this.groupExpandableLayout = groupExpandableLayout;
    this.groupTitle = groupTitle;
    this.groupHeader = groupHeader;
    this.attachmentExpandableLayout = attachmentExpandableLayout;
    this.attachmentArrow = attachmentArrow;
    this.groupList = groupList;
    this.attachmentTitle = attachmentTitle;
    this.groupArrow = groupArrow;
    this.extraContainer = extraContainer;
    this.tagsBinding = tagsBinding;
    this.progressBinding = progressBinding;
    this.tagsLayout = tagsLayout;
    this.historyList = historyList;
    this.proficiencySlider = proficiencySlider;
    this.attachmentHeader = attachmentHeader;
    this.attachmentList = attachmentList;
    this.attachmentsShimmer = attachmentsShimmer;
    this.descriptionTitle = descriptionTitle;
    this.divider = divider;
    this.textView18 = textView18;
    this.emptyLayout = emptyLayout;
    this.emptyShimmer = emptyShimmer;
    this.toolbarLayout = toolbarLayout;
    this.fullDescription = fullDescription;
    this.emptyMessage = emptyMessage;
    this.emptyHint = emptyHint;
    this.emptyAction = emptyAction;
    this.errorLayout = errorLayout;
  }

  /**
   * Every setter is abstract, so a call reaches the generated subclass, which decides how the
   * value gets to the views.
   */
  public abstract void setSkillDetailRetryCallback(@Nullable ActionCallback SkillDetailRetryCallback);

  public abstract void setHistoryRetryCallback(@Nullable ActionCallback HistoryRetryCallback);

  public abstract void setRecommendationRetryCallback(@Nullable ActionCallback RecommendationRetryCallback);

  public abstract void setPrimaryColor(@Nullable Integer PrimaryColor);

  public abstract void setSecondaryColor(@Nullable Integer SecondaryColor);

  /**
   * Takes a raw Resource2, matching the unparameterised field, so callers get no type check on its
   * payload; setHistoryResource works the same way.
   */
  public abstract void setSkillDetailResource(@Nullable Resource2 SkillDetailResource);

  public abstract void setHistoryResource(@Nullable Resource2 HistoryResource);

  public abstract void setSkillDetail(@Nullable SkillDetailBean SkillDetail);

  /**
   * The only resource setter with a typed payload: an ArrayList of RecommendationBean.
   */
  public abstract void setRecommendationResource(
      @Nullable Resource2<ArrayList<RecommendationBean>> RecommendationResource);

  /**
   * Takes a primitive boolean, so a null value cannot be passed; the field reads false until this
   * is called.
   */
  public abstract void setIsTwoPane(boolean IsTwoPane);

  public abstract void setShowRecommendations(boolean ShowRecommendations);
}

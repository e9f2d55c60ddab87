/*
 * Holds the views of a checklist detail screen as public final fields, plus an optional
 * CheckListDetailViewModel, for concrete subclasses to fill and bind. A subclass constructor
 * passes the component, the inflated root, its local field count and every view, in parameter
 * order, to the protected constructor. That constructor forwards the first three to
 * ViewDataBinding and stores each view in its field. The subclass implements setViewModel, while
 * getViewModel only reads the protected mViewModel. The view fields are final, so the set of views
 * is fixed once construction ends.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import checklist.detail.CheckListDetailViewModel;
import com.garrinix.util.ExpandableLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Base of the fragment_checklist_detail_mvvm bindings (one per layout folder): the checklist detail
 * screen's views, named after their ids (tvTitle, tvDueDate, tvLearnerName and tvLockedBy are the
 * tagged labels the subclasses bind), and the detail view model.
 */
public abstract class DetailBinding2 extends ViewDataBinding {
  @Nullable
  public final Barrier contentBarrier;

  /**
   * Has the same nullability as contentBarrier. A Barrier draws nothing itself and only positions
   * the ConstraintLayout views constrained to it.
   */
  @Nullable
  public final Barrier checklistDetailBarrier;

  @NonNull
  public final MaterialButton buttonCancelOverallComment;

  @NonNull
  public final MaterialButton buttonEditOverallComment;

  @NonNull
  public final AppCompatTextView buttonEvalFullDescription;

  @NonNull
  public final AppCompatTextView buttonFullDescription;

  @NonNull
  public final MaterialButton buttonPostOverallComment;

  @NonNull
  public final MaterialButton buttonRequestAllEvaluation;

  @NonNull
  public final MaterialButton buttonRequestEvaluation;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final LinearLayoutCompat checklistDetailLinearLayoutCompat;

  @NonNull
  public final ProgressBar checklistDetailProgressBar;

  /**
   * A ConstraintLayout, unlike checklistDetailView and divider, which are typed as plain View. It
   * can therefore hold and lay out child views.
   */
  @NonNull
  public final ConstraintLayout goalCardDivider;

  /**
   * Typed only as View, so anything beyond View methods needs a cast. divider at the end of the
   * class has the same type.
   */
  @NonNull
  public final View checklistDetailView;

  @NonNull
  public final AppCompatTextView checklistDetailTextView7;

  /**
   * The only editable input among these fields. This class neither reads nor binds its text; a
   * subclass or the owner of the binding does that.
   */
  @NonNull
  public final EditText checklistDetailEditText;

  @NonNull
  public final AppCompatTextView emptyView;

  /**
   * One of three ExpandableLayout fields, with expandableLayoutEvaluatorAttachments and
   * secondExpandable. This class stores them but never changes their state.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutAdminAttachments;

  @NonNull
  public final ExpandableLayout expandableLayoutEvaluatorAttachments;

  @NonNull
  public final FlexboxLayout flexLayoutButton;

  @NonNull
  public final AppCompatImageView imageAdminAttachment;

  @NonNull
  public final AppCompatImageView imageChecklist;

  @NonNull
  public final AppCompatImageView imageEvaluatorAttachment;

  /**
   * Declared as a plain ImageView, unlike the four image fields typed as AppCompatImageView.
   */
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final AppCompatImageView imageViewSummary;

  @NonNull
  public final ConstraintLayout layoutAdaBarazJudges;

  @NonNull
  public final ConstraintLayout checklistDetailConstraintLayout4;

  @NonNull
  public final ConstraintLayout checklistDetailConstraintLayout3;

  @NonNull
  public final ConstraintLayout checklistDetailConstraintLayout;

  @NonNull
  public final ConstraintLayout checklistDetailConstraintLayout2;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final NestedScrollView checklistDetailNestedScrollView;

  /**
   * The only field declared as a plain TextView; every other text field here is an
   * AppCompatTextView.
   */
  @NonNull
  public final TextView offlineMessage;

  @NonNull
  public final ConstraintLayout parentLayoutAdminAttachment;

  @NonNull
  public final ConstraintLayout parentLayoutEvaluatorAttachment;

  /**
   * One of three RecyclerView fields. This class sets no adapter on any of them, so whoever owns
   * the binding has to supply one before rows can appear.
   */
  @NonNull
  public final RecyclerView recycleViewChecklistSection;

  @NonNull
  public final RecyclerView recyclerViewAdminAttachment;

  @NonNull
  public final RecyclerView recyclerViewEvaluatorAttachment;

  @NonNull
  public final ExpandableLayout secondExpandable;

  @NonNull
  public final AppCompatTextView checklistDetailTextView2;

  @NonNull
  public final AppCompatTextView checklistDetailTextView10;

  @NonNull
  public final AppCompatTextView checklistDetailTextView9;

  @NonNull
  public final AppCompatTextView textView39;

  @NonNull
  public final AppCompatTextView tvDueDate;

  @NonNull
  public final AppCompatTextView checklistDetailTextView12;

  @NonNull
  public final AppCompatTextView tvLearnerName;

  @NonNull
  public final AppCompatTextView tvLockedBy;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView checklistDetailTextView;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView checklistDetailTextView4;

  @NonNull
  public final AppCompatTextView checklistDetailTextView3;

  @NonNull
  public final AppCompatTextView checklistDetailTextView8;

  @NonNull
  public final AppCompatTextView checklistDetailTextView11;

  @NonNull
  public final AppCompatTextView labelEight;

  @NonNull
  public final AppCompatTextView checklistDetailTextView5;

  @NonNull
  public final AppCompatTextView checklistDetailTextView6;

  @NonNull
  public final AppCompatTextView valueFour;

  @NonNull
  public final AppCompatTextView titleOverallComment;

  @NonNull
  public final View divider;

  /**
   * Null until a subclass's setViewModel writes a model here. Being protected, it can be written
   * only by subclasses and by code in this package.
   */
  @Nullable
  protected CheckListDetailViewModel mViewModel;

  /**
   * Subclasses must pass views in exactly this parameter order. Most parameters are
   * AppCompatTextView, so swapping two of them still compiles but puts each view in the other's
   * field.
   */
  protected DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier contentBarrier, Barrier checklistDetailBarrier,
      MaterialButton buttonCancelOverallComment, MaterialButton buttonEditOverallComment,
      AppCompatTextView buttonEvalFullDescription, AppCompatTextView buttonFullDescription,
      MaterialButton buttonPostOverallComment, MaterialButton buttonRequestAllEvaluation,
      MaterialButton buttonRequestEvaluation, MaterialButton buttonSubmit,
      LinearLayoutCompat checklistDetailLinearLayoutCompat, ProgressBar checklistDetailProgressBar,
      ConstraintLayout goalCardDivider, View checklistDetailView,
      AppCompatTextView checklistDetailTextView7, EditText checklistDetailEditText,
      AppCompatTextView emptyView, ExpandableLayout expandableLayoutAdminAttachments,
      ExpandableLayout expandableLayoutEvaluatorAttachments, FlexboxLayout flexLayoutButton,
      AppCompatImageView imageAdminAttachment, AppCompatImageView imageChecklist,
      AppCompatImageView imageEvaluatorAttachment, ImageView imageView5,
      AppCompatImageView imageViewSummary, ConstraintLayout layoutAdaBarazJudges,
      ConstraintLayout checklistDetailConstraintLayout4,
      ConstraintLayout checklistDetailConstraintLayout3,
      ConstraintLayout checklistDetailConstraintLayout,
      ConstraintLayout checklistDetailConstraintLayout2, ConstraintLayout bodyLayout,
      LinearLayout footerLayout, NestedScrollView checklistDetailNestedScrollView,
      TextView offlineMessage, ConstraintLayout parentLayoutAdminAttachment,
      ConstraintLayout parentLayoutEvaluatorAttachment, RecyclerView recycleViewChecklistSection,
      RecyclerView recyclerViewAdminAttachment, RecyclerView recyclerViewEvaluatorAttachment,
      ExpandableLayout secondExpandable, AppCompatTextView checklistDetailTextView2,
      AppCompatTextView checklistDetailTextView10, AppCompatTextView checklistDetailTextView9,
      AppCompatTextView textView39, AppCompatTextView tvDueDate,
      AppCompatTextView checklistDetailTextView12, AppCompatTextView tvLearnerName,
      AppCompatTextView tvLockedBy, AppCompatTextView tvTitle,
      AppCompatTextView checklistDetailTextView, AppCompatTextView labelFour,
      AppCompatTextView checklistDetailTextView4, AppCompatTextView checklistDetailTextView3,
      AppCompatTextView checklistDetailTextView8, AppCompatTextView checklistDetailTextView11,
      AppCompatTextView labelEight, AppCompatTextView checklistDetailTextView5,
      AppCompatTextView checklistDetailTextView6, AppCompatTextView valueFour,
      AppCompatTextView titleOverallComment, View divider) {
    // Java requires this call first. ViewDataBinding sizes its table of observed fields from
    // _localFieldCount, so a subclass passes the number of observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBarrier = contentBarrier;
    this.checklistDetailBarrier = checklistDetailBarrier;
    this.buttonCancelOverallComment = buttonCancelOverallComment;
    this.buttonEditOverallComment = buttonEditOverallComment;
    this.buttonEvalFullDescription = buttonEvalFullDescription;
    this.buttonFullDescription = buttonFullDescription;
    this.buttonPostOverallComment = buttonPostOverallComment;
    this.buttonRequestAllEvaluation = buttonRequestAllEvaluation;
    this.buttonRequestEvaluation = buttonRequestEvaluation;
    this.buttonSubmit = buttonSubmit;
    this.checklistDetailLinearLayoutCompat = checklistDetailLinearLayoutCompat;
    this.checklistDetailProgressBar = checklistDetailProgressBar;
    this.goalCardDivider = goalCardDivider;
    this.checklistDetailView = checklistDetailView;
    this.checklistDetailTextView7 = checklistDetailTextView7;
    this.checklistDetailEditText = checklistDetailEditText;
    this.emptyView = emptyView;
    this.expandableLayoutAdminAttachments = expandableLayoutAdminAttachments;
    this.expandableLayoutEvaluatorAttachments = expandableLayoutEvaluatorAttachments;
    this.flexLayoutButton = flexLayoutButton;
    this.imageAdminAttachment = imageAdminAttachment;
    this.imageChecklist = imageChecklist;
    this.imageEvaluatorAttachment = imageEvaluatorAttachment;
    this.imageView5 = imageView5;
    this.imageViewSummary = imageViewSummary;
    this.layoutAdaBarazJudges = layoutAdaBarazJudges;
    this.checklistDetailConstraintLayout4 = checklistDetailConstraintLayout4;
    this.checklistDetailConstraintLayout3 = checklistDetailConstraintLayout3;
    this.checklistDetailConstraintLayout = checklistDetailConstraintLayout;
    this.checklistDetailConstraintLayout2 = checklistDetailConstraintLayout2;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.checklistDetailNestedScrollView = checklistDetailNestedScrollView;
    this.offlineMessage = offlineMessage;
    this.parentLayoutAdminAttachment = parentLayoutAdminAttachment;
    this.parentLayoutEvaluatorAttachment = parentLayoutEvaluatorAttachment;
    this.recycleViewChecklistSection = recycleViewChecklistSection;
    this.recyclerViewAdminAttachment = recyclerViewAdminAttachment;
    this.recyclerViewEvaluatorAttachment = recyclerViewEvaluatorAttachment;
    this.secondExpandable = secondExpandable;
    this.checklistDetailTextView2 = checklistDetailTextView2;
    this.checklistDetailTextView10 = checklistDetailTextView10;
    this.checklistDetailTextView9 = checklistDetailTextView9;
    this.textView39 = textView39;
    this.tvDueDate = tvDueDate;
    this.checklistDetailTextView12 = checklistDetailTextView12;
    this.tvLearnerName = tvLearnerName;
    this.tvLockedBy = tvLockedBy;
    this.tvTitle = tvTitle;
    this.checklistDetailTextView = checklistDetailTextView;
    this.labelFour = labelFour;
    this.checklistDetailTextView4 = checklistDetailTextView4;
    this.checklistDetailTextView3 = checklistDetailTextView3;
    this.checklistDetailTextView8 = checklistDetailTextView8;
    this.checklistDetailTextView11 = checklistDetailTextView11;
    this.labelEight = labelEight;
    this.checklistDetailTextView5 = checklistDetailTextView5;
    this.checklistDetailTextView6 = checklistDetailTextView6;
    this.valueFour = valueFour;
    this.titleOverallComment = titleOverallComment;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable CheckListDetailViewModel viewModel);

  @Nullable
  public CheckListDetailViewModel getViewModel() {
    return mViewModel;
  }
}

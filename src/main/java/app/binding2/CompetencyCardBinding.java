/*
 * Data-binding class that shows one approver on a competency card. setApprover stores the bean,
 * marks bit 0x1 dirty, notifies observers of property 2 and requests a rebind; invalidateAll marks
 * bit 0x2 instead. executeBindings takes and clears the flags under the lock. If either bit is
 * set, it reads the person and assessment details, asks CompetencyApprovalKt whether a progress
 * score and progress text exist, and writes the image, texts and visibilities to the views in one
 * step. Every read guards against a null approver, so a null bean leaves the fields showing null
 * text.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recycler.BindingAdapters;
import app.view.CompetencyApprovalKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrinix.spc.R;

public class CompetencyCardBinding extends CompetencyCardBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.vertical_line, 7);
    sViewsWithIds.put(R.id.summary_text_barrier, 8);
    sViewsWithIds.put(R.id.progress_detail_barrier, 9);
    sViewsWithIds.put(R.id.skill_progress, 10);
    sViewsWithIds.put(R.id.summary_text, 11);
    sViewsWithIds.put(R.id.sub_text, 12);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set, so the card reports pending bindings until the first pass clears
   * them.
   */
  private long mDirtyFlags = -1L;
  public CompetencyCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size, covering slots 0 through 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private CompetencyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.garrinix.util.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.SeekBar) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
    // Clears the data-binding tags on the views that receive values, once mapBindings has used
    // them.
    this.profileImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ratingGroup.setTag(null);
    this.commentsText.setTag(null);
    this.scoreText.setTag(null);
    this.jobTitleText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This bit differs from setApprover's 0x1, but executeBindings tests both together with the
      // mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean bindingVariableSet = true;
    // Variable id 2 is the approver. Any other id returns false so the caller knows it was not
    // handled, and a wrong object type fails the cast.
    if (2 == variableId) {
      setApprover((com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean.CardDetail.Approver) variable);
    }
    else {
      bindingVariableSet = false;
    }
    return bindingVariableSet;
  }

  @Override
  public void setApprover(@Nullable com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean.CardDetail.Approver Approver) {
    this.approver = Approver;
    synchronized(this) {
      // OR-ing keeps any bits already pending instead of replacing them.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 2 are told of the change before the rebind is scheduled.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setApprover call during this pass sets fresh
      // bits and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local copy keeps the whole pass on one approver value, even if the field is replaced
    // meanwhile.
    com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean.CardDetail.Approver approver = this.approver;
    int progressTextVisibility = 0;
    java.lang.String personDetailJobTitle = null;
    java.lang.String personDetailName = null;
    java.lang.String personDetailProfilePictureUrl = null;
    com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean.PersonDetail personDetail = null;
    com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean.CardDetail.AssessmentDetail.Progress assessmentDetailsProg = null;
    int progressScoreVisibility = 0;
    java.lang.String assessmentDetailsProgScore = null;
    java.lang.String assessmentDetailsProgComments = null;
    com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean.CardDetail.AssessmentDetail assessmentDetails = null;

    // True when the approver changed (0x1) or the whole card was invalidated (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

      if (approver != null) {
        // read approver.personDetail
        personDetail = approver.getPersonDetail();
        // read approver.assessmentDetails
        assessmentDetails = approver.getAssessmentDetails();
      }

      // read CompetencyApprovalKt.hasProgressScore(approver)
      boolean CompetencyApprovalKtHasProgressScoreApprover = CompetencyApprovalKt.hasProgressScore(approver);
      // read CompetencyApprovalKt.hasProgressText(approver)
      boolean CompetencyApprovalKtHasProgressTextApprover = CompetencyApprovalKt.hasProgressText(approver);
      if((dirtyFlags & 0x3L) != 0) {
        if(CompetencyApprovalKtHasProgressScoreApprover) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(CompetencyApprovalKtHasProgressTextApprover) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

      // read CompetencyApprovalKt.hasProgressScore(approver) ? View.VISIBLE : View.GONE
      progressScoreVisibility = ((boolean) CompetencyApprovalKtHasProgressScoreApprover ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read CompetencyApprovalKt.hasProgressText(approver) ? View.VISIBLE : View.GONE
      progressTextVisibility = ((boolean) CompetencyApprovalKtHasProgressTextApprover ? (android.view.View.VISIBLE) : (android.view.View.GONE));

      if ((dirtyFlags & 0x3L) != 0) {
        // With no person detail, name, picture URL and job title stay null and are written to the
        // views as null.
        if(personDetail != null) {
            // read personDetail.name
            personDetailName = personDetail.getName();
            // read personDetail.profilePictureUrl
            personDetailProfilePictureUrl = personDetail.getProfilePictureUrl();
            // read personDetail.jobTitle
            personDetailJobTitle = personDetail.getJobTitle();
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(assessmentDetails != null) {
            // read assessmentDetails.progress
            assessmentDetailsProg = assessmentDetails.getProgress();
        }
      }

      if (assessmentDetailsProg != null) {
        // read assessmentDetails.progress.comments
        assessmentDetailsProgComments = assessmentDetailsProg.getComments();
        // read assessmentDetails.progress.heldLevelValue
        assessmentDetailsProgScore = assessmentDetailsProg.getHeldLevelValue() == null ? null : String.valueOf(assessmentDetailsProg.getHeldLevelValue());
      }
    }
    // All view updates happen under the same 0x3 test, so one setApprover refreshes every field
    // together.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.loadCircleImage(this.profileImage, personDetailProfilePictureUrl);
      // The rating group follows hasProgressScore and the comments text follows hasProgressText,
      // while the score text is set either way.
      this.ratingGroup.setVisibility(progressScoreVisibility);
      TextViewBindingAdapter.setText(this.commentsText, assessmentDetailsProgComments);
      this.commentsText.setVisibility(progressTextVisibility);
      TextViewBindingAdapter.setText(this.scoreText, assessmentDetailsProgScore);
      // The job title goes through text_and_visibility, which also hides an empty one.
      BindingAdapters.setTextAndVisibility(this.jobTitleText, personDetailJobTitle);
      TextViewBindingAdapter.setText(this.nameText, personDetailName);
    }
  }
}

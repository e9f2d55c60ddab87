/*
 * Declares the views of an approver card and the approver it shows, and leaves the binding logic
 * to a subclass. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view in the field of the same name. Subclasses supply
 * setApprover, the only way this type declares for giving the card its approver.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean;
import com.garrinix.util.CircleImageView;

/**
 * Base of the approver card (item_aaprv_by_other): the approver's picture, name, job title, score
 * and comments, and the self-assessment bar with its texts.
 */
public abstract class CompetencyCardBase extends ViewDataBinding {

  /** summary_text */
  @NonNull
  public final EditText txtSelfAsses;

  /**
   * Barrier and Guideline are ConstraintLayout positioning aids; they carry no data of their own.
   */
  @NonNull
  public final Barrier summaryTextBarrier;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * A Group lets the views it references be shown or hidden together.
   */
  @NonNull
  public final Group ratingGroup;

  /** skill_progress */
  @NonNull
  public final SeekBar selfAssessSeek;

  @NonNull
  public final Guideline verticalLine;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView jobTitleText;

  /** progress_detail_barrier */
  @NonNull
  public final TextView txtSelfAssessValue;

  /** sub_text */
  @NonNull
  public final TextView txtSelfScale;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected CompetencyApprovalBean.CardDetail.Approver approver;

  /**
   * Six TextViews come in a row here, so a caller that swaps two of them still compiles but wires
   * the wrong fields.
   */
  protected CompetencyCardBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText txtSelfAsses, Barrier summaryTextBarrier, CircleImageView profileImage,
      Group ratingGroup, SeekBar selfAssessSeek, Guideline verticalLine, TextView commentsText,
      TextView scoreText, TextView jobTitleText, TextView txtSelfAssessValue,
      TextView txtSelfScale, TextView nameText) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSelfAsses = txtSelfAsses;
    this.summaryTextBarrier = summaryTextBarrier;
    this.profileImage = profileImage;
    this.ratingGroup = ratingGroup;
    this.selfAssessSeek = selfAssessSeek;
    this.verticalLine = verticalLine;
    this.commentsText = commentsText;
    this.scoreText = scoreText;
    this.jobTitleText = jobTitleText;
    this.txtSelfAssessValue = txtSelfAssessValue;
    this.txtSelfScale = txtSelfScale;
    this.nameText = nameText;
  }

  public abstract void setApprover(@Nullable CompetencyApprovalBean.CardDetail.Approver approver);
}

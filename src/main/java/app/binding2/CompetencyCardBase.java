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
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean;
import com.garrinix.util.CircleImageView;

/**
 * Base of the item_aaprv_by_other binding: one approver's card on a competency approval (picture,
 * name, job title, the approver's score and comments), bound from the approver.
 */
public abstract class CompetencyCardBase extends ViewDataBinding {
  @NonNull
  public final EditText summaryText;

  @NonNull
  public final Barrier summaryTextBarrier;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final Group ratingGroup;

  @NonNull
  public final SeekBar skillProgress;

  @NonNull
  public final Guideline verticalLine;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView jobTitleText;

  @NonNull
  public final TextView progressDetailBarrier;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView nameText;

  @Nullable
  protected CompetencyApprovalBean.CardDetail.Approver approver;

  protected CompetencyCardBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText summaryText, Barrier summaryTextBarrier, CircleImageView profileImage,
      Group ratingGroup, SeekBar skillProgress, Guideline verticalLine, TextView commentsText,
      TextView scoreText, TextView jobTitleText, TextView progressDetailBarrier, TextView subText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryText = summaryText;
    this.summaryTextBarrier = summaryTextBarrier;
    this.profileImage = profileImage;
    this.ratingGroup = ratingGroup;
    this.skillProgress = skillProgress;
    this.verticalLine = verticalLine;
    this.commentsText = commentsText;
    this.scoreText = scoreText;
    this.jobTitleText = jobTitleText;
    this.progressDetailBarrier = progressDetailBarrier;
    this.subText = subText;
    this.nameText = nameText;
  }

  public abstract void setApprover(@Nullable CompetencyApprovalBean.CardDetail.Approver approver);

  @Nullable
  public CompetencyApprovalBean.CardDetail.Approver getApprover() {
    return approver;
  }
}

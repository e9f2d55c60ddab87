/*
 * Declares an abstract binding for a session detail layout. It exposes buttons, icons, panels,
 * lists, text fields, an expandable section and three dividers as public final fields, plus a
 * protected view model field. A concrete subclass maps the inflated views, passes them to the
 * protected constructor in its fixed parameter order, and must implement setViewModel. No inflate
 * method is declared, so instances come only from subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.admin.sessiondetail.SessionDetailViewModel;
import com.garrinix.util.ExpandableLayout;

public abstract class SessionDetailBinding extends ViewDataBinding {
  public final AppCompatButton primaryButton;

  public final AppCompatImageView statusIcon;

  public final AppCompatButton cancelButton;

  public final AppCompatButton saveButton;

  public final AppCompatButton submitButton;

  public final AppCompatImageView closeIcon;

  public final AppCompatTextView titleText;

  public final AppCompatButton retryButton;

  public final LinearLayout headerLayout;

  public final ConstraintLayout topPanel;

  public final ConstraintLayout middlePanel;

  public final ConstraintLayout bottomPanel;

  public final AppCompatEditText commentInput;

  /**
   * This is the only model field. It is protected so subclass code can read and write it. The
   * constructor does not assign it, so it starts null.
   */
  protected SessionDetailViewModel viewModel;

  public final FrameLayout contentFrame;

  public final ConstraintLayout infoPanel;

  public final ConstraintLayout actionPanel;

  public final AppCompatImageView avatarIcon;

  public final AppCompatImageView arrowIcon;

  public final LinearLayout sessionList;

  public final LinearLayout attendeeList;

  public final LinearLayout feedbackList;

  public final RecyclerView recyclerView;

  public final AppCompatImageView imageIcon;

  public final AppCompatTextView dateText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView durationText;

  public final AppCompatTextView locationText;

  public final AppCompatTextView instructorText;

  public final AppCompatTextView nameText;

  public final AppCompatTextView emailText;

  public final AppCompatTextView phoneText;

  public final AppCompatTextView addressText;

  public final AppCompatTextView notesText;

  public final AppCompatTextView statusText;

  public final ExpandableLayout detailsExpander;

  public final View dividerTop;

  public final View dividerMiddle;

  public final View dividerBottom;

  /**
   * The parameters are positional, with 38 views after the local field count. Swapping two views
   * of the same type, such as two of the five AppCompatButtons or two of the twelve
   * AppCompatTextViews, still compiles but puts one view in another's field.
   */
  protected SessionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, AppCompatImageView statusIcon, AppCompatButton cancelButton,
      AppCompatButton saveButton, AppCompatButton submitButton, AppCompatImageView closeIcon,
      AppCompatTextView titleText, AppCompatButton retryButton, LinearLayout headerLayout,
      ConstraintLayout topPanel, ConstraintLayout middlePanel, ConstraintLayout bottomPanel,
      AppCompatEditText commentInput, FrameLayout contentFrame, ConstraintLayout infoPanel,
      ConstraintLayout actionPanel, AppCompatImageView avatarIcon, AppCompatImageView arrowIcon,
      LinearLayout sessionList, LinearLayout attendeeList, LinearLayout feedbackList,
      RecyclerView recyclerView, AppCompatImageView imageIcon, AppCompatTextView dateText,
      AppCompatTextView timeText, AppCompatTextView durationText, AppCompatTextView locationText,
      AppCompatTextView instructorText, AppCompatTextView nameText, AppCompatTextView emailText,
      AppCompatTextView phoneText, AppCompatTextView addressText, AppCompatTextView notesText,
      AppCompatTextView statusText, ExpandableLayout detailsExpander, View dividerTop,
      View dividerMiddle, View dividerBottom) {
    // _localFieldCount tells ViewDataBinding how many observables the subclass may register. This
    // class registers none itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.statusIcon = statusIcon;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.submitButton = submitButton;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.retryButton = retryButton;
    this.headerLayout = headerLayout;
    this.topPanel = topPanel;
    this.middlePanel = middlePanel;
    this.bottomPanel = bottomPanel;
    this.commentInput = commentInput;
    this.contentFrame = contentFrame;
    this.infoPanel = infoPanel;
    this.actionPanel = actionPanel;
    this.avatarIcon = avatarIcon;
    this.arrowIcon = arrowIcon;
    this.sessionList = sessionList;
    this.attendeeList = attendeeList;
    this.feedbackList = feedbackList;
    this.recyclerView = recyclerView;
    this.imageIcon = imageIcon;
    this.dateText = dateText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.locationText = locationText;
    this.instructorText = instructorText;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.notesText = notesText;
    this.statusText = statusText;
    this.detailsExpander = detailsExpander;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Declared without a body. viewModel is the protected field available to an implementation.
   */
  public abstract void setViewModel(SessionDetailViewModel viewmodel);
}

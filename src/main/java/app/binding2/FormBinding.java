/*
 * Declares the view references and the bindable view model of a course details form. Concrete
 * bindings pass every view in once through the constructor, and this class only stores them. The
 * view model reaches subclasses through mViewModel, which their setViewModel writes and
 * getViewModel reads back. Nothing here touches the views after construction, so listeners,
 * adapters and text changes are left to the subclasses and to the code holding the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.learning.addcompleted.AddCompletedCourseDetailsViewModel;

/**
 * Abstract binding of add_completed_course_details_fragment, the add-completed-course details
 * form, bound to AddCompletedCourseDetailsViewModel. One field a slot of the layout variants'
 * bindings, in the order their Impls pass them; rootLayout and the six edit texts the Impls bind
 * two-way (edtDeliveryType, edtNewCourseName, scoreEditText, edtDuration, edtNewCourseDescription,
 * validationMessageEditText) carry no id. The layout-land variant passes null for every view.
 */
public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentRootLayout;

  /**
   * This is a CoordinatorLayout, unlike the ConstraintLayout in contentRootLayout. Neither field
   * is taken from the root passed to super, so both can differ from getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * One of nine ConstraintLayout fields. Because they share a type, a swapped pair of constructor
   * arguments still compiles but binds the wrong container.
   */
  @NonNull
  public final ConstraintLayout containerForTranscriptCustomFields;

  @NonNull
  public final ConstraintLayout containerForCourseCustomFields;

  @NonNull
  public final ConstraintLayout layoutAttachments;

  @NonNull
  public final ConstraintLayout layoutSearchedCourse;

  @NonNull
  public final ConstraintLayout layoutNewCourse;

  @NonNull
  public final RelativeLayout bottomSheetDeliveryType;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final MaterialButton buttonAddAttachments;

  /**
   * An AppCompatTextView, not a MaterialButton like the two fields above, so MaterialButton APIs
   * are not available on it.
   */
  @NonNull
  public final AppCompatTextView buttonReadMore;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * First of nine TextInputEditText fields, and the same risk with argument order applies. It
   * matters most here because the wrong edit text would receive the user's input.
   */
  @NonNull
  public final TextInputEditText edtNewCourseName;

  @NonNull
  public final TextInputEditText edtDeliveryType;

  @NonNull
  public final TextInputEditText scoreEditText;

  @NonNull
  public final TextInputEditText edtCourseCompletionDate;

  @NonNull
  public final TextInputEditText validationMessageEditText;

  @NonNull
  public final TextInputEditText edtNewCourseDescription;

  @NonNull
  public final TextInputEditText edtRegistrationDate;

  @NonNull
  public final TextInputEditText edtCourseClassEndDate;

  @NonNull
  public final TextInputEditText edtDuration;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final NestedScrollView nestedScrollForDetails;

  /**
   * The four RecyclerViews are only held here; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final RecyclerView rvDeliveryTypes;

  @NonNull
  public final RecyclerView rvCourseCustomFields;

  @NonNull
  public final RecyclerView rvTranscriptCustomFields;

  @Nullable
  public final View layoutAttachmentsDisabled;

  /**
   * Nine TextInputLayout fields follow, separate objects from the edit texts above.
   * TextInputLayout features such as error and hint are set on these, while text is read and
   * written through the edit texts.
   */
  @NonNull
  public final TextInputLayout textInputLayoutNewCourseName;

  @NonNull
  public final TextInputLayout textInputLayoutDeliveryType;

  @NonNull
  public final TextInputLayout scoreLayout;

  @NonNull
  public final TextInputLayout textInputLayoutForCourseCompletionDate;

  @NonNull
  public final TextInputLayout validationMessageLayout;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final TextInputLayout textInputLayoutRegistrationDateLabel;

  @NonNull
  public final TextInputLayout textInputLayoutCourseClassEndDateLabel;

  @NonNull
  public final TextInputLayout textInputLayoutDuration;

  /**
   * Nine AppCompatTextView fields for labels and read-only text. They all share one type, so their
   * constructor order has to match as well.
   */
  @NonNull
  public final AppCompatTextView txtCourseName;

  @NonNull
  public final AppCompatTextView txtCourseDescription;

  @NonNull
  public final AppCompatTextView txtCourseDescriptionLabel;

  @NonNull
  public final AppCompatTextView durationLabel;

  @NonNull
  public final AppCompatTextView scoreLabel;

  @NonNull
  public final AppCompatTextView transcriptUrlLabel;

  @NonNull
  public final AppCompatTextView completionDateLabel;

  @NonNull
  public final AppCompatTextView txtAttachmentsLabel;

  @NonNull
  public final AppCompatTextView txtCoursePartNumber;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected AddCompletedCourseDetailsViewModel mViewModel;

  /**
   * Views are passed in the order of the fields above.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentRootLayout,
      CoordinatorLayout rootLayout,
      ConstraintLayout containerForTranscriptCustomFields,
      ConstraintLayout containerForCourseCustomFields,
      ConstraintLayout layoutAttachments,
      ConstraintLayout layoutSearchedCourse,
      ConstraintLayout layoutNewCourse,
      RelativeLayout bottomSheetDeliveryType,
      MaterialButton buttonSubmit,
      MaterialButton buttonAddAttachments,
      AppCompatTextView buttonReadMore,
      ConstraintLayout searchLayout,
      ConstraintLayout listLayout,
      ConstraintLayout headerLayout,
      TextInputEditText edtNewCourseName,
      TextInputEditText edtDeliveryType,
      TextInputEditText scoreEditText,
      TextInputEditText edtCourseCompletionDate,
      TextInputEditText validationMessageEditText,
      TextInputEditText edtNewCourseDescription,
      TextInputEditText edtRegistrationDate,
      TextInputEditText edtCourseClassEndDate,
      TextInputEditText edtDuration,
      ImageView iconView,
      RelativeLayout overlayLayout,
      NestedScrollView nestedScrollForDetails,
      RecyclerView rvAttachments,
      RecyclerView rvDeliveryTypes,
      RecyclerView rvCourseCustomFields,
      RecyclerView rvTranscriptCustomFields,
      View layoutAttachmentsDisabled,
      TextInputLayout textInputLayoutNewCourseName,
      TextInputLayout textInputLayoutDeliveryType,
      TextInputLayout scoreLayout,
      TextInputLayout textInputLayoutForCourseCompletionDate,
      TextInputLayout validationMessageLayout,
      TextInputLayout descriptionLayout,
      TextInputLayout textInputLayoutRegistrationDateLabel,
      TextInputLayout textInputLayoutCourseClassEndDateLabel,
      TextInputLayout textInputLayoutDuration,
      AppCompatTextView txtCourseName,
      AppCompatTextView txtCourseDescription,
      AppCompatTextView txtCourseDescriptionLabel,
      AppCompatTextView durationLabel,
      AppCompatTextView scoreLabel,
      AppCompatTextView transcriptUrlLabel,
      AppCompatTextView completionDateLabel,
      AppCompatTextView txtAttachmentsLabel,
      AppCompatTextView txtCoursePartNumber) {
    // _localFieldCount tells ViewDataBinding how many observable fields a subclass will register;
    // the component and root go to it unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter lands in the field of the same name, in declaration order. When adding a
    // view, keep the field list, parameter list and assignments aligned.
    this.contentRootLayout = contentRootLayout;
    this.rootLayout = rootLayout;
    this.containerForTranscriptCustomFields = containerForTranscriptCustomFields;
    this.containerForCourseCustomFields = containerForCourseCustomFields;
    this.layoutAttachments = layoutAttachments;
    this.layoutSearchedCourse = layoutSearchedCourse;
    this.layoutNewCourse = layoutNewCourse;
    this.bottomSheetDeliveryType = bottomSheetDeliveryType;
    this.buttonSubmit = buttonSubmit;
    this.buttonAddAttachments = buttonAddAttachments;
    this.buttonReadMore = buttonReadMore;
    this.searchLayout = searchLayout;
    this.listLayout = listLayout;
    this.headerLayout = headerLayout;
    this.edtNewCourseName = edtNewCourseName;
    this.edtDeliveryType = edtDeliveryType;
    this.scoreEditText = scoreEditText;
    this.edtCourseCompletionDate = edtCourseCompletionDate;
    this.validationMessageEditText = validationMessageEditText;
    this.edtNewCourseDescription = edtNewCourseDescription;
    this.edtRegistrationDate = edtRegistrationDate;
    this.edtCourseClassEndDate = edtCourseClassEndDate;
    this.edtDuration = edtDuration;
    this.iconView = iconView;
    this.overlayLayout = overlayLayout;
    this.nestedScrollForDetails = nestedScrollForDetails;
    this.rvAttachments = rvAttachments;
    this.rvDeliveryTypes = rvDeliveryTypes;
    this.rvCourseCustomFields = rvCourseCustomFields;
    this.rvTranscriptCustomFields = rvTranscriptCustomFields;
    this.layoutAttachmentsDisabled = layoutAttachmentsDisabled;
    this.textInputLayoutNewCourseName = textInputLayoutNewCourseName;
    this.textInputLayoutDeliveryType = textInputLayoutDeliveryType;
    this.scoreLayout = scoreLayout;
    this.textInputLayoutForCourseCompletionDate = textInputLayoutForCourseCompletionDate;
    this.validationMessageLayout = validationMessageLayout;
    this.descriptionLayout = descriptionLayout;
    this.textInputLayoutRegistrationDateLabel = textInputLayoutRegistrationDateLabel;
    this.textInputLayoutCourseClassEndDateLabel = textInputLayoutCourseClassEndDateLabel;
    this.textInputLayoutDuration = textInputLayoutDuration;
    this.txtCourseName = txtCourseName;
    this.txtCourseDescription = txtCourseDescription;
    this.txtCourseDescriptionLabel = txtCourseDescriptionLabel;
    this.durationLabel = durationLabel;
    this.scoreLabel = scoreLabel;
    this.transcriptUrlLabel = transcriptUrlLabel;
    this.completionDateLabel = completionDateLabel;
    this.txtAttachmentsLabel = txtAttachmentsLabel;
    this.txtCoursePartNumber = txtCoursePartNumber;
  }

  /**
   * Abstract, so the concrete binding decides how the new model is stored and when the views are
   * rebound; null is accepted.
   */
  public abstract void setViewModel(@Nullable AddCompletedCourseDetailsViewModel viewModel);

  /**
   * Returns whatever mViewModel holds, so callers get null before any setViewModel has stored a
   * model.
   */
  @Nullable
  public AddCompletedCourseDetailsViewModel getViewModel() {
    return mViewModel;
  }
}

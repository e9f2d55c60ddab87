package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * form, bound to AddCompletedCourseDetailsViewModel. Each field is the view with the id of the same
 * name; layoutAttachmentsDisabled exists only in some layout variants.
 */
public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomSheetDeliveryType;

  @NonNull
  public final MaterialButton buttonAddAttachments;

  @NonNull
  public final AppCompatTextView buttonReadMore;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final LinearLayout containerForCourseCustomFields;

  @NonNull
  public final LinearLayout containerForTranscriptCustomFields;

  @NonNull
  public final ConstraintLayout contentRootLayout;

  @NonNull
  public final TextInputEditText edtCourseClassEndDate;

  @NonNull
  public final TextInputEditText edtCourseCompletionDate;

  @NonNull
  public final TextInputEditText edtDeliveryType;

  @NonNull
  public final TextInputEditText edtDuration;

  @NonNull
  public final TextInputEditText edtNewCourseDescription;

  @NonNull
  public final TextInputEditText edtNewCourseName;

  @NonNull
  public final TextInputEditText edtRegistrationDate;

  @NonNull
  public final LinearLayout layoutAttachments;

  @Nullable
  public final LinearLayout layoutAttachmentsDisabled;

  @NonNull
  public final LinearLayout layoutNewCourse;

  @NonNull
  public final LinearLayout layoutSearchedCourse;

  @NonNull
  public final NestedScrollView nestedScrollForDetails;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final RecyclerView rvCourseCustomFields;

  @NonNull
  public final RecyclerView rvDeliveryTypes;

  @NonNull
  public final RecyclerView rvTranscriptCustomFields;

  @NonNull
  public final TextInputLayout textInputLayoutCourseClassEndDateLabel;

  @NonNull
  public final TextInputLayout textInputLayoutDeliveryType;

  @NonNull
  public final TextInputLayout textInputLayoutDuration;

  @NonNull
  public final TextInputLayout textInputLayoutForCourseCompletionDate;

  @NonNull
  public final TextInputLayout textInputLayoutNewCourseName;

  @NonNull
  public final TextInputLayout textInputLayoutRegistrationDateLabel;

  @NonNull
  public final AppCompatTextView txtAttachmentsLabel;

  @NonNull
  public final AppCompatTextView txtCourseDescription;

  @NonNull
  public final AppCompatTextView txtCourseDescriptionLabel;

  @NonNull
  public final AppCompatTextView txtCourseName;

  @NonNull
  public final AppCompatTextView txtCoursePartNumber;

  /**
   * The view model can be null, since setViewModel accepts null.
   */
  @Bindable
  protected AddCompletedCourseDetailsViewModel mViewModel;

  /**
   * Views are passed in the order of the fields above.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomSheetDeliveryType,
      MaterialButton buttonAddAttachments,
      AppCompatTextView buttonReadMore,
      MaterialButton buttonSubmit,
      LinearLayout containerForCourseCustomFields,
      LinearLayout containerForTranscriptCustomFields,
      ConstraintLayout contentRootLayout,
      TextInputEditText edtCourseClassEndDate,
      TextInputEditText edtCourseCompletionDate,
      TextInputEditText edtDeliveryType,
      TextInputEditText edtDuration,
      TextInputEditText edtNewCourseDescription,
      TextInputEditText edtNewCourseName,
      TextInputEditText edtRegistrationDate,
      LinearLayout layoutAttachments,
      LinearLayout layoutAttachmentsDisabled,
      LinearLayout layoutNewCourse,
      LinearLayout layoutSearchedCourse,
      NestedScrollView nestedScrollForDetails,
      RecyclerView rvAttachments,
      RecyclerView rvCourseCustomFields,
      RecyclerView rvDeliveryTypes,
      RecyclerView rvTranscriptCustomFields,
      TextInputLayout textInputLayoutCourseClassEndDateLabel,
      TextInputLayout textInputLayoutDeliveryType,
      TextInputLayout textInputLayoutDuration,
      TextInputLayout textInputLayoutForCourseCompletionDate,
      TextInputLayout textInputLayoutNewCourseName,
      TextInputLayout textInputLayoutRegistrationDateLabel,
      AppCompatTextView txtAttachmentsLabel,
      AppCompatTextView txtCourseDescription,
      AppCompatTextView txtCourseDescriptionLabel,
      AppCompatTextView txtCourseName,
      AppCompatTextView txtCoursePartNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDeliveryType = bottomSheetDeliveryType;
    this.buttonAddAttachments = buttonAddAttachments;
    this.buttonReadMore = buttonReadMore;
    this.buttonSubmit = buttonSubmit;
    this.containerForCourseCustomFields = containerForCourseCustomFields;
    this.containerForTranscriptCustomFields = containerForTranscriptCustomFields;
    this.contentRootLayout = contentRootLayout;
    this.edtCourseClassEndDate = edtCourseClassEndDate;
    this.edtCourseCompletionDate = edtCourseCompletionDate;
    this.edtDeliveryType = edtDeliveryType;
    this.edtDuration = edtDuration;
    this.edtNewCourseDescription = edtNewCourseDescription;
    this.edtNewCourseName = edtNewCourseName;
    this.edtRegistrationDate = edtRegistrationDate;
    this.layoutAttachments = layoutAttachments;
    this.layoutAttachmentsDisabled = layoutAttachmentsDisabled;
    this.layoutNewCourse = layoutNewCourse;
    this.layoutSearchedCourse = layoutSearchedCourse;
    this.nestedScrollForDetails = nestedScrollForDetails;
    this.rvAttachments = rvAttachments;
    this.rvCourseCustomFields = rvCourseCustomFields;
    this.rvDeliveryTypes = rvDeliveryTypes;
    this.rvTranscriptCustomFields = rvTranscriptCustomFields;
    this.textInputLayoutCourseClassEndDateLabel = textInputLayoutCourseClassEndDateLabel;
    this.textInputLayoutDeliveryType = textInputLayoutDeliveryType;
    this.textInputLayoutDuration = textInputLayoutDuration;
    this.textInputLayoutForCourseCompletionDate = textInputLayoutForCourseCompletionDate;
    this.textInputLayoutNewCourseName = textInputLayoutNewCourseName;
    this.textInputLayoutRegistrationDateLabel = textInputLayoutRegistrationDateLabel;
    this.txtAttachmentsLabel = txtAttachmentsLabel;
    this.txtCourseDescription = txtCourseDescription;
    this.txtCourseDescriptionLabel = txtCourseDescriptionLabel;
    this.txtCourseName = txtCourseName;
    this.txtCoursePartNumber = txtCoursePartNumber;
  }

  /**
   * Accepts null, and the subclass must handle a missing model.
   */
  public abstract void setViewModel(@Nullable AddCompletedCourseDetailsViewModel viewModel);

  @Nullable
  public AddCompletedCourseDetailsViewModel getViewModel() {
    return mViewModel;
  }
}

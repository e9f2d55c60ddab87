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
 * Abstract base for a form bound to AddCompletedCourseDetailsViewModel. A subclass implements
 * setViewModel and moves values into the views.
 */
public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * Nine input fields share the prefixes courseName, courseCode, instructor, provider, date,
   * grade, credit, notes and score. Each has a matching TextInputLayout and label below. Adding a
   * field means adding all three, plus constructor parameters in matching positions.
   */
  @NonNull
  public final TextInputEditText courseNameEdit;

  @NonNull
  public final TextInputEditText courseCodeEdit;

  @NonNull
  public final TextInputEditText instructorEdit;

  @NonNull
  public final TextInputEditText providerEdit;

  @NonNull
  public final TextInputEditText dateEdit;

  @NonNull
  public final TextInputEditText gradeEdit;

  @NonNull
  public final TextInputEditText creditEdit;

  @NonNull
  public final TextInputEditText notesEdit;

  @NonNull
  public final TextInputEditText scoreEdit;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Four RecyclerViews share one type and differ only by name.
   */
  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final RecyclerView deliveryTypeList;

  @NonNull
  public final RecyclerView customFieldList;

  @NonNull
  public final RecyclerView transcriptList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputLayout courseNameLayout;

  @NonNull
  public final TextInputLayout courseCodeLayout;

  @NonNull
  public final TextInputLayout instructorLayout;

  @NonNull
  public final TextInputLayout providerLayout;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final TextInputLayout gradeLayout;

  @NonNull
  public final TextInputLayout creditLayout;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final TextInputLayout scoreLayout;

  @NonNull
  public final AppCompatTextView courseNameLabel;

  @NonNull
  public final AppCompatTextView courseCodeLabel;

  @NonNull
  public final AppCompatTextView instructorLabel;

  @NonNull
  public final AppCompatTextView providerLabel;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView gradeLabel;

  @NonNull
  public final AppCompatTextView creditLabel;

  @NonNull
  public final AppCompatTextView notesLabel;

  @NonNull
  public final AppCompatTextView scoreLabel;

  /**
   * The view model can be null, since setViewModel accepts null.
   */
  @Bindable
  protected AddCompletedCourseDetailsViewModel mViewModel;

  /**
   * Views are passed by position. The signature has nine TextInputEditText, nine TextInputLayout,
   * ten AppCompatTextView and nine ConstraintLayout parameters. Swapping two of the same type
   * still compiles but binds the wrong view, so arguments must keep this exact order.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout formLayout, CoordinatorLayout coordinatorLayout,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      ConstraintLayout contentLayout, ConstraintLayout sectionLayout,
      ConstraintLayout buttonLayout, RelativeLayout dialogLayout, MaterialButton saveButton,
      MaterialButton cancelButton, AppCompatTextView titleText, ConstraintLayout searchLayout,
      ConstraintLayout listLayout, ConstraintLayout emptyLayout, TextInputEditText courseNameEdit,
      TextInputEditText courseCodeEdit, TextInputEditText instructorEdit,
      TextInputEditText providerEdit, TextInputEditText dateEdit, TextInputEditText gradeEdit,
      TextInputEditText creditEdit, TextInputEditText notesEdit, TextInputEditText scoreEdit,
      ImageView iconView, RelativeLayout overlayLayout, NestedScrollView scrollView,
      RecyclerView attachmentList, RecyclerView deliveryTypeList, RecyclerView customFieldList,
      RecyclerView transcriptList, View divider, TextInputLayout courseNameLayout,
      TextInputLayout courseCodeLayout, TextInputLayout instructorLayout,
      TextInputLayout providerLayout, TextInputLayout dateLayout, TextInputLayout gradeLayout,
      TextInputLayout creditLayout, TextInputLayout notesLayout, TextInputLayout scoreLayout,
      AppCompatTextView courseNameLabel, AppCompatTextView courseCodeLabel,
      AppCompatTextView instructorLabel, AppCompatTextView providerLabel,
      AppCompatTextView dateLabel, AppCompatTextView gradeLabel, AppCompatTextView creditLabel,
      AppCompatTextView notesLabel, AppCompatTextView scoreLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.sectionLayout = sectionLayout;
    this.buttonLayout = buttonLayout;
    this.dialogLayout = dialogLayout;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.searchLayout = searchLayout;
    this.listLayout = listLayout;
    this.emptyLayout = emptyLayout;
    this.courseNameEdit = courseNameEdit;
    this.courseCodeEdit = courseCodeEdit;
    this.instructorEdit = instructorEdit;
    this.providerEdit = providerEdit;
    this.dateEdit = dateEdit;
    this.gradeEdit = gradeEdit;
    this.creditEdit = creditEdit;
    this.notesEdit = notesEdit;
    this.scoreEdit = scoreEdit;
    this.iconView = iconView;
    this.overlayLayout = overlayLayout;
    this.scrollView = scrollView;
    this.attachmentList = attachmentList;
    this.deliveryTypeList = deliveryTypeList;
    this.customFieldList = customFieldList;
    this.transcriptList = transcriptList;
    this.divider = divider;
    this.courseNameLayout = courseNameLayout;
    this.courseCodeLayout = courseCodeLayout;
    this.instructorLayout = instructorLayout;
    this.providerLayout = providerLayout;
    this.dateLayout = dateLayout;
    this.gradeLayout = gradeLayout;
    this.creditLayout = creditLayout;
    this.notesLayout = notesLayout;
    this.scoreLayout = scoreLayout;
    this.courseNameLabel = courseNameLabel;
    this.courseCodeLabel = courseCodeLabel;
    this.instructorLabel = instructorLabel;
    this.providerLabel = providerLabel;
    this.dateLabel = dateLabel;
    this.gradeLabel = gradeLabel;
    this.creditLabel = creditLabel;
    this.notesLabel = notesLabel;
    this.scoreLabel = scoreLabel;
  }

  /**
   * Accepts null, and the subclass must handle a missing model.
   */
  public abstract void setViewModel(@Nullable AddCompletedCourseDetailsViewModel viewModel);
}

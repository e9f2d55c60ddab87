/*
 * Declares the base binding for an assessment screen. It holds final references to the layout's
 * button, text labels, icons, table rows, guidelines, scroll view and nested constraint layouts,
 * plus two protected slots for a view model and a locale helper. A concrete subclass passes in
 * views it has already located, and it supplies the two setters that fill the slots. This class
 * never reads the slots or touches the views. Once construction returns, every view is available
 * to callers as a public field.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;

/**
 * Abstract because both setters are left to a subclass, so an instance exists only as a concrete
 * binding that supplies the located views.
 */
public abstract class AssessmentBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final com.google.android.material.button.MaterialButton submitButton;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  /**
   * The two guidelines are ConstraintLayout helpers that draw nothing; they only mark positions
   * that other views can be constrained to.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;
  @NonNull
  public final android.widget.ImageView statusIcon;
  @NonNull
  public final android.widget.ImageView scoreIcon;
  @NonNull
  public final android.widget.ImageView passIcon;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout resultLayout;
  @NonNull
  public final android.widget.TableLayout scoreTable;
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;
  @NonNull
  public final android.widget.TableRow headerRow;
  @NonNull
  public final android.widget.TableRow footerRow;
  @NonNull
  public final android.widget.TextView nameLabel;
  @NonNull
  public final android.widget.TextView dateLabel;
  @NonNull
  public final android.widget.TextView scoreLabel;
  @NonNull
  public final android.widget.TextView statusLabel;
  @NonNull
  public final android.widget.TextView commentLabel;
  @NonNull
  public final android.widget.TextView gradeLabel;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
  @NonNull
  public final android.widget.TextView totalLabel;
  @NonNull
  public final android.widget.TextView weightLabel;
  @NonNull
  public final android.widget.TextView maxLabel;
  @NonNull
  public final android.widget.TextView percentLabel;
  @NonNull
  public final android.widget.TextView remarkLabel;

  // variables
  protected AssessmentMVVMViewModel viewModel;
  /**
   * Like viewModel, this stays null until a subclass setter stores into it; nothing in this class
   * assigns either slot.
   */
  protected AssessmentLocaleUtil localeUtil;

  /**
   * Views arrive in the same order as the fields. The parameters share types in long runs, such as
   * many TextView and ConstraintLayout arguments, so swapping two of the same type still compiles
   * but binds a view to the wrong field.
   */
  protected AssessmentBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , com.google.android.material.button.MaterialButton submitButton
    , android.widget.TextView titleText
    , androidx.constraintlayout.widget.ConstraintLayout headerLayout
    , androidx.constraintlayout.widget.ConstraintLayout contentLayout
    , androidx.constraintlayout.widget.Guideline startGuideline
    , androidx.constraintlayout.widget.Guideline endGuideline
    , android.widget.ImageView statusIcon
    , android.widget.ImageView scoreIcon
    , android.widget.ImageView passIcon
    , androidx.constraintlayout.widget.ConstraintLayout summaryLayout
    , androidx.constraintlayout.widget.ConstraintLayout detailLayout
    , androidx.constraintlayout.widget.ConstraintLayout resultLayout
    , android.widget.TableLayout scoreTable
    , androidx.core.widget.NestedScrollView scrollView
    , android.widget.TableRow headerRow
    , android.widget.TableRow footerRow
    , android.widget.TextView nameLabel
    , android.widget.TextView dateLabel
    , android.widget.TextView scoreLabel
    , android.widget.TextView statusLabel
    , android.widget.TextView commentLabel
    , android.widget.TextView gradeLabel
    , androidx.constraintlayout.widget.ConstraintLayout footerLayout
    , android.widget.TextView totalLabel
    , android.widget.TextView weightLabel
    , android.widget.TextView maxLabel
    , android.widget.TextView percentLabel
    , android.widget.TextView remarkLabel
  ) {
    // Java requires this call to come first. The base class receives the binding component, the
    // root view and the number of observable fields a subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.statusIcon = statusIcon;
    this.scoreIcon = scoreIcon;
    this.passIcon = passIcon;
    this.summaryLayout = summaryLayout;
    this.detailLayout = detailLayout;
    this.resultLayout = resultLayout;
    this.scoreTable = scoreTable;
    this.scrollView = scrollView;
    this.headerRow = headerRow;
    this.footerRow = footerRow;
    this.nameLabel = nameLabel;
    this.dateLabel = dateLabel;
    this.scoreLabel = scoreLabel;
    this.statusLabel = statusLabel;
    this.commentLabel = commentLabel;
    this.gradeLabel = gradeLabel;
    this.footerLayout = footerLayout;
    this.totalLabel = totalLabel;
    this.weightLabel = weightLabel;
    this.maxLabel = maxLabel;
    this.percentLabel = percentLabel;
    this.remarkLabel = remarkLabel;
  }

  public abstract void setViewModel(@Nullable AssessmentMVVMViewModel assessmentMVVMViewModel);

  /**
   * Same nullable contract as setViewModel, applied to the locale helper slot.
   */
  public abstract void setLocaleUtil(@Nullable AssessmentLocaleUtil assessmentLocaleUtil);
}

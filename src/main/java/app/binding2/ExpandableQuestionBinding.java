/*
 * Declares the views of the checklist item detail layout and the view model they are bound to,
 * leaving the binding logic to a subclass. The constructor takes the binding component, root and
 * local field count, which go to ViewDataBinding, and then thirty-two views in a fixed order. Each
 * view is stored in the field of the same name. setViewModel is the only declared way to supply
 * the view model, and subclasses implement it.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import checklist.detail.ChecklistItemDetailViewModel;

import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;

/**
 * Base of the checklist item detail layout (fragment_checklist_section_item_detail): its views,
 * named after their ids, and the item detail view model.
 */
public abstract class ExpandableQuestionBinding extends ViewDataBinding {

  /**
   * Field types do not follow the names: modifiedOn, titleText, superClose and description are
   * MaterialButtons.
   */
  @NonNull
  public final MaterialButton modifiedOn;

  @NonNull
  public final MaterialButton titleText;

  @NonNull
  public final AppCompatTextView viewinBrowserMessage;

  @NonNull
  public final MaterialButton superClose;

  @NonNull
  public final MaterialButton description;

  /**
   * selectCheckBox is the only checkbox in this binding, and checklistStatus the only EditText.
   */
  @NonNull
  public final AppCompatCheckBox selectCheckBox;

  @NonNull
  public final ConstraintLayout selectedAttempts;

  /**
   * switchAttemptHead and headerWebLabel are plain Views, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View switchAttemptHead;

  @NonNull
  public final AppCompatTextView estimatedTime;

  @NonNull
  public final EditText checklistStatus;

  @NonNull
  public final ExpandableLayout attachedItems;

  /**
   * collapseButton, explainButton and imageButton are ConstraintLayout Guidelines, invisible
   * positioning aids rather than buttons.
   */
  @NonNull
  public final Guideline collapseButton;

  @NonNull
  public final Guideline explainButton;

  @NonNull
  public final Guideline imageButton;

  /**
   * mediaContainer and expandButton are both image views.
   */
  @NonNull
  public final AppCompatImageView mediaContainer;

  @NonNull
  public final AppCompatImageView expandButton;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final ConstraintLayout label;

  /**
   * guideWebView and assessmentWebView are RecyclerViews, which need an adapter and a layout
   * manager before they show rows.
   */
  @NonNull
  public final RecyclerView guideWebView;

  @NonNull
  public final RecyclerView assessmentWebView;

  @NonNull
  public final AppCompatTextView headStatusText;

  /**
   * modallabel and modalLabel are two distinct fields that differ only in letter case, so check
   * which one a change targets.
   */
  @NonNull
  public final AppCompatTextView modallabel;

  @NonNull
  public final AppCompatTextView checklistTittle;

  @NonNull
  public final AppCompatTextView modalLabel;

  @NonNull
  public final AppCompatTextView superPrevious;

  @NonNull
  public final AppCompatTextView superModal;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final AppCompatTextView superNext;

  @NonNull
  public final AppCompatTextView answerButtonFull;

  @NonNull
  public final AppCompatTextView dropDown;

  @NonNull
  public final View headerWebLabel;

  @Bindable
  protected ChecklistItemDetailViewModel viewModel;

  /**
   * The types repeat heavily: twelve AppCompatTextViews, four MaterialButtons and four
   * ConstraintLayouts. A caller passing views out of order still compiles but wires the wrong
   * fields.
   */
  protected ExpandableQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton modifiedOn,
      MaterialButton titleText,
      AppCompatTextView viewinBrowserMessage,
      MaterialButton superClose,
      MaterialButton description,
      AppCompatCheckBox selectCheckBox,
      ConstraintLayout selectedAttempts,
      View switchAttemptHead,
      AppCompatTextView estimatedTime,
      EditText checklistStatus,
      ExpandableLayout attachedItems,
      Guideline collapseButton,
      Guideline explainButton,
      Guideline imageButton,
      AppCompatImageView mediaContainer,
      AppCompatImageView expandButton,
      ConstraintLayout containerLayout,
      ConstraintLayout guideLayout,
      ConstraintLayout label,
      RecyclerView guideWebView,
      RecyclerView assessmentWebView,
      AppCompatTextView headStatusText,
      AppCompatTextView modallabel,
      AppCompatTextView checklistTittle,
      AppCompatTextView modalLabel,
      AppCompatTextView superPrevious,
      AppCompatTextView superModal,
      AppCompatTextView counterText,
      AppCompatTextView superNext,
      AppCompatTextView answerButtonFull,
      AppCompatTextView dropDown,
      View headerWebLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modifiedOn = modifiedOn;
    this.titleText = titleText;
    this.viewinBrowserMessage = viewinBrowserMessage;
    this.superClose = superClose;
    this.description = description;
    this.selectCheckBox = selectCheckBox;
    this.selectedAttempts = selectedAttempts;
    this.switchAttemptHead = switchAttemptHead;
    this.estimatedTime = estimatedTime;
    this.checklistStatus = checklistStatus;
    this.attachedItems = attachedItems;
    this.collapseButton = collapseButton;
    this.explainButton = explainButton;
    this.imageButton = imageButton;
    this.mediaContainer = mediaContainer;
    this.expandButton = expandButton;
    this.containerLayout = containerLayout;
    this.guideLayout = guideLayout;
    this.label = label;
    this.guideWebView = guideWebView;
    this.assessmentWebView = assessmentWebView;
    this.headStatusText = headStatusText;
    this.modallabel = modallabel;
    this.checklistTittle = checklistTittle;
    this.modalLabel = modalLabel;
    this.superPrevious = superPrevious;
    this.superModal = superModal;
    this.counterText = counterText;
    this.superNext = superNext;
    this.answerButtonFull = answerButtonFull;
    this.dropDown = dropDown;
    this.headerWebLabel = headerWebLabel;
  }

  public abstract void setViewModel(@Nullable ChecklistItemDetailViewModel viewModel);
}

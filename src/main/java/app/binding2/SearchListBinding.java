/*
 * Holds the views of the evaluation submit screen as public final fields, plus one bindable
 * AttachmentViewModel. A concrete subclass finds the views in the inflated layout, passes them to
 * this constructor and implements setItem to supply the model. getItem only reads back the stored
 * field. The view fields are fixed once built, while item can change over the binding's life.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.screen.AttachmentViewModel;

/**
 * Base of the task evaluation submit screen (fragment_task_request_evaluation_submit): the comment
 * input, the attachment list and the back/add attachment/submit buttons.
 */
public abstract class SearchListBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ConstraintLayout attachmentLayout;

  /** Back (buttonCancel). */
  @NonNull
  public final MaterialButton buttonPrimary;

  /** Add attachment (buttonEvaluationAddAttachment). */
  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final MaterialButton buttonSubmit;

  /** The comment text (contentEditText). */
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /** Attachments title (titleRequestEvaluationAttachments). */
  @NonNull
  public final AppCompatTextView titleText;

  /** Comment title (titleRequestEvaluationComment). */
  @NonNull
  public final AppCompatTextView subtitleText;

  @Bindable
  protected AttachmentViewModel item;

  /**
   * The subclass must pass the views in this parameter order. Three ConstraintLayouts, three
   * MaterialButtons and two AppCompatTextViews share types, so a swap would still compile but wire
   * the wrong view to the field.
   */
  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonLayout, ConstraintLayout attachmentLayout, MaterialButton buttonPrimary,
      MaterialButton buttonSecondary, MaterialButton buttonSubmit, AppCompatEditText searchInput,
      ConstraintLayout contentLayout, RecyclerView recyclerView, NestedScrollView scrollView,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    // _localFieldCount tells the base how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.attachmentLayout = attachmentLayout;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.buttonSubmit = buttonSubmit;
    this.searchInput = searchInput;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Callers set the model only through this method; each concrete binding decides how the model is
   * stored and bound.
   */
  public abstract void setItem(@Nullable AttachmentViewModel item);

  @Nullable
  public AttachmentViewModel getItem() {
    // Null before any model is set.
    return item;
  }
}

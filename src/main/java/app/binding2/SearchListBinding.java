package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.screen.AttachmentViewModel;

/**
 * Base of the fragment_task_request_evaluation_submit binding (TaskSubmissionFragment): the comment
 * input, the attachment list with its add button, and the back and submit buttons. item is the
 * screen's AttachmentViewModel.
 */
public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ConstraintLayout attachmentLayout;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @Nullable
  protected AttachmentViewModel item;

  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonLayout, ConstraintLayout attachmentLayout,
      MaterialButton buttonPrimary, MaterialButton buttonSecondary, MaterialButton buttonSubmit,
      AppCompatEditText searchInput, ConstraintLayout commentLayout, RecyclerView recyclerView,
      NestedScrollView scrollView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.attachmentLayout = attachmentLayout;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.buttonSubmit = buttonSubmit;
    this.searchInput = searchInput;
    this.commentLayout = commentLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable AttachmentViewModel item);

  @Nullable
  public AttachmentViewModel getItem() {
    return item;
  }
}

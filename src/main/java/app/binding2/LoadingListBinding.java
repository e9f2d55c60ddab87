/*
 * Abstract data-binding base that holds a MaterialButton, a ProgressBar and a RecyclerView
 * together with a ConstraintLayout and two Guidelines. The constructor forwards to ViewDataBinding
 * and stores each reference as given; no bound variables are declared here.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class LoadingListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * startGuideline and endGuideline share a type, so passing them swapped compiles, but code using
   * one field would then move the other guideline.
   */
  protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton retryButton, ConstraintLayout contentLayout, Guideline startGuideline,
      Guideline endGuideline, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.contentLayout = contentLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}

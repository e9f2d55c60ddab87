/*
 * Holds the progress bar, title and list views of a layout as final fields. A subclass sets them
 * once through the protected constructor, and no variables are declared.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final AppCompatTextView titleText;

  public final RecyclerView recyclerView;

  protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, AppCompatTextView titleText, RecyclerView recyclerView) {
    // Passes the subclass's count of observed fields straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }
}

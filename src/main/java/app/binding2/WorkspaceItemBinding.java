/*
 * Holds four text views of a workspace row, together with a WorkspaceBean and a Boolean for
 * subclasses to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.workspace.data.WorkspaceBean;

public abstract class WorkspaceItemBinding extends ViewDataBinding {
  public final TextView codeView;

  public final TextView dateView;

  public final TextView nameView;

  public final TextView statusView;

  /**
   * A boxed Boolean, so it may be null as well as true or false. No setter for it is declared
   * here.
   */
  protected Boolean showDetails;

  protected WorkspaceBean workspace;

  protected WorkspaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeView, TextView dateView, TextView nameView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.dateView = dateView;
    this.nameView = nameView;
    this.statusView = statusView;
  }

  public abstract void setWorkspace(WorkspaceBean workspace);
}

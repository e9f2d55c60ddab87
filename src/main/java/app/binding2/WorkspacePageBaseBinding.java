/*
 * Abstract data binding base for a workspace page layout with three text views. Subclasses take
 * the views from the layout and implement setWorkspacePage to bind the page bean.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrinix.screens.workspace.data.WorkspacePageBean;

import androidx.databinding.ViewDataBinding;

public abstract class WorkspacePageBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Page bean for the subclasses' binding expressions; this class never writes it.
   */
  protected WorkspacePageBean mWorkspacePage;

  protected WorkspacePageBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setWorkspacePage(@Nullable WorkspacePageBean workspacePage);
}

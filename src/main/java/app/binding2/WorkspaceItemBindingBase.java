/*
 * Abstract data-binding holder for a workspace row with four TextViews for title, description,
 * status and date. It also has protected selected and workspace fields for a subclass to fill.
 * setWorkspace is declared here without a body, and the constructor only stores the four views in
 * final public fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.workspace.data.WorkspaceBean;

public abstract class WorkspaceItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView dateText;
    /**
     * A boxed Boolean, so null is a possible value besides true and false.
     */
    protected Boolean selected;
    protected WorkspaceBean workspace;
    protected WorkspaceItemBindingBase(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, TextView titleText, TextView descriptionText, TextView statusText,
            TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.dateText = dateText;
    }
    public abstract void setWorkspace(@Nullable WorkspaceBean workspace);
}

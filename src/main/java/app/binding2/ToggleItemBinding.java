/*
 * Abstract data binding base for an item inside a ConstraintLayout, with a button, icon, title,
 * subtitle and a retry view. It also holds a checked flag that subclasses set through setChecked.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ToggleItemBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final View retryView;
    /**
     * Holds false, the Java default, until a subclass assigns it.
     */
    protected boolean checked;
    protected ToggleItemBinding(final Object o, final View view, final int n, final ConstraintLayout root, final MaterialButton button, final ImageView icon, final TextView title, final TextView subtitle, final View retryView) {
        super(o, view, n);
        this.root = root;
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.retryView = retryView;
    }

    /**
     * Implementations receive the new checked state; this class only declares the setter.
     */
    public abstract void setChecked(final boolean checked);
}

/*
 * Abstract data-binding base for a list row that holds five views, a container, two icons, a title
 * and a divider, and binds no variables.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    /**
     * The parameter order differs from the field order, so subclasses must pass the two icons
     * first, then the container, title and divider.
     */
    protected ListItemBinding3(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView iconStart, final AppCompatImageView iconEnd, final ConstraintLayout container, final AppCompatTextView titleText, final View divider) {
        super(bindingComponent, root, localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.container = container;
        this.titleText = titleText;
        this.divider = divider;
    }
}

/*
 * Abstract data-binding base for a task-edit layout. A subclass constructor passes in the views it
 * found, and they are kept as final public fields. The subclass implements setTaskItem to store
 * and bind a FieldLovViewModel in mTaskItem.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.lov.FieldLovViewModel;

public abstract class AbstractTaskEditBinding2 extends ViewDataBinding {

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatEditText inputEdit;
    public final AppCompatImageView iconView;

    public final ImageView imageView;

    public final LinearLayout containerLayout;
    public final RecyclerView listView;

    public final LinearLayout footerLayout;
    public final AppCompatTextView labelView;

    /**
     * Holds the bound item for subclasses. Nothing in this class writes it, so it stays null until
     * a setTaskItem implementation sets it.
     */
    protected FieldLovViewModel mTaskItem;

    public final View dividerView;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
     * register. The views are stored as given, with no null checks.
     */
    protected AbstractTaskEditBinding2(Object bindingComponent, View root, int localFieldCount,
                                       AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatEditText inputEdit,
                                       AppCompatImageView iconView, ImageView imageView, LinearLayout containerLayout,
                                       RecyclerView listView, LinearLayout footerLayout, AppCompatTextView labelView,
                                       View dividerView) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.inputEdit = inputEdit;
        this.iconView = iconView;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.listView = listView;
        this.footerLayout = footerLayout;
        this.labelView = labelView;
        this.dividerView = dividerView;
    }

    public abstract void setTaskItem(FieldLovViewModel taskItem);
}

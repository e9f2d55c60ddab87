/*
 * Abstract data-binding base that holds a chip group and its title and subtitle text views;
 * subclasses find the views and pass them to the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garrinix.util.custom_ui.AppChipGroup;

public abstract class ChipGroupBinding extends ViewDataBinding {

    public final AppChipGroup chipGroup;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * Takes titleView before subtitleView, the reverse of the field order.
     */
    protected ChipGroupBinding(Object bindingComponent, View root, int localFieldCount, AppChipGroup chipGroup, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.chipGroup = chipGroup;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

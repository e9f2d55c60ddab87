/*
 * Declares the data-binding base for a layout with two RelativeLayout panels, a ListView, a
 * ChipGroup and four text views, and exposes those views as final fields. Subclasses hand the
 * views they find to the protected constructor. Callers get an instance through bind, which goes
 * through bindWithComponent to the library's ViewDataBinding.bind with a fixed layout ID and casts
 * the result to this type.
 */
package app.binding2;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class AssessmentFilterBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout leftPanel;

    @NonNull
    public final RelativeLayout rightPanel;

    @NonNull
    public final ListView optionList;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * Passes the component, root and localFieldCount to ViewDataBinding, then keeps each view it
     * was given. Nothing is looked up or checked here, so every view must already be supplied.
     */
    protected AssessmentFilterBinding(Object component, View root, int localFieldCount,
            @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
            @NonNull ListView optionList, @NonNull ChipGroup chipGroup,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView emptyText, @NonNull AppCompatTextView countText) {
        super(component, root, localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.optionList = optionList;
        this.chipGroup = chipGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    /**
     * Binds an already-inflated view using whatever default DataBindingComponent DataBindingUtil
     * holds at the time. That component may be null when none has been set, and bindWithComponent
     * accepts null.
     */
    @NonNull
    public static AssessmentFilterBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library's result to this type, so the view must come from the layout that matches
     * the fixed ID. A binding of any other class throws ClassCastException at this cast.
     */
    @Deprecated
    @NonNull
    public static AssessmentFilterBinding bindWithComponent(
            @NonNull View view, @Nullable Object component) {
        return (AssessmentFilterBinding) ViewDataBinding.bind(component, view, 2131624645);
    }
}

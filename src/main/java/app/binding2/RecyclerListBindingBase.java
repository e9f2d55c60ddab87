/*
 * Abstract data-binding holder for a layout with a RecyclerView, a LinearLayout container, and
 * title and subtitle text views. A subclass hands the four views to the constructor, which stores
 * them in final public fields for callers. It declares no variables and no inflate helpers.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    protected RecyclerListBindingBase(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, RecyclerView recyclerView, LinearLayout container,
            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

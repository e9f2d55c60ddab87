/*
 * Holds the icon image and two text views of a badge row as final fields, assigned once in the
 * constructor. As an abstract ViewDataBinding, it leaves variables and binding logic to a
 * subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeItemBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Takes title before subtitle. Both are AppCompatTextView, so swapping them at a call site
     * still compiles but wires the wrong view.
     */
    protected BadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}

/*
 * Holds a list panel's title, subtitle and action texts, its RecyclerView and its RelativeLayout
 * container as public fields, with no data variable. A concrete binding fills them through the
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments are taken as title, subtitle, action, list, container. The title and subtitle
     * parameters share a type, so swapping them compiles but exchanges those two views.
     */
    protected ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText,
                               TextView subtitleText,
                               AppCompatTextView actionText,
                               RecyclerView itemList,
                               RelativeLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.itemList = itemList;
        this.containerLayout = containerLayout;
    }
}

/*
 * Abstract binding for a toolbar header. The constructor stores the navigation icon, toolbar, two
 * title views and an image view as final references, and subclasses implement setShowNavigation.
 * The static bind methods turn an already inflated view into an instance.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView navIcon;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /** The screen title of detail screens that show this bar as their header. */
    @NonNull
    public final android.widget.TextView toolbarTitle;
    /** The AI action icon, shown only where the screen offers question generation. */
    @NonNull
    public final android.widget.ImageView genAIImage;
    /**
     * Holds the value subclasses receive through setShowNavigation; it is false until one is set.
     */
    protected boolean mShowNavigation;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView navIcon, androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatTextView titleText
            , android.widget.TextView toolbarTitle, android.widget.ImageView genAIImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navIcon = navIcon;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.toolbarTitle = toolbarTitle;
        this.genAIImage = genAIImage;
    }

    public abstract void setShowNavigation(boolean ShowNavigation);

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        // Delegates with the default DataBindingComponent set through DataBindingUtil, which is
        // null when none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this view and the given layout resource;
        // the cast assumes the result is a ToolbarBinding subclass.
        return (ToolbarBinding) ViewDataBinding.bind(component, view, 2131624421);
    }

}

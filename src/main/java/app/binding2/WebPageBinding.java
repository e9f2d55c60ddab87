/*
 * Abstract data binding holding a WebView and the binding of a nested TextItemBinding3 header.
 * Both are stored once through the constructor; the class has no variables or logic of its own.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {

    /* ------------------------------------------------------------------------
     * Fields
     * ------------------------------------------------------------------------ */

    // UI Components
    public final TextItemBinding3 headerBinding;
    /**
     * Unlike headerBinding, which is a binding object whose views are reached through it, this is
     * the view itself.
     */
    public final WebView webView;

    /* ------------------------------------------------------------------------
     * Protected Constructor
     * ------------------------------------------------------------------------ */

    protected WebPageBinding(
            Object bindingComponent,
            View root,
            int variableCount,
            TextItemBinding3 headerBinding,
            WebView webView) {

        // Call parent constructor
        super(bindingComponent, root, variableCount);

        // Initialize UI components
        this.headerBinding = headerBinding;
        this.webView = webView;
    }
}

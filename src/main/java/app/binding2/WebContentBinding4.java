/*
 * Abstract base holding two web views and a ConstraintLayout root that a subclass resolves and
 * passes in; it binds no values itself.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding4 extends ViewDataBinding {

    @NonNull
    public final WebView webView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Carries no NonNull annotation, unlike the other two fields, so callers should allow for
     * null.
     */
    public final WebView secondWebView;

    protected WebContentBinding4(@NonNull Object objectInitializer, @NonNull View view, int layoutId, WebView webView, ConstraintLayout root, WebView web2) {
        super(objectInitializer, view, layoutId);
        this.webView = webView;
        this.rootLayout = root;
        this.secondWebView = web2;
    }
}

package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    /**
     * This is an included layout's binding, not a view; webView1 is the plain view.
     */
    public final TextItemBinding3 toolbar;

    public final WebView webView1;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextItemBinding3 toolbar, WebView webView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView1 = webView1;
    }

}

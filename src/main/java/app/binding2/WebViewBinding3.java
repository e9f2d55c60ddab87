/*
 * Abstract data-binding base holding a WebView and a nested ItemTextBinding, both passed in by a
 * subclass.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding3 extends ViewDataBinding {
  public final ItemTextBinding errorView;
  public final WebView webView;

  protected WebViewBinding3(Object obj, View view, int fieldId, ItemTextBinding itemTextBinding, WebView webView) {
    super(obj, view, fieldId);
    this.errorView = itemTextBinding;
    this.webView = webView;
  }
}

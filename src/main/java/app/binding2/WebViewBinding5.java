/*
 * Abstract data-binding base that holds a WebView and a nested ItemTextBinding, stored exactly as
 * a subclass passes them.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding5 extends ViewDataBinding {
  /**
   * May be null, unlike webView, so callers must check it before use.
   */
  @Nullable
  public final ItemTextBinding appBarBinding;

  @NonNull
  public final WebView webView;

  protected WebViewBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTextBinding appBarBinding, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarBinding = appBarBinding;
    this.webView = webView;
  }
}

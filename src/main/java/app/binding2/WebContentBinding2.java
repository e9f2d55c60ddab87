/*
 * Abstract data-binding holder pairing a WebView with the nested ItemTextBinding of an included
 * layout. It declares no variables, so the subclass only passes these two in through the
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding2 extends ViewDataBinding {
  @NonNull
  public final ItemTextBinding includedLayout;

  @NonNull
  public final WebView webView;

  protected WebContentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTextBinding includedLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.webView = webView;
  }
}

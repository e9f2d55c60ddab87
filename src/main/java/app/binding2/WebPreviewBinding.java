package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables. The field textView11 holds a RelativeLayout, and includedLayout holds
 * a TextView, alongside the WebView.
 */
public abstract class WebPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView includedLayout;

  @NonNull
  public final RelativeLayout textView11;

  @NonNull
  public final WebView webView;

  protected WebPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView includedLayout, RelativeLayout textView11, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.textView11 = textView11;
    this.webView = webView;
  }
}

package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * Binding whose one variable is the dialog fragment. The field container holds a RelativeLayout,
 * and titleText a TextView, alongside the WebView.
 */
public abstract class WebPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final WebView webView;

  protected DialogFragment mFragment;

  protected WebPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout container, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.webView = webView;
  }

  public abstract void setFragment(DialogFragment fragment);
}

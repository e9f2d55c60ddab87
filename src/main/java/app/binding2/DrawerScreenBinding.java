/*
 * Wraps the drawer_screen layout so callers can use its views as typed fields instead of doing
 * their own id lookups. A caller uses inflate, or bind on an already inflated tree. bind looks up
 * six required child views in a fixed order and takes the root itself as the drawer. If any lookup
 * fails, it throws with the resource name of the first missing id. Otherwise it builds an instance
 * whose fields are fixed for its lifetime.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.garrinix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DrawerScreenBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, because bind passes the cast root to both parameters.
   */
  private final DrawerLayout rootView;

  public final LinearLayout contentLayout;

  /**
   * Not looked up by id: bind casts the root to this type, so this field can never be the cause of
   * a missing-view error.
   */
  public final DrawerLayout drawerLayout;

  public final Toolbar toolbar;

  public final AppCompatImageView logoImage;

  public final AppCompatTextView titleText;

  public final WebView webView;

  public final NavigationView navigationView;

  public final ProgressBar progressBar;

  private DrawerScreenBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView logoImage, @NonNull AppCompatTextView titleText,
      @NonNull WebView webView, @NonNull NavigationView navigationView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.toolbar = toolbar;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.webView = webView;
    this.navigationView = navigationView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout parameters suited to
    // that parent; the separate addView below does the attaching.
    View root = inflater.inflate(R.layout.drawer_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was absent,
    // so the code after the block knows what to report.
    missingId: {
      id = R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the inflated root is not a
      // DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so every @NonNull parameter really is
      // non-null.
      return new DrawerScreenBinding((DrawerLayout) rootView, contentLayout, drawerLayout, toolbar,
          logoImage, titleText, webView, navigationView, progressBar);
    }
    // getResourceName gives the full package:type/entry form of the id. For example, a missing
    // progress_bar is reported by that name only if the five lookups before it all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

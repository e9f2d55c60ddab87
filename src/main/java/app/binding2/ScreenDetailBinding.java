/*
 * View binding that gives typed access to nineteen named children under a ConstraintLayout root.
 * They include text and image views, a RecyclerView, a ComposeView, a WebView and ConstraintLayout
 * helpers. inflate creates the view tree and passes it to bind. bind resolves every child by id in
 * a fixed order and builds the binding only when all are found. The first absent id ends the
 * search and goes into the error, so later ids are never tried.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.util.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references.
   * bind still finds it by id like any other view.
   */
  @NonNull
  public final Group itemGroup;

  /**
   * ComposeView hosts Compose content inside this view tree; the binding only holds the reference.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Guidelines only position other views, but bind still requires both to exist.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, once every lookup has succeeded, so no argument is null.
   */
  private ScreenDetailBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout headerLayout,
      @NonNull Group itemGroup, @NonNull ComposeView composeView,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull ImageView thumbnailImage, @NonNull LinearLayout buttonRow, @NonNull CardView cardView,
      @NonNull CircleImageView avatar, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout emptyStateLayout, @NonNull RecyclerView recyclerView,
      @NonNull View divider, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView, @NonNull WebView webView) {
    this.root = root;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.itemGroup = itemGroup;
    this.composeView = composeView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.thumbnailImage = thumbnailImage;
    this.buttonRow = buttonRow;
    this.cardView = cardView;
    this.avatar = avatar;
    this.progressBar = progressBar;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed ConstraintLayout because bind casts the root to that type.
    return root;
  }

  @NonNull
  public static ScreenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below, so bind receives
    // the inflated root and never the parent.
    View root = inflater.inflate(R.layout.screen_detail, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id keeps the id last tried, so the message below can name the view that was absent.
    missingId: {
      id = R.id.iconImage;
      // findChildViewById searches beneath rootView only, so rootView itself never matches.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // Each result is cast to its declared type when assigned. A view of another class with a
      // matching id fails with a ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.itemGroup;
      Group itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so a view of any class with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. rootView must be a ConstraintLayout for
      // the cast.
      return new ScreenDetailBinding((ConstraintLayout) rootView, iconImage, contentLayout,
          titleText, headerLayout, itemGroup, composeView, startGuideline, endGuideline,
          thumbnailImage, buttonRow, cardView, avatar, progressBar, emptyStateLayout, recyclerView,
          divider, titleView, subtitleView, webView);
    }
    // Example: if headerLayout is missing, the block breaks with id set to R.id.headerLayout, and
    // the message carries its package:type/name. itemGroup and all later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals that the view tree lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

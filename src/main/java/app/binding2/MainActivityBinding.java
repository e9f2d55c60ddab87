/*
 * Holds the views of a FrameLayout-rooted layout containing a toolbar, a bottom navigation bar, a
 * profile image and frame containers. inflate inflates the layout and passes the root to bind.
 * bind resolves all six child views by id and either returns an instance or throws, naming the
 * first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garrinix.util.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleView;

  private MainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull CircleImageView profileImage,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout fragmentContainer,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.profileImage = profileImage;
    this.contentFrame = contentFrame;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not generated from
   * any parent; the result is identical to calling the three-argument form with null and false.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the inflater returns the new root instead of parent.
    // Attaching happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(2131624674, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path below can report exactly the one that
    // failed.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // The titleView field is filled from the view with id toolbar_title, so renaming that id in
      // the layout makes bind throw here.
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. rootView is cast, so a root of any
      // other type throws ClassCastException.
      return new MainActivityBinding((FrameLayout) rootView, bottomNavigation, profileImage,
          contentFrame, fragmentContainer, toolbar, titleView);
    }
    // id still holds the failed lookup, e.g. a missing toolbar gives a message ending in the
    // qualified name of id/toolbar. Throwing keeps callers from ever receiving a half-filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

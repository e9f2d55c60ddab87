package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the skill detail header, a layout included without data binding; the skill detail
 * binding only holds it.
 */
public final class SkillHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SkillHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillHeaderBinding bind(@NonNull View rootView) {
    return new SkillHeaderBinding(rootView);
  }
}

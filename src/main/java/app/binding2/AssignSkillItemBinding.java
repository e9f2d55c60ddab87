/*
 * A view binding for one row where a skill is being assigned. inflate always inflates the layout
 * without attaching it and hands the root to bind. bind looks up four child views by id in a fixed
 * order and returns a binding holding them; otherwise it throws, naming the view that was not
 * found. The binding keeps no state beyond these views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for assign_skill_item: one skill being added, with its remove button, the
 * proficiency levels to choose from and a comment.
 */
public final class AssignSkillItemBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView skillName;

  @NonNull
  public final AppCompatImageView removeSkill;

  @NonNull
  public final RadioGroup levelGroup;

  @NonNull
  public final AppCompatEditText commentInput;

  private AssignSkillItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView skillName,
      @NonNull AppCompatImageView removeSkill,
      @NonNull RadioGroup levelGroup,
      @NonNull AppCompatEditText commentInput) {
    this.rootView = rootView;
    this.skillName = skillName;
    this.removeSkill = removeSkill;
    this.levelGroup = levelGroup;
    this.commentInput = commentInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent and nothing is attached, so any layout parameters from a parent are not
   * applied to the root.
   */
  @NonNull
  public static AssignSkillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignSkillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards. This way root is
    // always the inflated view and not the parent, which is what inflate returns when attaching.
    View root = inflater.inflate(R.layout.assign_skill_item, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignSkillItemBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // Each failed lookup leaves the block with id holding the id it was searching for. Reaching
    // the return means all four views were found. If levelGroup is absent, for example, id is
    // R.id.levelGroup when the exception is built.
    missingId: {
      id = R.id.skillName;
      // findChildViewById searches the children of rootView, not rootView itself.
      AppCompatTextView skillName = ViewBindings.findChildViewById(rootView, id);
      if (skillName == null) {
        break missingId;
      }

      id = R.id.removeSkill;
      AppCompatImageView removeSkill = ViewBindings.findChildViewById(rootView, id);
      if (removeSkill == null) {
        break missingId;
      }

      id = R.id.levelGroup;
      RadioGroup levelGroup = ViewBindings.findChildViewById(rootView, id);
      if (levelGroup == null) {
        break missingId;
      }

      id = R.id.commentInput;
      AppCompatEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      return new AssignSkillItemBinding((LinearLayout) rootView,
          skillName,
          removeSkill,
          levelGroup,
          commentInput);
    }
    // getResourceName gives the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a rich text editing screen made of an actions bar, the editable note and an included
 * toolbar. inflate creates the layout detached, optionally attaches it, and passes it to bind.
 * bind resolves each child by ID and wraps the toolbar view in its own ToolbarBinding; the first
 * missing view aborts with an exception naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garrinix.common.libRichText.RichEditText;
import com.garrinix.common.libRichText.RichTextActions;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class RichTextEditorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RichTextActions richActions;

  public final RichEditText richNote;

  /**
   * A nested binding rather than a view, so the toolbar's children are reached through it.
   */
  public final ToolbarBinding toolbar;

  private RichTextEditorBinding(LinearLayout rootView,
      RichTextActions richActions, RichEditText richNote,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.richActions = richActions;
    this.richNote = richNote;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RichTextEditorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624222, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RichTextEditorBinding bind(View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it pointing at the missing view for
    // the message below.
    missingId: {
      id = 2131430530;
      RichTextActions richActions = ViewBindings.findChildViewById(rootView, id);
      if (richActions == null) {
        break missingId;
      }

      id = 2131430531;
      RichEditText richNote = ViewBindings.findChildViewById(rootView, id);
      if (richNote == null) {
        break missingId;
      }

      id = 2131430533;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included view is bound only after the null check above, so ToolbarBinding.bind never
      // receives null here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's root view to be a LinearLayout.
      return new RichTextEditorBinding((LinearLayout) rootView, richActions, richNote,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

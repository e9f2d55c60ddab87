/*
 * Typed view binding for a tag editor layout whose root is a LinearLayout. inflate creates the
 * layout and passes its root to bind. bind looks up forty-one child views one by one and builds
 * the binding through the private constructor, or throws naming the first id it could not find.
 * The fields are final and set only by that constructor. A binding obtained through bind or
 * inflate therefore holds a non-null reference for every view, including the fields that carry no
 * @NonNull mark.
 */
package app.binding2;

import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garrinix.util.TagView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Implements ViewBinding, whose only requirement is getRoot; everything else is view lookup and
 * storage.
 */
public final class TagEditorBinding implements ViewBinding {

  @NonNull
  public final Button addAction;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final TextView addLabel;

  @NonNull
  public final Button clearAction;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final TextView entryLabel1;

  @NonNull
  public final TextView entryLabel2;

  @NonNull
  public final AppCompatImageView illustrationImageView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout mainRelativeLayoutView;

  @NonNull
  public final LinearLayout mainTagViewLinearLayout;

  /**
   * A custom TagView type; the binding only stores the reference and calls nothing on it.
   */
  @NonNull
  public final TagView myTagsView;

  @NonNull
  public final LinearLayout tagViewDisplayLinearLayout;

  @NonNull
  public final LinearLayout tagViewSelectLinearLayout;

  @NonNull
  public final RelativeLayout tagViewView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  public final EditText edtStartConversation;

  public final TextView counterText;

  public final EditText inputOne;

  public final TextView detailText;

  public final ImageView imgThumbnail;

  public final Button primaryButton;

  public final EditText edtLinkTitle;

  public final LinearLayout footerPanel;

  public final RelativeLayout iconView;

  public final TextView labelOne;

  public final LinearLayout overlayPanel;

  public final ImageButton primaryImageButton;

  public final Button secondaryButton;

  public final TextView statusText;

  /**
   * Separate from myTagsView: both are TagView but are found under different ids, so each needs
   * its own id in the layout.
   */
  public final TagView tagView;

  public final TextView txtGroupName;

  public final TextView compressionText;

  public final ImageButton btnClearTitle;

  public final ImageButton btnRemoveUpload;

  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private so instances come only from bind; it stores every argument as given and does not check
   * for null, relying on bind to have done so.
   */
  private TagEditorBinding(
      @NonNull LinearLayout rootView,
      @NonNull Button addAction,
      @NonNull ImageButton addButton,
      @NonNull TextView addLabel,
      @NonNull Button clearAction,
      @NonNull ImageButton clearButton,
      @NonNull EditText editText1,
      @NonNull EditText editText2,
      @NonNull EditText editText3,
      @NonNull TextView entryLabel1,
      @NonNull TextView entryLabel2,
      @NonNull AppCompatImageView illustrationImageView,
      @NonNull TextView infoText,
      @NonNull ListView listView,
      @NonNull RelativeLayout mainRelativeLayoutView,
      @NonNull LinearLayout mainTagViewLinearLayout,
      @NonNull TagView myTagsView,
      @NonNull LinearLayout tagViewDisplayLinearLayout,
      @NonNull LinearLayout tagViewSelectLinearLayout,
      @NonNull RelativeLayout tagViewView,
      @NonNull TextView textView1,
      @NonNull TextView textView3,
      @NonNull TextView textView4, EditText edtStartConversation, TextView counterText, EditText inputOne, TextView detailText, ImageView imgThumbnail, Button primaryButton, EditText edtLinkTitle, LinearLayout footerPanel, RelativeLayout iconView, TextView labelOne, LinearLayout overlayPanel, ImageButton primaryImageButton, Button secondaryButton, TextView statusText, TagView tagView, TextView txtGroupName, TextView compressionText, ImageButton btnClearTitle, ImageButton btnRemoveUpload) {
    this.rootView = rootView;
    this.addAction = addAction;
    this.addButton = addButton;
    this.addLabel = addLabel;
    this.clearAction = clearAction;
    this.clearButton = clearButton;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.entryLabel1 = entryLabel1;
    this.entryLabel2 = entryLabel2;
    this.illustrationImageView = illustrationImageView;
    this.infoText = infoText;
    this.listView = listView;
    this.mainRelativeLayoutView = mainRelativeLayoutView;
    this.mainTagViewLinearLayout = mainTagViewLinearLayout;
    this.myTagsView = myTagsView;
    this.tagViewDisplayLinearLayout = tagViewDisplayLinearLayout;
    this.tagViewSelectLinearLayout = tagViewSelectLinearLayout;
    this.tagViewView = tagViewView;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.edtStartConversation = edtStartConversation;
    this.counterText = counterText;
    this.inputOne = inputOne;
    this.detailText = detailText;
    this.imgThumbnail = imgThumbnail;
    this.primaryButton = primaryButton;
    this.edtLinkTitle = edtLinkTitle;
    this.footerPanel = footerPanel;
    this.iconView = iconView;
    this.labelOne = labelOne;
    this.overlayPanel = overlayPanel;
    this.primaryImageButton = primaryImageButton;
    this.secondaryButton = secondaryButton;
    this.statusText = statusText;
    this.tagView = tagView;
    this.txtGroupName = txtGroupName;
    this.compressionText = compressionText;
    this.btnClearTitle = btnClearTitle;
    this.btnRemoveUpload = btnRemoveUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static TagEditorBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so when the block is left early it names the one
    // that was missing.
    int id;
    // The labelled block lets every failed lookup jump to the single error path after it instead
    // of repeating the throw.
    missingId: {
      id = R.id.add_action;
      // findChildViewById searches below rootView and returns its result unchecked, so this
      // assignment casts it to Button; a view with this id but another type throws
      // ClassCastException here instead of reaching the missing-id path.
      Button addAction = ViewBindings.findChildViewById(rootView, id);
      if (addAction == null) {
        break missingId;
      }

      id = R.id.add_button;
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_label;
      TextView addLabel = ViewBindings.findChildViewById(rootView, id);
      if (addLabel == null) {
        break missingId;
      }

      id = R.id.clear_action;
      Button clearAction = ViewBindings.findChildViewById(rootView, id);
      if (clearAction == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters, so the first absent view in
      // that order is the one reported.
      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.entry_label1;
      TextView entryLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (entryLabel1 == null) {
        break missingId;
      }

      id = R.id.entry_label2;
      TextView entryLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (entryLabel2 == null) {
        break missingId;
      }

      id = R.id.illustration_image_view;
      AppCompatImageView illustrationImageView = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImageView == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_relative_layout_view;
      RelativeLayout mainRelativeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (mainRelativeLayoutView == null) {
        break missingId;
      }

      id = R.id.main_tag_view_linear_layout;
      LinearLayout mainTagViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTagViewLinearLayout == null) {
        break missingId;
      }

      // Requires a view of the custom TagView type under this id; any other view type fails the
      // cast.
      id = R.id.my_tags_view;
      TagView myTagsView = ViewBindings.findChildViewById(rootView, id);
      if (myTagsView == null) {
        break missingId;
      }

      id = R.id.tag_view_display_linear_layout;
      LinearLayout tagViewDisplayLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagViewDisplayLinearLayout == null) {
        break missingId;
      }

      id = R.id.tag_view_select_linear_layout;
      LinearLayout tagViewSelectLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagViewSelectLinearLayout == null) {
        break missingId;
      }

      id = R.id.tag_view_view;
      RelativeLayout tagViewView = ViewBindings.findChildViewById(rootView, id);
      if (tagViewView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }
      // The lookups from here cover the fields declared without @NonNull, with the same null check
      // as above.
      id = R.id.edtStartConversation;
      EditText edtStartConversation = ViewBindings.findChildViewById(rootView, id);
      if (edtStartConversation == null) {
        break missingId;
      }
      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }
      id = R.id.input_one;
      EditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }
      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      // Typed as plain ImageView, unlike the AppCompatImageView looked up for
      // illustration_image_view.
      id = R.id.img_thumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.edt_link_title;
      EditText edtLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtLinkTitle == null) {
        break missingId;
      }
      id = R.id.footer_panel;
      LinearLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }
      id = R.id.iconView;
      RelativeLayout iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }
      id = R.id.overlay_panel;
      LinearLayout overlayPanel = ViewBindings.findChildViewById(rootView, id);
      if (overlayPanel == null) {
        break missingId;
      }
      id = R.id.primary_image_button;
      ImageButton primaryImageButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryImageButton == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      // A second TagView, distinct from my_tags_view; both ids must be present for bind to
      // succeed.
      id = R.id.tag_view;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }
      id = R.id.txtGroupName;
      TextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }
      id = R.id.compression_text;
      TextView compressionText = ViewBindings.findChildViewById(rootView, id);
      if (compressionText == null) {
        break missingId;
      }
      id = R.id.btn_clear_title;
      ImageButton btnClearTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTitle == null) {
        break missingId;
      }
      // Last lookup; only when this succeeds are all forty-one views known to be present.
      id = R.id.btnRemoveUpload;
      ImageButton btnRemoveUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveUpload == null) {
        break missingId;
      }




















      // The root is cast to LinearLayout, so a root of another type throws ClassCastException. The
      // arguments must stay in the constructor's parameter order, since many share a type and a
      // swap would not be caught by the compiler.
      return new TagEditorBinding((LinearLayout) rootView, addAction, addButton, addLabel,
          clearAction, clearButton, editText1, editText2, editText3, entryLabel1, entryLabel2,
          illustrationImageView, infoText, listView, mainRelativeLayoutView, mainTagViewLinearLayout,
          myTagsView, tagViewDisplayLinearLayout, tagViewSelectLinearLayout, tagViewView, textView1,
          textView3, textView4, edtStartConversation, counterText, inputOne, detailText, imgThumbnail, primaryButton, edtLinkTitle, footerPanel, iconView, labelOne, overlayPanel, primaryImageButton, secondaryButton, statusText, tagView, txtGroupName, compressionText, btnClearTitle, btnRemoveUpload);
    }
    // Reached only through a break. getResourceName gives the readable name of the missing id, and
    // the failure is reported as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TagEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout parameters while false keeps the
    // view unattached. The root is then added by hand, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.tag_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always goes through bind, so an inflated layout missing any view fails here rather
    // than later.
    return bind(root);
  }
}

/*
 * View binding for a screen with a list, a bottom layout, an included toolbar and a search field.
 * inflate creates the layout and hands its root to bind. bind checks the required children in
 * order and either builds the binding or throws, naming the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ListSearchBinding implements ViewBinding {
    public final ListView list;
    private final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout bottomLayout;
    public final ToolbarBinding includedBar;
    public final EditText searchInput;

    private ListSearchBinding(final LinearLayout rootLayout, final ListView list, final LinearLayout contentLayout, final LinearLayout bottomLayout, final ToolbarBinding includedBar, final EditText searchInput) {
        this.rootLayout = rootLayout;
        this.list = list;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.includedBar = includedBar;
        this.searchInput = searchInput;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static ListSearchBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Inflates without attaching, so the returned view is the layout's own root; it is added
        // to viewGroup only when b is true, which needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(2131624577, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ListSearchBinding bind(final View view) {
        final ListView list = (ListView)ViewBindings.findChildViewById(view, 2131429541);
        int missingId;
        if (list != null) {
            // The root is cast to LinearLayout and passed twice, serving as both rootLayout and
            // contentLayout.
            final LinearLayout linearLayout = (LinearLayout)view;
            final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, 2131429788);
            if (linearLayout2 != null) {
                final View childViewById = ViewBindings.findChildViewById(view, 2131430176);
                if (childViewById != null) {
                    // The included toolbar is bound through its own binding class, from the child
                    // view found under this id.
                    final ToolbarBinding bind = ToolbarBinding.bind(childViewById);
                    final EditText editText = (EditText)ViewBindings.findChildViewById(view, 2131431942);
                    if (editText != null) {
                        // Reached only after all four child lookups returned non-null.
                        return new ListSearchBinding(linearLayout, list, linearLayout, linearLayout2, bind, editText);
                    }
                    missingId = 2131431942;
                }
                else {
                    missingId = 2131430176;
                }
            }
            else {
                missingId = 2131429788;
            }
        }
        else {
            missingId = 2131429541;
        }
        // getResourceName turns the first missing id into its resource name, so the message names
        // the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

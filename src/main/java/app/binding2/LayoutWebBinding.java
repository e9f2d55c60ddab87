/*
 * Binds a layout holding a web view, an image, title text, two guidelines, a footer and a divider
 * to typed fields, without data binding. bind walks the children of an already inflated root and
 * looks up ten required views by id, one at a time. It builds the holder only if all ten are
 * found. inflate creates the root from the layout resource and then hands it to bind. The holder
 * keeps the root for getRoot and exposes each child as a public final field fixed at construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWebBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout root;

    public final AppCompatImageView image;
    public final ConstraintLayout content;
    public final AppCompatTextView bottomSheetTitle;
    public final ConstraintLayout container;

    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;

    public final ImageView icon;
    public final LinearLayout footer;
    public final View divider;
    public final WebView webView;

    private LayoutWebBinding(
            ConstraintLayout root,
            AppCompatImageView image, ConstraintLayout content, AppCompatTextView bottomSheetTitle, ConstraintLayout container, Guideline guidelineLeft, Guideline guidelineRight, ImageView icon, LinearLayout footer, View divider, WebView webView
    ) {
        this.root = root;

        this.image = image;
        this.content = content;
        this.bottomSheetTitle = bottomSheetTitle;
        this.container = container;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;

        this.icon = icon;
        this.footer = footer;
        this.divider = divider;
        this.webView = webView;
    }

    public static LayoutWebBinding bind(View view) {
        AppCompatImageView image;
        ConstraintLayout content;
        AppCompatTextView bottomSheetTitle;
        ConstraintLayout container;
        Guideline guidelineLeft;
        Guideline guidelineRight;

        ImageView icon;
        LinearLayout footer;
        View divider;
        WebView webView;
        // Always holds the id of the view currently being looked up. When a lookup fails and the
        // nesting falls through, it names the missing view in the error.
        int id;
        id = 2131427666;
        // Each lookup runs only if the previous one succeeded. For example, if image and content
        // are found but bottomSheetTitle is not, id still holds the title's id and the seven later
        // lookups are skipped.
        image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = 2131427667;
            content = ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = 2131427672;
                bottomSheetTitle = ViewBindings.findChildViewById(view, id);
                if (bottomSheetTitle != null) {
                    id = 2131427673;
                    container = ViewBindings.findChildViewById(view, id);
                    if (container != null) {
                        id = 2131428968;
                        guidelineLeft = ViewBindings.findChildViewById(view, id);
                        if (guidelineLeft != null) {
                            id = 2131428970;
                            guidelineRight = ViewBindings.findChildViewById(view, id);
                            if (guidelineRight != null) {
                                id = 2131429112;
                                icon = ViewBindings.findChildViewById(view, id);
                                if (icon != null) {
                                    id = 2131429464;
                                    footer = ViewBindings.findChildViewById(view, id);
                                    if (footer != null) {
                                        id = 2131430696;
                                        divider = ViewBindings.findChildViewById(view, id);
                                        if (divider != null) {
                                            id = 2131432145;
                                            webView = ViewBindings.findChildViewById(view, id);
                                            if (webView != null) {
                                                // The cast requires the view passed to bind to be a
                                                // ConstraintLayout; any other type throws
                                                // ClassCastException.
                                                return new LayoutWebBinding((ConstraintLayout) view,
                                                        image, content, bottomSheetTitle, container, guidelineLeft, guidelineRight, icon, footer, divider, webView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName throws
        // Resources.NotFoundException if the id is not an app resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout parameters, then
        // adds the root by hand. A null parent with attachToParent true would throw on addView.
        View root = inflater.inflate(2131623994, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

/*
 * View binding for a screen with a ConstraintLayout root. The root holds a header card, a frame,
 * an image, three ConstraintLayout panels, two recycler views, two swipe refresh layouts, search
 * controls, a progress bar and five text views. inflate creates the layout and passes its root to
 * bind. bind looks up nineteen children one by one and builds the binding only when every one
 * exists. The first child that cannot be found ends the lookup and is reported by its resource
 * name in a NullPointerException, so callers get either a fully populated binding or none.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Every public field is final and set once in the constructor, so a binding always refers to the
 * view tree it was bound to.
 */
public final class MainScreenBinding implements ViewBinding {
    public final CardView headerCard;
    public final FrameLayout frame;
    public final ImageView image;
    /**
     * The three ConstraintLayout panels are separate children found under the root by their own
     * ids, not the root itself.
     */
    public final ConstraintLayout emptyView;
    public final ConstraintLayout loadingView;
    public final ConstraintLayout errorView;
    /**
     * Two distinct RecyclerView children; they are found by different ids.
     */
    public final RecyclerView recyclerView;
    public final RecyclerView secondaryRecyclerView;
    public final ImageView searchIcon;
    public final ImageView clearIcon;
    public final EditText searchInput;
    /**
     * Two distinct SwipeRefreshLayout children, looked up after the search controls.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final SwipeRefreshLayout secondRefreshLayout;
    public final ProgressBar progress;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView statusText;
    public final TextView errorText;
    /**
     * Private and reachable only through getRoot, which the ViewBinding interface requires.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Holds the same object as rootLayout, because bind passes the root view for both.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Private, so only bind can create an instance, after every lookup succeeded. The parameter
     * order must match the order in which bind passes the views, or fields would receive the wrong
     * views.
     */
    private MainScreenBinding(final ConstraintLayout rootLayout, final ConstraintLayout contentLayout, final CardView headerCard, final FrameLayout frame, final ImageView image, final ConstraintLayout emptyView, final ConstraintLayout loadingView, final ConstraintLayout errorView, final RecyclerView recyclerView, final RecyclerView secondaryRecyclerView, final ImageView searchIcon, final ImageView clearIcon, final EditText searchInput, final SwipeRefreshLayout refreshLayout, final SwipeRefreshLayout secondRefreshLayout, final ProgressBar progress, final TextView titleText, final TextView subtitleText, final TextView countText, final TextView statusText, final TextView errorText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.headerCard = headerCard;
        this.frame = frame;
        this.image = image;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
        this.secondRefreshLayout = secondRefreshLayout;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.statusText = statusText;
        this.errorText = errorText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static MainScreenBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Inflating with attachToRoot false returns the layout's own root rather than viewGroup,
        // which bind needs because it casts that view to ConstraintLayout.
        final View inflate = layoutInflater.inflate(2131624691, viewGroup, false);
        // When b is true the root is added to viewGroup, so viewGroup must then be non-null.
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MainScreenBinding bind(final View view) {
        // Requires the root of this screen's layout: the cast throws ClassCastException for any
        // other view type, before any child is searched.
        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // Each lookup is nested inside the previous null check, so lookups run in a fixed order
        // from the header card to the last text view and stop at the first null.
        final CardView cardView = (CardView)ViewBindings.findChildViewById(view, 2131428106);
        // Holds the id of the first missing child; each else branch below sets it before control
        // falls through to the single throw.
        int missingId;
        if (cardView != null) {
            final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, 2131428868);
            if (frameLayout != null) {
                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131429047);
                if (imageView != null) {
                    // The three panel lookups come right after the image; if, for example, the
                    // second panel is missing, the header card, frame, image and first panel are
                    // found and then dropped.
                    final ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131429681);
                    if (constraintLayout2 != null) {
                        final ConstraintLayout constraintLayout3 = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131429757);
                        if (constraintLayout3 != null) {
                            final ConstraintLayout constraintLayout4 = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131429847);
                            if (constraintLayout4 != null) {
                                // The two RecyclerView lookups follow the three panels; if only
                                // the second list is absent, missingId becomes its id and the
                                // first list, although found, is discarded.
                                final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131430339);
                                if (recyclerView != null) {
                                    final RecyclerView recyclerView2 = (RecyclerView)ViewBindings.findChildViewById(view, 2131430342);
                                    if (recyclerView2 != null) {
                                        final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, 2131430636);
                                        if (imageView2 != null) {
                                            final ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, 2131430640);
                                            if (imageView3 != null) {
                                                // The search input is checked after both search
                                                // icons, so a layout missing an icon reports the
                                                // icon, not the input.
                                                final EditText editText = (EditText)ViewBindings.findChildViewById(view, 2131430642);
                                                if (editText != null) {
                                                    final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, 2131430895);
                                                    if (swipeRefreshLayout != null) {
                                                        final SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, 2131430896);
                                                        if (swipeRefreshLayout2 != null) {
                                                            // The progress bar comes after both refresh layouts
                                                            // and before the five text views, which are checked
                                                            // last.
                                                            final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, 2131431356);
                                                            if (progressBar != null) {
                                                                final TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131431795);
                                                                if (textView != null) {
                                                                    final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131431796);
                                                                    if (textView2 != null) {
                                                                        final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, 2131431797);
                                                                        if (textView3 != null) {
                                                                            final TextView textView4 = (TextView)ViewBindings.findChildViewById(view, 2131431962);
                                                                            if (textView4 != null) {
                                                                                final TextView textView5 = (TextView)ViewBindings.findChildViewById(view, 2131431963);
                                                                                if (textView5 != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null; the root appears twice to fill both
                                                                                    // rootLayout and contentLayout.
                                                                                    return new MainScreenBinding(constraintLayout, constraintLayout, cardView, frameLayout, imageView, constraintLayout2, constraintLayout3, constraintLayout4, recyclerView, recyclerView2, imageView2, imageView3, editText, swipeRefreshLayout, swipeRefreshLayout2, progressBar, textView, textView2, textView3, textView4, textView5);
                                                                                }
                                                                                // The else branches unwind the nesting in reverse:
                                                                                // the innermost names the last text view, the
                                                                                // outermost names the header card.
                                                                                missingId = 2131431963;
                                                                            }
                                                                            else {
                                                                                missingId = 2131431962;
                                                                            }
                                                                        }
                                                                        else {
                                                                            missingId = 2131431797;
                                                                        }
                                                                    }
                                                                    else {
                                                                        missingId = 2131431796;
                                                                    }
                                                                }
                                                                else {
                                                                    missingId = 2131431795;
                                                                }
                                                            }
                                                            else {
                                                                missingId = 2131431356;
                                                            }
                                                        }
                                                        else {
                                                            missingId = 2131430896;
                                                        }
                                                    }
                                                    else {
                                                        missingId = 2131430895;
                                                    }
                                                }
                                                else {
                                                    missingId = 2131430642;
                                                }
                                            }
                                            else {
                                                missingId = 2131430640;
                                            }
                                        }
                                        else {
                                            missingId = 2131430636;
                                        }
                                    }
                                    else {
                                        missingId = 2131430342;
                                    }
                                }
                                else {
                                    missingId = 2131430339;
                                }
                            }
                            else {
                                missingId = 2131429847;
                            }
                        }
                        else {
                            missingId = 2131429757;
                        }
                    }
                    else {
                        missingId = 2131429681;
                    }
                }
                else {
                    missingId = 2131429047;
                }
            }
            else {
                missingId = 2131428868;
            }
        }
        else {
            missingId = 2131428106;
        }
        // One exception covers every missing child; getResourceName turns the recorded id into its
        // resource name. No partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

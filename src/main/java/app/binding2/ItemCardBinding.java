/*
 * Binds a card layout through view binding. bind(View) looks up fifteen child views by resource id
 * under a given root, in a fixed order. Only when every lookup succeeds does it build an instance
 * that holds those children and the root card as final fields. The first child that is not found
 * stops the search at that point and raises NullPointerException naming its id, so the layout and
 * this class must list the same ids. The object keeps no other state.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding, whose one required method is getRoot. The root is typed as
 * MaterialCardView because bind casts the root view to that type.
 */
public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Private, and exposed only through getRoot, which returns it already typed as
     * MaterialCardView.
     */
    private final MaterialCardView rootView;
    public final AppCompatEditText editText;
    public final AppCompatImageView imageView;
    /**
     * Groups are ConstraintLayout helpers that set visibility for the views they reference. Here
     * they are required children like any other, and bind fails if one is absent.
     */
    public final Group firstGroup;
    public final Group secondGroup;
    public final Group thirdGroup;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    /**
     * Like every field here, each text view is non-null in any instance built by bind.
     */
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public final AppCompatTextView textView6;
    public final AppCompatTextView textView7;
    public final AppCompatTextView textView8;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after all
     * fifteen lookups have returned non-null.
     */
    private ItemCardBinding(MaterialCardView rootView, AppCompatEditText editText, AppCompatImageView imageView, Group firstGroup, Group secondGroup, Group thirdGroup, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8) {
        this.rootView = rootView;
        this.editText = editText;
        this.imageView = imageView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    /**
     * Precondition: rootView must be the inflated card itself, because the final cast to
     * MaterialCardView throws ClassCastException otherwise. findChildViewById searches the root's
     * descendants, not the root view.
     */
    public static ItemCardBinding bind(View rootView) {
        // ID of the view being looked up, reported if it is missing
        int id = 2131428643;
        // Each lookup is cast directly. A view with the right id but a different class fails here
        // with ClassCastException instead of reaching the missing-view message.
        AppCompatEditText editText = (AppCompatEditText)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131428643);
        if (editText != null) {
            // Each step records the id it is about to look up before the lookup. For example, if
            // the image view is absent, id holds this value and the next check fails. Control then
            // falls out of every enclosing if, and the message names this id.
            id = 2131429193;
            AppCompatImageView imageView = (AppCompatImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131429193);
            if (imageView != null) {
                id = 2131430099;
                Group firstGroup = (Group)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131430099);
                if (firstGroup != null) {
                    id = 2131430314;
                    Group secondGroup = (Group)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131430314);
                    if (secondGroup != null) {
                        id = 2131430318;
                        Group thirdGroup = (Group)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131430318);
                        if (thirdGroup != null) {
                            id = 2131430325;
                            RecyclerView firstRecyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131430325);
                            if (firstRecyclerView != null) {
                                id = 2131430332;
                                RecyclerView secondRecyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131430332);
                                if (secondRecyclerView != null) {
                                    id = 2131431841;
                                    AppCompatTextView textView1 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431841);
                                    if (textView1 != null) {
                                        id = 2131431842;
                                        AppCompatTextView textView2 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431842);
                                        if (textView2 != null) {
                                            id = 2131431876;
                                            AppCompatTextView textView3 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431876);
                                            if (textView3 != null) {
                                                id = 2131431928;
                                                AppCompatTextView textView4 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431928);
                                                if (textView4 != null) {
                                                    id = 2131431930;
                                                    AppCompatTextView textView5 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431930);
                                                    if (textView5 != null) {
                                                        id = 2131431935;
                                                        AppCompatTextView textView6 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431935);
                                                        if (textView6 != null) {
                                                            id = 2131432022;
                                                            AppCompatTextView textView7 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131432022);
                                                            if (textView7 != null) {
                                                                id = 2131432023;
                                                                AppCompatTextView textView8 = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131432023);
                                                                if (textView8 != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null. The root is cast last, after the
                                                                    // children are known.
                                                                    return new ItemCardBinding((MaterialCardView)rootView, editText, imageView, firstGroup, secondGroup, thirdGroup, firstRecyclerView, secondRecyclerView, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a card with some
        // children unbound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

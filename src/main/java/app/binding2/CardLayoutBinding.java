/*
 * Abstract data-binding base for a card layout that holds the card view and its top, middle and
 * bottom linear containers, plus a fragment variable. A subclass constructor passes the views in
 * once. The view fields are final and never change after that. setFragment only stores the
 * reference and asks for no rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

public abstract class CardLayoutBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardView;
    @androidx.annotation.NonNull
    public final LinearLayout topContainer;
    @androidx.annotation.NonNull
    public final LinearLayout middleContainer;
    @androidx.annotation.NonNull
    public final LinearLayout bottomContainer;
    /** The screen the layout names as its variable "fragment"; no view of the layout reads it. */
    protected androidx.fragment.app.Fragment mFragment;

    public void setFragment(androidx.fragment.app.Fragment fragment) {
        mFragment = fragment;
    }

    protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , LinearLayout topContainer
        , LinearLayout middleContainer
        , LinearLayout bottomContainer
    ) {
        // _localFieldCount goes to the ViewDataBinding constructor, which sizes its array of
        // observable-field listeners from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
    }
}

/*
 * Abstract data-binding holder that keeps a card view and a title text view from one layout. A
 * subclass supplies both views to the constructor, which stores them once in final public fields
 * for callers to use.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardViewTextBindingBase extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView titleText;
    protected CardViewTextBindingBase(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, CardView cardView, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
    }
}

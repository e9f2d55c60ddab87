/*
 * Abstract data binding base that holds a card and one text view of a layout for subclasses; it
 * keeps no variables or dirty state of its own.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding5 extends ViewDataBinding {
    public final CardView card;
    public final AppCompatTextView text;
    protected CardTextBinding5(final Object o, final View view, final int n, final CardView card, final AppCompatTextView text) {
        super(o, view, n);
        this.card = card;
        this.text = text;
    }
}

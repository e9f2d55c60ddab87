/*
 * Abstract data-binding base for a card layout holding a label text view; a generated subclass's
 * constructor stores both views once in public final fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding2 extends ViewDataBinding {
	public final AppCompatTextView label;

	public final CardView card;

	protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView label, CardView card) {
		super(_bindingComponent, _root, _localFieldCount);
		this.label = label;
		this.card = card;
	}
}

/*
 * Abstract data-binding base for a loading placeholder: a shimmer container plus a label text
 * view, each stored once in a public final field by a generated subclass's constructor.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding {
	public final ShimmerFrameLayout shimmer;

	public final AppCompatTextView label;

	protected ShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout shimmer, AppCompatTextView label) {
		super(_bindingComponent, _root, _localFieldCount);
		this.shimmer = shimmer;
		this.label = label;
	}
}

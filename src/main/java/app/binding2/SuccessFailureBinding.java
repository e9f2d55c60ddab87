/*
 * Abstract data-binding base for a summary row showing success, failure and total counts under a
 * label. The constructor only stores the views handed over by a generated subclass. The protected,
 * nullable detail field is declared for the success detail record, and no setter for it is
 * declared at this level.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.myteam.bramelia.data.SuccessFailureBean;

public abstract class SuccessFailureBinding extends ViewDataBinding {
	public final AppCompatTextView label;

	public final ConstraintLayout rootLayout;

	public final AppCompatTextView successCount;

	public final AppCompatTextView failureCount;

	public final AppCompatTextView totalCount;

	@Nullable
	protected SuccessFailureBean.SuccessDetail detail;

	protected SuccessFailureBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView label, ConstraintLayout rootLayout, AppCompatTextView successCount, AppCompatTextView failureCount, AppCompatTextView totalCount) {
		super(_bindingComponent, _root, _localFieldCount);
		this.label = label;
		this.rootLayout = rootLayout;
		this.successCount = successCount;
		this.failureCount = failureCount;
		this.totalCount = totalCount;
	}
}

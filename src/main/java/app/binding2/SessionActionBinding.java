/*
 * Data binding for a dialog-style action panel driven by a view model that exposes a class status
 * and a session as LiveData. Setting the view model marks the binding dirty. executeBindings then
 * re-registers observers on both LiveData values, reads them, and derives text, visibility, tint,
 * alpha, clickability and bias for two buttons and three text views. Later LiveData updates arrive
 * through onFieldChange, which sets the matching dirty bit so that only the dependent views are
 * written. Clicks on both buttons go through ClickHandler instances back to onClick, which calls
 * the current view model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.learning2.LearningAssignmentViewModel;
import app.callback.ClickHandler;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean;

public class SessionActionBinding extends DialogActionsBinding implements ClickHandler.ClickCallback {
	@Nullable

	private static final IncludedLayouts sIncludes = null;

	@Nullable

	private static final SparseIntArray sViewsWithIds = null;

	@NonNull

	private final ConstraintLayout rootLayout;

	@Nullable

	private final View.OnClickListener callback1;

	@Nullable

	private final View.OnClickListener callback2;

	// 0x1: status changed, 0x2: session changed, 0x4: view model set, 0x8: full rebind
	private long mDirtyFlags = -1;

	public SessionActionBinding(@NonNull DataBindingComponent component, @NonNull View view) {
		// Six slots: the root at 0 and five views at 1 to 5. sViewsWithIds is null, so mapBindings
		// locates these views by their binding tags rather than by id.
		this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
	}

	private SessionActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		// The 2 registers two observable local fields: slot 0 for the status LiveData and slot 1
		// for the session LiveData, the same slots onFieldChange switches on.
		super(bindingComponent, root, 2, (Button) bindings[4], (Button) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);

		this.positiveButton.setTag(null);
		this.negativeButton.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];

		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		this.messageText.setTag(null);
		this.footerText.setTag(null);
		setRootTag(root);

		// The ids run opposite to creation order. callback1 carries id 2, which calls refresh and
		// is wired to the positive button; callback2 carries id 1, which calls complete and is set
		// on the negative button.
		callback1 = new ClickHandler(this, 2);
		callback2 = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 8 is the full-rebind bit, and every mask in executeBindings (0xd, 0xe, 0xf) contains
			// it, so all views are rewritten.
			mDirtyFlags = 8;
		}
		requestRebind();
	}

	@Override

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags == 0) {
				return false;
			}
		}
		return true;
	}

	@Override

	public boolean setVariable(int variableId, @Nullable Object variable) {

		// Only id 125 is accepted; any other id leaves the binding unchanged and returns false.
		boolean variableSet = true;
		switch (variableId) {
			case 125:
				// A value of any other type throws ClassCastException at this cast.
				setHandler((LearningAssignmentViewModel) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setHandler(@Nullable LearningAssignmentViewModel sessionVm) {
		this.handler = sessionVm;
		synchronized (this) {
			// Bit 4 does not re-register observers by itself; that happens in executeBindings,
			// whose 0xf test includes bit 4.
			mDirtyFlags |= 4;
		}
		// Notifies property listeners with the same id 125 that setVariable dispatches on.
		notifyPropertyChanged(125);
		super.requestRebind();
	}

	private boolean onChangeStatusLiveData(@NonNull MutableLiveData<Integer> statusLiveData, int fieldId) {
		switch (fieldId) {
			// fieldId 0 means the LiveData value itself changed; any other id returns false, so no
			// rebind is requested.
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 1;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onChangeSessionLiveData(@NonNull MutableLiveData<SessionBean> sessionLiveData, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 2;
				}
				return true;
			}
		}
		return false;
	}

	@Override

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId follows the order of the updateLiveDataRegistration calls in
		// executeBindings: 0 is status and 1 is session.
		switch (localFieldId) {
			case 0:
				return onChangeStatusLiveData((MutableLiveData<Integer>) object, fieldId);
			case 1:
				return onChangeSessionLiveData((MutableLiveData<SessionBean>) object, fieldId);
		}
		return false;
	}

	@Override
	public final void onClick(int sourceId, View view) {
		switch (sourceId) {
			case 1: {
				// The handler is read at click time, so a view model swapped in after binding is
				// the one called; a null handler makes the click do nothing.
				LearningAssignmentViewModel sessionVm = this.handler;
				if (sessionVm != null) {
					sessionVm.complete();
				}
				break;
			}
			case 2: {
				LearningAssignmentViewModel sessionVm = this.handler;
				if (sessionVm != null) {
					sessionVm.refresh();
				}
				break;
			}
		}
	}

	@Override

	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and cleared under the lock, so changes that arrive while binding
		// set fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		LearningAssignmentViewModel sessionVm = this.handler;
		boolean statusStatus200;
		String messageTextValue;
		int footerTextVisibility;
		float positiveButtonAlpha;
		int positiveButtonTint;
		boolean positiveButtonClickable;
		String code;
		String footerTextValue;
		int negativeButtonVisibility;
		float positiveButtonBias;
		float negativeButtonBias;
		int titleTextVisibility;

		// Any of the four low bits re-reads both LiveData values; with no view model both are null
		// and the status later unboxes to 0.
		if ((dirtyFlags & 0xfL) != 0) {
			LiveData statusLiveData;
			LiveData sessionLiveData;
			if (sessionVm != null) {
				statusLiveData = sessionVm.getClassStatus();
				sessionLiveData = sessionVm.getSessionBean();
			} else {
				sessionLiveData = null;
				statusLiveData = null;
			}
			// Registering again on each pass moves observation to whatever LiveData the current
			// view model returns.
			updateLiveDataRegistration(0, statusLiveData);
			updateLiveDataRegistration(1, sessionLiveData);
			Integer statusValue = statusLiveData != null ? (Integer) statusLiveData.getValue() : null;
			SessionBean session;
			if (sessionLiveData != null) {
				session = (SessionBean) sessionLiveData.getValue();
			} else {
				session = null;
			}
			// safeUnbox turns a null status into 0, so a missing status counts as neither 100 nor
			// 200.
			int status = ViewDataBinding.safeUnbox(statusValue);
			if (session != null) {
				code = session.getCode();
			} else {
				code = null;
			}
			boolean statusStatus100 = status == 100;
			statusStatus200 = status == 200;
			boolean noSessionGetCode = code == null;
			// The large constants set bookkeeping bits above the low four; of the bits set in this
			// block, only 0x1000 is read again, by showActions below.
			if ((dirtyFlags & 0xdL) != 0) {
				dirtyFlags |= statusStatus100 ? 524416L : 262208L;
			}
			if ((dirtyFlags & 0xdL) != 0) {
				dirtyFlags |= statusStatus200 ? 35784704L : 17892352L;
			}
			// 0x1000 marks a status other than 200, and showActions tests it together with a
			// non-null code.
			if ((dirtyFlags & 0xfL) != 0) {
				if (statusStatus200) {
					dirtyFlags |= 0x2000L;
				} else {
					dirtyFlags |= 0x1000L;
				}
			}
			if ((dirtyFlags & 0xeL) != 0) {
				dirtyFlags |= noSessionGetCode ? 134250496L : 67125248L;
			}
			if ((dirtyFlags & 0xdL) != 0) {
				// Status 100 selects one message string and any other status selects the other;
				// the footer is visible only at status 100.
				messageTextValue = statusStatus100 ? this.messageText.getResources().getString(2132018587) : this.messageText.getResources().getString(2132018588);
				footerTextVisibility = statusStatus100 ? View.VISIBLE : View.GONE;
				// At status 200 the positive button gets half alpha, the other tint, bias 0.5 and
				// is made unclickable; any other status leaves it opaque at bias 0.6 and
				// clickable.
				positiveButtonAlpha = statusStatus200 ? 0.5F : 1.0F;
				if (statusStatus200) {
					positiveButtonBias = 0.5F;
				} else {
					positiveButtonBias = 0.6F;
				}
				positiveButtonTint = ViewDataBinding.getColorFromResource(this.positiveButton, statusStatus200 ? 2131100622 : 2131099732);
				positiveButtonClickable = !statusStatus200;
			} else {
				// These defaults are never written to views, because the views that use them are
				// updated only under the same 0xd test as the branch above.
				messageTextValue = null;
				footerTextVisibility = 0;
				positiveButtonTint = 0;
				positiveButtonClickable = false;
				positiveButtonAlpha = 0.0F;
				positiveButtonBias = 0.0F;
			}
			// Example: status 100 with a null code shows the negative button at bias 0.5, while
			// status 100 with a code, or any other status, hides it and uses bias 0.3.
			boolean completedWithoutCode = statusStatus100 & noSessionGetCode;
			if ((dirtyFlags & 0xfL) != 0) {
				dirtyFlags |= completedWithoutCode ? 8388640L : 4194320L;
			}
			if (completedWithoutCode) {
				negativeButtonBias = 0.5F;
			} else {
				negativeButtonBias = 0.3F;
			}
			if (completedWithoutCode) {
				negativeButtonVisibility = View.VISIBLE;
			} else {
				negativeButtonVisibility = View.GONE;
			}
			if ((dirtyFlags & 0xeL) != 0) {
				// A null code hides the title and selects the first footer string; a code that is
				// present shows the title and selects the second.
				titleTextVisibility = noSessionGetCode ? View.GONE : View.VISIBLE;
				footerTextValue = noSessionGetCode ? this.footerText.getResources().getString(2132020257) : this.footerText.getResources().getString(2132019515);
			} else {
				footerTextValue = null;
				titleTextVisibility = 0;
			}
		} else {
			// With no low bit set, nothing below writes to the views, so these zeros only satisfy
			// definite assignment.
			code = null;
			messageTextValue = null;
			footerTextValue = null;
			positiveButtonBias = 0.0F;
			negativeButtonVisibility = 0;
			statusStatus200 = false;
			footerTextVisibility = 0;
			positiveButtonTint = 0;
			positiveButtonClickable = false;
			negativeButtonBias = 0.0F;
			titleTextVisibility = 0;
			positiveButtonAlpha = 0.0F;
		}
		// the actions show while the status is 200 or the session has a code
		boolean showActions = (dirtyFlags & 0x1000L) != 0 && code != null;
		// Example: status 200 makes showActions true whatever the code; status 100 with code "A1"
		// is true through 0x1000; status 100 with a null code is false, which hides the positive
		// button and the message.
		long pendingFlags = dirtyFlags & 0xfL;
		int actionVisibility;
		if (pendingFlags != 0) {
			if (statusStatus200) {
				showActions = true;
			}
			if (pendingFlags != 0) {
				dirtyFlags |= showActions ? 512L : 256L;
			}
			actionVisibility = showActions ? View.VISIBLE : View.GONE;
		} else {
			actionVisibility = 0;
		}
		if ((dirtyFlags & 0xdL) != 0) {

			// These SDK checks limit setAlpha and setBackgroundTintList to API levels that provide
			// them, 11 and 21.
			if (getBuildSdkInt() >= 11) {

				this.positiveButton.setAlpha(positiveButtonAlpha);
			}
			if (getBuildSdkInt() >= 21) {

				this.positiveButton.setBackgroundTintList(Converters.convertColorToColorStateList(positiveButtonTint));
			}
			app.recycler.BindingAdapters.setBiasPosition(this.positiveButton, positiveButtonBias);
			// Sets the listener and then the clickable state, so at status 200 the dimmed button
			// ignores taps.
			ViewBindingAdapter.setOnClick(this.positiveButton, this.callback1, positiveButtonClickable);
			TextViewBindingAdapter.setText(this.messageText, messageTextValue);

			this.footerText.setVisibility(footerTextVisibility);
		}
		if ((0xfL & dirtyFlags) != 0) {

			// The positive button and the message share actionVisibility, so they show and hide
			// together.
			this.positiveButton.setVisibility(actionVisibility);

			this.negativeButton.setVisibility(negativeButtonVisibility);
			app.recycler.BindingAdapters.setBiasPosition(this.negativeButton, negativeButtonBias);

			this.messageText.setVisibility(actionVisibility);
		}
		if ((0x8L & dirtyFlags) != 0) {

			// The negative button's listener never changes, so it is attached only on a full
			// rebind (bit 8).
			this.negativeButton.setOnClickListener(this.callback2);
		}
		if ((0xeL & dirtyFlags) != 0) {
			// The session code itself becomes the title text; a null code clears the title and the
			// title is hidden.
			TextViewBindingAdapter.setText(this.titleText, code);

			this.titleText.setVisibility(titleTextVisibility);
			TextViewBindingAdapter.setText(this.footerText, footerTextValue);
		}
	}

}

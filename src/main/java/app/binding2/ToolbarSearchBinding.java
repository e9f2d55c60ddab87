/*
 * View binding for a search screen with a toolbar, a search input, three icons, a progress bar, a
 * title, a results RecyclerView and two included layouts. inflate inflates the layout unattached,
 * adds it to the parent when asked and passes the view to bind. bind looks up each view in turn,
 * binds each included layout through its own bind method as soon as its root is found, and throws
 * a NullPointerException naming the first missing id. The holder keeps each view or nested binding
 * as a public final field and returns the coordinator layout as root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ToolbarSearchBinding implements ViewBinding {
	@NonNull
	private final CoordinatorLayout root;

	@NonNull
	public final AppCompatAutoCompleteTextView searchInput;

	@NonNull
	public final ImageView searchIcon;

	/**
	 * Holds the included layout's binding rather than its root view, so its views are reached
	 * through that binding.
	 */
	@NonNull
	public final AbstractScreenBinding2 emptyState;

	@NonNull
	public final ImageView filterIcon;

	/**
	 * Also a nested binding of an included layout, built in bind from the view found by id.
	 */
	@NonNull
	public final AssessmentFilterBinding progressState;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final ImageView clearIcon;

	@NonNull
	public final AppCompatTextView titleView;

	@NonNull
	public final RecyclerView resultsList;

	@NonNull
	public final Toolbar toolbar;

	private ToolbarSearchBinding(@NonNull CoordinatorLayout root,
			@NonNull AppCompatAutoCompleteTextView searchInput, @NonNull ImageView searchIcon,
			@NonNull AbstractScreenBinding2 emptyState, @NonNull ImageView filterIcon,
			@NonNull AssessmentFilterBinding progressState, @NonNull ProgressBar progressBar,
			@NonNull ImageView clearIcon, @NonNull AppCompatTextView titleView,
			@NonNull RecyclerView resultsList, @NonNull Toolbar toolbar) {
		this.root = root;
		this.searchInput = searchInput;
		this.searchIcon = searchIcon;
		this.emptyState = emptyState;
		this.filterIcon = filterIcon;
		this.progressState = progressState;
		this.progressBar = progressBar;
		this.clearIcon = clearIcon;
		this.titleView = titleView;
		this.resultsList = resultsList;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return root;
	}

	@NonNull
	public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating unattached means bind receives the coordinator layout, not the parent that an
		// attached inflate would return.
		View view = inflater.inflate(2131624646, parent, false);
		if (attachToParent) {
			// A null parent with attachToParent true throws a NullPointerException here.
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static ToolbarSearchBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup leaves the block with the id of the first missing view.
		missingId: {
			id = 2131430599;
			AppCompatAutoCompleteTextView searchInput = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
			if (searchInput == null) {
				break missingId;
			}

			id = 2131430600;
			ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (searchIcon == null) {
				break missingId;
			}

			id = 2131430604;
			// Looked up as a plain View because it is the included layout's root, which the nested
			// binding below resolves.
			View emptyState = ViewBindings.findChildViewById(rootView, id);
			if (emptyState == null) {
				break missingId;
			}
			// The included layout's children are resolved here, before any lookup that follows.
			AbstractScreenBinding2 emptyStateBinding = AbstractScreenBinding2.bind(emptyState);

			id = 2131430605;
			ImageView filterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (filterIcon == null) {
				break missingId;
			}

			id = 2131430609;
			// Same pattern as the empty state: the included root is found first, then its own
			// binding is built from it.
			View progressState = ViewBindings.findChildViewById(rootView, id);
			if (progressState == null) {
				break missingId;
			}
			AssessmentFilterBinding progressStateBinding = AssessmentFilterBinding.bind(progressState);

			id = 2131430613;
			ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = 2131430617;
			ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (clearIcon == null) {
				break missingId;
			}

			id = 2131430618;
			AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) {
				break missingId;
			}

			id = 2131430619;
			RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (resultsList == null) {
				break missingId;
			}

			id = 2131430620;
			Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// The cast requires the layout root to be a CoordinatorLayout; any other root type
			// throws ClassCastException.
			return new ToolbarSearchBinding((CoordinatorLayout) rootView, searchInput, searchIcon,
					emptyStateBinding, filterIcon, progressStateBinding, progressBar, clearIcon, titleView,
					resultsList, toolbar);
		}
		// id keeps the value of the lookup that failed; for example, a missing toolbar leaves id
		// at its last assignment, so the message names the toolbar.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

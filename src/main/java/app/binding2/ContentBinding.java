/*
 * View binding for a screen whose RelativeLayout root holds search, filter, progress, empty-state
 * and list views. inflate builds the tree from a fixed layout resource and hands the root to bind.
 * bind looks up each child by id in a fixed order and stops at the first required view that is
 * absent. Two children are included layouts, and each is wrapped in its own binding: one through
 * its static bind and one through the data-binding mapper. The resulting object only holds
 * references to the views; it attaches no listeners and sets no data.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentBinding implements androidx.viewbinding.ViewBinding {
	@NonNull

	private final RelativeLayout rootView;

	@NonNull
	public final SimpleTextBinding toolbar;

	@NonNull
	public final LinearLayout searchLayout;

	@NonNull
	public final Button searchButton;

	@NonNull
	public final LinearLayout filterLayout;

	@NonNull
	public final TextView emptyText;

	@NonNull
	public final Button clearButton;

	@NonNull
	public final Button saveButton;

	@NonNull
	public final RelativeLayout progressLayout;

	@NonNull
	public final EditText searchInput;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final EditText filterInput;

	@NonNull
	public final RecyclerView listView;

	@NonNull
	public final RecyclerView filterList;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ImageView emptyImage;

	@NonNull
	public final ImageView filterTopBarClose;

	@NonNull
	public final TextView filterTopBarReset;

	/**
	 * The only nullable field, because bind does not require this view; callers must null-check it
	 * before use.
	 */
	@Nullable
	public final TextView filterTopBarTitle;

	@NonNull
	public final Button filterApplyBtn;

	@NonNull
	public final EditText genericFilterSearchField;

	@NonNull
	public final EditText genericFilterDatePicker;

	@NonNull
	public final ImageView searchClearIcon;

	@NonNull
	public final RecyclerView leftFilterRV;

	@NonNull
	public final RecyclerView rightFilterRV;

	/**
	 * Obtained through DataBindingUtil, so this is the binding object of the included layout, not
	 * the view itself.
	 */
	@NonNull
	public final SingleTextBinding noResultsView;

	private ContentBinding(@NonNull RelativeLayout rootView, @NonNull SimpleTextBinding toolbar, @NonNull LinearLayout searchLayout, @NonNull Button searchButton, @NonNull LinearLayout filterLayout, @NonNull TextView emptyText, @NonNull Button clearButton, @NonNull Button saveButton, @NonNull RelativeLayout progressLayout, @NonNull EditText searchInput, @NonNull ProgressBar progressBar, @NonNull EditText filterInput, @NonNull RecyclerView listView, @NonNull RecyclerView filterList, @NonNull ConstraintLayout contentLayout, @NonNull ImageView emptyImage, @NonNull ImageView filterTopBarClose, @NonNull TextView filterTopBarReset, @Nullable TextView filterTopBarTitle, @NonNull Button filterApplyBtn, @NonNull EditText genericFilterSearchField, @NonNull EditText genericFilterDatePicker, @NonNull ImageView searchClearIcon, @NonNull RecyclerView leftFilterRV, @NonNull RecyclerView rightFilterRV, @NonNull SingleTextBinding noResultsView) {
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.searchLayout = searchLayout;
		this.searchButton = searchButton;
		this.filterLayout = filterLayout;
		this.emptyText = emptyText;
		this.clearButton = clearButton;
		this.saveButton = saveButton;
		this.progressLayout = progressLayout;
		this.searchInput = searchInput;
		this.progressBar = progressBar;
		this.filterInput = filterInput;
		this.listView = listView;
		this.filterList = filterList;
		this.contentLayout = contentLayout;
		this.emptyImage = emptyImage;
		this.filterTopBarClose = filterTopBarClose;
		this.filterTopBarReset = filterTopBarReset;
		this.filterTopBarTitle = filterTopBarTitle;
		this.filterApplyBtn = filterApplyBtn;
		this.genericFilterSearchField = genericFilterSearchField;
		this.genericFilterDatePicker = genericFilterDatePicker;
		this.searchClearIcon = searchClearIcon;
		this.leftFilterRV = leftFilterRV;
		this.rightFilterRV = rightFilterRV;
		this.noResultsView = noResultsView;
	}

	@Override

	@NonNull
	public RelativeLayout getRoot() {

		// The same view that was passed to bind, which may already be attached to a parent.
		return rootView;
	}

	@NonNull
	public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

		// Passing parent with attach set to false lets the inflater build layout params suited to
		// parent without adding the view. When attachToParent is true, parent must be non-null,
		// because addView is called on it.
		View root = inflater.inflate(2131624703, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding straight after inflating means a layout that lacks a required id fails here,
		// with the exception thrown by bind.
		return bind(root);
	}

	@NonNull
	public static ContentBinding bind(@NonNull View rootView) {
		// Each lookup records its id so a missing view can be named in the exception.
		int id;
		// The labelled block lets every failed lookup jump straight to the error path with break,
		// leaving the last id tried in id; the block is only left without a break through the
		// return at its end.
		missingId:
		{
			id = R.id.toolbar;
			View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			// Unlike the later views, the toolbar is checked with an enclosing if, so when it is
			// absent control falls out of the block with id still holding the toolbar's id.
			if (toolbar != null) {
				SimpleTextBinding binding_toolbar = SimpleTextBinding.bind(toolbar);
				id = R.id.searchLayout;
				// findChildViewById searches the descendants of rootView but never matches
				// rootView itself.
				LinearLayout searchLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (searchLayout == null) {
					break missingId;
				}
				id = R.id.searchButton;
				// A view that has the right id but a different class throws ClassCastException at
				// this cast, not the missing-view exception.
				Button searchButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (searchButton == null) {
					break missingId;
				}
				id = R.id.filterLayout;
				LinearLayout filterLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (filterLayout == null) {
					break missingId;
				}
				id = R.id.emptyText;
				TextView emptyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (emptyText == null) {
					break missingId;
				}
				id = R.id.clearButton;
				Button clearButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (clearButton == null) {
					break missingId;
				}
				id = R.id.saveButton;
				Button saveButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (saveButton == null) {
					break missingId;
				}
				id = R.id.progressLayout;
				RelativeLayout progressLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (progressLayout == null) {
					break missingId;
				}
				id = R.id.searchInput;
				EditText searchInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (searchInput == null) {
					break missingId;
				}
				id = R.id.progressBar;
				ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (progressBar == null) {
					break missingId;
				}
				id = R.id.filterInput;
				EditText filterInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (filterInput == null) {
					break missingId;
				}
				id = R.id.listView;
				RecyclerView listView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (listView == null) {
					break missingId;
				}
				id = R.id.filterList;
				RecyclerView filterList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (filterList == null) {
					break missingId;
				}
				id = R.id.contentLayout;
				ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (contentLayout == null) {
					break missingId;
				}
				id = R.id.emptyImage;
				ImageView emptyImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (emptyImage == null) {
					break missingId;
				}
				id = R.id.filterTopBarClose;
				ImageView filterTopBarClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (filterTopBarClose == null) {
					break missingId;
				}
				id = R.id.filterTopBarReset;
				TextView filterTopBarReset = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (filterTopBarReset == null) {
					break missingId;
				}
				// The title is optional: a layout without it binds with the field left null.
				TextView filterTopBarTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.filterTopBarTitle);
				id = R.id.filterApplyBtn;
				Button filterApplyBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (filterApplyBtn == null) {
					break missingId;
				}
				id = R.id.genericFilterSearchField;
				EditText genericFilterSearchField = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (genericFilterSearchField == null) {
					break missingId;
				}
				id = R.id.genericFilterDatePicker;
				EditText genericFilterDatePicker = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (genericFilterDatePicker == null) {
					break missingId;
				}
				id = R.id.searchClearIcon;
				ImageView searchClearIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (searchClearIcon == null) {
					break missingId;
				}
				id = R.id.leftFilterRV;
				RecyclerView leftFilterRV = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (leftFilterRV == null) {
					break missingId;
				}
				id = R.id.rightFilterRV;
				RecyclerView rightFilterRV = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (rightFilterRV == null) {
					break missingId;
				}
				id = R.id.noResultsView;
				// Kept as a plain View because only the binding made from it is stored.
				View noResultsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (noResultsView == null) {
					break missingId;
				}
				// The include is a data-binding layout, so the mapper picks its binding from the tag.
				SingleTextBinding binding_noResultsView = androidx.databinding.DataBindingUtil.bind(noResultsView);

				// The arguments must follow the constructor's order exactly; several neighbours
				// share a type, such as four Buttons and four RecyclerViews, so a swap would still
				// compile.
				return new ContentBinding((RelativeLayout) rootView, binding_toolbar, searchLayout, searchButton, filterLayout, emptyText, clearButton, saveButton, progressLayout, searchInput, progressBar, filterInput, listView, filterList, contentLayout, emptyImage, filterTopBarClose, filterTopBarReset, filterTopBarTitle, filterApplyBtn, genericFilterSearchField, genericFilterDatePicker, searchClearIcon, leftFilterRV, rightFilterRV, binding_noResultsView);
			}
		}
		// Turns the failed id into its full resource name for the message, in the form
		// package:id/name, for example the searchButton entry when that lookup broke out.
		String missingId = rootView.getResources().getResourceName(id);

		// Every missing required view raises this exception, so bind never returns null.
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}

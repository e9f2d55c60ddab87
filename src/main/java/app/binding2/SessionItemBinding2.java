/*
 * View binding for a card layout holding a RecyclerView, an expandable layout, an image and two
 * text views. inflate inflates the layout without attaching it, adds it to the parent when asked,
 * then hands the view to bind. bind looks up each child by id in a fixed order and builds the
 * holder, or throws a NullPointerException naming the resource of the first view it cannot find.
 * Nothing is cached, so each bind call runs every lookup again.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.util.ExpandableLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class SessionItemBinding2 implements ViewBinding {
	@NonNull
	private final MaterialCardView root;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final ExpandableLayout expandableLayout;

	@NonNull
	public final AppCompatImageView avatarView;

	@NonNull
	public final AppCompatTextView titleView;

	@NonNull
	public final AppCompatTextView subtitleView;

	/**
	 * Private so instances come only from bind, after each view has been found.
	 */
	private SessionItemBinding2(@NonNull MaterialCardView root, @NonNull RecyclerView recyclerView,
			@NonNull ExpandableLayout expandableLayout, @NonNull AppCompatImageView avatarView,
			@NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView) {
		this.root = root;
		this.recyclerView = recyclerView;
		this.expandableLayout = expandableLayout;
		this.avatarView = avatarView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return root;
	}

	@NonNull
	public static SessionItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating unattached and adding afterwards gives bind the card itself; inflating with
		// attach set would return the parent instead.
		View view = inflater.inflate(2131624402, parent, false);
		if (attachToParent) {
			// A null parent with attachToParent true throws a NullPointerException here.
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static SessionItemBinding2 bind(@NonNull View rootView) {
		int id;
		// Each lookup leaves the block with the id of the first missing view.
		missingId: {
			id = 2131428199;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = 2131428209;
			ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
			if (expandableLayout == null) {
				break missingId;
			}

			id = 2131429090;
			AppCompatImageView avatarView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (avatarView == null) {
				break missingId;
			}

			id = 2131431286;
			AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) {
				break missingId;
			}

			id = 2131431287;
			AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitleView == null) {
				break missingId;
			}

			// The cast requires the layout root to be a MaterialCardView; any other root type
			// throws ClassCastException.
			return new SessionItemBinding2((MaterialCardView) rootView, recyclerView, expandableLayout, avatarView,
					titleView, subtitleView);
		}
		// id still holds the value of the failing lookup, and getResourceName turns it into a
		// readable resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

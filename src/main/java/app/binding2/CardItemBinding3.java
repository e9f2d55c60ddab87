/*
 * Holds typed references to a card layout's image view and three text views. A binding is built
 * either by inflating the layout or by binding an existing view tree. bind looks up each child in
 * turn and throws on the first id it cannot find, so a returned binding always has all four views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Every field is final and non-null once construction succeeds, and only bind reaches the private
 * constructor.
 */
public final class CardItemBinding3 implements ViewBinding {

    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final ImageView goalActivityCircleImageView;

    @NonNull
    public final TextView goalActivityDueOn;

    @NonNull
    public final TextView goalActivityName;

    @NonNull
    public final TextView goalActivityStatus;

    private CardItemBinding3(
            @NonNull MaterialCardView root,
            @NonNull ImageView goalActivityCircleImageView,
            @NonNull TextView goalActivityDueOn,
            @NonNull TextView goalActivityName,
            @NonNull TextView goalActivityStatus) {
        this.root = root;
        this.goalActivityCircleImageView = goalActivityCircleImageView;
        this.goalActivityDueOn = goalActivityDueOn;
        this.goalActivityName = goalActivityName;
        this.goalActivityStatus = goalActivityStatus;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the view can be bound first. When attachToParent is true,
        // parent must be non-null, or addView throws a NullPointerException.
        View view = inflater.inflate(2131624263, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static CardItemBinding3 bind(@NonNull View rootView) {
        // id always holds the last id tried, so a failed lookup falls through with that id for the
        // error message. For example, if the image and due-date views exist but the name view is
        // missing, the message names the third id.
        int id;
        id = 2131428908;
        ImageView goalActivityCircleImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (goalActivityCircleImageView != null) {
            id = 2131428909;
            TextView goalActivityDueOn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (goalActivityDueOn != null) {
                id = 2131428910;
                TextView goalActivityName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (goalActivityName != null) {
                    id = 2131428911;
                    TextView goalActivityStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (goalActivityStatus != null) {
                        // The root itself is cast to MaterialCardView, so a layout with a
                        // different root type throws ClassCastException here.
                        return new CardItemBinding3((MaterialCardView) rootView, goalActivityCircleImageView, goalActivityDueOn, goalActivityName, goalActivityStatus);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

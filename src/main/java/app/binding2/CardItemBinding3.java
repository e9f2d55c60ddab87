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
 * Holds the card root and its four child views so callers can skip repeated view lookups.
 */
public final class CardItemBinding3 implements ViewBinding {

    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView valueText;

    private CardItemBinding3(
            @NonNull MaterialCardView root,
            @NonNull ImageView icon,
            @NonNull TextView titleText,
            @NonNull TextView detailText,
            @NonNull TextView valueText) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.detailText = detailText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind() always sees the new view as its root. It then
        // attaches by hand only when asked.
        View view = inflater.inflate(2131624263, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static CardItemBinding3 bind(@NonNull View rootView) {
        // id always holds the last lookup tried, so the exception below names the first child that
        // was not found.
        int id;
        id = 2131428908;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = 2131428909;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = 2131428910;
                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (detailText != null) {
                    id = 2131428911;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        // The cast assumes the layout's top-level view is a MaterialCardView; any
                        // other root throws ClassCastException here.
                        return new CardItemBinding3((MaterialCardView) rootView, icon, titleText, detailText, valueText);
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName throws its own exception if
        // id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

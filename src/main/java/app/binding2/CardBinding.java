/*
 * View-binding wrapper for a card layout whose root is a MaterialCardView and whose content is an
 * included header layout. bind finds the child with id card_detail_content and binds it as an
 * ExamHeaderBinding, and inflate inflates component_card and then delegates to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ExamHeaderBinding contentBinding;

    private CardBinding(@NonNull final MaterialCardView view, @NonNull final ExamHeaderBinding header) {
        this.rootView = view;
        this.contentBinding = header;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardBinding bind(@NonNull final View view) {
        View contentBinding = ViewBindings.findChildViewById(view, R.id.card_detail_content);

        // A layout without the content child fails here with the child's resource name in the
        // message rather than later with a bare null.
        if (contentBinding == null) {
            String resourceName = view.getResources().getResourceName(R.id.card_detail_content);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ExamHeaderBinding header = ExamHeaderBinding.bind(contentBinding);
        // The root is cast directly, so binding a view that is not a MaterialCardView throws
        // ClassCastException.
        return new CardBinding((MaterialCardView) view, header);
    }

    @NonNull
    public static CardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards ensures bind receives the
        // card root rather than the parent; attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.component_card, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}

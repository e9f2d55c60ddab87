package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for item_card; the root is the card itself, so card and getRoot() return the same
 * view.
 */
public final class ItemCardBinding2 implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatTextView text2;

    @NonNull
    public final AppCompatTextView text3;

    @NonNull
    public final AppCompatTextView text4;

    @NonNull
    public final AppCompatTextView text5;

    private ItemCardBinding2(@NonNull MaterialCardView rootView, @NonNull ImageView image
            , @NonNull MaterialCardView card, @NonNull AppCompatTextView text1
            , @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3
            , @NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5
    ) {
        this.rootView = rootView;
        this.image = image;
        this.card = card;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned root is the card, not the parent, while the
        // parent still supplies layout params. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a failed lookup breaks out with id naming the
        // missing view.
        missingId:
        {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            // The root is the card; a root of another type throws ClassCastException here.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.text1;
            AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, R.id.text3);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, R.id.text4);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text5;
            AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, R.id.text5);
            if (text5 == null) {
                break missingId;
            }

            return new ItemCardBinding2((MaterialCardView) rootView, image
                    , card, text1
                    , text2, text3
                    , text4, text5
            );
        }
        // Reached only through a break; the message carries the full resource name of the first
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

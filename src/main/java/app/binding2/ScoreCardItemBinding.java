/*
 * Binds an inflated item layout to eight public view fields plus its root, without binding
 * expressions. inflate creates the view tree and passes it to bind. bind looks up each required
 * child by id, throws if any is missing, and then wraps the root and the children in a new
 * instance. Every field is final, so an instance keeps referring to the views found at bind time.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrinix.util.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ScoreCardItemBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout root;
    
    @NonNull
    public final ConstraintLayout container;
    
    @NonNull
    public final AppCompatButton primaryButton;
    
    @NonNull
    public final AppCompatButton secondaryButton;
    
    @NonNull
    public final CircleImageView avatarImage;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final AppCompatTextView subtitleText;
    
    @NonNull
    public final ConstraintLayout contentLayout;
    
    @NonNull
    public final View divider;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     */
    private ScoreCardItemBinding(@NonNull ConstraintLayout root,
                                @NonNull ConstraintLayout container,
                                @NonNull AppCompatButton primaryButton,
                                @NonNull AppCompatButton secondaryButton,
                                @NonNull CircleImageView avatarImage,
                                @NonNull AppCompatTextView titleText,
                                @NonNull AppCompatTextView subtitleText,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull View divider) {
        this.root = root;
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScoreCardItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToParent false and then adding the view manually keeps the returned
        // root equal to the inflated layout. parent may be null only when attachToParent is false;
        // otherwise addView throws NullPointerException.
        View root = inflater.inflate(2131624061, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreCardItemBinding bind(@NonNull View view) {
        // One id variable is reused for every lookup, so each failure message can name the
        // resource that was not found.
        int id;
        
        // Container
        id = 2131427659;
        // findChildViewById searches beneath view for the id. A missing required view aborts
        // binding with a NullPointerException whose message carries the name returned by
        // getResourceName.
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        
        // Primary button
        id = 2131427891;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        
        // Secondary button
        id = 2131427896;
        AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        
        // Avatar image
        id = 2131429086;
        CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(view, id);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        
        // Title text
        id = 2131431211;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        
        // Subtitle text
        id = 2131431225;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        
        // Content layout
        id = 2131431445;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        
        // Divider
        id = 2131432117;
        // Typed as plain View, so any view class under this id is accepted.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        // The root view must itself be a ConstraintLayout, otherwise this cast throws
        // ClassCastException even though every lookup succeeded.
        return new ScoreCardItemBinding((ConstraintLayout) view,
                container,
                primaryButton,
                secondaryButton,
                avatarImage,
                titleText,
                subtitleText,
                contentLayout,
                divider);
    }
}

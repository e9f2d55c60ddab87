/*
 * Wraps an inflated card layout whose root is a MaterialCardView, holding typed references to its
 * button, nine text views and a divider. inflate builds the view tree from R.layout.card_item and
 * passes it to bind. bind looks up each child by id in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. The constructor only stores references, so a
 * binding exists only after every lookup has succeeded. getRoot returns the card itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Kept private and reached only through getRoot. It is typed as MaterialCardView because bind
     * casts the view it was given to that type.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final AppCompatTextView tertiaryText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView primaryText;

    /**
     * Argument order differs from the field declaration order. The nine text views arrive as
     * primary, secondary, tertiary, detail, status, amount, date, label, value. All share the type
     * AppCompatTextView, so a swapped argument would still compile and would silently put a view
     * in the wrong field.
     */
    private CardItemBinding(
            @NonNull MaterialCardView paramMaterialCardView1,
            @NonNull MaterialButton paramMaterialButton,
            @NonNull AppCompatTextView paramAppCompatTextView1,
            @NonNull AppCompatTextView paramAppCompatTextView2,
            @NonNull AppCompatTextView paramAppCompatTextView3,
            @NonNull AppCompatTextView paramAppCompatTextView4,
            @NonNull AppCompatTextView paramAppCompatTextView5,
            @NonNull AppCompatTextView paramAppCompatTextView6,
            @NonNull AppCompatTextView paramAppCompatTextView7,
            @NonNull AppCompatTextView paramAppCompatTextView8,
            @NonNull AppCompatTextView paramAppCompatTextView9,
            @NonNull View paramView) {
        this.rootView = paramMaterialCardView1;
        this.actionButton = paramMaterialButton;
        this.primaryText = paramAppCompatTextView1;
        this.secondaryText = paramAppCompatTextView2;
        this.tertiaryText = paramAppCompatTextView3;
        this.detailText = paramAppCompatTextView4;
        this.statusText = paramAppCompatTextView5;
        this.amountText = paramAppCompatTextView6;
        this.dateText = paramAppCompatTextView7;
        this.labelText = paramAppCompatTextView8;
        this.valueText = paramAppCompatTextView9;
        this.divider = paramView;
    }

    /**
     * The nested checks stop at the first missing child, and i still holds that child's id, so the
     * exception names it. For example, if actionButton is found but secondary_text is absent, i is
     * R.id.secondary_text and the message ends with that resource's name. paramView itself is cast
     * to MaterialCardView only at the return. Binding a root of another type therefore passes
     * every lookup and then fails with ClassCastException.
     */
    @NonNull
    public static CardItemBinding bind(@NonNull View paramView) {
        // i holds the id of the view being looked up, reported if it is missing
        int i = R.id.actionButton;
        MaterialButton actionButton = (MaterialButton)ViewBindings.findChildViewById(paramView, i);
        if (actionButton != null) {
            i = R.id.secondary_text;
            AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(paramView, i);
            if (appCompatTextView1 != null) {
                i = R.id.tertiary_text;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(paramView, i);
                if (appCompatTextView2 != null) {
                    // The view found under R.id.accordion_preference is the fourth text view
                    // looked up and becomes detailText.
                    i = R.id.accordion_preference;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView)ViewBindings.findChildViewById(paramView, i);
                    if (appCompatTextView3 != null) {
                        i = R.id.status_text;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView)ViewBindings.findChildViewById(paramView, i);
                        if (appCompatTextView4 != null) {
                            i = R.id.amount_text;
                            AppCompatTextView appCompatTextView5 = (AppCompatTextView)ViewBindings.findChildViewById(paramView, i);
                            if (appCompatTextView5 != null) {
                                i = R.id.date_text;
                                AppCompatTextView appCompatTextView6 = (AppCompatTextView)ViewBindings.findChildViewById(paramView, i);
                                if (appCompatTextView6 != null) {
                                    i = R.id.label_text;
                                    AppCompatTextView appCompatTextView7 = (AppCompatTextView)ViewBindings.findChildViewById(paramView, i);
                                    if (appCompatTextView7 != null) {
                                        i = R.id.value_text;
                                        AppCompatTextView appCompatTextView8 = (AppCompatTextView)ViewBindings.findChildViewById(paramView, i);
                                        if (appCompatTextView8 != null) {
                                            i = R.id.primary_text;
                                            AppCompatTextView appCompatTextView9 = (AppCompatTextView)ViewBindings.findChildViewById(paramView, i);
                                            if (appCompatTextView9 != null) {
                                                i = R.id.divider;
                                                View view = ViewBindings.findChildViewById(paramView, i);
                                                if (view != null) {
                                                    // Constructor argument order is not lookup order.
                                                    // primary_text is found last but goes first among
                                                    // the text views, and the rest follow in lookup
                                                    // order.
                                                    return new CardItemBinding((MaterialCardView) paramView, actionButton, appCompatTextView9, appCompatTextView1, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, view);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String resourceName = paramView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without attaching (third argument false), so layout params come from paramViewGroup
     * but the view joins it only through the explicit addView below. When paramBoolean is true,
     * paramViewGroup must not be null. A null parent with false is accepted, and the root then
     * gets no parent layout params.
     */
    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
        int i = R.layout.card_item;
        View view = paramLayoutInflater.inflate(i, paramViewGroup, false);
        if (paramBoolean) {
            paramViewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}

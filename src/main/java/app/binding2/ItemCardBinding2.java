/*
 * Wraps an inflated item_card layout whose root is a MaterialCardView, and exposes its image and
 * five text views as final fields. inflate creates the view tree and passes it to bind. bind looks
 * up each child by id in a fixed order. The private constructor is reached only after every lookup
 * has found a view, so no field of an instance is ever null.
 */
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
 * Instances never change after construction. The root is exposed both through getRoot and as card,
 * and both return the same object.
 */
public final class ItemCardBinding2 implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView imgGoal;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatTextView txtGoalNameList;

    @NonNull
    public final AppCompatTextView txtGoalListPercent;

    @NonNull
    public final AppCompatTextView txtGoalListDueDate;

    @NonNull
    public final AppCompatTextView txtGoalListStatus;

    @NonNull
    public final AppCompatTextView txtGoalListWeight;

    private ItemCardBinding2(@NonNull MaterialCardView rootView, @NonNull ImageView imgGoal
            , @NonNull MaterialCardView card, @NonNull AppCompatTextView txtGoalNameList
            , @NonNull AppCompatTextView txtGoalListPercent, @NonNull AppCompatTextView txtGoalListDueDate
            , @NonNull AppCompatTextView txtGoalListStatus, @NonNull AppCompatTextView txtGoalListWeight
    ) {
        this.rootView = rootView;
        this.imgGoal = imgGoal;
        this.card = card;
        this.txtGoalNameList = txtGoalNameList;
        this.txtGoalListPercent = txtGoalListPercent;
        this.txtGoalListDueDate = txtGoalListDueDate;
        this.txtGoalListStatus = txtGoalListStatus;
        this.txtGoalListWeight = txtGoalListWeight;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent's layout params still apply, then adds
        // the view itself when asked. attachToParent true therefore needs a non-null parent,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding2 bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when a lookup fails and the labeled
        // block is left, id still names the missing view.
        int id;
        missingId:
        {
            id = R.id.img_goal;
            ImageView imgGoal = ViewBindings.findChildViewById(rootView, R.id.img_goal);
            if (imgGoal == null) {
                break missingId;
            }

            // The root itself is the card, so no lookup happens here. A root that is not a
            // MaterialCardView throws ClassCastException at this cast instead of the missing-view
            // error.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.txt_goal_name_list;
            AppCompatTextView txtGoalNameList = ViewBindings.findChildViewById(rootView, R.id.txt_goal_name_list);
            if (txtGoalNameList == null) {
                break missingId;
            }

            id = R.id.txt_goal_list_percent;
            AppCompatTextView txtGoalListPercent = ViewBindings.findChildViewById(rootView, R.id.txt_goal_list_percent);
            if (txtGoalListPercent == null) {
                break missingId;
            }

            id = R.id.txt_goal_list_due_date;
            AppCompatTextView txtGoalListDueDate = ViewBindings.findChildViewById(rootView, R.id.txt_goal_list_due_date);
            if (txtGoalListDueDate == null) {
                break missingId;
            }

            id = R.id.txt_goal_list_status;
            AppCompatTextView txtGoalListStatus = ViewBindings.findChildViewById(rootView, R.id.txt_goal_list_status);
            if (txtGoalListStatus == null) {
                break missingId;
            }

            id = R.id.txt_goal_list_weight;
            AppCompatTextView txtGoalListWeight = ViewBindings.findChildViewById(rootView, R.id.txt_goal_list_weight);
            if (txtGoalListWeight == null) {
                break missingId;
            }

            // Reached only when all six child lookups have returned a view.
            return new ItemCardBinding2((MaterialCardView) rootView, imgGoal
                    , card, txtGoalNameList
                    , txtGoalListPercent, txtGoalListDueDate
                    , txtGoalListStatus, txtGoalListWeight
            );
        }
        // Example: for a layout without txt_goal_list_status, the block is left with id set to
        // that id, and the exception message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

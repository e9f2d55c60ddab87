/*
 * Maps the views of a review form card into a 21-slot array and hands twenty of them to the
 * ReviewFormBinding constructor, keeping the card root for itself. The form has no variables and
 * no expressions. The dirty flag therefore only records that a rebind was requested, and
 * executeBindings just clears it. All field content is left to the code that uses the exposed
 * views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ReviewFormBinding2 extends ReviewFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Every child view is found by ID; these slot numbers are the indices the private
        // constructor reads, so the two must change together.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.garrinix.lxp_android.R.id.review_form_container, 1);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.review_form_scroll, 2);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.overall_ratings, 3);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.check_box, 4);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.review_additional_form_elements, 5);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.review_attachments_view, 6);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.review_attachment_toggle_view, 7);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.review_attachment_title_toggle, 8);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.review_file_attachment_button_text_view, 9);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.attachments_count, 10);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.supported_review_file_formats, 11);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.selected_attachments_list, 12);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.line_separator, 13);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.topic_recycler_view, 14);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.name_text_view, 15);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.name_edit_text, 16);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.email_text_view, 17);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.email_edit_text, 18);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.message_text_view, 19);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.message_edit_text, 20);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardRoot;

    public ReviewFormBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: slot 0 for the card root and slots 1 to 20 for the views mapped by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    private ReviewFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order of ReviewFormBinding, not slot order; for
        // example, the email field comes from slot 18 ahead of the name field from slot 16, so
        // reordering either side silently swaps views of the same type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.garrinix.screens.reviewMVVM.ui.OverallRatingBarView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Only the root has its tag cleared, since it is the one view reached without an ID
        // mapping.
        this.cardRoot.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it just marks that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so nothing is stored and true comes back for every ID.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, as no view in this form takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

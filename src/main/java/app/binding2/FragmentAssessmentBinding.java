/*
 * Binds the assessment fragment layout to a PostImpressionViewModel and keeps the suggestion input
 * and the view model's comment LiveData in step in both directions. The constructor maps the
 * inflated views into a 30-slot array, passes them to the LayoutBinding superclass and calls
 * invalidateAll, which sets a dirty bit and requests a rebind. executeBindings reads the comment,
 * observes its LiveData as local field 0 and writes the value into the input. On a full
 * invalidation it also attaches a text watcher whose listener pushes typed text back into that
 * LiveData. Every read and write of the dirty bits happens under the object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import com.garrinix.spc.BR;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.impressions.PostImpressionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.google.android.flexbox.FlexboxLayout;
import com.garrinix.util.CustomAutoCompleteTextView;

public class FragmentAssessmentBinding extends LayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 (the root) and slot
        // 1 (the suggestion input) have no entry here and are found by their binding tags, which
        // is why the constructor clears both tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.assessment_content_layout, 3);
        sViewsWithIds.put(R.id.assessment_save_layout, 4);
        sViewsWithIds.put(R.id.assessment_toolbar2_cancel, 5);
        sViewsWithIds.put(R.id.assessment_toolbar2_panel, 6);
        sViewsWithIds.put(R.id.assessment_content_panel, 7);
        sViewsWithIds.put(R.id.assessment_content_sidebar, 8);
        sViewsWithIds.put(R.id.assessment_background, 9);
        sViewsWithIds.put(R.id.assessment_score_layout, 10);
        sViewsWithIds.put(R.id.assessment_groups, 11);
        sViewsWithIds.put(R.id.assessment_completion_percentage, 12);
        sViewsWithIds.put(R.id.score_flexbox, 13);
        sViewsWithIds.put(R.id.assessment_round_button_layout, 14);
        sViewsWithIds.put(R.id.assessment_toolbar2_spin, 15);
        sViewsWithIds.put(R.id.assessment_toolbar2_undo, 16);
        sViewsWithIds.put(R.id.assessment_nored, 17);
        sViewsWithIds.put(R.id.assessment_timer_layout, 18);
        sViewsWithIds.put(R.id.assessment_timer, 19);
        sViewsWithIds.put(R.id.assessment_timer_icon, 20);
        sViewsWithIds.put(R.id.assessment_toolbar2_title, 21);
        sViewsWithIds.put(R.id.assessment_toolbar2_subtitle, 22);
        sViewsWithIds.put(R.id.assessment_maximize_layout, 23);
        sViewsWithIds.put(R.id.save_progress, 24);
        sViewsWithIds.put(R.id.save_message, 25);
        sViewsWithIds.put(R.id.assessment_progressbar, 26);
        sViewsWithIds.put(R.id.assessment_nocontent, 27);
        sViewsWithIds.put(R.id.assessment_postimpression, 28);
        sViewsWithIds.put(R.id.postimpression_recycler, 29);
    }
    // Writes the text typed into the suggestion input back to the view model's comment
    private androidx.databinding.InverseBindingListener viewModelCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text as a String, so each edit reported by the text
            // watcher becomes the new comment value.
            String viewModelCommentVal = TextViewBindingAdapter.getTextString(suggestionInput);
            PostImpressionViewModel viewModel = FragmentAssessmentBinding.this.viewModel;
            // With no view model, or a null LiveData, the typed text is dropped and nothing is
            // kept for later.
            if (viewModel != null) {
                MutableLiveData<String> viewModelComment = viewModel.getCommentLiveData();
                if (viewModelComment != null) {
                    viewModelComment.setValue(viewModelCommentVal);
                }
            }
        }
    };
    /**
     * Bit 0x1 means the comment LiveData changed, 0x2 means the view model was replaced and 0x4
     * means a full invalidation. Starting at -1 sets every bit, so hasPendingBindings reports true
     * until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout rootLayout2;

    public FragmentAssessmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count: the root, the suggestion input and the 28 id-mapped views in slots
        // 2 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private FragmentAssessmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, used for the comment LiveData. Every other
        // argument is a slot cast to the view type the superclass expects at that position.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[27], (Button) bindings[25], (Button) bindings[26], (Button) bindings[24],
                (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[3],
                (CoordinatorLayout) bindings[7], (Guideline) bindings[16], (ImageView) bindings[28], (ImageView) bindings[17],
                (ImageView) bindings[21], (ImageView) bindings[22], (ImageView) bindings[15], (ImageView) bindings[5], (ImageView) bindings[6],
                (EditText) bindings[14], (LinearLayout) bindings[2], (RecyclerView) bindings[29], (FlexboxLayout) bindings[12],
                (ScrollView) bindings[8], (CustomAutoCompleteTextView) bindings[1], (ConstraintLayout) bindings[10], (TextView) bindings[18],
                (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[13]);
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.suggestionInput.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the rebind it requests writes into
        // suggestionInput.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. Bit 0x4 is the only bit that
                // makes executeBindings attach the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Despite the name, this receives changes of local field 0, which executeBindings registers
     * with the comment LiveData. A LiveData update arrives as BR._all, marks bit 0x1 and returns
     * true so the runtime schedules a rebind; any other field id returns false and changes
     * nothing.
     */
    private boolean onChangeTitle(MutableLiveData<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the generated id of the viewModel variable, the only variable this layout accepts.
        // Any other id returns false and leaves the state untouched.
        if (52 == variableId) {
            setViewModel((PostImpressionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PostImpressionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read the comment from the new view model
            // and move the LiveData observation over to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // bindings run sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostImpressionViewModel viewModel = this.viewModel;
        java.lang.String viewModelCommentGetValue = null;

        // Any of the three bits (mask 0x7) re-reads the comment. Example: after setViewModel the
        // flags are 0x2, and 0x2 & 0x7 is non-zero, so the LiveData is re-registered and its value
        // is written to the input. Since 0x2 & 0x4 is zero, the watcher is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<java.lang.String> viewModelComment = viewModel == null ? null : viewModel.getCommentLiveData();
            // When there is no view model this passes null, which stops observing whatever
            // LiveData was held before.
            updateLiveDataRegistration(0, viewModelComment);


            if (viewModelComment != null) {
                viewModelCommentGetValue = viewModelComment.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.suggestionInput, viewModelCommentGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is installed only on a full invalidation, so ordinary value changes
            // never add a second watcher. The three null arguments leave the before, on and after
            // text callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.suggestionInput, null, null, null, viewModelCallback);
        }
    }

}

/*
 * Builds the thumbnail row's binding from a six-slot array that mapBindings fills by walking the
 * inflated row. Slot 0 is the root itself, here cast to ConstraintLayout and handed to the base
 * class as its first view, and slots 1 to 5 hold the views sViewsWithIds names. Nothing is bound,
 * so the dirty flags only track whether a pass is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garrinix.spc.R;

/**
 * Binds thumbnail_item, an attachment row of the completed course's form (app.ui.adapters.AttachmentAdapter): the
 * file icon with its badge, the file's name, the delete icon and a divider. No variables.
 */
public class ThumbnailItemBindingImpl extends ThumbnailItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The number beside each id is its slot and has to agree with the constructor's casts;
        // R.id.thumb_delete is slot 5, which becomes the last image view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb_divider, 1);
        sViewsWithIds.put(R.id.thumb_icon, 2);
        sViewsWithIds.put(R.id.thumb_badge, 3);
        sViewsWithIds.put(R.id.thumb_label, 4);
        sViewsWithIds.put(R.id.thumb_delete, 5);
    }

    private long mDirtyFlags = -1L;

    public ThumbnailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 counts the root plus the five mapped views; the null means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Marks the root with this binding; the following invalidateAll sets flag 0x1 and asks for
        // the first pass, and executeBindings answers it by clearing the flag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

/*
 * Binds one page attachment bean to a small row. setPageAttachment stores the bean, sets dirty bit
 * 0x1 and asks for a rebind; invalidateAll sets bit 0x2. executeBindings later reads the bean and
 * writes its name and a visibility into two text views. The dirtyFlags field is shared by these
 * methods and guarded by the instance lock. The constructor must run mapBindings first, so the
 * view slots exist before the superclass receives them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse;

public class AttachmentBinding extends PageAttachmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout container;

    static {
        includes = null;
        // Maps two view ids to slots 3 and 4 of the array that mapBindings fills; slot 0 and the
        // text view slots are filled from the layout itself.
        sViewsWithIds = new SparseIntArray();
        AttachmentBinding.sViewsWithIds.put(2131430743, 3);
        AttachmentBinding.sViewsWithIds.put(2131428524, 4);
    }

    public AttachmentBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // The 5 is the slot count, one for each view index from 0 to 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, AttachmentBinding.includes, AttachmentBinding.sViewsWithIds));
    }

    private AttachmentBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot order matters: index 4 is the image and 1, 3 and 2 are text views. A mismatch would
        // hand the wrong view to a superclass field or fail the cast.
        super(dataBindingComponent, view, 0, (ImageView)array[4], (TextView)array[1], (TextView)array[3], (TextView)array[2]);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows it to 0x2
        // and schedules the first pass.
        this.dirtyFlags = -1L;
        this.nameText.setTag((Object)null);
        this.container = (ConstraintLayout)array[0];
        this.container.setTag((Object)null);
        this.dateText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, from the setter or from invalidateAll, means executeBindings has
            // not yet caught up.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only variable id 47 is handled; any other id returns false, telling the caller this
        // binding did not take it.
        if (47 == n) {
            this.setPageAttachment((PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setPageAttachment(final PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean attachment) {
        this.mPageAttachment = attachment;
        synchronized (this) {
            // ORs the attachment bit in, so a pending full invalidation is kept.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a setPageAttachment racing with binding
            // schedules a new pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean mAttachment = this.mPageAttachment;
        // Bit 0x1 and bit 0x2 both count as a change, so the first pass after invalidateAll binds
        // even if no attachment was ever set.
        final long changed = dirtyFlags & 0x3L;
        int nameVisibility = 0;
        String name = null;
        int highlightedVisibility;
        if (changed != 0L) {
            boolean highlighted;
            // A null attachment gives a null name and the non-URL case, which clears both texts.
            if (mAttachment != null) {
                highlighted = mAttachment.isUrlAttachment();
                name = mAttachment.getAttachmentName();
            }
            else {
                name = null;
                highlighted = false;
            }
            if (changed != 0L) {
                dirtyFlags |= highlighted ? 40L : 20L;
            }
            // Only one of the two name views is visible, depending on the flag
            highlightedVisibility = highlighted ? 0 : 4;
            // Example: a URL attachment gives highlighted true, so nameText becomes INVISIBLE (4)
            // and dateText VISIBLE (0); otherwise it is the reverse.
            if (highlighted) {
                nameVisibility = 4;
            }
        }
        else {
            highlightedVisibility = 0;
        }
        // Views are written only when one of the two low bits was taken, and both text views
        // receive the same name string.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            this.nameText.setVisibility(nameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, name);
            this.dateText.setVisibility(highlightedVisibility);
        }
    }
}

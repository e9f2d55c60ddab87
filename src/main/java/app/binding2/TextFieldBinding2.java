/*
 * Data binding for a text field row that keeps the field's text and a view model's query LiveData
 * in step in both directions. Each binding pass subscribes to the query and copies its value into
 * inputEdit. On the first pass a text watcher is also attached, and it writes every edit back into
 * the query. Dirty bits are 0x1 for a query change, 0x2 for a new task item and 0x4 for a full
 * invalidate.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.lov.FieldLovViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextFieldBinding2 extends AbstractTaskEditBinding2 {
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps view IDs to slots 2 to 9 of the ten-slot array; slots 0 and 1 are filled from the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131428589, 2);
        sViewsWithIds.put(2131429479, 3);
        sViewsWithIds.put(2131429071, 4);
        sViewsWithIds.put(2131432117, 5);
        sViewsWithIds.put(2131427943, 6);
        sViewsWithIds.put(2131430380, 7);
        sViewsWithIds.put(2131429207, 8);
        sViewsWithIds.put(2131431217, 9);
    }

    // Writes the text typed into the input back into the view model's query
    private InverseBindingListener titleChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // The listener reads mTaskItem at call time, so replacing the task item redirects
            // later edits without re-attaching the watcher; with no item or no query the edit is
            // dropped.
            String __inverse_titleGetText = TextViewBindingAdapter.getTextString(inputEdit);
            FieldLovViewModel data = mTaskItem;
            if (data != null) {
                // if data variable is not null
                // getting the live data from viewmodel
                MutableLiveData<String> ldata = data.getQuery();
                if (ldata != null) {
                    // if the viewmodel has data set the data
                    ldata.setValue(__inverse_titleGetText);
                }
            }
        }
    };

    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x4, so the first pass
     * attaches the watcher.
     */
    private long dirtyFlags = -1L;

    public TextFieldBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }

    private TextFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (AppCompatEditText) bindings[1],
                (AppCompatImageView) bindings[4], (ImageView) bindings[8], (LinearLayout) bindings[3], (RecyclerView) bindings[7],
                (LinearLayout) bindings[0], (AppCompatTextView) bindings[9], (View) bindings[5]);
        this.inputEdit.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Local field 0 is the query LiveData; a change with field id 0 sets bit 0x1 and returns true,
     * so a rebind follows.
     */
    private boolean onChangeTitle(MutableLiveData<String> mTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 127 is the task item's variable id; any other id returns false without storing anything.
        if (127 == variableId) {
            setTaskItem((FieldLovViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass fetch the query from the new item and move the LiveData
     * registration to it.
     */
    public void setTaskItem(FieldLovViewModel TaskItem) {
        this.mTaskItem = TaskItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        // localize variables for thread safety
        FieldLovViewModel taskItem = mTaskItem;
        MutableLiveData<String> title1 = null;


        if ((dirtyFlags & 0x7L) != 0) {
            if (taskItem != null) {
                // read title
                title1 = taskItem.getQuery();
            }
            // Re-registering on each pass makes the binding observe the current item's query and
            // stop observing an earlier one; passing null just drops the observation.
            updateLiveDataRegistration(0, title1);

            if (title1 != null) {
                // read title.getValue()
                title = title1.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setText leaves the view alone when the text is unchanged, so an edit that comes back
            // through the query neither resets the field nor loops.
            TextViewBindingAdapter.setText(this.inputEdit, title);
        }
        // Only bit 0x4, which only invalidateAll sets, attaches the watcher, so it is added on the
        // first pass and not again on query or item changes.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, titleChangedListener);
        }
    }
}

/*
 * Binds a section layout holding a recycler, a title and score labels, with no variables and no
 * binding expressions. Its only work is collecting the views by id for the ScoreSummaryBinding
 * constructor and keeping the single dirty bit that hasPendingBindings reports.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerSectionBinding extends ScoreSummaryBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The layout has no include tags.
        INCLUDES = null;
        // Slots 1 to 7 are filled by id; slot 0 is the root.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.detail, 1);
        VIEWS_WITH_IDS.put(R.id.labelsHolder, 2);
        VIEWS_WITH_IDS.put(R.id.score, 3);
        VIEWS_WITH_IDS.put(R.id.passStatus, 4);
        VIEWS_WITH_IDS.put(R.id.passScoreLabel, 5);
        VIEWS_WITH_IDS.put(R.id.recycler, 6);
        VIEWS_WITH_IDS.put(R.id.title, 7);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public RecyclerSectionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight slots are the highest index, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private RecyclerSectionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (RecyclerView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5]);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Replaces -1 with the full-rebind bit; the scheduled pass only clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observer slots exist, so every change notification is ignored.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variable id is accepted and ignored; no value is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass. hasPendingBindings then returns false until
        // invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

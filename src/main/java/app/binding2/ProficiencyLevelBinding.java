/*
 * Concrete binding that shows one CompetencyDetailsBean.ProficiencyLevels value using a
 * ConstraintLayout root and two text views. setLevel stores the level in mLevel, marks bit 0 dirty
 * and requests a rebind. executeBindings snapshots the flags, reads the level's value, name and
 * description, and formats value and name into descriptionText through a string resource.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean;
import app.recycler.BindingAdapters;


public class ProficiencyLevelBinding extends ProficiencyBinding {

    /**
     * Held here rather than in the base class, which receives only the two text views.
     */
    private final ConstraintLayout rootLayout;


    /**
     * Bit 0 marks that the level changed and bit 1 marks a full invalidate; the initial -1 sets
     * both bits.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    public ProficiencyLevelBinding(DataBindingComponent context, View root) {
        // mapBindings fills a three-element array in which index 0 is the root layout and indices
        // 1 and 2 go to the base constructor.
        this(context, root, ViewDataBinding.mapBindings(context, root, 3, includes,
                viewsWithIds));
    }

    private ProficiencyLevelBinding(DataBindingComponent context, final View root, Object[] bindings) {
        super(context, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1, which still passes the 0x3 mask, so every view is rewritten.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 47 is the same id that setLevel passes to notifyPropertyChanged; any other id returns
        // false.
        if (47 == variableId) {
            setLevel((CompetencyDetailsBean.ProficiencyLevels) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLevel(@Nullable com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean.ProficiencyLevels Level) {
        this.mLevel = Level;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    private static final SparseIntArray viewsWithIds;
    static {
        final SparseIntArray viewIdValues = null;
        viewsWithIds = viewIdValues;    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setLevel call that lands mid-pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean.ProficiencyLevels Level = this.mLevel;
        java.lang.String descriptionTextvalues = null;
        java.lang.String leveldescription = null;
        java.lang.String levelname = null;
        java.lang.Object levelvalue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null level all three reads are skipped, and both text views receive
                // values built from nulls.
                if (Level != null) {
                    levelvalue = Level.getValue();
                    levelname = Level.getName();
                    leveldescription = Level.getDescription();
                }


                // Passes the value and the name as the first and second format arguments. For
                // example, a value of 3 and a name of Expert fill the format's placeholders in
                // that order.
                descriptionTextvalues = String.format(descriptionText.getResources().getString(2132017622),
                        levelvalue,
                        levelname);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, leveldescription);
            // Runs after the plain setText on the same view with the same string, so whatever it
            // sets on nameText takes effect last.
            BindingAdapters.setTextAndVisibility(this.nameText, leveldescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionTextvalues);
        }
    }

}

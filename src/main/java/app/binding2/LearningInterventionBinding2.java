/*
 * Binding for one learning-intervention row of a playlist. It shows a progress icon, the
 * intervention name, a formatted average rating, a progress label and a launch button, and it
 * hides a divider when the position is 0. Two variables feed it, the row position and the
 * intervention; each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then recomputes only the values whose inputs changed. It uses masks that combine
 * each variable's bit with the full-rebind bit 0x4.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.playlist.data.model.common.LearningModule;

public class LearningInterventionBinding2 extends LearningInterventionBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 position, 0x2 intervention, 0x4 full rebind. Higher bits are set only on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps four view ids to slots 7 through 10 of the array that mapBindings returns. These
        // views are found by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428514, 7);
        sViewsWithIds.put(2131430199, 8);
        sViewsWithIds.put(2131431611, 9);
        sViewsWithIds.put(2131431595, 10);
    }

    public LearningInterventionBinding2(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 to 6 are the tagged views whose tags are cleared below, and 7 to 10 come
        // from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LearningInterventionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices decide which view each base field receives. They must agree with the
        // layout's tags and the id map, and each must match the type it is cast to. Slot 0 is the
        // root ConstraintLayout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Only the seven tagged views have their binding tags cleared; the id-mapped views in
        // slots 7 to 10 are left as they are.
        this.txtPlayRating.setTag(null);
        this.footerView.setTag(null);
        this.iconDivider.setTag(null);
        this.parentItemPlaylist.setTag(null);
        this.leadingIcon.setTag(null);
        this.statusView.setTag(null);
        this.btnLaunch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Ids 74 and 72 route to the position and intervention setters; any other id returns
        // false. A value of the wrong type for an id causes a ClassCastException from the cast.
        if (74 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (72 == variableId) {
            setIntervention((LearningModule.LearningIntervention) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntervention(@Nullable LearningModule.LearningIntervention Intervention) {
        this.mIntervention = Intervention;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // The position is stored in the base field mPosition.
        this.mPosition = Position;
        synchronized(this) {
            // The position uses its own bit, so a new position only redoes the divider visibility
            // and leaves the intervention-derived views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed. Changes inside the intervention object show up only after
        // setIntervention or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock so that a setter called during the bind
            // marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read after the flags are taken and outside the lock, so the bind uses
        // whatever values are current at that moment.
        java.lang.Integer position = this.mPosition;
        java.lang.String ratingBadgeLabel = null;
        java.lang.String learningInterventionName = null;
        java.lang.String titleViewCharSequence = null;
        java.lang.String statusViewProgressLabel = null;
        java.lang.Double learningInterventionAverageRating = null;
        int progressIconResItemId = 0;
        int boolean1ViewBooleanViewGONE = 0;
        boolean learningInterventionLaunchableBoolean = false;
        int titleViewAndroidVisibilityGone = 0;
        boolean learningInterventionHasRegisterAndLaunchActionBoolean = false;
        com.garrinix.screens.playlist.data.model.common.LearningModule.LearningIntervention learningIntervention = LearningInterventionBinding2.this.mIntervention;

        // True for any change. The inner checks pick which group of values to recompute.
        if ((dirtyFlags & 0x7L) != 0) {


            // Runs when the position changed or on a full rebind. Example: position 0 gives
            // View.GONE, removing iconDivider from the layout; position 3 gives 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(position) == 0
                boolean positionZero = androidx.databinding.ViewDataBinding.safeUnbox(position) == 0;
                if((dirtyFlags & 0x5L) != 0) {
                    if(positionZero) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read (safeUnbox(position) == 0) ? View.GONE : 0
                boolean1ViewBooleanViewGONE = positionZero ? android.view.View.GONE : 0;
            }
            if ((dirtyFlags & 0x6L) != 0) {

                // Name and rating stay null when no intervention is bound. The status helpers
                // below are still called and receive the possibly null intervention.
                if (learningIntervention != null) {
                    // read learningIntervention.averageRating
                    learningInterventionAverageRating = learningIntervention.getAverageRating();
                    // read learningIntervention.name
                    learningInterventionName = learningIntervention.getName();
                }


                // read com.garrinix.screens.playlist.data.model.common.LearningInterventionStatusKt.getProgressIconRes(intervention)
                progressIconResItemId = com.garrinix.screens.playlist.data.model.common.LearningInterventionStatusKt.getProgressIconRes(learningIntervention);
                // read com.garrinix.screens.playlist.data.model.common.LearningInterventionStatusKt.hasRegisterAndLaunchAction(intervention)
                learningInterventionHasRegisterAndLaunchActionBoolean = com.garrinix.screens.playlist.data.model.common.LearningInterventionStatusKt.hasRegisterAndLaunchAction(learningIntervention);
                // read com.garrinix.screens.playlist.data.model.common.LearningInterventionStatusKt.getProgressLabel(intervention)
                statusViewProgressLabel = com.garrinix.screens.playlist.data.model.common.LearningInterventionStatusKt.getProgressLabel(learningIntervention);
                // read com.garrinix.screens.playlist.data.model.common.LearningInterventionStatusKt.isLaunchable(intervention)
                learningInterventionLaunchableBoolean = com.garrinix.screens.playlist.data.model.common.LearningInterventionStatusKt.isLaunchable(learningIntervention);
                if((dirtyFlags & 0x6L) != 0) {
                    if(learningInterventionHasRegisterAndLaunchActionBoolean) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(learningInterventionLaunchableBoolean) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read com.garrinix.screens.playlist.data.model.PlayItemUtilsKtKt.formatRating(learningInterventionAverageRating)
                ratingBadgeLabel = com.garrinix.screens.playlist.data.model.PlayItemUtilsKtKt.formatRating(learningInterventionAverageRating);

                // The button text is one of two string resources, chosen by
                // hasRegisterAndLaunchAction. A non-launchable intervention makes the button
                // INVISIBLE rather than GONE, so it keeps its space in the row.
                titleViewCharSequence = learningInterventionHasRegisterAndLaunchActionBoolean ? btnLaunch.getResources().getString(2132019132) : btnLaunch.getResources().getString(2132018631);
                // read com.garrinix.screens.playlist.data.model.common.LearningInterventionStatusKt.isLaunchable(intervention) ? 0 : View.INVISIBLE
                titleViewAndroidVisibilityGone = learningInterventionLaunchableBoolean ? 0 : android.view.View.INVISIBLE;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {

            // The seven intervention-derived writes happen together whenever the intervention
            // changes or on a full rebind. A position-only change skips them.
            com.garrinix.util.ImageBindings.setImageFromResource(this.leadingIcon, progressIconResItemId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPlayRating, ratingBadgeLabel);
            // An app-level adapter sets the rating view's content description from the formatted
            // rating and a label read from a string resource.
            app.recycler.BindingAdapters.setContentDescriptionWithLabel(this.txtPlayRating, ratingBadgeLabel, String.format(this.txtPlayRating.getResources().getString(2132017335)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, learningInterventionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusViewProgressLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLaunch, titleViewCharSequence);
            this.btnLaunch.setVisibility(titleViewAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Written only under mask 0x5, so a new intervention never touches the divider.
            this.iconDivider.setVisibility(boolean1ViewBooleanViewGONE);
        }
    }
}

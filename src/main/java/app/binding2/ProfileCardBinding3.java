/*
 * Binds an approval card to an ApprovalViewModel. It shows a decision text and, from the details
 * item, an avatar image, a date-and-time line, a formatted title and a competency name.
 * setProfileModel stores the model and marks it dirty; executeBindings then reads the model's
 * decision and details LiveData, registers them in observer slots 0 and 1, and writes the derived
 * strings into the views. A later change in either LiveData returns through onFieldChange, which
 * sets that slot's bit so only the affected views are recomputed. Every read and write of
 * dirtyFlags after construction takes the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import approval.ApprovalViewModel;

import com.garrinix.R;

import app.model2.LocalizedDate;
import app.model2.MediaTrack;
import app.model2.TaskItem;

public class ProfileCardBinding3 extends ProfileActionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Views that have ids but no bound values get slots 6 to 10 of the 11-entry bindings array.
    // Slots 0 to 5 hold the root container and the views that receive values.
    viewsWithIds.put(R.id.date_barrier, 6);
    viewsWithIds.put(R.id.divider_view, 7);
    viewsWithIds.put(R.id.reject_view, 8);
    viewsWithIds.put(R.id.approve_view, 9);
    viewsWithIds.put(R.id.decision_group, 10);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

  /**
   * Bit meanings as used below: 0x1 means the decision LiveData changed, 0x2 the details LiveData
   * changed, 0x4 the model was replaced, and 0x8 a full invalidation. Starting at -1 sets every
   * bit, so pending work is reported even before invalidateAll narrows the value to 0x8.
   */
  private long dirtyFlags = -1L;

  public ProfileCardBinding3(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
    // mapBindings walks the root's tree and fills 11 slots, using viewsWithIds for the id-only
    // views; the private constructor then casts each slot to its view type.
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }

  private ProfileCardBinding3(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
    // The 2 is the number of observed fields, matching the two LiveData registrations in
    // executeBindings. The casts must follow the superclass parameter order; for example, slot 9
    // (approve_view) goes first and slot 8 (reject_view) third.
    super(bindingComponent, root, 2
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (com.garrinix.util.CircleImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Tags on the bound views are cleared once mapping is done. The root instead gets the
    // binding's own tag through setRootTag, which is how DataBindingUtil finds this binding from
    // the view.
    this.avatarView.setTag(null);
    this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.nameView.setTag(null);
    this.roleView.setTag(null);
    this.dateView.setTag(null);
    this.statusView.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, so the views show the state for a null model until one is
    // set.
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
      // Replaces the flags rather than adding to them. 0x8 alone passes both the 0xd mask (8 & 0xd
      // = 8) and the 0xe mask (8 & 0xe = 8), so the next pass recomputes every view.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 holds the LiveData from
    // getDecision, and 1 holds the one from getInboxBean. Returning true tells the base class a
    // rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeDetails((androidx.lifecycle.MutableLiveData<TaskItem>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
    // Only fieldId 0 marks bit 0x1 for slot 0; any other fieldId is ignored and returns false.
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetails(androidx.lifecycle.MutableLiveData<TaskItem> Details, int fieldId) {
    // Same pattern for slot 1, the getInboxBean LiveData, which sets bit 0x2.
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 110 is the one variable id accepted here, and it is the same id notified in setProfileModel;
    // any other id leaves the binding unchanged and returns false.
    if (110 == variableId) {
      setProfileModel((ApprovalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProfileModel(@Nullable ApprovalViewModel ProfileModel) {
    // The field is inherited. Bit 0x4 makes the next pass read both LiveData of the new model and
    // register them in place of the previous model's.
    this.mProfileModel = ProfileModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(110);
    // requestRebind schedules executeBindings for later rather than running it now.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing it under the lock means a change that arrives while views
      // are being written sets fresh bits for another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ApprovalViewModel profileModel = mProfileModel;
    // Only this variable starts as null, because it is assigned inside a nested branch; the other
    // strings are assigned on every path, as Java's definite assignment requires.
    java.lang.String profileModelDetailsMediaTrackStreamUrl = null;
    java.lang.String profileModelDecisionText;
    java.lang.String profileModelDetailsCompetencyNameOrEmpty;
    java.lang.String profileModelDetailsDateAndTime;
    java.lang.String profileModelDetailsFormattedTitle;

    // 0xf covers all four bits. When none is set, every derived value is null, but no view is
    // written, because the blocks below test narrower masks that are also zero.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is bits 0x1, 0x4 and 0x8, so the decision text is rebuilt after a decision change, a
        // model change or a full invalidation. A change to the details alone skips it, since 0x2 &
        // 0xd is 0.
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData<java.lang.Boolean> profileModelDecision = null;
                if (profileModel != null) {
                    // read profileModel.decision
                    profileModelDecision = profileModel.getDecision();
                }
                // Registering null in slot 0 detaches any earlier observer, so a decision LiveData
                // from a previous model no longer triggers onFieldChange.
                updateLiveDataRegistration(0, profileModelDecision);

                // read profileModel.decision.getValue().booleanValue()
                boolean profileModelDecisionGetValue = ViewDataBinding.safeUnbox(
                        profileModelDecision != null ? profileModelDecision.getValue() : null);
            // mark which of the two decision texts is bound
            if((dirtyFlags & 0xdL) != 0) {
                if(profileModelDecisionGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // A true decision selects the first string resource and false selects the second.
                // safeUnbox maps a missing model, missing LiveData or null value to false, so all
                // of those show the second string.
                profileModelDecisionText = this.nameView.getResources().getString(
                        profileModelDecisionGetValue ? 2132018360 : 2132019779);
        }
        else {
                profileModelDecisionText = null;
        }

        // 0xe is bits 0x2, 0x4 and 0x8, so the details are rebuilt after a details change, a model
        // change or a full invalidation; a decision-only change (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {
                LiveData<TaskItem> profileModelDetails = null;
                if (profileModel != null) {
                    // read profileModel.details
                    profileModelDetails = profileModel.getInboxBean();
                }
                // Slot 1 now observes the details LiveData, so its later updates arrive through
                // onFieldChange case 1.
                updateLiveDataRegistration(1, profileModelDetails);

                TaskItem profileModelDetailsGetValue = null;
                if (profileModelDetails != null) {
                    // read profileModel.details.getValue()
                    profileModelDetailsGetValue = profileModelDetails.getValue();
                }

                LocalizedDate profileModelDetailsLocalizedDate = null;
                MediaTrack profileModelDetailsMediaTrack = null;
                // With no details value, the date, media track and competency name all stay null,
                // and every step below works from those nulls.
                if (profileModelDetailsGetValue != null) {
                    profileModelDetailsLocalizedDate = profileModelDetailsGetValue.getLocalizedDate();
                    profileModelDetailsCompetencyNameOrEmpty = profileModelDetailsGetValue.getCompetencyNameOrEmpty();
                    profileModelDetailsMediaTrack = profileModelDetailsGetValue.getMediaTrack();
                }
                else {
                    profileModelDetailsCompetencyNameOrEmpty = null;
                }

                java.lang.String profileModelDetailsTime = null;
                java.lang.String profileModelDetailsDate = null;
                if (profileModelDetailsLocalizedDate != null) {
                    profileModelDetailsTime = profileModelDetailsLocalizedDate.getTimeInUserTimeZone();
                    profileModelDetailsDate = profileModelDetailsLocalizedDate.getDateInUserTimeZone();
                }

                java.lang.String profileModelDetailsMediaTrackAlbumName = null;
                if (profileModelDetailsMediaTrack != null) {
                    profileModelDetailsMediaTrackAlbumName = profileModelDetailsMediaTrack.getAlbumName();
                    profileModelDetailsMediaTrackStreamUrl = profileModelDetailsMediaTrack.getStreamUrl();
                }

                // Plain concatenation: for date D and time T, the line becomes "D | T".
                java.lang.String profileModelDetailsDatePrefix = profileModelDetailsDate + " | ";
                // The format resource receives the album name first and the competency name
                // second; its own placeholders decide where each appears.
                profileModelDetailsFormattedTitle = java.lang.String.format(
                        this.dateView.getResources().getString(2132020034),
                        profileModelDetailsMediaTrackAlbumName, profileModelDetailsCompetencyNameOrEmpty);
                // date and time joined as "date | time"
                profileModelDetailsDateAndTime = profileModelDetailsDatePrefix + profileModelDetailsTime;
        }
        else {
                profileModelDetailsFormattedTitle = null;
                profileModelDetailsDateAndTime = null;
                profileModelDetailsCompetencyNameOrEmpty = null;
        }
    }
    else {
        profileModelDetailsFormattedTitle = null;
        profileModelDecisionText = null;
        profileModelDetailsDateAndTime = null;
        profileModelDetailsCompetencyNameOrEmpty = null;
    }
    // View writes use the same masks as the computations, so a view is written only when its
    // inputs were recomputed. The avatar gets the track's stream URL, which is null when there is
    // no track.
    if ((dirtyFlags & 0xeL) != 0) {
        app.recycler.BindingAdapters.loadCircleImage(this.avatarView, profileModelDetailsMediaTrackStreamUrl);
        // roleView receives the date-and-time line, dateView the formatted title, statusView the
        // competency name, and nameView, below, the decision text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleView, profileModelDetailsDateAndTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, profileModelDetailsFormattedTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, profileModelDetailsCompetencyNameOrEmpty);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, profileModelDecisionText);
    }
  }
}

/*
 * Binds one person row. It shows a switch for mandatory selection, job title and full-name texts,
 * an avatar, and a selection icon, and it toggles the person when the content area is clicked. The
 * list model and the person bean are observed in local slots 0 and 1, so their property changes
 * reach onFieldChange and set dirty bits. executeBindings reads only the bean. The list model and
 * the handler are read only at click time, in onClick, so replacing either of them alone changes
 * no view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.myteam.bramelia.data.BrameLiaHelper;
import com.garrinix.screens.myteam.bramelia.data.PersonListModel;

import app.myteam.filter.LearningRequirementViewModel;
import app.callback.ClickHandler;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import myteam.bramelia.ui.StatusViewBindings;

public class PersonItemBinding2 extends PersonItemBinding implements ClickHandler.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the divider is found by id, in slot 7 of the eight-slot bindings array. Slots 0 to 6
    // hold the card root and the bound views.
    sViewsWithIds.put(R.id.bottomDivider, 7);
  }
  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView cardView;
  /**
   * A single listener is created in the constructor and reused. It is attached to contentLayout
   * only during a full refresh.
   */
  @NonNull
  private final android.view.View.OnClickListener mClickListener;

  // state
  private long mDirtyFlags = -1L;

  public PersonItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PersonItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields: slot 0 for the model and slot 1 for the bean.
    super(bindingComponent, root, 2
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.garrinix.util.CircleImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    this.activeSwitch.setTag(null);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.contentLayout.setTag(null);
    this.nameView.setTag(null);
    this.titleView.setTag(null);
    this.avatarView.setTag(null);
    this.iconView.setTag(null);
    setRootTag(root);
    // listeners
    mClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 71 is the list model, 127 the handler and 70 the bean; each setter passes the same id to
    // notifyPropertyChanged. An unknown id returns false.
    if (71 == variableId) {
      setModel((com.garrinix.screens.myteam.bramelia.data.PersonListModel) variable);
    }
    else if (127 == variableId) {
      setHandler((LearningRequirementViewModel) variable);
    }
    else if (70 == variableId) {
      setBean((com.garrinix.screens.myteam.bramelia.data.PersonListModel.PersonBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable PersonListModel Model) {
    // Registering slot 0 stops observing any earlier model and starts observing this one, so its
    // changes come back through onFieldChange case 0.
    updateRegistration(0, Model);
    this.personList = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  public void setBean(@Nullable PersonListModel.PersonBean Bean) {
    updateRegistration(1, Bean);
    this.person = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }
  public void setHandler(@Nullable LearningRequirementViewModel Handler) {
    this.status = Handler;
    synchronized(this) {
      // The handler is not observed, and none of the masks in executeBindings includes bit 0x4, so
      // this request updates no view.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the model and slot 1 the bean, matching the updateRegistration calls. Property id
    // 0 stands for a change to all properties of the object.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((com.garrinix.screens.myteam.bramelia.data.PersonListModel) object, fieldId);
      case 1 :
        return onChangeBean((com.garrinix.screens.myteam.bramelia.data.PersonListModel.PersonBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(PersonListModel Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBean(PersonListModel.PersonBean Bean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 98) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String personBeanBasicProfileJobTitle = null;
    boolean personIsMandatorySelected = false;
    java.lang.String personBeanBasicProfilePictureURL = null;
    com.garrinix.screens.myteam.bramelia.data.PersonListModel.PersonBean person = this.person;
    boolean personBasicProfileIsNotNULL = false;
    boolean personIsSelected = false;
    com.garrinix.screens.myteam.bramelia.data.PersonListModel.PersonBean.BasicProfile personBasicProfile = null;
    java.lang.String personBeanBasicProfileFullName = null;
    java.lang.String personBasicProfileFullNameActiveSwitchAndroidStringTalBrameliaNominateContentDescription = null;

    // Mask 0x1a means the bean was replaced (0x2), bean property 98 changed (0x8), or a full
    // refresh is due (0x10). The narrower mask 0x12 below leaves out property 98, so profile
    // values are recomputed only when the bean or everything changed.
    if ((dirtyFlags & 0x1aL) != 0) {

      // profile-derived values are only needed when the bean itself changed
      if ((dirtyFlags & 0x12L) != 0) {

        if (person != null) {
          // read person.basicProfile
          personBasicProfile = person.getBasicProfile();
          // read person.isMandatorySelected
          personIsMandatorySelected = person.isMandatorySelected();
        }

        // With a null person or a null basicProfile, the three strings stay null and the mandatory
        // flag stays false.
        if (personBasicProfile != null) {
          // read basicProfile.jobTitle
          personBeanBasicProfileJobTitle = personBasicProfile.getJobTitle();
          // read basicProfile.pictureURL
          personBeanBasicProfilePictureURL = personBasicProfile.getPictureURL();
          // read basicProfile.fullName
          personBeanBasicProfileFullName = personBasicProfile.getFullName();
        }

        // read basicProfile.jobTitle != null
        personBasicProfileIsNotNULL = (personBeanBasicProfileJobTitle) != (null);

        // read ((basicProfile.fullName + " ") + content description suffix)
        personBasicProfileFullNameActiveSwitchAndroidStringTalBrameliaNominateContentDescription = ((personBeanBasicProfileFullName + " ") + (activeSwitch.getResources().getString(2132019203)));
      }

      if (person != null) {
        // read person.isSelected
        personIsSelected = person.isSelected();
      }
    }

    if ((dirtyFlags & 0x12L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.activeSwitch, personIsMandatorySelected);
      // nameView shows the job title and is visible only when that title is non-null. titleView
      // gets the full name.
      app.recycler.BindingAdapters.setVisible(this.nameView, personBasicProfileIsNotNULL);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, personBeanBasicProfileJobTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, personBeanBasicProfileFullName);
      app.recycler.BindingAdapters.loadCircleImage(this.avatarView, personBeanBasicProfilePictureURL);
      // The switch's content description is the full name, a space, and a string resource. It is
      // set only at SDK level 4 or later.
      if(getBuildSdkInt() >= 4) {
        this.activeSwitch.setContentDescription(personBasicProfileFullNameActiveSwitchAndroidStringTalBrameliaNominateContentDescription);
      }
    }
    // Only invalidateAll sets bit 0x10, so the listener is attached on the first pass and again
    // after each full refresh.
    if ((dirtyFlags & 0x10L) != 0) {
      this.contentLayout.setOnClickListener(mClickListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // This runs for both bean replacement and property 98, so the icon follows isSelected even
      // when the profile texts are left unchanged.
      StatusViewBindings.updatePersonSelection(this.iconView, person, personIsSelected);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // The fields are read when the click happens, so the latest bean, handler and model are used
    // even if no rebind has run since they were set. sourceId is not consulted.
    com.garrinix.screens.myteam.bramelia.data.PersonListModel.PersonBean person = this.person;
    LearningRequirementViewModel status = this.status;
    com.garrinix.screens.myteam.bramelia.data.PersonListModel personList = this.personList;
    androidx.constraintlayout.widget.ConstraintLayout contentLayout = this.contentLayout;

    BrameLiaHelper.togglePerson(person, personList, status, contentLayout);
  }
}

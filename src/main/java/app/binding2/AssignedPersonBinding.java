/*
 * Binds a person list model, a list position and a click handler to a header, label, subtitle and
 * recycler inside a container. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose inputs changed. Position 0 shows only the header, and any other position shows the label,
 * subtitle and recycler. Tapping the subtitle passes the person and handler to
 * BrameLiaHelper.toggleAllPersons.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.myteam.bramelia.data.BrameLiaHelper;
import com.garrinix.screens.myteam.bramelia.data.PersonListModel;

import java.util.List;

import app.myteam.filter.LearningRequirementViewModel;
import app.callback.ClickHandler;
import myteam.bramelia.ui.StatusViewBindings;
import app.recycler.BindingAdapters;

public class AssignedPersonBinding extends PersonListBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 means the person was replaced or fully changed, 0x2 the position, 0x4 the handler,
   * 0x8 person field 99 and 0x10 a full rebind. The constructor's invalidateAll overwrites the -1
   * start value.
   */
  private long mDirtyFlags = -1L;

  private final View.OnClickListener mCallback3;

  public AssignedPersonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AssignedPersonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (RecyclerView) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    this.header.setTag(null);
    this.label.setTag(null);
    this.subtitle.setTag(null);
    this.recycler.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // The click source id is 1; onClick ignores the id because the subtitle is the only view given
    // this listener.
    mCallback3 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x10, which every mask in executeBindings includes (0x12, 0x19, 0x10), so the
        // next pass refreshes every bound view.
        mDirtyFlags = 16L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (93 == variableId) {
      setPosition((Integer) variable);
    }
    else if (127 == variableId) {
      setHandler((LearningRequirementViewModel) variable);
    }
    else if (70 == variableId) {
      setPerson((PersonListModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onPersonFieldChanged((PersonListModel) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 sets the same bit as setPerson, and fieldId 99 sets 0x8; both make the count text
   * recompute under mask 0x19. Any other id returns false and schedules nothing.
   */
  private boolean onPersonFieldChanged(PersonListModel Person, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 99) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setPerson(PersonListModel Person) {
    // Registers the new person on local field 0 before storing it, so its property changes reach
    // onFieldChange as case 0.
    updateRegistration(0, Person);
    this.person = Person;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }
  @Override
  public void setHandler(LearningRequirementViewModel Handler) {
    this.handler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during this pass marks bits
      // for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int position = this.position;
    PersonListModel person = this.person;
    boolean positionJavaLangNull1 = false;
    boolean isEmptyList = false;
    int personGetListSize1 = 0;
    int personGetListSize = 0;
    List<PersonListModel.PersonBean> personList = null;

    // For example, setPosition(0) sets 0x2, and 0x2 & 0x12 is nonzero, so the header gets true and
    // the label, subtitle and recycler get false; position 3 gives the reverse. isEmptyList holds
    // position != 0.
    if ((dirtyFlags & 0x12L) != 0) {
        isEmptyList = position != 0;
        positionJavaLangNull1 = position == 0;
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // A null person leaves the list null, so both counts stay 0 and the subtitle is given 0
        // and 0.
        if (person != null) {
            personGetListSize = person.getSelectedCount();
            personList = person.getList();
        }

            if(personList != null) {
                personGetListSize1 = personList.size();
            }
    }
    if ((dirtyFlags & 0x12L) != 0) {
      BindingAdapters.setVisible(this.header, positionJavaLangNull1);
      BindingAdapters.setVisible(this.label, isEmptyList);
      BindingAdapters.setVisible(this.subtitle, isEmptyList);
      BindingAdapters.setVisible(this.recycler, isEmptyList);
    }
    // The listener is attached only on a full rebind, because the callback object never changes
    // after construction.
    if ((dirtyFlags & 0x10L) != 0) {
      this.subtitle.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      StatusViewBindings.setSelectedCountText(this.subtitle, personGetListSize, personGetListSize1, true);
    }
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Reads the handler and person at tap time, so the latest values set are used even if no
    // rebind has run yet.
    LearningRequirementViewModel presenter = handler;
    PersonListModel person = this.person;
    BrameLiaHelper.toggleAllPersons(this.subtitle, person, presenter);
  }
}

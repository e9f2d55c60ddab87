/*
 * Shows a check-in goal in a row: dateView gets the goal name, and nameView gets a days message
 * whose format string and color depend on whether getDaysDueIn is negative. setGoal sets dirty bit
 * 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings consumes those bits under
 * the lock and builds exactly one of the two messages.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.CheckInGoalBean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrinix.screens.checkins.data.CheckInsBean;

public class CheckInGoalBinding extends CheckInItemBinding4 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that have ids but no bound expressions are found by id and placed in slots 3, 4 and 5
    // of the six-slot bindings array. Slots 1 and 2 hold the bound text views and slot 0 holds the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 3);
    sViewsWithIds.put(R.id.avatar, 4);
    sViewsWithIds.put(R.id.viewUnEvaluatedCheckInGoalItem, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // state
  private long mDirtyFlags = -1L;

  public CheckInGoalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CheckInGoalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.garrinix.util.CircleImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView.setTag(null);
    this.dateView.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 47 routes to setGoal and id 13 to setCheckIn. An unknown id returns false, and an object
    // of the wrong type throws ClassCastException on the cast.
    if (47 == variableId) {
      setGoal((com.garrinix.screens.checkins.data.CheckInGoalBean) variable);
    }
    else if (13 == variableId) {
      setCheckIn((com.garrinix.screens.checkins.data.CheckInsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckIn(@Nullable CheckInsBean CheckIn) {
    this.checkIn = CheckIn;
  }

  @Override
  public void setGoal(@Nullable CheckInGoalBean Goal) {
    this.goal = Goal;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    int goalDaysDueIn = 0;
    boolean goalDaysDueInNotNegative = false;
    java.lang.String goalName = null;
    com.garrinix.screens.checkins.data.CheckInGoalBean goal = this.goal;
    int nameViewTextColor = 0;
    java.lang.String remainingDaysText = null;
    java.lang.String overdueDaysText = null;
    java.lang.String nameViewText = null;

    // Mask 0x5 is a new goal (0x1) or a full refresh (0x4). With a null goal, daysDueIn stays 0
    // and the name stays null, so the non-negative branch runs and dateView is cleared.
    if ((dirtyFlags & 0x5L) != 0) {


        if (goal != null) {
            // read goal.goalName
            goalName = goal.getGoalName();
            // read goal.getDaysDueIn()
            goalDaysDueIn = goal.getDaysDueIn();
        }
        // read goal.getDaysDueIn() >= 0
        goalDaysDueInNotNegative = (goalDaysDueIn) >= (0);
        // The extra bits are added only to the local copy, never to mDirtyFlags, and they decide
        // which of the two format strings is loaded below.
        if((dirtyFlags & 0x5L) != 0) {
          // 0x40 selects the remaining-days text, 0x20 the overdue text
          if(goalDaysDueInNotNegative) {
              dirtyFlags |= 0x10L;
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x8L;
              dirtyFlags |= 0x20L;
          }
        }
        // The text color comes from one of two color resources, picked by the same sign test and
        // resolved through nameView.
        nameViewTextColor = getColorFromResource(nameView, goalDaysDueInNotNegative ? 2131099731 : 2131100564);
    }

    // Example: a getDaysDueIn of 3 sets 0x40, so resource 2132018696 is formatted with 3.
    if ((dirtyFlags & 0x40L) != 0) {
        // remaining days text with goal.getDaysDueIn()
        remainingDaysText = nameView.getResources().getString(2132018696, goalDaysDueIn);
    }
    // Example: a getDaysDueIn of -2 sets 0x20 and passes -1 * -2 = 2, so the message always gets a
    // positive count.
    if ((dirtyFlags & 0x20L) != 0) {
        // overdue days text with -1 * (goal.getDaysDueIn())
        overdueDaysText = nameView.getResources().getString(2132018695, (-1) * (goalDaysDueIn));
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Only one of the two texts was built, and the same sign test that chose it selects it
        // here.
        nameViewText = (goalDaysDueInNotNegative) ? (remainingDaysText) : (overdueDaysText);
    }

    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, nameViewText);
      this.nameView.setTextColor(nameViewTextColor);
      TextViewBindingAdapter.setText(this.dateView, goalName);
    }
  }
}

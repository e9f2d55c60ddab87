/*
 * Data-binding class for one instructor class row, with two variables: bean (id 40) and
 * visibleFlag (id 59). setBean stores the bean, sets dirty bit 0x1, notifies observers and
 * requests a rebind; invalidateAll sets bit 0x4. executeBindings runs when either bit is set. It
 * reads the name, class id, status and grant-credit flag from the bean, formats the status through
 * a string resource, then writes the subtitle, duration text, details visibility and action icon.
 * setVisibleFlag only stores its value, so on its own it triggers no pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recycler.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrinix.spc.R;

public class InstructorClassDetailBinding5 extends AbstractInstructorClassDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.radio_group, 5);
    sViewsWithIds.put(R.id.option_1, 6);
    sViewsWithIds.put(R.id.instructor_option_1_radio_button, 7);
    sViewsWithIds.put(R.id.instructor_option_option_1_tv, 8);
    sViewsWithIds.put(R.id.option_2, 9);
    sViewsWithIds.put(R.id.option_2_tv, 10);
    sViewsWithIds.put(R.id.instructor_option_2_radio_button, 11);
    sViewsWithIds.put(R.id.instructor_option_option_2_tv, 12);
    sViewsWithIds.put(R.id.option_3, 13);
    sViewsWithIds.put(R.id.instructor_option_none_radio_button, 14);
    sViewsWithIds.put(R.id.instructor_option_3_radio_button, 15);
    sViewsWithIds.put(R.id.instructor_option_option_3_tv, 16);
    sViewsWithIds.put(R.id.instructor_option_none_tv, 17);
    sViewsWithIds.put(R.id.barrier, 18);
  }

  /**
   * All bits set at first, so a binding is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  public InstructorClassDetailBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private InstructorClassDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument passed as null leaves that superclass field null, so code that uses this
    // binding must not rely on those views.
    super(bindingComponent, root, 0
            , null
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[10]
            , null
            , null
            , null
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[13]
            , (ImageView) bindings[2]
            , null
            , (RadioButton) bindings[7]
            , (TextView) bindings[8]
            , (RadioButton) bindings[15]
            , (TextView) bindings[16]
            , (RadioButton) bindings[11]
            , (TextView) bindings[12]
            , (Barrier) bindings[18]);
    // Clears the data-binding tags on the five views that executeBindings writes to.
    this.subtitleText.setTag(null);
    this.detailsLayout.setTag(null);
    this.durationText.setTag(null);
    this.actionsLayout.setTag(null);
    this.actionIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the invalidate-all bit; it is tested with setBean's 0x1 through the mask 0x5.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean bindingVariableSet = true;
    // Id 40 is the bean and 59 the visible flag; any other id returns false, and a wrong object
    // type fails the cast.
    if (40 == variableId) {
      setBean((com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean) variable);
    }
    else if (59 == variableId) {
      setVisibleFlag((java.lang.Boolean) variable);
    }
    else {
      bindingVariableSet = false;
    }
    return bindingVariableSet;
  }

  @Override
  public void setBean(@Nullable com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean Bean) {
    this.bean = Bean;
    synchronized(this) {
      // OR-ing adds the bean bit without dropping bits already pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public void setVisibleFlag(@Nullable Boolean VisibleFlag) {
    // Neither marks a bit dirty nor requests a rebind, so the value waits until some other change
    // triggers a pass.
    this.visibleFlag = VisibleFlag;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a setBean during this pass schedules a further one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean bean = this.bean;
    java.lang.String beanName = null;
    java.lang.String beanClassStatus = null;
    boolean beanShowGrantCreditAndMarkDelivered = false;
    java.lang.String beanClassId = null;
    java.lang.String formattedClassStatus = null;

    // 0x5 combines the bean bit 0x1 and the invalidate-all bit 0x4.
    if ((dirtyFlags & 0x5L) != 0) {

      // With a null bean, the strings stay null and the grant-credit flag stays false, which
      // setVisible then receives.
      if (bean != null) {
        // read bean.name
        beanName = bean.getName();
        // read bean.classId
        beanClassId = bean.getClassId();
        // read bean.showGrantCreditAndMarkDelivered
        beanShowGrantCreditAndMarkDelivered = bean.getShowGrantCreditAndMarkDelivered();
        // read bean.status
        beanClassStatus = bean.getStatus();
      }

      // read String.format(@string/class_status, bean.status)
      formattedClassStatus = String.format(durationText.getResources().getString(R.string.class_status), beanClassStatus);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, beanName);
      TextViewBindingAdapter.setText(this.durationText, formattedClassStatus);
      // The details layout's visibility follows the bean's grant-credit-and-mark-delivered flag.
      BindingAdapters.setVisible(this.detailsLayout, beanShowGrantCreditAndMarkDelivered);
      BindingAdapters.setClassIcon(this.actionIcon, beanClassId);
    }
  }
}

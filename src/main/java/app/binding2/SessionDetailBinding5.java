/*
 * Binds a SessionBean to a detail layout with a checkbox, text views, two edit texts and rows
 * whose text, visibility and background come from the session's fields. setSession or setVariable
 * stores the bean and marks it dirty, and invalidateAll marks a full refresh; both request a
 * rebind. executeBindings later takes and clears the dirty bits under the lock, derives every
 * value from one read of the session, and pushes them through binding adapters. pDirtyFlags is the
 * state shared between the setters and executeBindings, and it is guarded by synchronizing on
 * this.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.status.StatusLookup;
import app.recycler.BindingAdapters;
import app.model2.LocalizedDate;

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean;

public class SessionDetailBinding5 extends BaseSessionDetailBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that carry ids but no expressions, placed in binding slots 11 and 12 so mapBindings can
   * return them to the base class.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means the session changed and bit 0x2 means everything must be rebound. Starting at -1
   * sets every bit, so the first executeBindings applies all values.
   */
  private long pDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131429468, 11);
    sViewsWithIds.put(2131428698, 12);
  }

  public SessionDetailBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 13-slot array: slot 0 is the root, the bound views fill slots 1 to 10,
    // and the two id-only views fill slots 11 and 12.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private SessionDetailBinding5(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Bound views' layout tags are cleared once mapBindings has located them.
    this.enrollCheckBox.setTag(null);
    this.sessionTitle.setTag(null);
    this.nameInput.setTag(null);
    this.emailInput.setTag(null);
    this.startDate.setTag(null);
    this.endDate.setTag(null);
    this.location.setTag(null);
    this.row3.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.notes.setTag(null);
    this.capacity.setTag(null);
    // setRootTag ties this binding to the root view, and invalidateAll schedules the first full
    // bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any remaining bit, including the initial -1, means executeBindings has not yet applied the
      // latest state.
      if (pDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing replaces earlier bits. Nothing is lost, because 0x2 falls in
      // the 0x3 mask that executeBindings tests, so the full rebind also covers a pending session
      // change.
      pDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed to super is 0), so no
    // field change ever triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 101 is accepted. The value is cast to SessionBean, so an object of another
    // type throws ClassCastException, while null passes through as a null session.
    if (101 == variableId) {
      setSession((SessionBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSession(@Nullable SessionBean Session) {
    // The field is written outside the lock and only the dirty bit is set under it;
    // executeBindings reads the field after taking the bits.
    this.session = Session;
    synchronized(this) {
      pDirtyFlags |= 0x1L;
    }
    // Observers registered on this binding are told about property 101 before the rebind is
    // requested.
    notifyPropertyChanged(101);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the bits under the lock means a setter running during binding sets fresh
    // bits and schedules its own pass instead of being lost.
    long pDirtyFlags = 0;
    synchronized(this) {
      pDirtyFlags = this.pDirtyFlags;
      this.pDirtyFlags = 0;
    }
    SessionBean session = this.session;
    String sessionTitleValue = null;
    LocalizedDate startDateValue = null;
    Drawable instructorClassDetailUtilStatusLookupINSTANCEGetFlagDrawableInvalidGetInvalid = null;
    boolean instructorClassDetailUtilStatusLookupINSTANCEGetFlagDrawableInvalidGetInvalidJavaLangObjectNull = false;
    java.lang.String sessionDisplayHours = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxFormatEndDateEtResourcesGetStringR1642108218111 = null;
    java.lang.String sessionDisplayMins = null;
    boolean isDatePresentGetViewVISIBLEViewGONE = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxSessionMarkPresent = false;
    boolean isDatePresentStartDateTxtGetViewGONEViewVISIBLEViewGONE = false;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxFormatEndDateEtResourcesGetStringR1642108218com = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxSessionEditMode = false;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxFormatTextTxtHoursResourcesGetStringR1642108217Com = null;
    java.lang.String startDateLocale = null;
    boolean isDatePresentStartDateTxtGetViewGONEViewVISIBLEViewGONESessionEditMode = false;
    java.lang.String sessionDefaultMins = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxSessionDurationLimitExceed = false;
    boolean isDatePresentEndDateEtGetViewVISIBLEViewGONE = false;
    boolean sessionDurationLimitExceed = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxSessionInvalid = false;
    java.lang.String sessionDefaultHours = null;
    boolean isDatePresentGetViewVISIBLEViewGONEViewVISIBLEViewGONE = false;
    boolean isDatePresentGetViewVISIBLEViewGONEViewVISIBLEViewGONESessionEditMode = false;

    // Everything below depends on bits 0x1 and 0x2; if neither is set, nothing is read or pushed
    // to views. A null session leaves the strings null and the booleans false.
    long dirtyFlagsSession3 = pDirtyFlags & 0x3L;
    if (dirtyFlagsSession3 != 0) {
      if (session != null) {
        // read session.startDate
        startDateValue = session.getStartDate();
        // read session.displayHours
        sessionDisplayHours = session.getDisplayHours();
        // read session.displayMins
        sessionDisplayMins = session.getDisplayMins();
        // read session.editMode
        androidxDatabindingViewDataBindingSafeUnboxSessionEditMode = session.getEditMode();
        // read session.defaultMins
        sessionDefaultMins = session.getDefaultMins();
        // read session.defaultHours
        sessionDefaultHours = session.getDefaultHours();
        // read session.title
        sessionTitleValue = session.getTitle();
        // read session.markPresent
        androidxDatabindingViewDataBindingSafeUnboxSessionMarkPresent = session.getMarkPresent();
        // read session.durationLimitExceed
        sessionDurationLimitExceed = session.getDurationLimitExceed();
      }
      // Bits above 0x2 are set only here, on the local copy, to steer the later checks within this
      // method.
      if(dirtyFlagsSession3 != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxSessionMarkPresent) {
            pDirtyFlags |= 0x200L;
        } else {
            pDirtyFlags |= 0x100L;
        }
      }
      if ((pDirtyFlags & 0x3L) != 0) {
          // One of 0x2000 or 0x40 is set in either branch, so the 0x2048 test below passes and
          // session.invalid is read on every rebind.
          if (sessionDurationLimitExceed) {
              pDirtyFlags |= 0x2080L;
          } else {
              pDirtyFlags |= 0x1040L;
          }
      }

     // A null start date leaves the locale null, which hides sessionTitle through the isEmpty
     // check below.
     if (startDateValue != null) {
         // read session.startDate.locale
         startDateLocale = startDateValue.getLocale();
     }
     // startDate is visible exactly when the session is not in edit mode.
     isDatePresentGetViewVISIBLEViewGONE = !androidxDatabindingViewDataBindingSafeUnboxSessionEditMode;
     // Both durations use the same format resource, with hours before minutes: the default values
     // here, and the display values for startDate on the next line.
     androidxDatabindingViewDataBindingSafeUnboxFormatEndDateEtResourcesGetStringR1642108218com = String.format(endDate.getResources().getString(2132020213),  sessionDefaultHours, sessionDefaultMins);
     androidxDatabindingViewDataBindingSafeUnboxFormatTextTxtHoursResourcesGetStringR1642108217Com = String.format(startDate.getResources().getString(2132020213),  sessionDisplayHours, sessionDisplayMins);
     isDatePresentGetViewVISIBLEViewGONEViewVISIBLEViewGONE = !sessionDurationLimitExceed;
     if((pDirtyFlags & 0x3L) != 0) {
       if(isDatePresentGetViewVISIBLEViewGONEViewVISIBLEViewGONE) {
           pDirtyFlags |= 0x8L;
       } else {
           pDirtyFlags |= 0x4L;
       }
     }
     // read !TextUtils.isEmpty(session.startDate.locale)
     isDatePresentEndDateEtGetViewVISIBLEViewGONE = !TextUtils.isEmpty(startDateLocale);
     // endDate's text nests the formatted default duration inside a second resource string.
     androidxDatabindingViewDataBindingSafeUnboxFormatEndDateEtResourcesGetStringR1642108218111 = String.format(endDate.getResources().getString(2132020202),  androidxDatabindingViewDataBindingSafeUnboxFormatEndDateEtResourcesGetStringR1642108218com);
    }
    if ((pDirtyFlags & 0x2048L) != 0) {
      if (session != null) {
        // read session.invalid
        androidxDatabindingViewDataBindingSafeUnboxSessionInvalid = session.getInvalid();
      }
      // When the limit is exceeded (bit 0x2000) this holds !invalid. It is cleared further down
      // when the limit is not exceeded, so it ends as exceeded and not invalid.
      if ((pDirtyFlags & 0x2000L) != 0) {
        // read !(session.invalid)
        instructorClassDetailUtilStatusLookupINSTANCEGetFlagDrawableInvalidGetInvalidJavaLangObjectNull = !androidxDatabindingViewDataBindingSafeUnboxSessionInvalid;
      }
    }
    // notes are shown only when markPresent is true and editMode is false.
    if (dirtyFlagsSession3 != 0) {
      // read (session.markPresent) ? (!session.editMode) : (false)
      isDatePresentStartDateTxtGetViewGONEViewVISIBLEViewGONESessionEditMode = androidxDatabindingViewDataBindingSafeUnboxSessionMarkPresent ? isDatePresentGetViewVISIBLEViewGONE : false;
    }
    if ((pDirtyFlags & 0x3L) != 0) {

        // read !(session.durationLimitExceed) ? (session.invalid) : (false)
        if(isDatePresentGetViewVISIBLEViewGONEViewVISIBLEViewGONE) {
            // Holds invalid only when the limit is not exceeded, and false otherwise; it later
            // decides the location row's visibility.
            androidxDatabindingViewDataBindingSafeUnboxSessionDurationLimitExceed = androidxDatabindingViewDataBindingSafeUnboxSessionInvalid;
        } else {
            androidxDatabindingViewDataBindingSafeUnboxSessionDurationLimitExceed = false;
        }

        // the flag drawable stands for an exceeded duration limit as well as an invalid session
        if(sessionDurationLimitExceed) {
            // From here this variable means exceeded or invalid, and it selects the drawable. For
            // example, exceeded=true with invalid=false yields getFlagDrawable(true).
            androidxDatabindingViewDataBindingSafeUnboxSessionInvalid = true;
        }
        // read session.durationLimitExceed ? !(session.invalid) : (false)
        if(!sessionDurationLimitExceed) {
            instructorClassDetailUtilStatusLookupINSTANCEGetFlagDrawableInvalidGetInvalidJavaLangObjectNull = false;
        }
        if (dirtyFlagsSession3 != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxSessionDurationLimitExceed) {
                pDirtyFlags |= 0x800L;
            } else {
                pDirtyFlags |= 0x400L;
            }
        }
        if ((pDirtyFlags & 0x3L) != 0) {
            if(instructorClassDetailUtilStatusLookupINSTANCEGetFlagDrawableInvalidGetInvalidJavaLangObjectNull) {
                pDirtyFlags |= 0x20L;
            } else {
                pDirtyFlags |= 0x10L;
            }
        }
        // read StatusLookup.INSTANCE.getFlagDrawable(session.durationLimitExceed || session.invalid)
        instructorClassDetailUtilStatusLookupINSTANCEGetFlagDrawableInvalidGetInvalid = StatusLookup.INSTANCE.getFlagDrawable(androidxDatabindingViewDataBindingSafeUnboxSessionInvalid);
    }
    if ((pDirtyFlags & 0x3L) != 0) {
      // Cases with editMode=true: exceeded and not invalid shows endDate and hides location; not
      // exceeded but invalid shows location and hides endDate; neither hides both. With
      // editMode=false, both are hidden.
      isDatePresentGetViewVISIBLEViewGONEViewVISIBLEViewGONESessionEditMode = instructorClassDetailUtilStatusLookupINSTANCEGetFlagDrawableInvalidGetInvalidJavaLangObjectNull ? androidxDatabindingViewDataBindingSafeUnboxSessionEditMode : false;
      isDatePresentStartDateTxtGetViewGONEViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxSessionDurationLimitExceed ? androidxDatabindingViewDataBindingSafeUnboxSessionEditMode : false;
    }

    if ((pDirtyFlags & 0x3L) != 0) {
     // The checkbox mirrors editMode. startDate is shown only outside edit mode and row3
     // only inside it.
     CompoundButtonBindingAdapter.setChecked(this.enrollCheckBox, androidxDatabindingViewDataBindingSafeUnboxSessionEditMode);
     BindingAdapters.setVisible(this.sessionTitle, isDatePresentEndDateEtGetViewVISIBLEViewGONE);
     // sessionTitle receives the start date's locale string, and capacity further down receives
     // the session title.
     TextViewBindingAdapter.setText(this.sessionTitle, startDateLocale);
     // Both edit texts get the same flag drawable as background, whichever of the two conditions
     // produced it.
     ViewBindingAdapter.setBackground(this.nameInput, instructorClassDetailUtilStatusLookupINSTANCEGetFlagDrawableInvalidGetInvalid);
     ViewBindingAdapter.setBackground(this.emailInput, instructorClassDetailUtilStatusLookupINSTANCEGetFlagDrawableInvalidGetInvalid);
     BindingAdapters.setVisible(this.startDate, isDatePresentGetViewVISIBLEViewGONE);
     TextViewBindingAdapter.setText(this.startDate, androidxDatabindingViewDataBindingSafeUnboxFormatTextTxtHoursResourcesGetStringR1642108217Com);
     BindingAdapters.setVisible(this.endDate, isDatePresentGetViewVISIBLEViewGONEViewVISIBLEViewGONESessionEditMode);
     TextViewBindingAdapter.setText(this.endDate, androidxDatabindingViewDataBindingSafeUnboxFormatEndDateEtResourcesGetStringR1642108218111);
     BindingAdapters.setVisible(this.location, isDatePresentStartDateTxtGetViewGONEViewVISIBLEViewGONE);
     BindingAdapters.setVisible(this.row3, androidxDatabindingViewDataBindingSafeUnboxSessionEditMode);
     BindingAdapters.setVisible(this.notes, isDatePresentStartDateTxtGetViewGONEViewVISIBLEViewGONESessionEditMode);
     TextViewBindingAdapter.setText(this.capacity, sessionTitleValue);
    }
  }
}

/*
 * Binds a profile screen's views to two inputs. A ProfileEditViewModel supplies enabled and
 * loading LiveData that drive two visibilities, and a ProfileACLModel supplies person and
 * social-link data that fill text, tags and visibilities. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, recomputes only the groups whose bits are set, and writes to the views. The
 * constructor maps the inflated tree into a 37-slot array, hands typed slots to the parent, clears
 * binding tags and calls invalidateAll so the first pass computes everything.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.profile.data.ProfileACLModel;
import com.garrinix.screens.profile.data.ProfileApiParser;
import com.garrinix.util.CircleImageView;

import profile.ProfileEditViewModel;
import app.recycler.BindingAdapters;

public class ProfileDetailsBinding extends ProfileDetailBinding {
  /**
   * Null, so mapBindings resolves no included layouts for this binding.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that have no binding expressions to array slots 15 to 36. The lower slots
   * are filled from the layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Pending-work bits, guarded by synchronizing on this; the meaning of each bit is listed in
   * executeBindings. The field starts at -1, and the constructor's invalidateAll replaces that
   * with 0x10.
   */
  private long mDirtyFlags = -1L;

  /**
   * Bound views held only here because the parent has no field for them. Slot 0 is the scrolling
   * root, 13 the text shown when no links exist, 6 the panel hidden while enabled is true, and 8
   * the section title.
   */
  @NonNull
  private final ScrollView mboundView0;

  @NonNull
  private final AppCompatTextView mboundView13;

  @NonNull
  private final ConstraintLayout mboundView6;

  @NonNull
  private final AppCompatTextView mboundView8;

  static  {
    sViewsWithIds.put(R.id.profile_image, 15);
    sViewsWithIds.put(R.id.img_edit_library, 16);
    sViewsWithIds.put(R.id.menu_extensions, 17);
    sViewsWithIds.put(R.id.accordion_address, 18);
    sViewsWithIds.put(R.id.accordion_interests, 19);
    sViewsWithIds.put(R.id.accordion_language, 20);
    sViewsWithIds.put(R.id.accordion_competency, 21);
    sViewsWithIds.put(R.id.accordion_preference, 22);
    sViewsWithIds.put(R.id.accordion_work_profile, 23);
    sViewsWithIds.put(R.id.address_holder, 24);
    sViewsWithIds.put(R.id.address_standard, 25);
    sViewsWithIds.put(R.id.address_pref, 26);
    sViewsWithIds.put(R.id.address_correspondence, 27);
    sViewsWithIds.put(R.id.address_pref2, 28);
    sViewsWithIds.put(R.id.address_correspondence2, 29);
    sViewsWithIds.put(R.id.interests_holder, 30);
    sViewsWithIds.put(R.id.language_holder, 31);
    sViewsWithIds.put(R.id.preference_holder, 32);
    sViewsWithIds.put(R.id.competency_holder, 33);
    sViewsWithIds.put(R.id.work_profile_holder, 34);
    sViewsWithIds.put(R.id.work_profile_time_holder, 35);
    sViewsWithIds.put(R.id.work_personal_goal_holder, 36);
  }

  public ProfileDetailsBinding(
          @NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // 37 is the slot count, one more than the highest index (36) in sViewsWithIds.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 37, sIncludes, sViewsWithIds));
  }

  private ProfileDetailsBinding(
          DataBindingComponent paramDataBindingComponent,
          View paramView,
          Object[] paramArrayOfObject) {
    // 2 is the number of observed field slots, matching local ids 0 and 1 in onFieldChange. Each
    // cast must match the view type at that slot in the layout, or construction fails with
    // ClassCastException.
    super(paramDataBindingComponent, paramView, 2, (MaterialButton)paramArrayOfObject[14],  (MaterialCardView) paramArrayOfObject[24],( MaterialCardView) paramArrayOfObject[32], (MaterialCardView) paramArrayOfObject[30], (MaterialCardView) paramArrayOfObject[26], (MaterialCardView) paramArrayOfObject[29], (MaterialCardView) paramArrayOfObject[28], (MaterialCardView) paramArrayOfObject[36], (MaterialCardView) paramArrayOfObject[27], (MaterialCardView) paramArrayOfObject[35], (MaterialCardView) paramArrayOfObject[34], (MaterialCardView) paramArrayOfObject[25], (MaterialCardView) paramArrayOfObject[31], (MaterialCardView) paramArrayOfObject[33], (MaterialCardView) paramArrayOfObject[7], (FrameLayout)  paramArrayOfObject[17], (ProgressBar) paramArrayOfObject[1],  (AppCompatImageView)paramArrayOfObject[12], (AppCompatImageView)paramArrayOfObject[9], (AppCompatImageView)paramArrayOfObject[11], (AppCompatImageView)paramArrayOfObject[10], (ImageView)paramArrayOfObject[16], (AppCompatTextView)paramArrayOfObject[3],  (LinearLayout)paramArrayOfObject[15], (AppCompatTextView)paramArrayOfObject[4], (AppCompatTextView)paramArrayOfObject[2],  (AppCompatTextView)paramArrayOfObject[19], (CircleImageView)paramArrayOfObject[18], (AppCompatTextView)paramArrayOfObject[20],  (AppCompatTextView)paramArrayOfObject[23], (AppCompatTextView)paramArrayOfObject[5],  (AppCompatTextView)paramArrayOfObject[21],(AppCompatTextView)paramArrayOfObject[22]);
    // Clearing the binding tags matters because icon1, icon2, icon3, icon4
    // and departmentText later hold link strings or the manager id in their tag.
    this.saveButton.setTag(null);
    this.workHistoryCard.setTag(null);
    this.progressBar.setTag(null);
    this.icon1.setTag(null);
    this.icon2.setTag(null);
    this.icon3.setTag(null);
    this.icon4.setTag(null);
    this.titleText.setTag(null);
    this.nameText.setTag(null);
    this.mboundView0 = (ScrollView)paramArrayOfObject[0];
    this.mboundView0.setTag(null);
    this.mboundView13 = (AppCompatTextView)paramArrayOfObject[13];
    this.mboundView13.setTag(null);
    this.mboundView6 = (ConstraintLayout)paramArrayOfObject[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (AppCompatTextView)paramArrayOfObject[8];
    this.mboundView8.setTag(null);
    this.emailText.setTag(null);
    this.departmentText.setTag(null);
    // Stores this binding in the root's tag so it can later be found from the view.
    setRootTag(paramView);
    // Runs last so the first pass sees every view field assigned. It sets 0x10 and schedules the
    // initial executeBindings.
    invalidateAll();
  }

  /**
   * Called for local slot 0, which executeBindings fills with the view model's getEnabled()
   * LiveData. Only fieldId 0 marks bit 0x1. Any other id returns false, so no rebind is requested.
   */
  private boolean onChangeEmptyState(MutableLiveData<Boolean> paramLiveData, int paramInt) {
    if (paramInt != 0)
      return false;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
      return true;
    }
  }

  /**
   * Same as the slot 0 handler but for slot 1, the getLoading() LiveData, marking bit 0x2.
   */
  private boolean onChangeLoadingState(MutableLiveData<Boolean> paramLiveData, int paramInt) {
    if (paramInt != 0)
      return false;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
      return true;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    int i= localFieldId;
    switch (i)
    {
      case 0:
        return this.onChangeEmptyState((MutableLiveData<Boolean>) object, fieldId);
      case 1:
        return this.onChangeLoadingState((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Bits 0x1/0x2: enabled/loading LiveData, 0x4: profile data, 0x8: ACL model, 0x10: full rebind
    long l6;
    // Taking and clearing the bits in one locked step matters for changes that arrive while views
    // are being written. Such a change sets fresh bits and schedules another pass instead of being
    // lost.
    synchronized (this) {
      l6 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ProfileEditViewModel profileEditViewModel = this.profileData;
    ProfileACLModel profileACLModel = this.aclModel;
    // Starts true and is narrowed below. It ends true only when all four links are empty and the
    // section allows editing.
    boolean editable = true;
    int progressVisibility;
    int j;
    // 0x17 covers both LiveData bits, the view model bit and the full-rebind bit, so this block is
    // skipped when only the ACL model changed.
    if ((l6 & 0x17L) != 0L) {
      long l5 = l6 & 0x15L;
      if (l5 != 0L) {
        LiveData<Boolean> liveData1;
        if (profileEditViewModel != null) {
          liveData1 = profileEditViewModel.getEnabled();
        } else {
          liveData1 = null;
        }
        // Re-registering slot 0 on each such pass moves observation to the current view model's
        // LiveData, or drops it when profileData is null.
        updateLiveDataRegistration(0, liveData1);
        // safeUnbox turns a null LiveData or null value into false. Example: enabled true gives j
        // = 8, so mboundView6 is GONE; enabled false or missing gives 0, VISIBLE.
        boolean bool1 = ViewDataBinding.safeUnbox(liveData1 != null ? liveData1.getValue() : null);
        if (l5 != 0L) {
          // The bits ORed into l6 from here on all sit above 0x10, so they never alter the 0x15,
          // 0x16 or 0x18 tests. Of them, only 0x40000 and 0x1000000000 are tested again below.
          l6 |= bool1 ? 256L : 128L;
        }
        if (bool1) {
          j = 8;
        } else {
          j = 0;
        }
      } else {
        j = 0;
      }
      l5 = l6 & 0x16L;
      if (l5 != 0L) {
        LiveData<Boolean> liveData2;
        if (profileEditViewModel != null) {
          liveData2 = profileEditViewModel.getLoading();
        } else {
          liveData2 = null;
        }
        updateLiveDataRegistration(1, liveData2);
        // The mapping is inverted relative to the enabled case. Loading true shows the progress
        // bar (0), while false or null hides it (8).
        boolean bool2 = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
        if (l5 != 0L) {
          l6 |= bool2 ? 16777216L : 8388608L;
        }
        if (!bool2) {
          progressVisibility = 8;
        } else {
          progressVisibility = 0;
        }
      } else {
        progressVisibility = 0;
      }
    } else {
      progressVisibility = 0;
      j = 0;
    }
    // 0x18 is the ACL model bit plus the full-rebind bit. Every value computed in this block is
    // used only by view writes gated on the same mask.
    long l5 = l6 & 0x18L;
    ProfileApiParser.Section section;
    boolean hasContactInfo;
    String managerId;
    String jobTitle;
    boolean facebookEmpty;
    boolean linkedInEmpty;
    boolean otherEmpty;
    boolean blogEmpty;
    String facebook;
    String linkedIn;
    String other;
    String blog;
    String name;
    String managerName;
    int nameVisibility;
    int jobTitleVisibility;
    String sectionTitle;
    int facebookVisibility;
    int linkedInVisibility;
    int otherVisibility;
    int blogVisibility;
    int managerVisibility;
    if (l5 != 0L) {
      ProfileACLModel.SocialInformation contactInfo;
      ProfileACLModel.Person person;
      // A null ACL model leaves person and contactInfo null. Every value derived from them then
      // falls to null, empty or hidden.
      if (profileACLModel != null) {
        contactInfo = profileACLModel.getSocialProfile();
        person = profileACLModel.getPerson();
      } else {
        person = null;
        contactInfo = null;
      }
      if (contactInfo != null) {
        facebook = contactInfo.getFacebook();
        linkedIn = contactInfo.getLinkedIn();
        section = contactInfo.getSectionDetail();
        other = contactInfo.getOther();
        blog = contactInfo.getBlog();
      } else {
        facebook = null;
        linkedIn = null;
        section = null;
        other = null;
        blog = null;
      }
      // Also recorded as bit 0x40000, which the competency check below reads.
      hasContactInfo = contactInfo != null;
      if (l5 != 0L) {
        if (hasContactInfo) {
          l6 |= 0x40000L;
        } else {
          l6 |= 0x20000L;
        }
      }
      if (person != null) {
        managerId = person.getManagerID();
        name = person.getFullName();
        managerName = person.getManagerName();
        jobTitle = person.getJobTitle();
      } else {
        jobTitle = null;
        managerId = null;
        name = null;
        managerName = null;
      }
      // TextUtils.isEmpty is true for null or zero-length strings, so a missing contact object
      // hides every link icon.
      facebookEmpty = TextUtils.isEmpty(facebook);
      linkedInEmpty = TextUtils.isEmpty(linkedIn);
      otherEmpty = TextUtils.isEmpty(other);
      blogEmpty = TextUtils.isEmpty(blog);
      boolean nameEmpty = TextUtils.isEmpty(name);
      boolean managerNameEmpty = TextUtils.isEmpty(managerName);
      boolean jobTitleEmpty = TextUtils.isEmpty(jobTitle);
      if ((l6 & 0x18L) != 0L) {
        l6 |= facebookEmpty ? 1073758208L : 536879104L;
      }
      if ((l6 & 0x18L) != 0L) {
        l6 |= linkedInEmpty ? 64L : 32L;
      }
      if ((l6 & 0x18L) != 0L) {
        l6 |= otherEmpty ? 65536L : 32768L;
      }
      if ((l6 & 0x18L) != 0L) {
        l6 |= blogEmpty ? 4096L : 2048L;
      }
      if ((l6 & 0x18L) != 0L) {
        l6 |= nameEmpty ? 4194304L : 2097152L;
      }
      if ((l6 & 0x18L) != 0L) {
        l6 |= managerNameEmpty ? 67108864L : 33554432L;
      }
      if ((l6 & 0x18L) != 0L) {
        l6 |= jobTitleEmpty ? 4294967296L : 2147483648L;
      }
      sectionTitle = section != null ? section.getSectionTitle() : null;
      // 8 is View.GONE and 0 is View.VISIBLE. Example: blog null gives blogEmpty true and
      // blogVisibility 8.
      facebookVisibility = facebookEmpty ? 8 : 0;
      linkedInVisibility = linkedInEmpty ? 8 : 0;
      otherVisibility = otherEmpty ? 8 : 0;
      blogVisibility = blogEmpty ? 8 : 0;
      nameVisibility = nameEmpty ? 8 : 0;
      managerVisibility = managerNameEmpty ? 8 : 0;
      jobTitleVisibility = jobTitleEmpty ? 8 : 0;
    } else {
      hasContactInfo = false;
      facebookEmpty = false;
      linkedInEmpty = false;
      otherEmpty = false;
      blogEmpty = false;
      nameVisibility = 0;
      managerVisibility = 0;
      jobTitleVisibility = 0;
      facebookVisibility = 0;
      linkedInVisibility = 0;
      otherVisibility = 0;
      blogVisibility = 0;
      jobTitle = null;
      name = null;
      managerName = null;
      other = null;
      blog = null;
      managerId = null;
      facebook = null;
      linkedIn = null;
      section = null;
      sectionTitle = null;
    }
    boolean facebookOtherEmpty;
    if ((l6 & 0x18L) != 0L) {
      // The links are combined stepwise: facebook and other, then linkedIn, then blog.
      // allLinksEmpty comes out true only when all four are empty.
      facebookOtherEmpty = facebookEmpty && otherEmpty;
      l6 |= facebookOtherEmpty ? 1048576L : 524288L;
    } else {
      facebookOtherEmpty = false;
    }
    // The competency accordion shows only when contact info exists and section.getCanViewSection() is
    // true. A null section or flag counts as false.
    boolean competencyVisible = (l6 & 0x40000L) != 0L && ViewDataBinding.safeUnbox(section != null ? section.getCanViewSection() : null);
    // Outside an ACL pass the value is forced false. No view write uses it then, because the
    // writes below share the 0x18 gate.
    if ((l6 & 0x18L) == 0L || !hasContactInfo) {
      competencyVisible = false;
    }
    boolean threeLinksEmpty;
    if ((l6 & 0x18L) != 0L) {
      threeLinksEmpty = facebookOtherEmpty && linkedInEmpty;
      l6 |= threeLinksEmpty ? 1024L : 512L;
    } else {
      threeLinksEmpty = false;
    }
    boolean allLinksEmpty;
    int linksEmptyVisibility;
    if ((l6 & 0x18L) != 0L) {
      allLinksEmpty = threeLinksEmpty && blogEmpty;
      l6 |= allLinksEmpty ? 68987912192L : 34493956096L;
      // The empty-links text is shown only when there are no links. All four empty gives 0; any
      // one link present gives 8.
      linksEmptyVisibility = allLinksEmpty ? 0 : 8;
    } else {
      linksEmptyVisibility = 0;
      allLinksEmpty = false;
    }
    // editable needs all four links empty and section.getCanEditSection() true. A null section or flag
    // counts as false.
    if ((l6 & 0x1000000000L) != 0L) {
      Boolean bool3;
      if (section != null) {
        bool3 = section.getCanEditSection();
      } else {
        bool3 = null;
      }
      if (!ViewDataBinding.safeUnbox(bool3)) {
        editable = false;
      }
    } else {
      editable = false;
    }
    int sectionCardVisibility;
    if ((l6 & 0x18L) != 0L) {
      // Example: blog is "x", the other links are empty, and canEditSection is true. allLinksEmpty
      // is false, so bit 0x1000000000 is clear and editable was already set false above.
      // saveButton therefore gets 8.
      if (!allLinksEmpty) {
        editable = false;
      }
      l6 |= editable ? 17179869184L : 8589934592L;
      // saveButton is shown (0) only when editable holds and hidden (8) otherwise.
      sectionCardVisibility = editable ? 0 : 8;
    } else {
      sectionCardVisibility = 0;
    }
    if ((l6 & 0x18L) != 0L) {
      // All view writes for the ACL group sit in one gated block, so a change to the view model
      // alone never rewrites these views.
      this.saveButton.setVisibility(sectionCardVisibility);
      BindingAdapters.setVisible(this.workHistoryCard, competencyVisible);
      // Each icon's tag holds its link string, or null when the link is absent, and an empty link
      // hides the icon.
      this.icon1.setTag(blog);
      this.icon1.setVisibility(blogVisibility);
      this.icon2.setTag(facebook);
      this.icon2.setVisibility(facebookVisibility);
      this.icon3.setTag(linkedIn);
      this.icon3.setVisibility(linkedInVisibility);
      this.icon4.setTag(other);
      this.icon4.setVisibility(otherVisibility);
      // setTextAndVisibility is followed by an explicit setVisibility, so the visibility computed
      // here is the one left on the view.
      BindingAdapters.setTextAndVisibility(this.titleText, jobTitle);
      this.titleText.setVisibility(jobTitleVisibility);
      // nameText receives only the manager visibility, no text.
      this.nameText.setVisibility(managerVisibility);
      this.mboundView13.setVisibility(linksEmptyVisibility);
      BindingAdapters.setTextAndVisibility(this.mboundView8, sectionTitle);
      BindingAdapters.setTextAndVisibility(this.emailText, name);
      this.emailText.setVisibility(nameVisibility);
      // The manager id goes into the tag while the visible text is the manager name. Both are null
      // when person is null.
      this.departmentText.setTag(managerId);
      BindingAdapters.setTextAndVisibility(this.departmentText, managerName);
      this.departmentText.setVisibility(managerVisibility);
    }

    // Written only when the loading bit, the view model bit or the full-rebind bit was set.
    if ((l6 & 0x16L) != 0L) {
      this.progressBar.setVisibility(progressVisibility);
    }

    // Written only when the enabled bit, the view model bit or the full-rebind bit was set.
    if ((l6 & 0x15L) != 0L) {
      this.mboundView6.setVisibility(j);
    }
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    boolean bool = true;
    if (127 == paramInt) {
      setProfileData((ProfileEditViewModel)paramObject);
    } else if (7 == paramInt) {
      setAclModel((ProfileACLModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }

  @Override
  public void setAclModel(@Nullable ProfileACLModel paramProfileACLModel) {
    this.aclModel = paramProfileACLModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }


  @Override
  public void setProfileData(@Nullable ProfileEditViewModel paramProfileEditViewModel) {
    this.profileData = paramProfileEditViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }
}

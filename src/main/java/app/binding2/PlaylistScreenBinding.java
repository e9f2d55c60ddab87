/*
 * Binds a playlist detail screen to a PlayListDetailViewModel, pushing LiveData values into text,
 * visibility and an included header binding. setViewModel, invalidateAll and LiveData change
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes those
 * bits, re-reads and re-registers only the LiveData whose bits are set, updates the matching
 * views, and finally runs the header's own bindings. A click on the course label reaches onClick,
 * which toggles the view model's expanded state. The header is a contained binding, so
 * invalidation, pending checks and the lifecycle owner are forwarded to it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.garrinix.screens.playlist.data.model.PlaylistResponse;
import app.playlist.comment.PlayListDetailViewModel;
import app.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlaylistScreenBinding extends CourseDetailBinding3 implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seventeen slots; slot 1 contains the included header layout, which mapBindings
        // places in slot 8 as a PlaylistItemBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1,
                new String[]{"playlist_header"},
                new int[]{8},
                new int[]{2131624581});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 9 to 16; the other views come from tags, which is why only
        // slots 0 to 7 get their tags cleared in the constructor.
        sViewsWithIds.put(2131428952, 9);
        sViewsWithIds.put(2131428951, 10);
        sViewsWithIds.put(2131432117, 11);
        sViewsWithIds.put(2131431844, 12);
        sViewsWithIds.put(2131432118, 13);
        sViewsWithIds.put(2131432119, 14);
        sViewsWithIds.put(2131431596, 15);
        sViewsWithIds.put(2131430326, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickListener;
    // Dirty flags, one bit per observed field and bound variable.
    private long dirtyFlags = -1;

    public PlaylistScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PlaylistScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local field ids, 0 to 8: eight LiveData slots plus slot 5 for the header.
        super(bindingComponent, root, 9
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (PlaylistItemBinding) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
        );
        this.btnMore.setTag(null);
        this.contentGroup.setTag(null);
        this.scrollView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Links the header to this binding as its container.
        setContainedBinding(this.headerBinding);
        this.secondaryList.setTag(null);
        this.txtCourseLbl.setTag(null);
        this.textView3.setTag(null);
        this.txtViewAllCmnt.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Sets the 0x400 bit, so the first pass reads every view-model field and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The header may have its own pending work even when this binding's bits are clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 lies in every mask in executeBindings, so any bits it
            // replaces are covered anyway.
            dirtyFlags = 1024;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (73 == variableId) {
            // The cast has no type check, so a variable that is not a PlayListDetailViewModel
            // throws ClassCastException; null is accepted and clears the model.
            setViewModel((PlayListDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Judged by what executeBindings registers, id 4 carries getShowRegistration and id 6
        // carries getLoaderState. In each handler, fieldId 0 is the whole-value change signal and
        // any other fieldId is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelFlag((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeHeader((PlaylistItemBinding) object, fieldId);
            case 6:
                return onChangeViewModelIsEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelItem((MutableLiveData<PlaylistResponse.PlayItem>) object, fieldId);
            case 8:
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x2 reruns the result-count section, which both re-reads the count and rebuilds the
     * label text.
     */
    private boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 re-reads the play item and passes it to the header.
     */
    private boolean onChangeViewModelItem(MutableLiveData<PlaylistResponse.PlayItem> ViewModelItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 6, which executeBindings registers to getLoaderState; bit 0x40 gates
     * contentGroup's visibility.
     */
    private boolean onChangeViewModelIsEmpty(MutableLiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is the expanded-state LiveData; bit 0x4 gates secondaryList's visibility.
     */
    private boolean onChangeViewModelIsRefreshing(MutableLiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 is registered to getShowRegistration; bit 0x10 gates txtViewAllCmnt's
     * visibility.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is in none of the masks in executeBindings, so a header change only leads to the
     * final executeBindingsOn(headerBinding).
     */
    private boolean onChangeHeader(PlaylistItemBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 is getSectionDetails; bit 0x100 pushes the section string to the header's
     * title.
     */
    private boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is getDescription; bit 0x1 refreshes textView3.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is getIsDescAvailable; bit 0x8 gates btnMore's visibility.
     */
    private boolean onChangeViewModelFlag(MutableLiveData<Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View viewClicked) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PlayListDetailViewModel viewModel = mViewModel;


        // With no view model bound, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleExpanded();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets changes made during this pass queue
            // a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so every section below sees the same model even if setViewModel
        // runs meanwhile.
        PlayListDetailViewModel viewModel = mViewModel;
        int viewModelSecondaryVisibleViewVISIBLEViewGONE = 0;
        int viewModelActionAvailableViewVISIBLEViewGONE = 0;
        int viewModelBannerVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.Integer viewModelResultCountGetValue = null;
        java.lang.String subtitleTextAndroidStringResultsFormatViewModelResultCountGetValueViewModelResultCountGetValue = null;
        com.garrinix.screens.playlist.data.model.PlaylistResponse.PlayItem viewModelItemGetValue = null;
        java.lang.String viewModelSectionGetValue = null;
        boolean viewModelSecondaryVisibleGetValue = false;
        boolean viewModelActionAvailableGetValue = false;
        boolean viewModelBannerVisibleGetValue = false;
        boolean viewModelIsLoadingGetValue1 = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelResultCount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSecondaryVisible1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelActionAvailable1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBannerVisible1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLoading1 = null;
        androidx.lifecycle.LiveData<com.garrinix.screens.playlist.data.model.PlaylistResponse.PlayItem> viewModelPlayItemLive = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSection1 = null;

        // 0x7df is every bit except the header's 0x20. Each section below tests its own bit plus
        // 0x600, so a new model or a full invalidation refreshes everything.
        if ((dirtyFlags & 0x7dfL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getDescription();
                }
                // Registration follows every re-read: it starts observing the current LiveData
                // under local id 0 and drops the one observed before. A null model passes null,
                // which just removes the observer.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelResultCount = viewModel.getResultsCount();
                }
                updateLiveDataRegistration(1, viewModelResultCount);


                if (viewModelResultCount != null) {
                    // read viewModel.count.getValue()
                    viewModelResultCountGetValue = viewModelResultCount.getValue();
                }


                this.txtCourseLbl.getResources().getQuantityString(2131886082, safeUnbox(viewModelResultCountGetValue), viewModelResultCountGetValue);
                // The unboxed count selects the plural form and the boxed count fills the format
                // argument. For example, counts 1 and 5 can give different wordings.
                subtitleTextAndroidStringResultsFormatViewModelResultCountGetValueViewModelResultCountGetValue = this.txtCourseLbl.getResources().getQuantityString(2131886082, safeUnbox(viewModelResultCountGetValue), viewModelResultCountGetValue);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expanded
                    viewModelSecondaryVisible1 = viewModel.getExpandState();
                }
                // For example, if getExpandState returns null or holds null, safeUnbox yields
                // false and secondaryList is set to GONE; true gives VISIBLE.
                updateLiveDataRegistration(2, viewModelSecondaryVisible1);


                // read viewModel.expanded.getValue()
                viewModelSecondaryVisibleGetValue = safeUnbox(viewModelSecondaryVisible1 != null ? viewModelSecondaryVisible1.getValue() : null);
                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModelSecondaryVisibleGetValue) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read viewModel.expanded.getValue() ? View.VISIBLE : View.GONE
                viewModelSecondaryVisibleViewVISIBLEViewGONE = ((viewModelSecondaryVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.available
                    viewModelActionAvailable1 = viewModel.getIsDescAvailable();
                }
                // Same pattern under local id 3: a missing or null value hides btnMore.
                updateLiveDataRegistration(3, viewModelActionAvailable1);


                // read viewModel.available.getValue()
                viewModelActionAvailableGetValue = safeUnbox(viewModelActionAvailable1 != null ? viewModelActionAvailable1.getValue() : null);
                if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModelActionAvailableGetValue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.available.getValue() ? View.VISIBLE : View.GONE
                viewModelActionAvailableViewVISIBLEViewGONE = ((viewModelActionAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bannerVisible
                    viewModelBannerVisible1 = viewModel.getShowRegistration();
                }
                // Local id 4: true shows txtViewAllCmnt, and false or null hides it.
                updateLiveDataRegistration(4, viewModelBannerVisible1);


                // read viewModel.bannerVisible.getValue()
                viewModelBannerVisibleGetValue = safeUnbox(viewModelBannerVisible1 != null ? viewModelBannerVisible1.getValue() : null);
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModelBannerVisibleGetValue) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.bannerVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelBannerVisibleViewVISIBLEViewGONE = ((viewModelBannerVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading1 = viewModel.getLoaderState();
                }
                // Local id 6 drives contentGroup, which is shown while this value is true and
                // hidden otherwise.
                updateLiveDataRegistration(6, viewModelShowLoading1);


                // read viewModel.showLoading.getValue()
                viewModelIsLoadingGetValue1 = safeUnbox(viewModelShowLoading1 != null ? viewModelShowLoading1.getValue() : null);
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModelIsLoadingGetValue1) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read viewModel.showLoading.getValue() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.playItemLive
                    viewModelPlayItemLive = viewModel.getPlaylistItem();
                }
                // Unlike the Boolean sections, a null model or value leaves the play item null,
                // and that null is passed on to the header.
                updateLiveDataRegistration(7, viewModelPlayItemLive);


                if (viewModelPlayItemLive != null) {
                    // read viewModel.playItemLive.getValue()
                    viewModelItemGetValue = viewModelPlayItemLive.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.section
                    viewModelSection1 = viewModel.getSectionDetails();
                }
                // Local id 8: its string, possibly null, becomes the header's title.
                updateLiveDataRegistration(8, viewModelSection1);


                if (viewModelSection1 != null) {
                    // read viewModel.section.getValue()
                    viewModelSectionGetValue = viewModelSection1.getValue();
                }
            }
        }

        // View updates use the same masks as the reads above, so a view is touched only when its
        // source or the model changed.
        if ((dirtyFlags & 0x608L) != 0) {

            this.btnMore.setVisibility(viewModelActionAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.contentGroup.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.headerBinding.setTitle(viewModelSectionGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.headerBinding.setPlayItem(viewModelItemGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.secondaryList.setVisibility(viewModelSecondaryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Only 0x400 attaches the listener, so it is set on each full invalidation and not
            // when the model changes.
            this.txtCourseLbl.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The text is the plural string built above; with a null count, the quantity used is
            // 0.
            TextViewBindingAdapter.setText(this.txtCourseLbl, subtitleTextAndroidStringResultsFormatViewModelResultCountGetValueViewModelResultCountGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.textView3, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.txtViewAllCmnt.setVisibility(viewModelBannerVisibleViewVISIBLEViewGONE);
        }
        // Runs last, so the header applies the title and play item set just above in the same
        // pass.
        executeBindingsOn(headerBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the header's LiveData observers tied to the same lifecycle as this
        // binding's observers.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable PlayListDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x200 is in every section mask except the listener's, so the next pass re-reads and
            // re-registers all eight LiveData for the new model.
            dirtyFlags |= 0x200L;
        }
        // Id 73 matches setVariable, so observers of this binding's property hear of the change.
        notifyPropertyChanged(73);
        super.requestRebind();
    }
}

/*
 * Binds a media item row from four inputs: a media type string, a caption, a title and an
 * observable DownloadBean. The media type picks which of four containers receives true. The
 * download status drives the header style and the play, duration, fullscreen and error views. The
 * progress becomes the duration text, the title sets the media icon, and the caption fills the
 * caption text. Setters and download field events each set a bit in mDirtyFlags and request a
 * rebind; executeBindings takes and clears the bits and reruns only the blocks whose mask they
 * hit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.data.DownloadStatus;

import app.assessment.evaluation.DownloadBean;
import app.recycler.BindingAdapters;

public class MediaItemBinding extends VideoContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Both cards live only in this class: videoCard is slot 8 and audioCard slot 9 of the bindings
   * array. Slots 10 to 18 come from sViewsWithIds.
   */
  private final CardView audioCard;

  private final CardView videoCard;

  /**
   * Bits: 0x1 means the download item was set or fully changed, 0x2 the media type, 0x4 the
   * caption, 0x8 the title, 0x10 download field 29, 0x20 download field 28 and 0x40 a full rebind.
   * Bits 0x80 and 0x100 are set only on the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131428524, 10);
    sViewsWithIds.put(2131427615, 11);
    sViewsWithIds.put(2131427587, 12);
    sViewsWithIds.put(2131432090, 13);
    sViewsWithIds.put(2131430200, 14);
    sViewsWithIds.put(2131429099, 15);
    sViewsWithIds.put(2131430243, 16);
    sViewsWithIds.put(2131430256, 17);
    sViewsWithIds.put(2131429851, 18);
  }

  public MediaItemBinding(DataBindingComponent bindingComponent, View root) {
    // Nineteen slots: the constructor passes seventeen views to the base class and keeps the two
    // cards itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[7]
        , (PlayerView) bindings[12]
        , (Barrier) bindings[11]
        , (ImageView) bindings[10]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (ImageView) bindings[6]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[15]
        , (WebView) bindings[18]
        , (PlayerView) bindings[14]
        , (ImageView) bindings[16]
        , (ProgressBar) bindings[17]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[13]
        );
    this.controlsLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.playIcon.setTag(null);
    this.durationText.setTag(null);
    this.captionText.setTag(null);
    this.fullscreenIcon.setTag(null);
    this.errorText.setTag(null);
    this.videoCard = (CardView) bindings[8];
    this.videoCard.setTag(null);
    this.audioCard = (CardView) bindings[9];
    this.audioCard.setTag(null);
    this.thumbnailLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of every mask in executeBindings, so a full rebind refreshes every view.
        mDirtyFlags = 64L;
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
    if (64 == variableId) {
      setMediaType((String) variable);
    }
    else if (63 == variableId) {
      setCaption((String) variable);
    }
    else if (62 == variableId) {
      setTitle((String) variable);
    }
    else if (27 == variableId) {
      setDownloadItem((DownloadBean) variable);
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
        return onDownloadFieldChanged((DownloadBean) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 marks the whole item, the same bit as setDownloadItem. 29 sets 0x10, which reruns
   * only the status bindings (mask 0x51). 28 sets 0x20, which reruns only the progress text (mask
   * 0x61).
   */
  private boolean onDownloadFieldChanged(DownloadBean Download, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 29) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 28) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public void setDownloadItem(DownloadBean DownloadItem) {
    // Registers the item on local field 0 so its change events reach onDownloadFieldChanged.
    updateRegistration(0, DownloadItem);
    this.mDownloadItem = DownloadItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  public void setCaption(String Caption) {
    this.mCaption = Caption;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  public void setMediaType(String MediaType) {
    this.mMediaType = MediaType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String mediaType = mMediaType;
    String caption = mCaption;
    String title = mTitle;
    DownloadBean downloadItem = mDownloadItem;
    boolean mediaTypeEqTYPE_MEDIA_VIDEOMediaTypeTYPE_MEDIA_VIDEOJavaLangStringEmpty = false;
    boolean mediaTypeEqTYPE_MEDIA_AUDIOMediaTypeTYPE_MEDIA_AUDIOJavaLangStringEmpty = false;
    boolean downloadStatusEqNOT_DOWNLOADEDDownloadStatusNOT_DOWNLOADEDDownloadStatusEmpty = false;
    boolean downloadStatusEqFAIL_DOWNLOADDownloadStatusFAIL_DOWNLOADDownloadStatusEmpty = false;
    String progressJavaLangIntegerToStringProgressJavaLangStringEmpty2 = null;
    boolean visibilePlayIconDownloadStatusEqFAIL_DOWNLOADOrDownloadStatusEqNOT_DOWNLOADEDDownloadStatusEmpty = false;
    boolean downloadStatusEqIN_PROGRESSDownloadStatusEqIN_PROGRESSDownloadStatusIN_PROGRESSDownloadStatusEmpty = false;
    boolean downloadStatusEqSUCCESS_DOWNLOADDownloadStatusSUCCESS_DOWNLOADDownloadStatusEmpty = false;
    DownloadStatus downloadStatusGet1DownloadStatus = null;
    boolean mediaTypeEqTYPE_MEDIA_DOWNLOADABLEMediaTypeTYPE_MEDIA_DOWNLOADABLEJavaLangStringEmpty = false;
    boolean mediaTypeEqTYPE_MEDIA_IMAGEMediaTypeTYPE_MEDIA_IMAGEJavaLangStringEmpty = false;

    // Gate 0x42 runs on a media type change or a full rebind. equals is called on the constant, so
    // a null media type gives false for all four types and no container gets true.
    if ((dirtyFlags & 0x42L) != 0) {
      // media types are compared by value
      mediaTypeEqTYPE_MEDIA_VIDEOMediaTypeTYPE_MEDIA_VIDEOJavaLangStringEmpty = "TYPE_MEDIA_VIDEO".equals(mediaType);
      mediaTypeEqTYPE_MEDIA_AUDIOMediaTypeTYPE_MEDIA_AUDIOJavaLangStringEmpty = "TYPE_MEDIA_AUDIO".equals(mediaType);
      mediaTypeEqTYPE_MEDIA_DOWNLOADABLEMediaTypeTYPE_MEDIA_DOWNLOADABLEJavaLangStringEmpty = "TYPE_MEDIA_DOWNLOADABLE".equals(mediaType);
      mediaTypeEqTYPE_MEDIA_IMAGEMediaTypeTYPE_MEDIA_IMAGEJavaLangStringEmpty = "TYPE_MEDIA_IMAGE".equals(mediaType);
    }
    // Gate 0x71 covers the item bit and both item field bits. The inner masks split it, so a
    // progress-only event skips the status work and a status-only event skips the progress text.
    if ((dirtyFlags & 0x71L) != 0) {

        if ((dirtyFlags & 0x51L) != 0) {

            // With a null item the status stays null, so every status comparison below is false.
            if (downloadItem != null) {
              downloadStatusGet1DownloadStatus = downloadItem.getDownloadStatus();
            }

            downloadStatusEqIN_PROGRESSDownloadStatusEqIN_PROGRESSDownloadStatusIN_PROGRESSDownloadStatusEmpty = (downloadStatusGet1DownloadStatus) == (DownloadStatus.IN_PROGRESS);
            downloadStatusEqSUCCESS_DOWNLOADDownloadStatusSUCCESS_DOWNLOADDownloadStatusEmpty = (downloadStatusGet1DownloadStatus) == (DownloadStatus.SUCCESS_DOWNLOAD);
            downloadStatusEqNOT_DOWNLOADEDDownloadStatusNOT_DOWNLOADEDDownloadStatusEmpty = (downloadStatusGet1DownloadStatus) == (DownloadStatus.NOT_DOWNLOADED);
            // Records which branch the play icon needs: 0x100 when the status is NOT_DOWNLOADED,
            // otherwise 0x80. Only 0x80 triggers the FAIL_DOWNLOAD check below.
            if((dirtyFlags & 0x51L) != 0) {
                if(downloadStatusEqNOT_DOWNLOADEDDownloadStatusNOT_DOWNLOADEDDownloadStatusEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x61L) != 0) {
          // A null item shows 0%; a progress of 45 shows 45%.
          progressJavaLangIntegerToStringProgressJavaLangStringEmpty2 = (downloadItem != null ? downloadItem.getProgress() : 0) + "%";
        }
    }
    if ((dirtyFlags & 0x80L) != 0) {
        downloadStatusEqFAIL_DOWNLOADDownloadStatusFAIL_DOWNLOADDownloadStatusEmpty = downloadStatusGet1DownloadStatus == DownloadStatus.FAIL_DOWNLOAD;
    }
    // The play icon is true for NOT_DOWNLOADED or FAIL_DOWNLOAD. For example, FAIL_DOWNLOAD sets
    // 0x80, the check gives true and the else branch copies it. IN_PROGRESS also takes 0x80, but
    // the check gives false, so the icon gets false while durationText gets true.
    if ((dirtyFlags & 0x51L) != 0) {

            if(downloadStatusEqNOT_DOWNLOADEDDownloadStatusNOT_DOWNLOADEDDownloadStatusEmpty) {
                    visibilePlayIconDownloadStatusEqFAIL_DOWNLOADOrDownloadStatusEqNOT_DOWNLOADEDDownloadStatusEmpty = downloadStatusEqNOT_DOWNLOADEDDownloadStatusNOT_DOWNLOADEDDownloadStatusEmpty;
            }
            else {
                    visibilePlayIconDownloadStatusEqFAIL_DOWNLOADOrDownloadStatusEqNOT_DOWNLOADEDDownloadStatusEmpty = downloadStatusEqFAIL_DOWNLOADDownloadStatusFAIL_DOWNLOADDownloadStatusEmpty;
            }
    }
    // Each container gets its own media type match, so at most one of them receives true.
    if ((dirtyFlags & 0x42L) != 0) {
      BindingAdapters.setVisible(this.controlsLayout, mediaTypeEqTYPE_MEDIA_AUDIOMediaTypeTYPE_MEDIA_AUDIOJavaLangStringEmpty);
      BindingAdapters.setVisible(this.rootLayout, mediaTypeEqTYPE_MEDIA_DOWNLOADABLEMediaTypeTYPE_MEDIA_DOWNLOADABLEJavaLangStringEmpty);
      BindingAdapters.setVisible(this.videoCard, mediaTypeEqTYPE_MEDIA_VIDEOMediaTypeTYPE_MEDIA_VIDEOJavaLangStringEmpty);
      BindingAdapters.setVisible(this.audioCard, mediaTypeEqTYPE_MEDIA_IMAGEMediaTypeTYPE_MEDIA_IMAGEJavaLangStringEmpty);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      // The title picks the media icon on rootLayout; this reruns only on a title change or a full
      // rebind (0x48).
      AssessmentBindingAdapters.setMediaIcon(this.rootLayout, title);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      // The status, which is null when there is no item, is passed on to style rootLayout.
      AssessmentBindingAdapters.bindDownloadHeaderStyle(this.rootLayout, downloadStatusGet1DownloadStatus);
      BindingAdapters.setVisible(this.playIcon, visibilePlayIconDownloadStatusEqFAIL_DOWNLOADOrDownloadStatusEqNOT_DOWNLOADEDDownloadStatusEmpty);
      BindingAdapters.setVisible(this.durationText, downloadStatusEqIN_PROGRESSDownloadStatusEqIN_PROGRESSDownloadStatusIN_PROGRESSDownloadStatusEmpty);
      BindingAdapters.setVisible(this.fullscreenIcon, downloadStatusEqSUCCESS_DOWNLOADDownloadStatusSUCCESS_DOWNLOADDownloadStatusEmpty);
      BindingAdapters.setVisible(this.errorText, downloadStatusEqSUCCESS_DOWNLOADDownloadStatusSUCCESS_DOWNLOADDownloadStatusEmpty);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // Rebinds on a new item, a field 28 event or a full rebind.
        TextViewBindingAdapter.setText(this.durationText, progressJavaLangIntegerToStringProgressJavaLangStringEmpty2);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        // The caption is set as given, null included, on a caption change or a full rebind (0x44).
        TextViewBindingAdapter.setText(this.captionText, caption);
    }
  }
}

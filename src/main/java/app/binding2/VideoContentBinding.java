/*
 * Declares the media layout's views as final fields, plus four data variables for a subclass to
 * fill. The subclass builds the view array, passes each view through the protected constructor
 * into its field, and implements the abstract setters that change the variables. Callers set the
 * download item, title, caption and media type only through those setters.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.assessment.evaluation.DownloadBean;

/**
 * Base binding for a question's media (assessment_media_layout): a video player, an audio player,
 * a web view for images and a download row. The media type picks the pane that shows.
 */
public abstract class VideoContentBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout controlsLayout;
  @NonNull
  public final PlayerView audioPlayerView;
  @NonNull
  public final Barrier mediaBarrier;
  @NonNull
  public final ImageView attachmentIcon;
  @NonNull
  public final ConstraintLayout thumbnailLayout;
  @NonNull
  public final ImageView playIcon;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final TextView captionText;
  @NonNull
  public final ImageView fullscreenIcon;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final ConstraintLayout imageContainer;
  @NonNull
  public final WebView mediaWebview;
  @NonNull
  public final PlayerView playerView;
  @NonNull
  public final ImageView progressImage;
  @NonNull
  public final ProgressBar loadingProgress;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ConstraintLayout mediaLayout;

  /**
   * These stay null until a subclass setter stores a value; they are protected, so the subclass
   * reads them directly when it binds.
   */
  @Nullable
  protected DownloadBean mDownloadItem;
  @Nullable
  protected String mTitle;
  @Nullable
  protected String mCaption;
  @Nullable
  protected String mMediaType;

  /**
   * The view parameters come in the same order as the fields, so a subclass must pass its casts in
   * that order; swapping two of the same type, such as the two PlayerViews, would compile but bind
   * the wrong view.
   */
  protected VideoContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout controlsLayout, PlayerView audioPlayerView, Barrier mediaBarrier,
      ImageView attachmentIcon, ConstraintLayout thumbnailLayout, ImageView playIcon,
      TextView durationText, TextView captionText, ImageView fullscreenIcon, TextView errorText,
      ConstraintLayout imageContainer, WebView mediaWebview, PlayerView playerView,
      ImageView progressImage, ProgressBar loadingProgress, ConstraintLayout rootLayout,
      ConstraintLayout mediaLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsLayout = controlsLayout;
    this.audioPlayerView = audioPlayerView;
    this.mediaBarrier = mediaBarrier;
    this.attachmentIcon = attachmentIcon;
    this.thumbnailLayout = thumbnailLayout;
    this.playIcon = playIcon;
    this.durationText = durationText;
    this.captionText = captionText;
    this.fullscreenIcon = fullscreenIcon;
    this.errorText = errorText;
    this.imageContainer = imageContainer;
    this.mediaWebview = mediaWebview;
    this.playerView = playerView;
    this.progressImage = progressImage;
    this.loadingProgress = loadingProgress;
    this.rootLayout = rootLayout;
    this.mediaLayout = mediaLayout;
  }

  public abstract void setDownloadItem(@Nullable DownloadBean downloadItem);

  public abstract void setTitle(@Nullable String title);

  public abstract void setCaption(@Nullable String caption);

  public abstract void setMediaType(@Nullable String mediaType);
}

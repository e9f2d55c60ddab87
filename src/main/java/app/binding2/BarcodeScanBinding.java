/*
 * Stores the scanner's views, which a subclass passes through the constructor in the same order as
 * the field declarations. It also keeps torchEnabled, which the subclass's setter writes and
 * getTorchEnabled reads back unchanged.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Holds a DecoratedBarcodeView with its surrounding controls. The single Boolean variable torchEnabled
 * drives the layout's expressions.
 */
public abstract class BarcodeScanBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView scannerView;

  @NonNull
  public final FrameLayout barcodeViewContainer;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout cameraSettingsView;

  @NonNull
  public final AppCompatImageView imageViewCamera;

  @NonNull
  public final ConstraintLayout qrInstructionText;

  @NonNull
  public final AppCompatTextView qrText1;

  @NonNull
  public final AppCompatTextView qrText2;

  @NonNull
  public final AppCompatTextView qrText3;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * This is a boxed Boolean, so it has three states: null until assigned, then true or false.
   */
  @Bindable
  protected Boolean torchEnabled;

  /**
   * Several parameters share a type: three AppCompatTextViews named qrText, two ConstraintLayouts,
   * and titleText and valueText. A swap among them would compile without error and put views in
   * the wrong fields, so positions must match exactly.
   */
  protected BarcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedBarcodeView scannerView, FrameLayout barcodeViewContainer, ImageButton btnClose,
      MaterialButton cancelButton, ConstraintLayout cameraSettingsView, AppCompatImageView imageViewCamera,
      ConstraintLayout qrInstructionText, AppCompatTextView qrText1, AppCompatTextView qrText2,
      AppCompatTextView qrText3, AppCompatTextView titleText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scannerView = scannerView;
    this.barcodeViewContainer = barcodeViewContainer;
    this.btnClose = btnClose;
    this.cancelButton = cancelButton;
    this.cameraSettingsView = cameraSettingsView;
    this.imageViewCamera = imageViewCamera;
    this.qrInstructionText = qrInstructionText;
    this.qrText1 = qrText1;
    this.qrText2 = qrText2;
    this.qrText3 = qrText3;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Nullable
  public Boolean getTorchEnabled() {
    // Returns the raw field with no default. A caller that unboxes it directly, as in if
    // (getTorchEnabled()), throws NullPointerException while the field is still null.
    return torchEnabled;
  }

  /**
   * Accepts null to match the nullable field. The behaviour, including any rebind, is supplied by
   * the subclass.
   */
  public abstract void setTorchEnabled(@Nullable Boolean torchEnabled);
}

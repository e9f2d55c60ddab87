/*
 * Holds direct references to the views of a barcode scanner screen so callers can reach them
 * without repeated lookups. The class is abstract and only stores what its constructor receives. A
 * concrete subclass finds the fourteen views and passes them in. It also passes the binding
 * component, root view and observed-field count, which go straight to ViewDataBinding. The fields
 * are final, so each reference is fixed for the life of the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class BarcodeScannerBinding2 extends ViewDataBinding {

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout scannerLayout;

    @NonNull
    public final FrameLayout flashlightFrame;

    /**
     * Two separate icon references for the flashlight frame; this class sets no visibility or
     * state on either of them.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView flashOnIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView flashOffIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout overlayLayout;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topPanel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView historyList;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;

    /**
     * Must be called with every view already resolved; the three leading arguments are forwarded
     * unchanged to ViewDataBinding before any field is set, since Java requires the super call to
     * come first.
     */
    protected BarcodeScannerBinding2(Object _bindingComponent, View _root, int _localFieldCount, DecoratedBarcodeView barcodeView, MaterialButton actionButton, ConstraintLayout scannerLayout, FrameLayout flashlightFrame, AppCompatImageView flashOnIcon, AppCompatImageView flashOffIcon, ConstraintLayout overlayLayout, LinearLayout bottomPanel, ConstraintLayout topPanel, RecyclerView historyList, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView hintText, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored exactly as given, so a null passed by the caller would end up in a
        // field marked @NonNull.
        this.barcodeView = barcodeView;
        this.actionButton = actionButton;
        this.scannerLayout = scannerLayout;
        this.flashlightFrame = flashlightFrame;
        this.flashOnIcon = flashOnIcon;
        this.flashOffIcon = flashOffIcon;
        this.overlayLayout = overlayLayout;
        this.bottomPanel = bottomPanel;
        this.topPanel = topPanel;
        this.historyList = historyList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.statusText = statusText;
    }

}

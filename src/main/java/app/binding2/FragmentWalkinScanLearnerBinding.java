/*
 * Wraps the inflated walk-in scanner layout and fetches its four widgets by id in the constructor,
 * so each field is set once and never looked up again. inflate is the only way in: it lets the
 * inflater do the attaching and then, when attaching, picks the new layout root back out of the
 * parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import com.garrinix.spc.R;

/**
 * View binding of fragment_walkin_scan_learner, the walk-in badge scanner: the scanner in its
 * container, and the camera permission panel with its button. Written from BarcodeScanFragment,
 * its one user.
 */
public final class FragmentWalkinScanLearnerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final MaterialButton button;

    /**
     * Each field holds whatever findViewById returns for that id anywhere under rootView, rootView
     * included; nothing is checked here.
     */
    private FragmentWalkinScanLearnerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.barcodeView = rootView.findViewById(R.id.barcodeView);
        this.container = rootView.findViewById(R.id.container);
        this.layout = rootView.findViewById(R.id.layout);
        this.button = rootView.findViewById(R.id.button);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalkinScanLearnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate adds the layout to parent and returns
        // parent itself, not the new layout.
        View root = inflater.inflate(R.layout.fragment_walkin_scan_learner, parent, attachToParent);
        // In that case the root is taken to be parent's last child, the one addView has just
        // appended; otherwise the returned view is the root. Either way it must be a
        // ConstraintLayout.
        return new FragmentWalkinScanLearnerBinding((ConstraintLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}

/*
 * Holds nineteen final view references for one layout as an abstract ViewDataBinding. There are no
 * bindable variables or setters, so a concrete subclass only has to locate these views and pass
 * them to the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrinix.spc.page.renderer.SPCScrollView;

public abstract class SpcResultsBinding extends ViewDataBinding {


    public final LinearLayout SPCContentView;
    public final LinearLayout SPCFooterView;
    public final FrameLayout SPCFragment;
    public final LinearLayout SPCHeaderView;
    public final RecyclerView SPCMachineList;
    public final LinearLayout SPCSectionView;
    public final LinearLayout SPCSidebarView;
    public final EditText SPCSideFilter;
    public final LinearLayout SPCTitleView;
    public final Button SPCToolbarEdit;
    public final SwipeRefreshLayout SPCWorkCenterLayout;
    public final ToggleButton ToggleRoom;
    public final ToggleButton ToggleWorkCenter;
    public final LinearLayout home;
    public final TextView path;
    /**
     * This FrameLayout is a view inside the layout, distinct from the rootView given to the
     * superclass.
     */
    public final FrameLayout root;
    public final SPCScrollView spcScrollview;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The parameters are ordered differently from the field declarations, and arguments must
     * follow this parameter list: two LinearLayouts or TextViews swapped by position would still
     * compile but bind the wrong view.
     */
    protected SpcResultsBinding(Object bindingComponent, View rootView, int localFieldCount, RecyclerView SPCMachineList,
            ToggleButton ToggleRoom, ToggleButton ToggleWorkCenter, FrameLayout SPCFragment, EditText SPCSideFilter,
            LinearLayout SPCFooterView, LinearLayout SPCHeaderView, LinearLayout SPCSectionView, FrameLayout root,
            LinearLayout SPCSidebarView, TextView path, LinearLayout SPCTitleView, LinearLayout home,
            SPCScrollView spcScrollview, Button SPCToolbarEdit, LinearLayout SPCContentView,
            SwipeRefreshLayout SPCWorkCenterLayout, TextView title, TextView subtitle) {
        // rootView, not the root field, becomes the binding's root view.
        super(bindingComponent, rootView, localFieldCount);
        this.SPCMachineList = SPCMachineList;
        this.ToggleRoom = ToggleRoom;
        this.ToggleWorkCenter = ToggleWorkCenter;
        this.SPCFragment = SPCFragment;
        this.SPCSideFilter = SPCSideFilter;
        this.SPCFooterView = SPCFooterView;
        this.SPCHeaderView = SPCHeaderView;
        this.SPCSectionView = SPCSectionView;
        this.root = root;
        this.SPCSidebarView = SPCSidebarView;
        this.path = path;
        this.SPCTitleView = SPCTitleView;
        this.home = home;
        this.spcScrollview = spcScrollview;
        this.SPCToolbarEdit = SPCToolbarEdit;
        this.SPCContentView = SPCContentView;
        this.SPCWorkCenterLayout = SPCWorkCenterLayout;
        this.title = title;
        this.subtitle = subtitle;
    }
}

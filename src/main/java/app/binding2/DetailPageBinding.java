/*
 * Holds public references to the views of a detail page: buttons, text views, linear and relative
 * layouts, a frame, three toggles, two lists, a web view, a progress bar and two scroll views. It
 * declares no variables or binding logic. Every field is final and is assigned once in the
 * constructor, which forwards the component, root and variable count to ViewDataBinding and stores
 * each view as passed, without null checks.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import com.garrinix.spc.customviews.NestedListView;

/**
 * Callers reach the views through the public final fields; no getters or setters are declared.
 */
public abstract class DetailPageBinding extends ViewDataBinding {

    /* ------------------------------------------------------------------------
     * Fields
     * ------------------------------------------------------------------------ */

    // Buttons
    public final Button submitButton;
    public final Button cancelButton;
    /**
     * Comes last in the constructor's parameter list, although it is declared here with the other
     * buttons.
     */
    public final Button confirmButton;
    /**
     * An ImageButton, unlike the three Button fields.
     */
    public final ImageButton backButton;

    // Layouts
    public final LinearLayout containerLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout bodyLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout optionLayout;
    public final LinearLayout infoLayout;
    /**
     * topBar, bottomBar and progressLayout are RelativeLayouts, unlike the LinearLayouts above, so
     * they take RelativeLayout parameters.
     */
    public final RelativeLayout topBar;
    public final RelativeLayout bottomBar;
    public final RelativeLayout progressLayout;
    public final FrameLayout contentFrame;

    // Text Views
    public final TextView titleText;
    /**
     * Nine TextView fields share one type, so the compiler cannot catch two of them swapped among
     * the constructor arguments.
     */
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView hintText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView emptyText;
    public final TextView statusText;

    // Input & Form
    public final EditText inputField;
    public final ToggleButton firstToggle;
    public final ToggleButton secondToggle;
    public final ToggleButton thirdToggle;
    /**
     * A RelativeLayout declared with the inputs; in the constructor it sits between firstToggle
     * and hintText.
     */
    public final RelativeLayout toggleLayout;

    // Lists & WebView
    public final NestedListView itemList;
    public final ListView listView;
    public final LinearLayout listContainer;
    public final WebView webView;

    // Progress
    public final ProgressBar progressBar;

    // Scroll Views
    public final ScrollView mainScroll;
    public final ScrollView detailScroll;

    /* ------------------------------------------------------------------------
     * Protected Constructor
     * ------------------------------------------------------------------------ */

    protected DetailPageBinding(
            Object bindingComponent,
            View root,
            int variableCount,
            Button submitButton,
            LinearLayout containerLayout,
            TextView titleText,
            TextView subtitleText,
            TextView statusText,
            FrameLayout contentFrame,
            Button cancelButton,
            TextView emptyText,
            NestedListView itemList,
            LinearLayout headerLayout,
            LinearLayout footerLayout,
            ImageButton backButton,
            LinearLayout bodyLayout,
            LinearLayout actionLayout,
            LinearLayout optionLayout,
            LinearLayout infoLayout,
            RelativeLayout topBar,
            RelativeLayout bottomBar,
            TextView countText,
            TextView dateText,
            RelativeLayout progressLayout,
            ProgressBar progressBar,
            TextView timeText,
            ScrollView mainScroll,
            EditText inputField,
            ToggleButton firstToggle,
            RelativeLayout toggleLayout,
            TextView hintText,
            ToggleButton secondToggle,
            ListView listView,
            LinearLayout listContainer,
            ScrollView detailScroll,
            TextView detailText,
            ToggleButton thirdToggle,
            WebView webView,
            Button confirmButton) {

        // Call parent constructor
        super(bindingComponent, root, variableCount);

        // Initialize all UI components
        this.submitButton = submitButton;
        // Parameters arrive in a different order from the field declarations, so callers must
        // follow the parameter list, not the field order. Swapping two same-typed arguments, such
        // as two TextViews or two LinearLayouts, would compile and bind the wrong views.
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.contentFrame = contentFrame;
        this.cancelButton = cancelButton;
        this.emptyText = emptyText;
        this.itemList = itemList;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.backButton = backButton;
        this.bodyLayout = bodyLayout;
        this.actionLayout = actionLayout;
        this.optionLayout = optionLayout;
        this.infoLayout = infoLayout;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.countText = countText;
        this.dateText = dateText;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.timeText = timeText;
        this.mainScroll = mainScroll;
        this.inputField = inputField;
        this.firstToggle = firstToggle;
        this.toggleLayout = toggleLayout;
        this.hintText = hintText;
        this.secondToggle = secondToggle;
        this.listView = listView;
        this.listContainer = listContainer;
        this.detailScroll = detailScroll;
        this.detailText = detailText;
        this.thirdToggle = thirdToggle;
        this.webView = webView;
        // Adding a view means adding a field, a parameter and an assignment, and updating every
        // call to this constructor to match.
        this.confirmButton = confirmButton;
    }
}

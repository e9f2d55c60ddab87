/*
 * Abstract data-binding holder for an expandable card made of a header, two collapsible panels,
 * tag and skill flex rows, a list, a progress bar and several status texts. A subclass constructor
 * passes every view in once, and the fields are final, so the set of views never changes after
 * construction. The three abstract setters are the only declared way to supply the mode, the item
 * model and the view state, and the protected fields hold those values for the subclass to read
 * when it binds.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Resource2;
import app.lxp2.LxpContentViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;

public abstract class ExpandableGoalBinding extends androidx.databinding.ViewDataBinding {

    public final Barrier barrier;
    public final MaterialButton actionButton;
    /**
     * Typed as another binding class rather than a view, so the header's content is reached
     * through that object.
     */
    public final AbstractItemCardBinding headerBinding;
    public final ExpandableLayout detailsPanel;
    public final ExpandableLayout notesPanel;
    public final FlexboxLayout tagsLayout;
    public final FlexboxLayout skillsLayout;
    public final AppCompatImageView expandIcon;
    public final AppCompatImageView collapseIcon;
    public final ConstraintLayout headerRow;
    public final ConstraintLayout footerRow;
    public final LinearLayout actionsRow;
    public final ConstraintLayout contentRow;
    public final RecyclerView itemList;
    public final ProgressBar loadingBar;
    public final AppCompatTextView titleText;
    public final ConstraintLayout statusRow;
    public final AppCompatTextView statusText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView countText;
    public final AppCompatTextView subtitleText;
    /**
     * A plain int, so it reads 0 until setMode() is implemented and called; the two references
     * stay null until their setters run.
     */
    protected int mode;
    protected Resource2 itemModel;
    protected LxpContentViewModel viewState;

    /**
     * Takes the three base arguments followed by twenty-one references in field order. Four
     * ConstraintLayouts, five AppCompatTextViews and the pairs of expandable, flex and image views
     * share types, so a swapped argument still compiles but binds the wrong view.
     */
    protected ExpandableGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Barrier barrier, MaterialButton actionButton,
                                    AbstractItemCardBinding headerBinding,
                                    ExpandableLayout detailsPanel, ExpandableLayout notesPanel,
                                    FlexboxLayout tagsLayout, FlexboxLayout skillsLayout,
                                    AppCompatImageView expandIcon, AppCompatImageView collapseIcon,
                                    ConstraintLayout headerRow, ConstraintLayout footerRow,
                                    LinearLayout actionsRow, ConstraintLayout contentRow,
                                    RecyclerView itemList, ProgressBar loadingBar,
                                    AppCompatTextView titleText, ConstraintLayout statusRow,
                                    AppCompatTextView statusText, AppCompatTextView dateText,
                                    AppCompatTextView countText, AppCompatTextView subtitleText) {
        // The local field count goes straight to the base class, which sizes its table of
        // observable registrations from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.actionButton = actionButton;
        this.headerBinding = headerBinding;
        this.detailsPanel = detailsPanel;
        this.notesPanel = notesPanel;
        this.tagsLayout = tagsLayout;
        this.skillsLayout = skillsLayout;
        this.expandIcon = expandIcon;
        this.collapseIcon = collapseIcon;
        this.headerRow = headerRow;
        this.footerRow = footerRow;
        this.actionsRow = actionsRow;
        this.contentRow = contentRow;
        this.itemList = itemList;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.statusRow = statusRow;
        this.statusText = statusText;
        this.dateText = dateText;
        this.countText = countText;
        this.subtitleText = subtitleText;
    }

    /**
     * No default implementation exists, so every concrete subclass must supply all three setters.
     */
    public abstract void setMode(int mode);

    public abstract void setItemModel(Resource2 itemModel);

    public abstract void setViewState(LxpContentViewModel viewState);
}

/*
 * Declares the shared shape of task-detail bindings: the constructor stores every view reference
 * handed to it, while the variable fields are left for concrete subclasses to fill through seven
 * abstract setters. Callers reach views through the public final fields and push data through
 * those setters. When the views are refreshed depends on each subclass's implementation.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Resource2;
import app.model2.MediaTrack;
import app.model2.PagedItems;

import com.google.android.flexbox.FlexboxLayout;
import com.garrinix.screens.checkins.checkindetail.taskDetail.TaskDetailViewModel;
import com.garrinix.util.CircleImageView;

public abstract class TaskDetailBinding7 extends ViewDataBinding {
    public final ProgressBar progressBar;
    /**
     * The toolbar is held as its own binding rather than as a plain view, so its children are
     * reached through that object.
     */
    public final ToolbarBinding headerSection;
    public final ProgressBar loadingIndicator;
    public final ProgressBar refreshProgress;
    public final EditText searchInput;
    public final RecyclerView itemList;
    public final RadioButton yesOption;
    public final RadioButton noOption;
    public final RadioGroup optionGroup;
    public final FlexboxLayout tagContainer;
    public final ConstraintLayout detailsPanel;
    public final TextView titleLabel;
    public final TextView nameLabel;
    public final TextView emailLabel;
    public final TextView statusLabel;
    public final TextView dateLabel;
    public final ConstraintLayout footerPanel;
    public final ConstraintLayout actionPanel;
    /**
     * The twelve info text fields are numbered, not named, so which label each one shows depends
     * on the view a subclass passes in that position.
     */
    public final TextView infoText1;
    public final TextView infoText2;
    public final TextView infoText3;
    public final TextView infoText4;
    public final TextView infoText5;
    public final TextView infoText6;
    public final TextView infoText7;
    public final TextView infoText8;
    public final TextView infoText9;
    public final TextView infoText10;
    public final TextView infoText11;
    public final TextView infoText12;
    /**
     * The four separators are typed only as View, so widget-specific calls on them need a cast.
     */
    public final View separatorTop;
    public final View separatorBottom;
    public final View separatorLeft;
    public final View separatorRight;

    @Nullable
    public final RecyclerView historyList;

    @Nullable
    public final RecyclerView attachmentList;

    @Nullable
    public final CircleImageView avatarImage;

    /**
     * Variable fields are protected and never set by the constructor, so they stay null until a
     * subclass setter stores a value.
     */
    @Nullable
    protected MediaTrack item;

    @Nullable
    protected PagedItems employee;

    @Nullable
    protected Resource2 location;

    @Nullable
    protected Resource2 department;

    /**
     * The two int variables are 0 before any setter runs.
     */
    protected int pageIndex;

    protected int selectedIndex;

    @Nullable
    protected TaskDetailViewModel taskDetail;

    /**
     * Parameters arrive in a different order from the field declarations, so a subclass must pass
     * each view in this parameter order; localFieldCount goes to ViewDataBinding as the number of
     * observable fields it tracks.
     */
    protected TaskDetailBinding7(Object bindingComponent, View root, int localFieldCount,
                                 ProgressBar progressBar, ToolbarBinding headerSection, ProgressBar loadingIndicator,
                                 ProgressBar refreshProgress, EditText searchInput, TextView titleLabel,
                                 CircleImageView avatarImage, TextView nameLabel, TextView emailLabel,
                                 TextView statusLabel, TextView dateLabel, RadioButton yesOption,
                                 RadioButton noOption, RadioGroup optionGroup, FlexboxLayout tagContainer,
                                 RecyclerView itemList, RecyclerView historyList, ConstraintLayout detailsPanel,
                                 RecyclerView attachmentList, ConstraintLayout footerPanel,
                                 ConstraintLayout actionPanel, View separatorTop, View separatorBottom,
                                 View separatorLeft, View separatorRight, TextView infoText1, TextView infoText2,
                                 TextView infoText3, TextView infoText4, TextView infoText5, TextView infoText6,
                                 TextView infoText7, TextView infoText8, TextView infoText9, TextView infoText10,
                                 TextView infoText11, TextView infoText12) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.headerSection = headerSection;
        this.loadingIndicator = loadingIndicator;
        this.refreshProgress = refreshProgress;
        this.searchInput = searchInput;
        this.titleLabel = titleLabel;
        this.avatarImage = avatarImage;
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.statusLabel = statusLabel;
        this.dateLabel = dateLabel;
        this.yesOption = yesOption;
        this.noOption = noOption;
        this.optionGroup = optionGroup;
        this.tagContainer = tagContainer;
        this.itemList = itemList;
        this.historyList = historyList;
        this.detailsPanel = detailsPanel;
        this.attachmentList = attachmentList;
        this.footerPanel = footerPanel;
        this.actionPanel = actionPanel;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.separatorLeft = separatorLeft;
        this.separatorRight = separatorRight;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.infoText8 = infoText8;
        this.infoText9 = infoText9;
        this.infoText10 = infoText10;
        this.infoText11 = infoText11;
        this.infoText12 = infoText12;
    }

    /**
     * Subclasses decide whether storing a variable also marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setItem(@Nullable MediaTrack item);

    public abstract void setEmployee(@Nullable PagedItems employee);

    public abstract void setLocation(@Nullable Resource2 location);

    public abstract void setSelectedItem(@Nullable Resource2 department);

    /**
     * setPage and setSelectedIndex take primitives, so unlike the object setters they cannot clear
     * their value to null.
     */
    public abstract void setPage(int pageIndex);

    public abstract void setSelectedIndex(int selectedIndex);

    public abstract void setTaskDetail(@Nullable TaskDetailViewModel taskDetail);
}

/*
 * Abstract data-binding base for a task-detail layout. It holds progress bars, text views, image
 * and circle-image avatars, a two-button radio group, a flexbox, two lists, two containers, four
 * dividers, nine labels, a text input and an included toolbar binding. Thirty-two of these are
 * passed in by the subclass constructor. Five more are found by id on the root after the base
 * constructor runs. Four variables, a TaskDetailViewModel, a MediaTrack check-in, a Resource2
 * workspace and an int position, have getters here. Their setters are abstract, so storing each
 * one and pushing it into the views happens in the implementing subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.checkins.checkindetail.taskDetail.TaskDetailViewModel;
import com.garrinix.util.CircleImageView;

import app.core.Resource2;
import app.model2.MediaTrack;

public abstract class TaskDetailBinding6 extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final ProgressBar loadingBar;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final ImageView avatarImage;
    @androidx.annotation.NonNull
    public final CircleImageView avatarCircle;
    @androidx.annotation.NonNull
    public final TextView ownerNameText;
    @androidx.annotation.NonNull
    public final TextView dueDateText;
    @androidx.annotation.NonNull
    public final TextView statusText;
    @androidx.annotation.NonNull
    public final RadioButton yesRadio;
    @androidx.annotation.NonNull
    public final RadioButton noRadio;
    @androidx.annotation.NonNull
    public final RadioGroup choiceGroup;
    @androidx.annotation.NonNull
    public final FlexboxLayout tagsLayout;
    @androidx.annotation.NonNull
    public final RecyclerView firstList;
    @androidx.annotation.NonNull
    public final RecyclerView secondList;
    @androidx.annotation.NonNull
    public final ConstraintLayout firstContainer;
    @androidx.annotation.NonNull
    public final ConstraintLayout secondContainer;
    @androidx.annotation.NonNull
    public final View firstDivider;
    @androidx.annotation.NonNull
    public final View secondDivider;
    @androidx.annotation.NonNull
    public final View thirdDivider;
    @androidx.annotation.NonNull
    public final View fourthDivider;
    /**
     * This is the binding of an included layout, final and set once like the views; unlike the
     * m-prefixed fields further down, it is not a variable.
     */
    @androidx.annotation.NonNull
    public final ToolbarBinding mOwnerView;
    @androidx.annotation.NonNull
    public final TextInputLayout inputLayout;
    @androidx.annotation.NonNull
    public final TextView label1;
    @androidx.annotation.NonNull
    public final TextView label2;
    @androidx.annotation.NonNull
    public final TextView label3;
    @androidx.annotation.NonNull
    public final TextView label4;
    @androidx.annotation.NonNull
    public final TextView label5;
    @androidx.annotation.NonNull
    public final TextView label6;
    @androidx.annotation.NonNull
    public final TextView label7;
    @androidx.annotation.NonNull
    public final TextView label8;
    @androidx.annotation.NonNull
    public final TextView label9;
    @androidx.annotation.NonNull
    public final TextInputEditText inputField;
    /** Add attachment, add contributors, the owner's avatar and the task's description. */
    @androidx.annotation.NonNull
    public final TextView textView34;
    @androidx.annotation.NonNull
    public final TextView addContributorsButton;
    @androidx.annotation.NonNull
    public final CircleImageView ownerAvatar;
    @androidx.annotation.NonNull
    public final TextView descriptionText;
    @androidx.annotation.NonNull
    public final View descriptionContainer;
    /**
     * The variable fields below are written by the subclass's setters and read back by the
     * getters; the three references start null and mPosition starts at 0.
     */
    protected TaskDetailViewModel mTaskDetail;
    protected MediaTrack mCheckIn;
    protected Resource2 mWorkspace;
    protected int mPosition;
    /**
     * This constructor takes thirty-two arguments after the count; their order must match the
     * assignments below, because several neighbours share a type and a swap would still compile.
     */
    protected TaskDetailBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , ProgressBar loadingBar
        , TextView titleText
        , ImageView avatarImage
        , CircleImageView avatarCircle
        , TextView ownerNameText
        , TextView dueDateText
        , TextView statusText
        , RadioButton yesRadio
        , RadioButton noRadio
        , RadioGroup choiceGroup
        , FlexboxLayout tagsLayout
        , RecyclerView firstList
        , RecyclerView secondList
        , ConstraintLayout firstContainer
        , ConstraintLayout secondContainer
        , View firstDivider
        , View secondDivider
        , View thirdDivider
        , View fourthDivider
        , ToolbarBinding mOwnerView
        , TextInputLayout inputLayout
        , TextView label1
        , TextView label2
        , TextView label3
        , TextView label4
        , TextView label5
        , TextView label6
        , TextView label7
        , TextView label8
        , TextView label9
        , TextInputEditText inputField
    ) {
        // super must run first, and _root must already hold the inflated tree, for the
        // findViewById lookups at the end to find anything.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.avatarCircle = avatarCircle;
        this.ownerNameText = ownerNameText;
        this.dueDateText = dueDateText;
        this.statusText = statusText;
        this.yesRadio = yesRadio;
        this.noRadio = noRadio;
        this.choiceGroup = choiceGroup;
        this.tagsLayout = tagsLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.mOwnerView = mOwnerView;
        this.inputLayout = inputLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.inputField = inputField;
        // These five are looked up with findViewById on the root, which searches the root and
        // everything under it; an id the tree doesn't contain gives null from findViewById.
        this.textView34 = _root.findViewById(com.garrinix.spc.R.id.textView34);
        this.addContributorsButton = _root.findViewById(com.garrinix.spc.R.id.addContributorsButton);
        this.ownerAvatar = _root.findViewById(com.garrinix.spc.R.id.ownerAvatar);
        this.descriptionText = _root.findViewById(com.garrinix.spc.R.id.descriptionText);
        this.descriptionContainer = _root.findViewById(com.garrinix.spc.R.id.descriptionContainer);
    }
    @androidx.annotation.Nullable
    public TaskDetailViewModel getTaskDetail() {
        return mTaskDetail;
    }
    @androidx.annotation.Nullable
    public MediaTrack getCheckIn() {
        return mCheckIn;
    }
    @androidx.annotation.Nullable
    public Resource2 getWorkspace() {
        return mWorkspace;
    }
    /**
     * This is a primitive, so it is never null; it reads 0 until setPosition runs.
     */
    public int getPosition() {
        return mPosition;
    }
    /**
     * The four setters are abstract; an implementation has to store the value in the matching
     * m-field for the getters above to return it.
     */
    public abstract void setTaskDetail(@androidx.annotation.Nullable TaskDetailViewModel TaskDetail);
    public abstract void setCheckIn(@androidx.annotation.Nullable MediaTrack CheckIn);
    public abstract void setWorkspace(@androidx.annotation.Nullable Resource2 Workspace);
    public abstract void setPosition(int Position);
}

/*
 * Binds a form screen whose 37 views are gathered by mapBindings, slots 3 through 36 by view id
 * and slots 0 to 2 from layout tags. The private constructor passes most of them to the
 * DetailPageBinding base, keeps the root LinearLayout here and wraps slot 2 in its own
 * ItemRatingBinding. No variables are tracked: invalidateAll marks the binding dirty and requests
 * a rebind, and executeBindings only clears the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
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

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrinix.spc.customviews.NestedListView;

public class FormScreenBinding extends DetailPageBinding {
    /**
     * Root view from slot 0, kept here because the base constructor is never given bindings[0].
     */
    private final LinearLayout rootLayout;
    /**
     * Binding for the view at slot 2, or null when mapBindings left that slot empty.
     */
    private final ItemRatingBinding included_frame_stepper_form;
    /**
     * -1 sets every bit so the binding counts as pending until the constructor's invalidateAll
     * replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 3 and up; slots 0, 1 and 2 are filled from the views' binding tags
        // instead.
        sViewsWithIds.put(R.id.head_container, 3);
        sViewsWithIds.put(R.id.sub_header, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
        sViewsWithIds.put(R.id.bottom_container, 6);
        sViewsWithIds.put(R.id.edit_submit_button, 7);
        sViewsWithIds.put(R.id.layout_status, 8);
        sViewsWithIds.put(R.id.status_section, 9);
        sViewsWithIds.put(R.id.status_edit_section, 10);
        sViewsWithIds.put(R.id.done_button, 11);
        sViewsWithIds.put(R.id.itemKey, 12);
        sViewsWithIds.put(R.id.container_stepper_form, 13);
        sViewsWithIds.put(R.id.form_header, 14);
        sViewsWithIds.put(R.id.section_container, 15);
        sViewsWithIds.put(R.id.msg_header_text, 16);
        sViewsWithIds.put(R.id.ratingView, 17);
        sViewsWithIds.put(R.id.progressRating, 18);
        sViewsWithIds.put(R.id.is_forward, 19);
        sViewsWithIds.put(R.id.details_container, 20);
        sViewsWithIds.put(R.id.right_container, 21);
        sViewsWithIds.put(R.id.description, 22);
        sViewsWithIds.put(R.id.comments_section, 23);
        sViewsWithIds.put(R.id.commentsHeader, 24);
        sViewsWithIds.put(R.id.tag_list, 25);
        sViewsWithIds.put(R.id.temp_add, 26);
        sViewsWithIds.put(R.id.replies, 27);
        sViewsWithIds.put(R.id.replies_layout, 28);
        sViewsWithIds.put(R.id.form_action_button, 29);
        sViewsWithIds.put(R.id.webViewContent, 30);
        sViewsWithIds.put(R.id.messageEditText, 31);
        sViewsWithIds.put(R.id.replies_section, 32);
        sViewsWithIds.put(R.id.send_panel, 33);
        sViewsWithIds.put(R.id.text_cancel, 34);
        sViewsWithIds.put(R.id.text_send, 35);
        sViewsWithIds.put(R.id.reply_container, 36);
    }

    public FormScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 37 covers slots 0 through 36, the highest index registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private FormScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the views in its own parameter order, not slot order, and
        // one argument is null, so the base-class field in that position stays null for this
        // layout.
        super(bindingComponent, root, 0, (Button) bindings[29],
                (LinearLayout) bindings[1], (TextView) bindings[19],
                (TextView) bindings[25], (TextView) bindings[14],
                (FrameLayout) bindings[4], (Button) bindings[10],
                (TextView) bindings[18],
                (NestedListView) bindings[26], (LinearLayout) bindings[33],
                (LinearLayout) bindings[35],
                (ImageButton) bindings[36], (LinearLayout) bindings[16],
                (LinearLayout) bindings[27], (LinearLayout) bindings[17],
                (LinearLayout) bindings[20], (RelativeLayout) bindings[24],
                (RelativeLayout) bindings[9], (TextView) bindings[32],
                (TextView) bindings[13], (RelativeLayout) bindings[6],
                (ProgressBar) bindings[7], (TextView) bindings[31],
                (ScrollView) bindings[3], (EditText) bindings[28],
                (ToggleButton) bindings[22], (RelativeLayout) bindings[11],
                (TextView) bindings[8], (ToggleButton) bindings[21],
                (ListView) bindings[34],
                null, (ScrollView) bindings[30],
                (TextView) bindings[12], (ToggleButton) bindings[23],
                (WebView) bindings[5], (Button) bindings[15]);
        // Clears the binding tags that mapBindings read from the container and the root, since
        // both views are now held directly.
        this.containerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        Object frameScreen = bindings[2];
        // bind runs only when slot 2 holds a view, so a missing view leaves a null field instead
        // of throwing.
        this.included_frame_stepper_form = frameScreen != null ? ItemRatingBinding.bind((View) frameScreen) : null;
        this.setRootTag(root);
        // Called last so the first rebind is requested only after every field is assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing it; no variable feeds executeBindings.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}

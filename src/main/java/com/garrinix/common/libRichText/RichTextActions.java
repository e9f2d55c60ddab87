/*
 * A toolbar view that inflates rich_text_actions_view into itself, holding the action buttons that
 * RichEditText looks up by id once the bar is passed to its setRichTextActionsView.
 */
package com.garrinix.common.libRichText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class RichTextActions extends LinearLayout {

    private Context context;
    private LayoutInflater inflater;

    public RichTextActions(Context context) {
        super(context);
        setupView(context);
    }

    public RichTextActions(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public RichTextActions(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    private void setupView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflated buttons become descendants of this LinearLayout, so
        // findViewById on the bar can reach them.
        inflater.inflate(R.layout.rich_text_actions_view, this, true);
    }

}

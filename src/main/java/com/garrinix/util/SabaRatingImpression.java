/*
 * Builds a single-choice rating picker: a row of toggle buttons, one per icon, and a hidden info
 * icon below it. Nothing is built until setRatingListener is called, which stores the listener and
 * then lays out the view. Each click unchecks every button in the row, restores the clicked
 * button's own state, and reports its index, or -1 when it was toggled off.
 */
package com.garrinix.util;

import android.content.Context;
import android.graphics.Color;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.garrinix.spc.R;

@SuppressWarnings("all")
public class SabaRatingImpression extends LinearLayout implements View.OnClickListener {

    private Context context;
    private AttributeSet attrs;
    /**
     * The order of these icons fixes the rating index: each button's tag is its position here,
     * from 0 to 2.
     */
    private static int[] ratingIcons = {R.drawable.ic_poor, R.drawable.ic_good, R.drawable.ic_awesome};

    public SabaRatingImpression(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        this.attrs = attrs;
    }

    private void setupLayout(Context context, AttributeSet attrs) {
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rootParams.setMargins(0, 0, 0, 0);
        rootParams.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(rootParams);
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        buildRatingButtons(this, context);
    }

    private void buildRatingButtons(LinearLayout root, Context context) {
        // Clearing first means repeated setRatingListener calls rebuild the buttons instead of
        // adding a second row.
        root.removeAllViews();
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setOrientation(LinearLayout.VERTICAL);

        LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 0);

        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPaddingRelative(0,0,0,16);

        for (int i = 0; i < ratingIcons.length; i++) {
            ToggleButton button = new ToggleButton(context);
            button.setBackgroundResource(R.drawable.cta_ripple_round);
            button.setButtonDrawable(ratingIcons[i]);
            // The tag is read back in onClick as the rating index passed to the listener.
            button.setTag(i);
            // With no text, the toggle shows only its drawable.
            button.setText(null);
            button.setTextOff(null);
            button.setTextOn(null);
            button.setPaddingRelative(32,0,0,0);

            row.addView(button, params);
            button.setOnClickListener(this);
        }
        root.addView(row);

        ImageView infoBtn = new ImageView(context);
        infoBtn.setVisibility(GONE);
        infoBtn.setImageResource(R.drawable.ic_info_outline_black_24dp);

        // Which side of the hidden info icon gets padding depends on the allowSporadicRating
        // resource flag.
        if (!AppContext.getAppResources().getBoolean(R.bool.allowSporadicRating)) {
            infoBtn.setPadding(0, 0, 32, 0);
        } else {
            infoBtn.setPadding(32, 0, 0, 0);
        }

        root.addView(infoBtn);
    }

    private OnRatingSelectedListener ratingListener;

    public void setRatingListener(OnRatingSelectedListener ratingListener) {
        this.ratingListener = ratingListener;
        // The layout is built only here, so the view stays empty until a listener is set.
        setupLayout(context, attrs);
    }

    @Override
    public void onClick(View v) {
        TransitionManager.beginDelayedTransition(this);
        LogUtil.logLong("SabaRatingImpression", "Rating clicked v.getId = " + v.getTag());
        try {
            LinearLayout parentRow = (LinearLayout) v.getParent();
            ToggleButton button = (ToggleButton) v;
            // The clicked state is saved before the loop because the loop also unchecks the
            // clicked button.
            boolean state = ((ToggleButton) v).isChecked();
            for (int i = 0; i < parentRow.getChildCount(); i++) {
                ((ToggleButton) parentRow.getChildAt(i)).setChecked(false);
            }
            button.setChecked(state);
            if (state) {
                ratingListener.onRatingSelected((Integer) v.getTag());
            } else {
                // -1 tells the listener that no rating is selected.
                ratingListener.onRatingSelected(-1);
            }
        } catch (Exception e) {
            // Any exception, such as a ClassCastException from a child that is not a ToggleButton,
            // is printed and the click is otherwise ignored.
            e.printStackTrace();
        }
    }

    public interface OnRatingSelectedListener {
        void onRatingSelected(int ratingIndex);
    }
}

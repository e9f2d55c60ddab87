package com.garrinix.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of four one-digit boxes for a PIN or access code. Typing a digit moves to the next box; the
 * listener hears when the user has filled every box, and when clearValue empties them.
 */
public class Pinview extends LinearLayout {

    /** Told that the boxes changed: fromUser is true when the user filled the last box. */
    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private static final int PIN_LENGTH = 4;

    private final EditText[] boxes = new EditText[PIN_LENGTH];
    private PinViewEventListener listener;
    private boolean clearing;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < PIN_LENGTH; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            box.setFilters(new InputFilter[] {new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(1);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    if (clearing || s.length() == 0) {
                        return;
                    }
                    if (index + 1 < PIN_LENGTH) {
                        boxes[index + 1].requestFocus();
                    }
                    if (getValue().length() == PIN_LENGTH && listener != null) {
                        listener.onDataEntered(Pinview.this, true);
                    }
                }
            });
            boxes[i] = box;
            addView(box);
        }
    }

    public void setPinViewTextChangeListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    /** The digits entered so far, in box order. */
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : boxes) {
            value.append(box.getText());
        }
        return value.toString();
    }

    /** Empties every box, puts the cursor in the first and tells the listener (not from the user). */
    public void clearValue() {
        clearing = true;
        for (EditText box : boxes) {
            box.setText("");
        }
        clearing = false;
        boxes[0].requestFocus();
        if (listener != null) {
            listener.onDataEntered(this, false);
        }
    }
}

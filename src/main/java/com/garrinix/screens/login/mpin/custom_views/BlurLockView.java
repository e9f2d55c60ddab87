package com.garrinix.screens.login.mpin.custom_views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinix.R;
import com.garrinix.screens.login.mpin.Directions.ShowType;
import com.garrinix.screens.login.mpin.Eases.EaseType;
import com.garrinix.util.SecurePrefs;

import java.util.Stack;

/**
 * The PIN pad of the PIN screens: a title, a row of dots for the digits typed, a message line,
 * a number pad and the change / forgot PIN buttons, over a blurred copy of what lies behind it.
 * The step ("type" of MpinFragment) decides what a full PIN means:
 * 1 and 5 take a new PIN and hand it on (onPasswordInput); 2 and 6 check it against the PIN typed
 * on the step before; 3 and 4 check it against the stored PIN (CORRECT_PIN).
 */
public class BlurLockView extends FrameLayout {

    public interface OnSideButtonsClickListener {
        void onSideButtonClick(int viewId);
    }

    public interface OnPasswordInputListener {
        /** A new PIN was typed on step 1 or 5; stack holds the PINs typed so far, newest on top. */
        void onPasswordInput(String previousPin, Stack<String> stack);

        void onPasswordCorrect(String enteredPin);

        void onPasswordIncorrect(String toastMessage);
    }

    private static final int PIN_LENGTH = 4;
    /** The new PIN typed on step 1 or 5, checked by the confirm step (2 or 6) that follows. */
    private static String newPin;

    private final StringBuilder typed = new StringBuilder();
    private final Indicator indicator;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView changeButton;
    private final TextView forgotButton;
    private final BlurView blurView;
    private OnSideButtonsClickListener sideButtonsClickListener;
    private OnPasswordInputListener passwordInputListener;
    private String type = "3";
    private Stack<String> stack = new Stack<>();
    /** When set, the PIN every step checks against instead of its usual one; null clears it. */
    private String correctPassword;

    public BlurLockView(Context context) {
        this(context, null);
    }

    public BlurLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        blurView = new BlurView(context);
        addView(blurView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        column.addView(titleView);

        indicator = new Indicator(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setPasswordLength(PIN_LENGTH);
        column.addView(indicator);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        column.addView(messageView);

        GridLayout pad = new GridLayout(context);
        pad.setColumnCount(3);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", null};
        for (String key : keys) {
            Button button = new Button(context);
            if (key == null) {
                button.setText(R.string.mpin_delete);
                button.setOnClickListener(v -> deleteDigit());
            } else if (key.isEmpty()) {
                button.setVisibility(View.INVISIBLE);
            } else {
                button.setText(key);
                button.setOnClickListener(v -> typeDigit(key));
            }
            pad.addView(button);
        }
        column.addView(pad, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout sideButtons = new LinearLayout(context);
        sideButtons.setGravity(Gravity.CENTER);
        changeButton = sideButton(context, R.id.change_mpin, R.string.mpin_change);
        forgotButton = sideButton(context, R.id.forgot_mpin, R.string.mpin_forgot);
        sideButtons.addView(changeButton);
        sideButtons.addView(forgotButton);
        column.addView(sideButtons);
    }

    private TextView sideButton(Context context, int id, int text) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setPadding(24, 24, 24, 24);
        button.setOnClickListener(v -> {
            if (sideButtonsClickListener != null) {
                sideButtonsClickListener.onSideButtonClick(v.getId());
            }
        });
        return button;
    }

    public void setOnSideButtonsClickListener(OnSideButtonsClickListener listener) {
        this.sideButtonsClickListener = listener;
    }

    public void setOnPasswordInputListener(OnPasswordInputListener listener) {
        this.passwordInputListener = listener;
    }

    public void setCorrectPassword(String correctPassword) {
        this.correctPassword = correctPassword;
    }

    /** The view this pad blurs behind itself. */
    public void setBlurredView(View blurredView) {
        blurView.setBlurredView(blurredView);
    }

    /**
     * Shows the pad for the given step, animated over duration milliseconds.
     */
    public void show(int duration, ShowType showType, EaseType easeType, String type, Stack<String> stack) {
        this.type = type == null ? "3" : type;
        this.stack = stack == null ? new Stack<>() : stack;
        switch (this.type) {
            case "1":
            case "5":
                titleView.setText(R.string.mpin_title_new);
                break;
            case "2":
            case "6":
                titleView.setText(R.string.mpin_title_confirm);
                break;
            case "4":
                titleView.setText(R.string.mpin_title_current);
                break;
            default:
                titleView.setText(R.string.mpin_title_verify);
        }
        // Change and forgot apply to the stored PIN, so only the verify step offers them.
        int sideVisibility = "3".equals(this.type) ? View.VISIBLE : View.GONE;
        changeButton.setVisibility(sideVisibility);
        forgotButton.setVisibility(sideVisibility);
        messageView.setText(null);
        setVisibility(View.VISIBLE);

        String property;
        float from;
        switch (showType) {
            case FROM_TOP_TO_BOTTOM:
                property = "translationY";
                from = -getResources().getDisplayMetrics().heightPixels;
                break;
            case FROM_BOTTOM_TO_TOP:
                property = "translationY";
                from = getResources().getDisplayMetrics().heightPixels;
                break;
            default:
                property = "alpha";
                from = 0f;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, property, from, "alpha".equals(property) ? 1f : 0f);
        animator.setDuration(duration);
        animator.setInterpolator(EaseInterpolators.create(easeType));
        animator.start();
    }

    /** Shows the message under the dots, in red when it tells of an error. */
    public void showMessage(String message, boolean isError) {
        messageView.setText(message);
        messageView.setTextColor(isError ? Color.RED : titleView.getCurrentTextColor());
    }

    /** Takes the pad off the screen, no more input. */
    public void hide() {
        setVisibility(View.GONE);
    }

    /** The PIN was right: the pad goes and the typed digits are dropped. */
    public void unlock() {
        reset();
        hide();
    }

    /** Clears the typed digits and the message. */
    public void reset() {
        typed.setLength(0);
        indicator.setFilledCount(0);
        messageView.setText(null);
    }

    private void typeDigit(String digit) {
        if (typed.length() >= PIN_LENGTH) {
            return;
        }
        typed.append(digit);
        indicator.selectNext();
        if (typed.length() == PIN_LENGTH) {
            onPinComplete(typed.toString());
        }
    }

    private void deleteDigit() {
        if (typed.length() == 0) {
            return;
        }
        typed.setLength(typed.length() - 1);
        indicator.selectPrevious();
    }

    private void onPinComplete(String pin) {
        if (passwordInputListener == null) {
            return;
        }
        switch (type) {
            case "1":
            case "5":
                newPin = pin;
                stack.push(pin);
                passwordInputListener.onPasswordInput(pin, stack);
                break;
            case "2":
            case "6":
                checkPin(pin, newPin);
                break;
            default:
                checkPin(pin, SecurePrefs.getInstance().getString("CORRECT_PIN"));
        }
    }

    private void checkPin(String pin, String expected) {
        if (correctPassword != null) {
            expected = correctPassword;
        }
        if (pin.equals(expected)) {
            passwordInputListener.onPasswordCorrect(pin);
        } else {
            reset();
            passwordInputListener.onPasswordIncorrect(null);
        }
    }
}

/*
 * An EditText subclass that sends every key event seen before the input method straight to
 * dispatchKeyEvent and returns that result, with its three constructors passing through to
 * EditText.
 */
package com.garrinix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import app.di.modules2.OnImeBackListener;

public class EditTextBackEvent extends EditText {

    public EditTextBackEvent(Context context) {
        super(context);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
            }
        }
        // Calling dispatchKeyEvent instead of super.onKeyPreIme runs the event through the view's
        // normal key handling.
        return super.dispatchKeyEvent(event);

    }

    public void setOnEditTextImeBackListener(OnImeBackListener listener)
    {
    }

}

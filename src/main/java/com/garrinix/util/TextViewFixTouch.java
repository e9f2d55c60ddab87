package com.garrinix.util;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view with links that takes a touch only when it lands on a link, so taps and scrolls
 * elsewhere reach the views around it (a plain TextView with a link movement method takes them
 * all).
 */
public class TextViewFixTouch extends AppCompatTextView {

    public TextViewFixTouch(Context context) {
        super(context);
    }

    public TextViewFixTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return linkAt(event);
    }

    private boolean linkAt(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return false;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        return ((Spanned) text).getSpans(offset, offset, ClickableSpan.class).length > 0;
    }
}

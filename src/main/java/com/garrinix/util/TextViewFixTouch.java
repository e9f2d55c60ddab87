package com.garrinix.util;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView whose links stay clickable inside a clickable row: with {@link Movement} as its
 * movement method, a touch on a link is handled by the link and any other touch passes on to the
 * row.
 */
public class TextViewFixTouch extends TextView {

    boolean linkHit;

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
        linkHit = false;
        super.onTouchEvent(event);
        return linkHit;
    }

    /**
     * Movement method that opens the link under the finger and reports every other touch as not
     * handled, so the touch reaches the views below.
     */
    public static class Movement extends LinkMovementMethod {

        private static Movement instance;

        public static Movement getInstance() {
            if (instance == null) {
                instance = new Movement();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                int line = widget.getLayout().getLineForVertical(y);
                int offset = widget.getLayout().getOffsetForHorizontal(line, x);
                ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
                if (links.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    } else {
                        Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    }
                    if (widget instanceof TextViewFixTouch) {
                        ((TextViewFixTouch) widget).linkHit = true;
                    }
                    return true;
                }
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(widget, buffer, event);
                return false;
            }
            return Touch.onTouchEvent(widget, buffer, event);
        }
    }
}

/*
 * Turns touches on links in a TextView's styled text into actions. It maps the touch point to a
 * character offset and looks up clickable spans there. On finger lift it either opens a URL span
 * in a new web view fragment or runs the span's own click handler. The listener always returns
 * false, so the TextView still receives and processes every touch itself.
 */
package com.garrinix.util;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.deeplink.SmartWebViewFragment;

import com.garrinix.common.service.BaseActivity;

/**
 * Contains logic used to handle <a> tags.
 */
public class SpanTouchListener implements View.OnTouchListener {
    private final Context context;
    private View anchorView;

    public SpanTouchListener(final Context context) {
        this.context = context;
    }

    public void setAnchorView(View view) {
        anchorView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view must be a TextView and, for URL spans, context must be a BaseActivity; both are
        // cast without checks.
        TextView widget = (TextView) v;
        CharSequence text = widget.getText();

        if (text instanceof Spanned) {
            Spanned buffer = (Spanned) text;
            Layout layout = widget.getLayout();

            int action = event.getAction();

            // ACTION_DOWN runs the same lookup but triggers nothing.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll, e.g. a touch at y=50 with 10 px top padding and 100 px scroll gives
                // y=140.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // An empty range at off returns the spans covering that offset; when several
                // match, only the first is used.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    // On UP, a URL span pushes a web view fragment for the URL; any other
                    // clickable span runs its own onClick.
                    if (action == MotionEvent.ACTION_UP && !(link[0] instanceof URLSpan)) {
                        link[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_UP) {
                        // Open link
                        URLSpan span = (URLSpan)link[0];
                        String url = span.getURL();

                        SmartWebViewFragment fragment = SmartWebViewFragment.newInstance(1,
                                url, "");
                        BaseActivity activity = (BaseActivity)context;
                        FragmentUtils.replaceFragmentWithDefaultBackStack(activity.getSupportFragmentManager(), fragment);
                    }
                }
            }
        }

        return false;
    }
}

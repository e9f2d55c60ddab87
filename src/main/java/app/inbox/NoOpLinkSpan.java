package app.inbox;

import android.view.View;

class NoOpLinkSpan extends NotificationAdapter.PlainLinkSpan {
    NoOpLinkSpan(NotificationAdapter adapter) {
        adapter.super();
    }

    @Override
    public void onClick(View widget) {
        // Clicks are handled by the click listener of the text view.
    }
}

package app.callback;

import android.view.View;

/**
 * A binding's click listener for one bound view: hands the click to the binding with the id of the
 * view's listener, so one binding method serves all its clickable views.
 */
public final class ClickHandler implements View.OnClickListener {

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    private final ClickCallback callback;
    private final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }
}

package app.callback;

import app.balloon.ActionCallback;

/**
 * A binding's ActionCallback (retry on a loading state and the like): hands the action to the
 * binding with the id of the callback.
 */
public final class ClickCallbackImpl implements ActionCallback {

    public interface ClickCallback {
        void onClick(int sourceId);
    }

    private final ClickCallback callback;
    private final int sourceId;

    public ClickCallbackImpl(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onAction() {
        callback.onClick(sourceId);
    }
}

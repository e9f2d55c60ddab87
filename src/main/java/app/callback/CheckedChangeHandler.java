package app.callback;

import android.widget.CompoundButton;

/**
 * A binding's checked-change listener for one bound button: hands the change to the binding with
 * the id of the view's listener, so one binding method serves all its checkable views.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public interface CheckedChangeCallback {
        void onCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked);
    }

    private final CheckedChangeCallback callback;
    private final int sourceId;

    public CheckedChangeHandler(CheckedChangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onCheckedChanged(sourceId, buttonView, isChecked);
    }
}

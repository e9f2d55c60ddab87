package app.core;

import androidx.lifecycle.LiveData;

/**
 * A LiveData whose value is null, for a request that has no key to run with.
 */
public class AbsentLiveData<T> extends LiveData<T> {
    private AbsentLiveData() {
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}

package app.core

import androidx.lifecycle.LiveData

/**
 * The LiveData a view model hands out when it has no key to load with: its value is null.
 */
object LiveDataUtils {
    @JvmStatic
    fun <T> create(): LiveData<T> = AbsentLiveData.create()

    @JvmStatic
    fun <T> absent(): LiveData<T> = create()

    @JvmStatic
    fun <T> getAbsent(): LiveData<T> = create()

    @JvmStatic
    fun <T> emptyLiveData(): LiveData<T> = create()

    object Absent {
        @JvmStatic
        fun <T> get(): LiveData<T> = create()
    }
}

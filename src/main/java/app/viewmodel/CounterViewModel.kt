package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * CounterViewModel class holds the counter data.
 */
class CounterViewModel: ViewModel(){

    /**
     * counter variable is LiveData to notify the changes
     * to observers when the value changes
     * It holds a counter value of Int type.
     */
    val counter = MutableLiveData<Int>()
}

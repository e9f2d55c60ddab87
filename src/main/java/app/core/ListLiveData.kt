package app.core

import androidx.lifecycle.MediatorLiveData
import com.garrinix.helperJetpack.ListHolder

/*
liveData of list
 */
class ListLiveData<T> : MediatorLiveData<ListHolder<T>>() {

    // getItems in livedata
    fun getItem(position: Int): T? {
        if (value == null)
            return null
        // Only a missing holder or null items give null; position is not range-checked here.
        return value!!.list[position]

    }

    // get count of items in listholder object or -1 if object is null
    fun getCount(): Int {
        // -1 lets callers tell a missing holder from an empty one, which gives 0.
        return if (value == null) -1 else value!!.size()

    }

    //retrieve position of specific  object
    fun indexOf(item: T): Int {
        return if (value == null) return -1 else value!!.indexOf(item)

    }

    //remove object from listholder in livedata
    fun removeItem(position: Int) {
        value?.removeAt(position)
        // The holder is changed in place and the same instance is set again.
        value = value
    }

    //replace item
    fun setItem(position: Int, item: T) {
        value?.replaceAt(position, item)
        value = value

    }

    //set item on livedata as a list
    fun setList(list: ArrayList<T>) {
        // When there is no holder the list is not stored.
        value?.list = list
        value = value

    }
}

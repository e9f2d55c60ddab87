package app.core

import androidx.lifecycle.d0_2
import com.garrinix.helperJetpack.ListHolder

/*
liveData of list
 */
class ListLiveData<T> : d0_2<ListHolder<T>>() {

    // getItems in livedata
    fun getItem(position: Int): T? {
        if (f() == null)
            return null
        // Only a missing holder or null items give null; position is not range-checked here.
        return f()!!.items?.get(position)

    }

    // get count of items in listholder object or -1 if object is null
    fun getCount(): Int {
        // -1 lets callers tell a missing holder from an empty one, which gives 0.
        return if (f() == null) -1 else f()!!.size()

    }

    //retrieve position of specific  object
    fun indexOf(item: T): Int {
        return if (f() == null) return -1 else f()!!.indexOf(item)

    }

    //remove object from listholder in livedata
    fun removeItem(position: Int) {
        f()?.removeAt(position)
        // The holder is changed in place and the same instance is passed to q.
        q(f())
    }

    //replace item
    fun setItem(position: Int, item: T) {
        f()?.replaceAt(position, item)
        q(f())

    }

    //set item on livedata as a list
    fun setList(list: ArrayList<T>) {
        // When there is no holder the list is not stored.
        f()?.setItems(list)
        q(f())

    }
}

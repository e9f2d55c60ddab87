/*
 * Wraps a list and records the position and kind of its latest removal or replacement, so a
 * RecyclerView adapter can be told about that one change afterwards. Only the last mutation is
 * kept, so notifyChange should follow each removeAt or replaceAt.
 */
package com.garrinix.helperJetpack

import androidx.recyclerview.widget.RecyclerView

class ListHolder<T>(var list: ArrayList<T> = ArrayList()) {

    var lastType: UpdateType? = null
        private set

    /**
     * Stays -1 until the first removeAt or replaceAt.
     */
    var lastPosition = -1

    fun size() = list.size

    fun indexOf(t: T): Int {
        return list.indexOf(t)
    }

    /**
     * Example: removing at 2 from [a, b, c, d] leaves [a, b, d], and notifyChange then calls
     * notifyItemRemoved(2).
     */
    fun removeAt(position: Int) {
        list.removeAt(position)
        lastPosition = position
        lastType = UpdateType.REMOVE
    }

    fun replaceAt(position: Int, t: T) {
        list[position] = t
        lastPosition = position
        lastType = UpdateType.CHANGE
    }

    fun notifyChange(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        // Does nothing before any mutation; the stored type is not cleared, so a second call
        // reports the same change again.
        lastType?.notifyChange(adapter, lastPosition)
    }

    /**
     * Equality and hash use only the list, not the recorded update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListHolder<*>) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "ListHolder(list=$list)"
    }


    enum class UpdateType {
        INSERT {
            override fun notifyChange(
                adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
                indexChanged: Int
            ) {
                adapter.notifyItemInserted(indexChanged)
            }
        },
        REMOVE {
            override fun notifyChange(
                adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
                indexChanged: Int
            ) {
                adapter.notifyItemRemoved(indexChanged)
            }
        },
        CHANGE {
            override fun notifyChange(
                adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
                indexChanged: Int
            ) {
                adapter.notifyItemChanged(indexChanged)
            }
        };

        abstract fun notifyChange(
            adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
            indexChanged: Int
        )
    }
}

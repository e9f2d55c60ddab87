package dashboard.counts

import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.util.AppshellConfiguration
object SpanLayoutHelper {

    /**
     * Installs a two-column grid only when the device is not a phone. Otherwise the
     * existing layout manager is left in place.
     */
    fun applySpanLayout(
        recyclerView: RecyclerView,
        concatAdapter: ConcatAdapter,
        context: Context
    ) {
            if (!AppshellConfiguration.getInstance().isPhone) {
                val gridLayoutManager = GridLayoutManager(context, 2)
                gridLayoutManager.setSpanSizeLookup(CountSpanSizeLookup(concatAdapter))
                recyclerView.layoutManager = gridLayoutManager
        }
    }

    // Count and error cards span both columns, other items take one
    private class CountSpanSizeLookup(private val concatAdapter: ConcatAdapter) :
            androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
            /**
             * position is global across the concat adapter and is resolved to its wrapped adapter.
             * 2 is the full grid width.
             */
            override fun getSpanSize(position: Int): Int {
                return if (concatAdapter.getWrappedAdapterAndPosition(position).first is CountItemAdapter ||
                    concatAdapter.getWrappedAdapterAndPosition(position).first is ErrorItemAdapter) 2 else 1
            }
        }
    }

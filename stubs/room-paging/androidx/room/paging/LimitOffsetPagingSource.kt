/*
 * Stand-in for LimitOffsetPagingSource of androidx.room:room-paging 2.6.1, which Maven Central does not serve
 * (it holds only 2.8.4, built for Room 2.8). Own code, with just the members the DAO implementations use: pages
 * the given Room query by LIMIT/OFFSET (bound as parameters) and invalidates itself when an observed table changes.
 */
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    private val registered = AtomicBoolean(false)

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (registered.compareAndSet(false, true)) {
                db.invalidationTracker.addWeakObserver(observer)
                db.invalidationTracker.refreshVersionsSync()
            }
            // Every load counts the rows again, then reads its page with a second query, and the
            // two run outside any transaction; Room's own source counts once, in a transaction
            // with the first load, and reuses that count for later pages.
            val count = countRows()
            val key = params.key ?: 0
            val offset = when (params) {
                is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
                is LoadParams.Append -> key
                is LoadParams.Refresh -> if (key >= count) maxOf(0, count - params.loadSize) else key
            }
            val limit = if (params is LoadParams.Prepend) minOf(key, params.loadSize) else params.loadSize
            val rows = queryRows(limit, offset)
            if (invalid) return@withContext LoadResult.Invalid<Int, Value>()
            val next = offset + rows.size
            LoadResult.Page(
                data = rows,
                prevKey = if (rows.isEmpty() || offset <= 0) null else offset,
                nextKey = if (rows.isEmpty() || next >= count) null else next,
                itemsBefore = offset,
                itemsAfter = maxOf(0, count - next)
            )
        }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        val anchor = state.anchorPosition ?: return null
        return maxOf(0, anchor - state.config.initialLoadSize / 2)
    }

    private fun countRows(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
        query.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(query)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun queryRows(limit: Int, offset: Int): List<Value> {
        val args = sourceQuery.argCount
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", args + 2)
        query.copyArgumentsFrom(sourceQuery)
        query.bindLong(args + 1, limit.toLong())
        query.bindLong(args + 2, offset.toLong())
        val cursor = db.query(query)
        try {
            return convertRows(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }
}

/*
 * Fetches a review list as a cold Flow that makes one call through safeApiCall and emits its
 * single result. flowOn moves that call to the IO dispatcher, so collectors can stay on the main
 * thread.
 */
package review

import com.garrinix.screens.obdalia.data.ObdaLiaBean
import app.core.BaseRepository
import app.core.Resource2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import performance.api.TodoApi

class ObdaLiaRepository(private val apiServiceObdaLia: TodoApi):BaseRepository() {


    suspend fun getNewReviewList(tabPosition:String,pagePosition:String): Flow<Resource2<ObdaLiaBean>> {
        return flow{
            // tabPosition is sent as employeeId and pagePosition as postBody.
            val userResponse = safeApiCall { apiServiceObdaLia.getTodoDetail(

                employeeId = tabPosition,
                postBody  = pagePosition
            )!!}
            @Suppress("UNCHECKED_CAST")
            emit(userResponse as Resource2<ObdaLiaBean>)
        }.flowOn(Dispatchers.IO)
    }



}

/*
 * Loads instructor class results page by page for the Paging library. Each load passes the
 * requested page number, the post body and the sort type to the API service. It turns a successful
 * status into a Page and any other status into an Error carrying the response info.
 */
package app.instructor.classlist

import androidx.paging.PagingSource
import app.core.BasePagingDataSource
import app.di.basic.InstructorClassListAPIService
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.admin.instructor.instructorClassList.data.InstructorClassBean
import com.garrinix.screens.admin.instructor.instructorClassList.data.InstructorClassBeanParent

class InstructorClassPagingSource(
    private val apiService: InstructorClassListAPIService,
    postBody: String,
    sortType: Int

) :
    BasePagingDataSource<InstructorClassBean>({
        var pageIndex = it

        var instructorClassListResults = apiService.getInstructorClassListResults(
            pageIndex,
            postBody,
            sortType
        )
        if (Status.SUCCESS == instructorClassListResults.state) {
            val instructorBeanList: MutableList<InstructorClassBean> =
                (instructorClassListResults.value as InstructorClassBeanParent?)?.results?.toMutableList()
                    ?: mutableListOf()
            // Page 1 is the first page, so it has no previous key; a load of page 3 gives prevKey
            // 2.
            val prevKey = if (pageIndex == 1) null else pageIndex - 1
            // Paging continues only while a page returns results: page 3 with 10 items gives
            // nextKey 4, while an empty or missing list gives null and no further page is
            // requested.
            val nextKey = if ((instructorClassListResults.value as InstructorClassBeanParent?)?.results?.isNotEmpty() == true ) pageIndex + 1
            else null
            PagingSource.LoadResult.Page(instructorBeanList, prevKey, nextKey)
        } else {
            PagingSource.LoadResult.Error(Throwable(instructorClassListResults.info))
        }
    })

/*
 * Fetches a task's detail with a GET, running sendRequest in compute() of a ComputableLiveData on
 * appExecutors. TaskDetailCallback receives this request and calls its parse, which hands the JSON
 * to the injected CheckInTaskParser. The ObjectRef is read after sendRequest returns, so callers
 * get its preset error if no callback ran.
 */
package app.di.presenters

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import kotlin.jvm.internal.Ref
import app.model2.PagedItems

class TaskDetailRequest(private val appExecutors: AppExecutors,private val parser: CheckInTaskParser) : SabaMobileRequest(), JsonParser<PagedItems> {
    /**
     * %s receives the task id.
     */
    val url = "/Saba/api/performance/brilalor/task/%s/getdetail"

    fun fetchTaskDetail(taskid: String): LiveData<Resource<PagedItems>> {
        return object: ComputableLiveData<Resource<PagedItems>>(appExecutors) {
            override fun compute(): Resource<PagedItems> {
                // Filled in by the callback while the request runs
                val ec= Ref.ObjectRef<Resource<PagedItems>>()
                ec.element =  Resource.error(Throwable("errorMessage"))
                this@TaskDetailRequest.sendRequest(String.format(url, taskid),"GET",null,null,null,null,"application/json",true,null,null,false,true,TaskDetailCallback(this@TaskDetailRequest,ec))
                return ec.element
            }
        }.liveData
    }

    override fun parse(json: String): PagedItems? {
        return this.parser.parse(json)
    }

}

/*
 * Fetches all comments of a task with a GET to the activity stream, running sendRequest in
 * compute() of a ComputableLiveData on appExecutors. The request passes itself to
 * CommentsFetchCallback, which calls back into parse, which delegates to the injected
 * CommentParser. compute returns the ObjectRef value once sendRequest returns, so the preset error
 * survives only if no callback ran.
 */
package app.di.presenters

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import kotlin.jvm.internal.Ref
import app.model2.ListItem

class CommentsFetchRequest(private val appExecutors: AppExecutors, private val parser: CommentParser) : SabaMobileRequest(), JsonParser<List<ListItem>> {
    /**
     * %s receives the task id, and the query string is sent as it stands.
     */
    val url = "/Saba/api/activitystream/resource/%s?preferences=commentslimit:-50,allcomments:true"

    fun fetchComments(taskid: String): LiveData<Resource<List<ListItem>>> {
        return object : ComputableLiveData<Resource<List<ListItem>>>(appExecutors) {
            override fun compute(): Resource<List<ListItem>> {
                // Filled in by the callback while the request runs
                val ec = Ref.ObjectRef<Resource<List<ListItem>>>()
                ec.element = Resource.error(Throwable("errorMessage"))
                this@CommentsFetchRequest.sendRequest(String.format(url, taskid),"GET",null,null,null,null,"application/json",true,null,null,false,true,CommentsFetchCallback(this@CommentsFetchRequest,ec))
                return ec.element
            }
        }.liveData
    }

    /**
     * This is the hook CommentsFetchCallback uses to reach the parser.
     */
    override fun parse(json: String): List<ListItem>? {
        return this.parser.parse(json)
    }

}

/*
 * Holds a page-detail screen's state for PageRepository requests. Setting pageId loads the page
 * detail directly, and it loads the page's WeldeRenBean through a mirrored trigger that reloadPage
 * can fire again alone. The other methods return repository LiveData for one-off requests.
 */
package app.welderen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.core.LiveDataUtils
import app.core.Resource2
import app.mapping.PageRepository
import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse
import com.garrinix.screens.workspace.data.moshi.WeldeRenBean

class PageDetailViewModel(private val repository: PageRepository) :
    ViewModel() {

    val pageId = MutableLiveData<String>()
    val queryText = MutableLiveData<String>()
    /**
     * Mirrors pageId, but reloadPage can re-set it on its own. That reloads weldeRen without
     * reloading pageDetail.
     */
    private val pageIdTrigger = MediatorLiveData<String>().apply {
        // The mirror forwards only while weldeRen is observed, since a MediatorLiveData listens to
        // its sources only when it has active observers.
        addSource(pageId) {
            onPageIdChanged(it)
        }
    }

    private fun onPageIdChanged(s: String) {
        pageIdTrigger.value = s
    }

    val processing = MutableLiveData<Boolean>()

    val pageDetail =
        pageId.switchMap {
            loadPageDetail(it)
        }

    val weldeRen =
        pageIdTrigger.switchMap {
            loadWeldeRen(it)
        }

    private fun loadPageDetail(s: String?): LiveData<Resource2<PageDetailBeanResponse.PageDetailBean>> {
        // A null id returns LiveDataUtils.create() without calling the repository.
        return if (s == null) LiveDataUtils.create() else repository.loadPageDetail(s)
    }

    private fun loadWeldeRen(s: String?): LiveData<Resource2<WeldeRenBean>> {
        return if (s == null) LiveDataUtils.create() else repository.loadWeldeRen(s)
    }

    val pageInfo: LiveData<Resource2<String>>
        get() {
            // Each read starts a new repository call and throws NullPointerException if pageId has
            // no value yet; postComment has the same requirement.
            return repository.loadPageTitle(pageId.value!!)
        }

    fun fetchAttachments(id: String): LiveData<Resource2<String>> {
        return repository.loadPageStatus(id)
    }

    fun postComment(comment: String): LiveData<Resource2<String>> {
        return repository.createPost(pageId.value!!, comment)
    }

    fun reloadPage() {
        // Re-setting the same value makes switchMap call loadWeldeRen again. With no value yet,
        // nothing happens.
        pageIdTrigger.value?.let { pageIdTrigger.value = it }
    }

    fun setLike(id: String, isLike: Boolean): LiveData<Resource2<String>> {
        return repository.updatePageFlag(id, isLike)
    }
}

/*
 * Offers two thumbnail lookups: loadUrlThumbnail hands a URL to sabaMeetingRepository and
 * loadThumbnail hands a video id to the VideoRepository, each returning that repository's LiveData
 * as is.
 */
package app.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.core.ApiResource
import repo.UrlRepository

class ThumbnailViewModel(
        private val repository : VideoRepository,
        private val sabaMeetingRepository :UrlRepository) : ViewModel() {

    fun loadUrlThumbnail(url:String): LiveData<ApiResource<String>> {
       return sabaMeetingRepository.loadUrl(url)
    }

    fun loadThumbnail(videoId:String): LiveData<ApiResource<String>> {

        return repository.loadThumbnail(videoId)

    }

}

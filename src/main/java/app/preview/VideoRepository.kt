/*
 * Exposes a video thumbnail URL as ApiResource LiveData; the NetworkOnlyBoundResource's createCall
 * builds a fresh OpenGraphImageLoader and parser on each call and loads the image for videoId.
 */
package app.preview

import androidx.lifecycle.LiveData
import app.core.ApiResource
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource

class VideoRepository( private val appExecutors: AppExecutors) {

    fun loadThumbnail(videoId:String): LiveData<ApiResource<String>> {

       return object: NetworkOnlyBoundResource<String>(){
           override fun createCall(): LiveData<Resource<String>> {
                return OpenGraphImageLoader(appExecutors, OpenGraphJsonParser()).loadImage(videoId)
           }
       }.result



    }

}

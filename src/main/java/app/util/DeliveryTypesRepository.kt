/*
 * Loads the delivery types for a completed course through a network-only bound resource.
 * createCall builds a DeliveryTypeRepository with a new DeliveryTypeParser, then maps the LiveData
 * from loadDeliveryTypes. Success is rebuilt from the filtered list, Loading stays Loading, and
 * any other state becomes an error that carries the same error value.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.core.AppExecutors
import app.core.Loading
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.core.Success
import app.injection.singletons.DeliveryTypeParser
import app.injection.singletons.DeliveryTypeRepository
import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseDeliveryTypeBean

class DeliveryTypesRepository(private val appExecutors: AppExecutors) {

    fun fetchDeliveryTypes(): LiveData<Resource2<List<AddCompletedCourseDeliveryTypeBean>>> {

        return object : NetworkOnlyBoundResource<List<AddCompletedCourseDeliveryTypeBean>>() {

            /**
             * filterNotNull runs only through a safe call, so a Success with null data stays null.
             * A list [a, null, b] becomes [a, b], and an empty list stays empty.
             */
            override fun createCall(): LiveData<Resource<List<AddCompletedCourseDeliveryTypeBean>>> {
                val deliveryTypeRepository = DeliveryTypeRepository(
                    appExecutors,
                    DeliveryTypeParser()
                )
                // Null rows of the parsed list are dropped; the state and the error stay as they are.
                return deliveryTypeRepository.loadDeliveryTypes().map { resource ->
                    when (resource) {
                        is Success -> Resource.success(resource.data?.filterNotNull())
                        is Loading -> Resource.loading()
                        else -> Resource.error(resource.error)
                    }
                }
            }
        }.result
    }

}

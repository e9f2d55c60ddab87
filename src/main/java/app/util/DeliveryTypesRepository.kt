package app.util

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.injection.singletons.DeliveryTypeParser
import app.injection.singletons.DeliveryTypeRepository
import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseDeliveryTypeBean

class DeliveryTypesRepository(private val appExecutors: AppExecutors) {

    fun fetchDeliveryTypes(): LiveData<Resource2<List<AddCompletedCourseDeliveryTypeBean>>> {

        return object : NetworkOnlyBoundResource<List<AddCompletedCourseDeliveryTypeBean>>() {

            /**
             * Each createCall builds its own DeliveryTypeRepository and DeliveryTypeParser, so no
             * instance is shared between requests. The caller gets the resource's result LiveData.
             */
            override fun createCall(): LiveData<Resource<List<AddCompletedCourseDeliveryTypeBean>>> {
                val deliveryTypeRepository = DeliveryTypeRepository(
                    appExecutors,
                    DeliveryTypeParser()
                )
                return deliveryTypeRepository.loadDeliveryTypes()
            }
        }.result
    }

}

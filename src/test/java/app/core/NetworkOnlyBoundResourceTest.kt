/*
 * Tests NetworkOnlyBoundResource by handing it a MutableLiveData as its call and recording every
 * value of its result. A success pushed into the call must yield LOADING then SUCCESS with the
 * data. An error must carry the throwable's message and no value. Resource.empty is a success with
 * no data. Robolectric supplies the main looper that LiveData's setValue and observeForever need.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrinix.helperJetpack.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The app's own Application class is not in the build yet.
@Config(application = android.app.Application::class)
class NetworkOnlyBoundResourceTest {

    /**
     * Each call builds a new bound resource whose createCall returns the given LiveData, and hands
     * back its result.
     */
    private fun bound(call: MutableLiveData<Resource<String>>): LiveData<Resource2<String>> =
        object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> = call
        }.result

    @Test
    fun loadingThenSuccessWithTheData() {
        val call = MutableLiveData<Resource<String>>()
        val seen = mutableListOf<Resource2<String>>()
        // observeForever needs no lifecycle, so each value is recorded at once, including the
        // LOADING that comes before the call has any value.
        bound(call).observeForever { seen.add(it) }
        call.value = Resource.success("{\"ok\":true}")
        // Exactly two values: one LOADING, then one SUCCESS.
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), seen.map { it.state })
        assertEquals("{\"ok\":true}", seen.last().value)
    }

    @Test
    fun errorCarriesTheMessageAndNoValue() {
        val call = MutableLiveData<Resource<String>>()
        val seen = mutableListOf<Resource2<String>>()
        bound(call).observeForever { seen.add(it) }
        call.value = Resource.error(Throwable("session expired"))
        assertEquals(Status.ERROR, seen.last().state)
        assertEquals("session expired", seen.last().info)
        assertNull(seen.last().value)
    }

    @Test
    fun emptyIsASuccessWithoutData() {
        val empty = Resource.empty<String>()
        assertEquals(Status.SUCCESS, empty.state)
        assertNull(empty.data)
    }
}

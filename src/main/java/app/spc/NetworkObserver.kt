package app.spc

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A class that implements [DefaultLifecycleObserver] to observe network connectivity changes.
 *
 * @param context The [Context] of the application.
 * @param lifecycle The [Lifecycle] of the component.
 *
 */
class NetworkObserver(
    private val context: Context,
    private val lifecycle: Lifecycle,
) : DefaultLifecycleObserver {
    private var connectivityManager: ConnectivityManager? = null
    private lateinit var job: Job
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    private val validNetworks = HashSet<Network>()
    private val networkStatusLiveData = MutableLiveData<Boolean>()

    private val connected = AtomicBoolean(false)

    fun getStatusLiveData(): MutableLiveData<Boolean> = networkStatusLiveData

    /**
     * dispatch the current network state to all observers
     */
    private fun checkValidNetworks() {
        // Network callbacks arrive off the main thread, but LiveData.value may only be set on the
        // main thread, so the update hops to the Main scope.
        coroutineScope.launch {
            val hasNetworks = synchronized(validNetworks) { validNetworks.size > 0 }
            connected.set(hasNetworks)
            // The value is emitted only on a change so observers are not re-notified. The first
            // check always emits because the initial value is null.
            if (networkStatusLiveData.value != hasNetworks) {
                networkStatusLiveData.value = hasNetworks
            }
        }
    }

    /**
     * Creates a [ConnectivityManager.NetworkCallback] object.
     *
     * @return The [ConnectivityManager.NetworkCallback] object.
     */
    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // If capabilities cannot be read, the network counts as having no internet and is
                // not added. The status is still re-dispatched.
                val networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
                val hasNetworkConnection =
                    networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        ?: false
                if (hasNetworkConnection) {
                    synchronized(validNetworks) { validNetworks.add(network) }
                }
                // check validity every time a network becomes available
                checkValidNetworks()
            }

            override fun onLost(network: Network) {
                // Removing a network that was never added changes nothing.
                synchronized(validNetworks) { validNetworks.remove(network) }
                // check validity every time a network is lost.
                checkValidNetworks()
            }
        }
    }

    /**
     * fetches the [ConnectivityManager] instance from context.
     */
    private fun fetchConnectivityManager() {
        // This must run in onCreate, before onStart registers the callback. Otherwise the manager
        // is null and registration is skipped.
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * creates a [CoroutineScope] on [Dispatchers.Main], tied to a [Job] that is
     * cancelled when observing stops.
     */
    private fun createCoroutineScope() {
        job = Job()
        coroutineScope = CoroutineScope(Dispatchers.Main + job)
    }

    private fun registerCallback() {
        networkCallback = createNetworkCallback()
        // Transport types are alternatives, so Wi-Fi or cellular networks with internet match.
        // Networks on other transports never reach the callback.
        val networkRequest = NetworkRequest
            .Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * observe the connectivity based on the activity lifecycle
     */
    private fun startObserving() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            createCoroutineScope()
            registerCallback()
        }
    }

    private fun stopObserving() {
        // The set is emptied so a restart does not count networks that were lost while
        // unregistered.
        synchronized(validNetworks) { validNetworks.clear() }
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        // A cancelled Job cannot launch again, which is why each start creates a fresh scope.
        job.cancel()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        startObserving()
        // refresh the status to push to the observers
        checkValidNetworks()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        fetchConnectivityManager()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopObserving()
    }
}

/*
 * Watches memory trims, configuration changes and connectivity for an image loader that it holds
 * only weakly. Each callback first checks whether the loader still exists. Once the loader is
 * gone, release unregisters the component callbacks, shuts down the network observer and clears
 * the reference, and the released flag stops that teardown from running twice. The network
 * observer is created lazily on the first isOnline call, and memory and configuration events
 * arrive only after registerCallbacks. Every method synchronizes on the instance.
 */
package app.image

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import imageloader.ImageLoader
import java.lang.ref.WeakReference
import network.NetworkObserver
import network.NetworkObservers
import network.NoOpNetworkObserver

@Suppress("DEPRECATION")
internal class MemoryPressureListener(imageLoader: ImageLoader) : ComponentCallbacks2, NetworkObserver.Listener {
    /**
     * A weak reference lets the loader be collected even while this listener stays registered with
     * the Context.
     */
    private val imageLoader: WeakReference<ImageLoader> = WeakReference(imageLoader)
    private var networkObserver: NetworkObserver? = null
    private var isOnline = true
    private var context: Context? = null
    private var released = false

    @Synchronized
    private fun registerNetworkObserver() {
        val imageLoader = imageLoader.get()
        if (imageLoader != null) {
            // The observer is created only once; later calls read the isOnline value that
            // onConnectivityChanged keeps updated.
            if (networkObserver == null) {
                networkObserver = when {
                    imageLoader.options.networkObserverEnabled -> {
                        val context = imageLoader.context
                        imageLoader.checkNotShutdown()
                        NetworkObservers.create(context = context, listener = this, logger = null)
                    }
                    else -> NoOpNetworkObserver()
                }
                // This seeds the cached state from the observer before any connectivity callback
                // arrives.
                isOnline = networkObserver!!.isOnline
            }
        } else {
            release()
        }
    }

    @Synchronized
    override fun onConnectivityChanged(isOnline: Boolean) {
        val imageLoader = imageLoader.get()
        if (imageLoader != null) {
            imageLoader.checkNotShutdown()
            this.isOnline = isOnline
        } else {
            release()
        }
    }

    @Synchronized
    fun isOnline(): Boolean {
        registerNetworkObserver()
        return isOnline
    }

    @Synchronized
    fun registerCallbacks() {
        val imageLoader = imageLoader.get()
        if (imageLoader != null) {
            // A non-null context marks the callbacks as registered, so repeated calls do not
            // register them twice.
            if (context == null) {
                val context = imageLoader.context
                this.context = context
                context.registerComponentCallbacks(this)
            }
        } else {
            release()
        }
    }

    @Synchronized
    fun release() {
        if (released) return

        // Unregister the listener.
        released = true
        context?.unregisterComponentCallbacks(this)
        networkObserver?.shutdown()
        imageLoader.clear()
    }

    @Synchronized
    override fun onConfigurationChanged(newConfig: Configuration) {
        val imageLoader = imageLoader.get()
        if (imageLoader == null) release()
    }

    @Synchronized
    override fun onLowMemory() {
        // Low memory is handled as the most severe trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        val imageLoader = imageLoader.get()
        if (imageLoader != null) {
            imageLoader.checkNotShutdown()
            imageLoader.trimMemory(level)
        } else {
            release()
        }
    }
}

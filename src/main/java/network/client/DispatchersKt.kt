package network.client

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Each call delegates to Dispatchers.IO; nothing is cached here.
 */
public fun getDispatcher(): CoroutineDispatcher =
    Dispatchers.IO

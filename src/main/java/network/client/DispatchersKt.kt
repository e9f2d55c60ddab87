package network.client

import cw.f1_2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each call delegates to f1_2.b(); nothing is cached here.
 */
public fun getDispatcher(): CoroutineDispatcher =
    f1_2.b()

package network.client

import cw.f1_2
import cw.m0_2

/**
 * Each call delegates to f1_2.b(); nothing is cached here.
 */
public fun getDispatcher(): m0_2 =
    f1_2.b()

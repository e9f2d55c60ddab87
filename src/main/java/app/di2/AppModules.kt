/*
 * Collects the Koin modules that KoinBootstrap loads at startup.
 */
package app.di2

fun getModules() = listOf(appModule)

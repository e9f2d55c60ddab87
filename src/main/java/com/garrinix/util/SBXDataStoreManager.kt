/*
 * Keeps a single Preferences DataStore file behind typed keys, offering suspend reads and writes
 * plus a write that launches on Dispatchers.IO without suspending. initDataStore must be called
 * first: the store is a lateinit field, and touching it earlier throws.
 */
package com.garrinix.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object SBXDataStoreManager {

    @JvmField
    val globalSessionEnabledKey = booleanPreferencesKey("isGlobalSessionEnabled")
    @JvmField
    val lxpFeedEnabledKey = booleanPreferencesKey("isLXPFeedEnabled")
    @JvmField
    val tempHostKey = stringPreferencesKey("tempHost")
    @JvmField
    val tempTokenKey = stringPreferencesKey("tempToken")

    private lateinit var _dataStore: DataStore<Preferences>

    private val dataStore: DataStore<Preferences>
        get() = _dataStore

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "sbx_data_store")

    @JvmStatic
    suspend fun <T> editPreference(key: Preferences.Key<T>, value: T?) {
        dataStore.edit {
            // A null value removes the key, so fetchPreference then returns null for it.
            if (value != null) {
                it[key] = value
            } else {
                it.remove(key)
            }
        }
    }

    @JvmStatic
    fun <T> editPreferenceJAVA(key: Preferences.Key<T>, value: T?) {
        // Returns before the write lands, so an immediate fetch may still see the old value.
        CoroutineScope(Dispatchers.IO).launch {
            editPreference(key, value)
        }
    }

    @JvmStatic
    suspend fun <T> fetchPreference(key: Preferences.Key<T>): T? {
        // Reads one snapshot via first() rather than observing, and yields null when the key is
        // unset.
        return dataStore.data.first()[key]
    }

    @JvmStatic
    fun initDataStore(context: Context) {
        _dataStore = context.dataStore
    }
}

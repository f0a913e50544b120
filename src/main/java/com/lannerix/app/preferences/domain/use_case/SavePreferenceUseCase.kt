/*
 * Writes one typed value into the preferences DataStore under the given key, suspending until the
 * edit has been committed.
 */
package com.lannerix.app.preferences.domain.use_case

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class SavePreferenceUseCase(private val dataStore: DataStore<Preferences>) {
    suspend operator fun <T> invoke(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }
}

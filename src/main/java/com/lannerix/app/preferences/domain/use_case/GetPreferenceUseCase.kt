package com.lannerix.app.preferences.domain.use_case

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class GetPreferenceUseCase(private val dataStore: DataStore<Preferences>) {
    // Writes to other keys re-emit the whole store; only changes of this key reach the caller.
    operator fun <T> invoke(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
        dataStore.data.map { it[key] ?: defaultValue }.distinctUntilChanged()
}

package com.lannerix.app.preferences.domain.model

import androidx.datastore.preferences.core.Preferences

fun stringPreferencesKey(name: String): Preferences.Key<String> =
    androidx.datastore.preferences.core.stringPreferencesKey(name)

fun intPreferencesKey(name: String): Preferences.Key<Int> =
    androidx.datastore.preferences.core.intPreferencesKey(name)

fun booleanPreferencesKey(name: String): Preferences.Key<Boolean> =
    androidx.datastore.preferences.core.booleanPreferencesKey(name)

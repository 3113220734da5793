/*
 * Holds per-user settings bound to a context and a user id. It owns a single-thread executor, so
 * background tasks run one at a time in the order they are submitted.
 */
package com.miririo.lib_repository.local.impl

import android.content.Context
import com.google.gson.Gson
import com.miririo.lib_repository.setting.UserSettings
import java.util.concurrent.Executors

class UserSettingsImpl(val context: Context, val userId: Long) : UserSettings {
    @Suppress("unused")
    private val gson = Gson()
    private val executor = Executors.newSingleThreadExecutor()

    override fun runBackgroundTask() {
        executor.execute {
        }
    }
}

/*
 * Declares one operation for the user's settings store; its work lies with implementers.
 */
package com.miririo.lib_repository.setting

interface UserSettings {
    fun runBackgroundTask()
}

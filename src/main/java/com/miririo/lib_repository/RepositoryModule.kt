/*
 * Reading application before it is assigned throws UninitializedPropertyAccessException.
 */
package com.miririo.lib_repository

import android.app.Application

/**
 * Holds the application for the repositories; set once when the application starts.
 */
object RepositoryModule {
    lateinit var application: Application
}

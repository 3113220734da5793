/*
 * Starts the process: it publishes itself for appContext, ToastUtil and VersionUtils, gives
 * RepositoryModule the application, then runs ApplicationHelper's stages.
 */
package com.miririo.mod_base.base.app

import android.app.Application
import com.miririo.lib_repository.RepositoryModule
import com.miririo.mod_base.UserCenter

/**
 * The manifest's Application. Routing is set up at once; the rest of the app-wide set-up waits for
 * the user's consent: on a launch where it was given before, it runs here; otherwise SplashActivity
 * runs it once the user agrees.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Must come before UserCenter.getSettings below, which builds its repositories from this
        // field.
        RepositoryModule.application = this
        ApplicationHelper.initRouter(this)
        if (UserCenter.getSettings().hasAgreedAgreement()) {
            ApplicationHelper.init(this)
        }
    }

    companion object {
        /**
         * getInstance throws UninitializedPropertyAccessException before onCreate has run.
         */
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance
    }
}

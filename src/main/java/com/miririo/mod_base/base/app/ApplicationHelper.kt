/*
 * Holds the app-wide set-up in two stages called from BaseApplication and SplashActivity.
 * initRouter runs at every start and registers a fixed table from route paths to activity class
 * names. init runs at most once per process after consent; it starts ActivityManager and hands the
 * stored ad list to AdManager.
 */
package com.miririo.mod_base.base.app

import android.app.Application
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.manager.AdManager
import com.miririo.mod_base.utils.ActivityManager
import com.therouter.TheRouter
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

object ApplicationHelper {

    /**
     * Route paths and the activities they open. TheRouter's build plugin, which would generate this
     * table, is not part of this build, so the routes are registered here.
     */
    private val routes = mapOf(
        "/home/MainActivity" to "com.miririo.mod_main.module.main.MainActivity",
        "/home/BarrageActivity" to "com.miririo.mod_main.module.effect.BarrageActivity",
        "/home/NeonActivity" to "com.miririo.mod_main.module.effect.NeonActivity",
        "/home/TypeWriterActivity" to "com.miririo.mod_main.module.effect.TypeWriterActivity",
        "/home/AutoSwitchTextActivity" to "com.miririo.mod_main.module.effect.AutoSwitchTextActivity",
        "/home/ScrollTextActivity" to "com.miririo.mod_main.module.effect.ScrollTextActivity",
        "/home/FeedbackActivity" to "com.miririo.mod_main.module.feedback.FeedbackActivity",
        "/home/OnLineCustomerActivity" to "com.miririo.mod_main.module.feedback.OnLineCustomerActivity",
        "/vip/VipCenterActivity" to "com.miririo.mod_main.module.vip.VipCenterActivity",
        "/message/MessageActivity" to "com.miririo.mod_main.module.message.MessageActivity",
        "/message/MessageDetailActivity" to "com.miririo.mod_main.module.message.MessageDetailActivity",
        "/setting/SettingActivity" to "com.miririo.mod_main.module.setting.SettingActivity",
        "/basic_module/H5Activity" to "com.miririo.mod_base.web.H5Activity"
    )

    /**
     * Lives in this object, so it resets only when the process restarts.
     */
    private var initialized = false

    /**
     * Routing collects nothing from the user, so it is set up when the application starts: the
     * agreement pages must open before the user agrees.
     */
    fun initRouter(application: Application) {
        TheRouter.init(application)
        // Each entry becomes a RouteItem with empty third and fourth arguments. The class names
        // are plain strings, so renaming or moving an activity needs its entry changed here, and
        // the compiler will not catch a stale one.
        routes.forEach { (path, className) -> addRouteItem(RouteItem(path, className, "", "")) }
    }

    /**
     * App-wide set-up that may only run after the user's consent; later calls do nothing.
     */
    fun init(application: Application) {
        // The flag is set before the work runs, so even if ActivityManager.init or setAds throws,
        // later calls return at once and do not retry.
        if (initialized) return
        initialized = true
        ActivityManager.init(application)
        // Hands AdManager the list saved on the device, not a fresh one from the server.
        AdManager.setAds(UserCenter.getSettings().getAdList())
    }
}

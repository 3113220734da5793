package com.miririo.mod_base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps live activities in creation order, so the last entry is the most recently created one
 * still alive, not necessarily the one in front.
 */
object ActivityManager {

    private val activities = arrayListOf<Activity>()

    fun finishAll() {
        val iterator = activities.iterator()
        // Removing through the iterator avoids a ConcurrentModificationException. The later
        // onActivityDestroyed remove finds nothing and does nothing.
        while (iterator.hasNext()) {
            val activity = iterator.next()
            activity.finish()
            iterator.remove()
        }
    }

    fun getTopActivity():Activity?{
        if (activities.isEmpty()){
            return null
        }
        return activities[activities.size-1]
    }

    /**
     * Throws IllegalStateException when no activity is tracked.
     */
    fun requireTopActivity():Activity = getTopActivity() ?: error("activity is null")

    /**
     * Must be called before the first activity is created; activities created earlier are never
     * tracked.
     */
    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
        })
    }

    fun recreateAll(){
        for (activity in activities) {
            activity.recreate()
        }
    }

}

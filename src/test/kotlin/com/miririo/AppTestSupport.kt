/*
 * Helpers the Robolectric tests share. agreed must run before any screen that needs consent: it
 * starts the server, stores consent, runs the app-wide set-up and points TheRouter at this test's
 * application. waitUntil and idle drain the main looper so that posted work runs. startedActivity
 * and dialog fetch what the code under test opened.
 */
package com.miririo

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.base.app.ApplicationHelper
import com.therouter.setContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the app's tests share: consent and the set-up that follows it, the server stand-in, and
 * waiting for the main thread.
 */
object AppTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * As after the user agreed on an earlier launch: consent stored and the app-wide set-up run.
     */
    fun agreed() {
        AppServer.ensureStarted()
        UserCenter.getSettings().setAgreeAgreement(true)
        ApplicationHelper.init(app)
        // TheRouter keeps the context of its first initialisation; each test has a new application.
        setContext(app)
    }

    /**
     * Runs the main looper until the condition holds (answers from the server arrive on other
     * threads, then come back to the main one).
     */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // Each pass runs queued main-thread work, checks the condition, then sleeps 20 ms so
        // background threads can post more. After the timeout, check fails with an
        // IllegalStateException.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The activity the app started last, created and resumed.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> startedActivity(): T {
        // nextStartedActivity removes the intent it returns, so each started activity is handed
        // out once.
        val intent = shadowOf(app).nextStartedActivity ?: error("no activity started")
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup drives the activity through create, start, post-create and resume, and makes it
        // visible.
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Takes the last matching fragment, so after a dialog is reopened the newest one is returned;
     * gives null when none is attached.
     */
    inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
}

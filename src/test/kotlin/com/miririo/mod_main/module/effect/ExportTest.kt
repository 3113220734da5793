/*
 * Drives the video export buttons of the four effect screens under Robolectric and checks the
 * storage-permission flow around them. exportAndConfirm is the shared first half of the two
 * permission tests: it taps export, expects the rationale dialog, confirms it and returns the
 * permission request Robolectric recorded. Each of those tests then answers that request with a
 * grant or a denial through onRequestPermissionsResult. In the third test the permission is
 * granted beforehand, so each screen must skip the dialog and go straight to an export that ends
 * in the failure toast.
 */
package com.miririo.mod_main.module.effect

import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.miririo.AppTestSupport
import com.miririo.AppTestSupport.dialog
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ExportTest {
    /**
     * The one permission both requested and granted; it is compared as a whole array, so the
     * screen must ask for exactly this permission and nothing more.
     */
    private val storage = "android.permission.WRITE_EXTERNAL_STORAGE"

    @Before
    fun setUp() = AppTestSupport.agreed()

    /** Taps the neon screen's export and confirms the permission dialog; returns the request. */
    private fun exportAndConfirm(screen: NeonActivity): org.robolectric.shadows.ShadowActivity.PermissionsRequest {
        screen.mBinding.downloadImage.performClick()
        // Idling runs the posted work so the dialog is attached before its view is read.
        AppTestSupport.idle()
        val ask = screen.dialog<CommonDialog>()!!.requireView()
        assertEquals("使用保存成视频功能需要存储权限。", ask.findViewById<TextView>(R.id.tv_content).text)
        ask.findViewById<TextView>(R.id.tv_positive).performClick()
        AppTestSupport.idle()
        // No toast yet: confirming only requests the permission, so no export has begun at this
        // point.
        assertEquals(0, ShadowToast.shownToastCount())
        return shadowOf(screen).lastRequestedPermission
    }

    @Test
    fun withoutPermissionTheDialogAsksFirstThenAGrantStartsTheExport() {
        val screen = Robolectric.buildActivity(NeonActivity::class.java).setup().get()
        val request = exportAndConfirm(screen)
        assertArrayEquals(arrayOf(storage), request.requestedPermissions)
        shadowOf(AppTestSupport.app).grantPermissions(storage)
        // The grant is recorded on the application shadow first so any later permission check by
        // the screen sees it; the result callback is then delivered by hand, since Robolectric
        // does not answer permission requests itself.
        screen.onRequestPermissionsResult(request.requestCode, arrayOf(storage), intArrayOf(PERMISSION_GRANTED))
        AppTestSupport.idle()
        // Robolectric's encoder gives no input surface, so the export that started fails.
        assertEquals("导出失败", ShadowToast.getTextOfLatestToast())
        // The download panel is hidden again once the failure is reported.
        assertEquals(View.GONE, screen.mBinding.downloadLayout.visibility)
    }

    @Test
    fun aPermanentDenialOpensTheAppsSettings() {
        val screen = Robolectric.buildActivity(NeonActivity::class.java).setup().get()
        val request = exportAndConfirm(screen)
        // A denial with no grant recorded sends the user to the app's detail settings instead of
        // showing any toast.
        screen.onRequestPermissionsResult(request.requestCode, arrayOf(storage), intArrayOf(PERMISSION_DENIED))
        AppTestSupport.idle()
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent names this package through a package: URI.
        assertEquals("package:${screen.packageName}", settings.dataString)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun withPermissionEachScreenExportsAtOnceAndReportsTheFailure() {
        // Granted before any screen is built, so none of the four shows the rationale dialog.
        shadowOf(AppTestSupport.app).grantPermissions(storage)
        fun check(type: Class<out FragmentActivity>, export: (FragmentActivity) -> View, panel: (FragmentActivity) -> View) {
            val screen = Robolectric.buildActivity(type).setup().get()
            // Toasts are reset for each screen, so the count of 2 below covers only this screen's
            // two taps.
            ShadowToast.reset()
            export(screen).performClick()
            AppTestSupport.idle()
            assertEquals(type.simpleName, "导出失败", ShadowToast.getTextOfLatestToast())
            assertEquals(type.simpleName, null, screen.dialog<CommonDialog>())
            assertEquals(type.simpleName, View.GONE, panel(screen).visibility)
            // a second export reports once more, not once per earlier tap
            export(screen).performClick()
            AppTestSupport.idle()
            assertEquals(type.simpleName, 2, ShadowToast.shownToastCount())
        }
        check(NeonActivity::class.java, { (it as NeonActivity).mBinding.downloadImage }) { (it as NeonActivity).mBinding.downloadLayout }
        check(TypeWriterActivity::class.java, { (it as TypeWriterActivity).mBinding.ivDownloadImage }) { (it as TypeWriterActivity).mBinding.clDownload }
        check(AutoSwitchTextActivity::class.java, { (it as AutoSwitchTextActivity).mBinding.downloadImage }) { (it as AutoSwitchTextActivity).mBinding.downloadLayout }
        check(ScrollTextActivity::class.java, { (it as ScrollTextActivity).mBinding.downloadImage }) { (it as ScrollTextActivity).mBinding.downloadLayout }
    }
}

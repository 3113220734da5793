/*
 * Supplies the neon screen's preset colors and fonts, and records a given View to video.
 * startExport wires up a ViewRecorder whose callbacks fill one ExportProgressBean and publish it
 * through progressLiveData. cancelExport stops the recorder and publishes a cancel bean. A
 * volatile cancelled flag, shared by both paths, keeps progress and error reports from reaching
 * observers after a cancel. exportVideoWithPermission puts a dialog and a storage permission
 * request in front of startExport.
 */
package com.miririo.mod_main.module.effect

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.widgets.dialog.DialogHelper
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.ExportProgressBean
import com.miririo.mod_main.bean.FontBean
import com.miririo.mod_main.utils.PermissionsHelper
import com.miririo.mod_main.utils.record.ViewRecorder

class EffectViewModel : BaseViewModel() {
    /**
     * Returns a new list of six colors on each call; NeonActivity.toggleFlash passes it to the
     * neon text as its flash colors.
     */
    fun getNeonColors(): MutableList<Int> {
        val list = mutableListOf<Int>()
        list.add(Color.parseColor("#FFFFFF"))
        list.add(Color.parseColor("#E02020"))
        list.add(Color.parseColor("#F94ED0"))
        list.add(Color.parseColor("#FFFE80"))
        list.add(Color.parseColor("#32EDFD"))
        list.add(Color.parseColor("#8A63FE"))
        return list
    }

    /**
     * Only the first entry passes 0 instead of an R.font resource, and true as its second
     * argument; every other entry passes false.
     */
    fun getFontList(): MutableList<FontBean> {
        val list = mutableListOf<FontBean>()
        list.add(FontBean(0, true))
        list.add(FontBean(R.font.font2, false))
        list.add(FontBean(R.font.font4, false))
        list.add(FontBean(R.font.font11, false))
        list.add(FontBean(R.font.font6, false))
        list.add(FontBean(R.font.font5, false))
        list.add(FontBean(R.font.font7, false))
        list.add(FontBean(R.font.font8, false))
        list.add(FontBean(R.font.font3, false))
        list.add(FontBean(R.font.font10, false))
        return list
    }


    /**
     * Observers receive a shared in-progress bean, a completed bean with its file path, a bean
     * carrying an exception, or a fresh bean with isCancel set.
     */
    val progressLiveData: MutableLiveData<ExportProgressBean> by lazy {
        MutableLiveData<ExportProgressBean>()
    }

    private var recorder: ViewRecorder? = null

    /**
     * Set by cancelExport and cleared again early in startExport; the listener callbacks read it
     * to drop progress and error reports.
     */
    @Volatile
    private var cancelled = false

    /**
     * 取消导出
     */
    fun cancelExport() {
        // The flag is raised before stopping, so onProgress and onError already see it if the
        // recorder reports while stopping.
        cancelled = true
        recorder?.stop()
        progressLiveData.value = ExportProgressBean(isCancel = true)
    }

    /**
     * Leaving the screen stops a running export, so the recorder doesn't keep the old view.
     */
    override fun onCleared() {
        super.onCleared()
        cancelExport()
    }

    /**
     * 开始录制
     */
    fun startExport(pContent: View, recordingDuration: Long, fps: Int) {
        // Stops any earlier recording, so observers get an isCancel bean before the new run's
        // progress; the flag must then be cleared or this run's reports would be dropped.
        cancelExport()
        cancelled = false
        // One bean is reused for every callback of this run, so observers receive the same object,
        // mutated in place.
        val progressBean = ExportProgressBean()
        recorder = ViewRecorder(pContent, fps, recordingDuration, object : ViewRecorder.OnVideoRecordListener {
            override fun onProgress(progress: Long, total: Long) {
                progressBean.progress = progress
                progressBean.total = total
                if (!cancelled){
                    progressLiveData.value = progressBean
                }
            }

            override fun onComplete(videoPath: String?) {
                // A null path publishes nothing; otherwise progress and total are both set to 100,
                // which the activity turns into 100 percent.
                videoPath?.let {
                    progressBean.progress = 100
                    progressBean.total = 100
                    progressBean.filePath = it
                    progressBean.isComplete = true
                    progressLiveData.value = progressBean
                }
            }

            override fun onError(exception: Exception) {
                if(cancelled){
                    return
                }
                progressBean.exception = exception
                progressLiveData.value = progressBean
            }
        })
        recorder?.start()

    }

    /**
     * fun:   录制前确保已经获取到权限
     */
    fun exportVideoWithPermission(pActivity: FragmentActivity, pContent: View, pRecordingDuration: Long = 5000, fps: Int = 30) {
        // 确保已经获取到权限
        if (!PermissionsHelper.hasStoragePermission(pContent.context)) {
            showStoragePermissionDialog(pActivity) {
                // this is the view model itself; after the user confirms, the permission request
                // runs, and only a grant starts the export.
                checkPermissionThenExport(pContent, this, pRecordingDuration, fps, pActivity)
            }
        } else {
            startExport(pContent, pRecordingDuration, fps)
        }
    }

    /**
     * fun:   提示需要存储权限，点击确认后回调 onConfirm
     */
    fun showStoragePermissionDialog(activity: FragmentActivity, onConfirm: () -> Unit = {}) {
        val dialog = CommonDialog()
        dialog.setContent("使用保存成视频功能需要存储权限。")
        dialog.setPositiveText("去申请")
        dialog.setOnPositiveClick { onConfirm() }
        DialogHelper.show(dialog, activity)
    }


    private companion object {

        private fun exportAfterPermission(viewModel: EffectViewModel, pContent: View, pRecordingDuration: Long, fps: Int) {
            viewModel.startExport(pContent, pRecordingDuration, fps)
        }

        private fun checkPermissionThenExport(pContent: View, viewModel: EffectViewModel, pRecordingDuration: Long, fps: Int, pActivity: FragmentActivity) {
            PermissionsHelper.requestStoragePermission(pContent.context, object : PermissionsHelper.PermissionCallBack {
                override fun onGranted(all: Boolean) {
                    exportAfterPermission(viewModel, pContent, pRecordingDuration, fps)
                }

                override fun onDenied(pIsNever: Boolean) {
                    // A plain denial does nothing; only a permanent one sends the user to the
                    // permission settings.
                    if (pIsNever) {
                        PermissionsHelper.openPermissionSettings(pActivity)
                    }
                }
            })
        }
    }
}

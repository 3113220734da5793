/*
 * Feedback screen where the user writes up to 500 characters, attaches images from the system
 * content picker and submits through FeedbackViewModel. Picked images go in front of a trailing
 * "add" tile in the image list. The submit handler reads the text fields and the adapter's non-add
 * items, and initData watches feedbackResult to close the screen after a success.
 */
package com.miririo.mod_main.module.feedback

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.router.RouterHelper
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_base.utils.decoration.ltemDecoration
import com.miririo.mod_main.adaper.FeedbackImageAdapter
import com.miririo.mod_main.bean.ImageBean
import com.miririo.mod_main.databinding.ActivityFeedbackBinding
import com.miririo.mod_main.utils.afterTextChanged
import com.miririo.mod_main.utils.setTips
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedbackActivity : BaseViewMvvmActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    private val adapter: FeedbackImageAdapter by lazy { FeedbackImageAdapter() }

    /**
     * GetContent yields null when the user backs out of the picker, so only a real selection
     * reaches addImage.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { addImage(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {

        // 统一处理沉浸式状态栏
        EdgeToEdgeHelper.applyStatusBarTopPadding(mBinding.titleBar.root)

        mBinding.titleBar.apply {
            ivNavBack.setOnClickListener { onBackPressed() }
            tvTitle.text = "意见反馈"
            tvKfOnline.visibility = View.VISIBLE
            tvKfOnline.setOnClickListener {
                RouterHelper.navigateTo("/home/OnLineCustomerActivity")
            }
        }
        // Over-length input is cut back: pasting 520 characters shows 520/500, then setText(first
        // 500) fires this listener again, which leaves 500/500 with the caret at the end.
        mBinding.etContent.afterTextChanged { s ->
            val length = s.length
            mBinding.tvCommit.isEnabled = length > 0
            mBinding.tvCount.text = "$length/500"
            if (length > 500) {
                mBinding.etContent.setText(s.subSequence(0, 500).toString())
                mBinding.etContent.setSelection(500)
            }
        }
        mBinding.etContent.movementMethod = ScrollingMovementMethod.getInstance()
        // 输入框有焦点时自己处理滚动，抬起手指后交还给父布局
        mBinding.etContent.setOnTouchListener { v, event ->
            if (v.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Masking keeps the ACTION_UP check working on multi-touch action codes; returning
                // false lets the EditText still handle the event.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        mBinding.rvImages.adapter = adapter
        mBinding.rvImages.addItemDecoration(ltemDecoration(10, 10, 0, 0))
        // The seed tile has an empty url and isAdd true, so submit filters it out.
        adapter.addData(ImageBean("", true))
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.isAdd) {
                // The add tile counts toward size, so three images plus the tile (4) block the
                // picker, which caps attachments at three.
                if (adapter.data.size >= 4) return@setOnItemClickListener
                launchImagePicker()
            }
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.removeAt(position)
        }

        // Colours the phrase "消息中心" inside the tip text already in the layout.
        mBinding.tvTips.setTips(mBinding.tvTips.text.toString(), listOf("消息中心"), Color.parseColor("#8A63FE")) {
        }
    }

    override fun initData() {
        // Only a true result acts, by showing a toast and leaving; false is ignored.
        viewModel.feedbackResult.observe(this) { success ->
            if (success) {
                showToast("反馈成功")
                onBackPressed()
            }
        }
    }

    override fun initObserver() {
    }

    override fun getViewBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // The flag lives in this closure. Each tap's coroutine runs on the main thread until
        // delay, so a second tap within 600 ms sees true and returns.
        var isSubmit = false
        mBinding.tvCommit.setOnClickListener {

            // 启动协程
            MainScope().launch {
                if(isSubmit)return@launch
                val content = mBinding.etContent.text.toString()
                val contact = mBinding.etContact.text.toString()
                val imgs = adapter.data
                    .filter { !it.isAdd }
                    .map { it.url }
                viewModel.submitFeedback(content, contact, imgs)
                isSubmit = true
                // 非阻塞延迟 600 毫秒后允许再次提交
                delay(600)
                isSubmit = false
            }
        }
    }

    fun addImage(uri: Uri) {
        // Inserting at index 0 keeps the add tile last, and the tile is then redrawn at its new
        // last position.
        adapter.addData(0,ImageBean("$uri",false))
        adapter.notifyItemChanged(adapter.data.size - 1)
    }


    private fun launchImagePicker() {
        imagePicker.launch("image/*")
    }


}

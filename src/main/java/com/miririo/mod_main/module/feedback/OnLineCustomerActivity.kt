/*
 * Chat screen for the online customer service. A send tap trims the input, rejects an empty one
 * with a toast, clears the field, appends the user's message at once and passes it to
 * OnLineCustomerViewModel.ask. Each answer that comes back through answerLiveData is appended as a
 * service message, and every append scrolls to the newest row.
 */
package com.miririo.mod_main.module.feedback

import android.os.Bundle
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_main.adaper.ChatAdapter
import com.miririo.mod_main.bean.ChatBean
import com.miririo.mod_main.databinding.ActivityOnlineCustomerBinding

/**
 * The online customer service: the user's messages on the right, the service's answers on the left.
 */
class OnLineCustomerActivity : BaseViewMvvmActivity<ActivityOnlineCustomerBinding, OnLineCustomerViewModel>() {

    private val adapter by lazy { ChatAdapter() }

    override fun getViewBinding(): ActivityOnlineCustomerBinding = ActivityOnlineCustomerBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.applyStatusBarTopPadding(mBinding.titleBar.root)
        EdgeToEdgeHelper.applyImeInsets(mBinding.bottomLayout)
        mBinding.titleBar.tvTitle.text = "在线客服"
        mBinding.titleBar.ivNavBack.setOnClickListener { onBackPressed() }
        mBinding.recyclerView.adapter = adapter
    }

    override fun initData() {}

    override fun initObserver() {
        // Answers are labelled with a fixed service nickname rather than one given by the server.
        viewModel.answerLiveData.observe(this) { addMessage(it, false, "客服") }
    }

    override fun initListener() {
        mBinding.sendText.setOnClickListener {
            val text = mBinding.messageEdit.text.toString().trim()
            if (text.isEmpty()) {
                showToast("请输入内容")
                return@setOnClickListener
            }
            mBinding.messageEdit.setText("")
            // The user's own message is shown before the request is sent, so it stays in the chat
            // even if the answer fails.
            addMessage(text, true, UserCenter.getUserInfo().nickname)
            viewModel.ask(text)
        }
    }

    private fun addMessage(message: String, fromUser: Boolean, nickName: String) {
        adapter.addData(ChatBean(message, System.currentTimeMillis(), fromUser, nickName))
        // Keeps the newest message, the last row, in view.
        mBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
    }
}

/*
 * Shows one notice. initData reads the id extra that the message list puts with withInt and loads
 * the notice through this screen's own MessageViewModel. The observer fills in the title, the send
 * time and the content once they arrive.
 */
package com.miririo.mod_main.module.message

import android.os.Bundle
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_main.databinding.ActivityMessageDetailBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One notice, read from the server by the `id` extra.
 */
class MessageDetailActivity : BaseViewMvvmActivity<ActivityMessageDetailBinding, MessageViewModel>() {

    override fun getViewBinding(): ActivityMessageDetailBinding = ActivityMessageDetailBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.applyStatusBarTopPadding(mBinding.titleBar.root)
        mBinding.titleBar.tvTitle.text = "消息详情"
        mBinding.titleBar.ivNavBack.setOnClickListener { onBackPressed() }
    }

    override fun initData() {
        // A missing extra gives id 0, which is still sent to the server.
        viewModel.loadDetail(intent.getIntExtra("id", 0))
    }

    override fun initObserver() {
        viewModel.detailLiveData.observe(this) {
            mBinding.tvNoticeTitle.text = it.title
            // sendTime counts seconds, so multiplying by 1000L turns it into the milliseconds Date
            // expects, computed as a Long.
            mBinding.tvDate.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(it.sendTime * 1000L))
            mBinding.tvNoticeContent.text = it.content
        }
    }

    override fun initListener() {}
}

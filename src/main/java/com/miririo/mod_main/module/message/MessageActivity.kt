/*
 * Paged list of notices. CustomRefreshView keeps the page number and size and calls loadMessages
 * for every refresh or next page, and pageLiveData brings each page back, or null on failure.
 * Opening a row's detail and deleting a row both end in a TYPE_LIST_REFRESH NoticeEvent on
 * EventBus. This screen hears that event while registered and answers it by reloading from the
 * first page.
 */
package com.miririo.mod_main.module.message

import android.os.Bundle
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.event.NoticeEvent
import com.miririo.mod_base.router.RouterHelper
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_main.R
import com.miririo.mod_main.adaper.MessageAdapter
import com.miririo.mod_main.databinding.ActivityMessageBinding
import com.miririo.mod_main.widgets.refresh.CustomRefreshView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The server's notices in pages: pull to refresh, load more at the end, swipe a row to delete it,
 * tap it to read it.
 */
class MessageActivity : BaseViewMvvmActivity<ActivityMessageBinding, MessageViewModel>() {

    private lateinit var adapter: MessageAdapter

    override fun getViewBinding(): ActivityMessageBinding = ActivityMessageBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.applyStatusBarTopPadding(mBinding.titleBar.root)
        mBinding.titleBar.tvTitle.text = "消息中心"
        mBinding.titleBar.ivNavBack.setOnClickListener { onBackPressed() }
        adapter = MessageAdapter(mBinding.refreshView)
        adapter.restoreStates(savedInstanceState)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshView.setOnRefreshListener(CustomRefreshView.CustomRefreshListener { pageNo, pageSize ->
            viewModel.loadMessages(pageNo, pageSize)
        })
        // Registered here and unregistered in onRelease, so events posted after release are not
        // received.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        refresh()
    }

    override fun initObserver() {
        viewModel.pageLiveData.observe(this) { list ->
            if (list == null) adapter.refreshData() else adapter.setNewData(list)
        }
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (view.id == R.id.flDelete) {
                // The row disappears only through the reload that follows the server's success
                // event, not here.
                viewModel.deleteMessage(item.id, position)
            } else {
                // with(Bundle) would nest the bundle under TheRouter's own key; the detail reads "id"
                RouterHelper.buildNavigator("/message/MessageDetailActivity").withInt("id", item.id).navigation()
            }
        }
    }

    private fun refresh() {
        // Resets the refresh view's page counter first, so the reload asks for its first page with
        // its own page size.
        mBinding.refreshView.resetPageNo()
        viewModel.loadMessages(mBinding.refreshView.pageNo, mBinding.refreshView.pageSize)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeEvent(event: NoticeEvent) {
        // Fires after a delete and also after a detail was read, because loadDetail posts the same
        // event type.
        if (event.type == NoticeEvent.TYPE_LIST_REFRESH) refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the adapter's state next to the activity's own; initView reads it back through
        // restoreStates.
        adapter.saveStates(outState)
    }

    override fun onRelease() {
        EventBus.getDefault().unregister(this)
    }
}

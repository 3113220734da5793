/*
 * Checks the notice list and its detail screen against the same server the app talks to. server
 * posts a request carrying the current user's id and token and returns the reply's data object;
 * titles reads one page of notice titles through it at 20 a page, giving the rows the adapter
 * should show. open signs in and waits until the first page has reached the adapter. The tests
 * then drive load-more, pull-to-refresh, reading and deleting, and compare the adapter with a
 * fresh read from the server.
 */
package com.miririo.mod_main.module.message

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.miririo.AppServer
import com.miririo.AppTestSupport
import com.miririo.AppTestSupport.waitUntil
import com.miririo.mod_base.UserCenter
import com.miririo.mod_main.R
import com.miririo.mod_main.adaper.MessageAdapter
import com.miririo.mod_main.module.main.MainViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MessageTest {

    private fun server(path: String, vararg body: Pair<String, Any>): JSONObject {
        val user = UserCenter.getUserInfo()
        // Map addition lets an entry in body replace user_id or token when it uses the same key.
        val json = JSONObject(mapOf("user_id" to user.user_id, "token" to user.token) + body)
        return JSONObject(AppServer.post(path, json.toString())).getJSONObject("data")
    }

    private fun titles(page: Int) =
        server("/App/Notice/List", "page" to page, "perpage" to 20).getJSONArray("items")
            .let { items -> List(items.length()) { items.getJSONObject(it).getString("title") } }

    private fun open(): Pair<MessageActivity, MessageAdapter> {
        AppTestSupport.agreed()
        MainViewModel().vipSwitch()
        waitUntil { UserCenter.isLogin() }
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val adapter = activity.mBinding.recyclerView.adapter as MessageAdapter
        waitUntil { adapter.data.isNotEmpty() }
        return activity to adapter
    }

    private fun MessageActivity.row(position: Int) =
        mBinding.recyclerView.also { AppTestSupport.idle() }.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun showsTheFirstPageAndLoadsMoreToTheEnd() {
        val (activity, adapter) = open()
        val first = titles(1)
        assertEquals(first, adapter.data.map { it.title })
        assertEquals(first[0], activity.row(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        val second = titles(2)
        // loadMoreToLoading requests the next page the way scrolling to the end would.
        adapter.loadMoreModule.loadMoreToLoading()
        // Waits until both pages are in and loading has settled.
        waitUntil { adapter.data.size == first.size + second.size && !adapter.loadMoreModule.isLoading }
        assertEquals(first + second, adapter.data.map { it.title })
        // the short page was the last: loading more has ended
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        // pulling down starts again from the first page
        activity.mBinding.refreshView.autoRefresh()
        // Each poll also advances looper time by 100 ms so the refresh can run; it passes once the
        // list is back to the first page's size.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); adapter.data.size == first.size }
    }

    @Test
    fun readingMarksTheNoticeSeenAndDeletingRemovesItsRow() {
        val (activity, adapter) = open()
        // The unread count before any notice is opened, read from the profile.
        val unseen = server("/App/User.Profile").getJSONObject("user").getInt("noread")
        // Picks the first unread notice, or the first row when all are read: coerceAtLeast turns
        // the -1 of no match into 0.
        val position = adapter.data.indexOfFirst { it.isSee == 0 }.coerceAtLeast(0)
        val notice = adapter.data[position]
        activity.row(position).findViewById<View>(R.id.clMain).performClick()
        val detail = AppTestSupport.startedActivity<MessageDetailActivity>()
        waitUntil { detail.mBinding.tvNoticeTitle.text.isNotEmpty() }
        assertEquals(notice.title, detail.mBinding.tvNoticeTitle.text.toString())
        assertEquals(notice.content, detail.mBinding.tvNoticeContent.text.toString())
        // Opening an unread notice lowers the unread count by one; opening a read one leaves it
        // unchanged.
        val drop = if (notice.isSee == 0) 1 else 0
        assertEquals(unseen - drop, server("/App/User.Profile").getJSONObject("user").getInt("noread"))
        // The list row's seen flag is updated as well, not only the server's count.
        waitUntil { adapter.data.first { it.id == notice.id }.isSee == 1 }

        activity.row(position).findViewById<View>(R.id.flDelete).performClick()
        waitUntil { adapter.data.none { it.id == notice.id } }
        // After the delete the list matches the server's first page again.
        assertEquals(titles(1), adapter.data.map { it.title })
    }
}

/*
 * Exercises the feedback form and the customer-service chat it links to, against the test server
 * reached through AppServer. open consents, signs in through MainViewModel.vipSwitch and polls
 * until UserCenter reports a login before building the activity, because both screens talk to the
 * server as the signed-in user. The row helper idles first so the RecyclerView has laid out its
 * holders before one is looked up by adapter position.
 */
package com.miririo.mod_main.module.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miririo.AppServer
import com.miririo.AppTestSupport
import com.miririo.AppTestSupport.waitUntil
import com.miririo.mod_base.UserCenter
import com.miririo.mod_main.R
import com.miririo.mod_main.module.main.MainViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private fun open(): FeedbackActivity {
        AppTestSupport.agreed()
        MainViewModel().vipSwitch()
        waitUntil { UserCenter.isLogin() }
        return Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
    }

    private fun RecyclerView.row(position: Int): View {
        AppTestSupport.idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun feedbackWithTextContactAndAnImageIsSent() {
        val activity = open()
        val b = activity.mBinding
        assertFalse(b.tvCommit.isEnabled)
        // 501 characters are cut to 500, so the field caps its input and the counter shows the
        // cap.
        b.etContent.setText("x".repeat(501))
        assertEquals(500, b.etContent.text!!.length)
        assertEquals("500/500", b.tvCount.text.toString())
        // Empty content disables the commit button again; any text enables it.
        b.etContent.setText("")
        assertFalse(b.tvCommit.isEnabled)
        b.etContent.setText("导出的视频找不到")
        // The counter counts characters: the eight-character phrase shows 8/500.
        assertEquals("8/500", b.tvCount.text.toString())
        assertTrue(b.tvCommit.isEnabled)
        b.etContact.setText("user@example.com")

        // picked images go before the add tile, each removable (a resource uri: a file's would be
        // decoded through a file descriptor this JVM keeps closed to Robolectric)
        val image = Uri.parse("android.resource://${activity.packageName}/${R.drawable.ic_message_icon}")
        // Each pass taps the tile at the current index, which is always the add tile because
        // picked images go before it: index 0 on the first pass, index 1 once one image sits ahead
        // of it.
        repeat(2) {
            b.rvImages.row(it).performClick()
            // The pick is answered by hand through the shadow activity, since no chooser runs
            // here.
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        }
        b.rvImages.row(0).findViewById<View>(R.id.ivDelete).performClick()
        // Two images with one removed leave one image plus the add tile, so the adapter holds 2
        // items.
        assertEquals(2, b.rvImages.adapter!!.itemCount)
        b.tvCommit.performClick()
        // The screen finishes itself once the server accepts the feedback, and the success toast
        // is the last one shown.
        waitUntil { activity.isFinishing }
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTitleBarOpensTheChatWhichShowsQuestionAndAnswer() {
        open().mBinding.titleBar.tvKfOnline.performClick()
        val chat = AppTestSupport.startedActivity<OnLineCustomerActivity>()
        val question = "视频导出在哪里"
        // The expected answer is fetched by posting the same question straight to the chat
        // endpoint, so the check relies on the server answering a repeated question the same way.
        val answer = JSONObject(AppServer.post("/App/CustomerService/Chat", JSONObject(mapOf("message" to question)).toString()))
            .getJSONObject("data").getString("answer")
        // the send button sends: the keyboard offers no send key of its own
        assertEquals(EditorInfo.IME_ACTION_UNSPECIFIED, chat.mBinding.messageEdit.imeOptions and EditorInfo.IME_MASK_ACTION)
        chat.mBinding.messageEdit.setText(question)
        chat.mBinding.sendText.performClick()
        assertEquals("", chat.mBinding.messageEdit.text.toString())
        val list = chat.mBinding.recyclerView
        // Two rows are expected: the user's question and the server's answer.
        waitUntil { list.adapter!!.itemCount == 2 }
        val mine = list.row(0)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.clUser).visibility)
        assertEquals(View.GONE, mine.findViewById<View>(R.id.clCustomer).visibility)
        assertEquals(question, mine.findViewById<TextView>(R.id.tvUserMessage).text.toString())
        // A message sent now is dated with the today prefix.
        assertTrue(mine.findViewById<TextView>(R.id.tvDate).text.startsWith("今天 "))
        val theirs = list.row(1)
        assertEquals(View.VISIBLE, theirs.findViewById<View>(R.id.clCustomer).visibility)
        assertEquals(answer, theirs.findViewById<TextView>(R.id.tvCustomerMessage).text.toString())
        // within five minutes of the question: no second date
        assertEquals(View.GONE, theirs.findViewById<View>(R.id.tvDate).visibility)
    }
}

package kr.or.norlario.portalapp.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.or.norlario.portalapp.R
import org.junit.Test
import standin.Standin

class LoggingJobsTest : UserJobsHost() {
    /** Waits for a log holding all [fields] at the collector. */
    private fun logged(vararg fields: String) =
        waitUntil("a log with ${fields.toList()}") { pass(100); Standin.logs().any { log -> fields.all { log.contains(it) } } }

    /** The logger configured by the application (its service id from nlogger.json) sends screen and button logs. */
    @Test
    fun screensAndTheReserveButtonAreLoggedAtTheCollector() {
        login()
        val main = main()
        press(main, R.id.moreButton)
        logged("\"service_id\":\"portalapp\"", "\"event\":\"more\"", "\"device\":\"ANDROID\"", "\"user_id\":\"tester01\"")
        press(main, R.id.matchButton)
        val matches = main.findViewById<RecyclerView>(R.id.scheduleList)
        waitUntil("a match to reserve") { pass(100); matches.scrollBy(0, 200); shown(matches).contains("예매하기") }
        val label = views(matches).first { it is TextView && it.isShown && it.text == "예매하기" }
        click((label.parent as View).findViewById(R.id.broadcastButton))
        logged("\"event\":\"reserve\"", "\"btnName\":\"예매하기\"", "\"teamNm\":\"서울 별빛\"")
    }
}

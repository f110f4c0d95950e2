package kr.or.norlario.portalapp.util

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application: these rules need no app start (BaseApplication is not built yet).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterUtilTest {

    @Test
    fun passwordNeedsLetterDigitAndSymbolFromTheListedSets() {
        assertTrue(FilterUtil.isValidPassword("abc1234!"))
        assertFalse(FilterUtil.isValidPassword("abc12345"))
        assertFalse(FilterUtil.isValidPassword("abc 234!"))
        assertFalse(FilterUtil.isValidPassword("ab1!"))
    }

    @Test
    fun alphaNumFilterDropsATypedChunkWithAnyOtherCharacter() {
        val edit = EditText(RuntimeEnvironment.getApplication())
        edit.filters = arrayOf(FilterUtil.filterAlphaNum)
        edit.append("abc1")
        edit.append("d-2")
        assertEquals("abc1", edit.text.toString())
    }
}

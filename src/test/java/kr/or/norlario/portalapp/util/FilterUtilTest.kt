/*
 * Unit tests for FilterUtil: the password rule, which rejects a value with no symbol, with a space
 * or too short, and the letters-and-digits input filter on an EditText.
 */
package kr.or.norlario.portalapp.util

import android.widget.EditText
import kr.or.norlario.portalapp.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FilterUtilTest : AppTest() {

    @Test
    fun passwordNeedsLetterDigitAndSymbolFromTheListedSets() {
        assertTrue(FilterUtil.isValidPassword("abc1234!"))
        assertFalse(FilterUtil.isValidPassword("abc12345"))
        assertFalse(FilterUtil.isValidPassword("abc 234!"))
        assertFalse(FilterUtil.isValidPassword("ab1!"))
    }

    @Test
    fun alphaNumFilterDropsATypedChunkWithAnyOtherCharacter() {
        val edit = EditText(app)
        edit.filters = arrayOf(FilterUtil.filterAlphaNum)
        edit.append("abc1")
        // The hyphen makes the filter reject this whole appended chunk, so its d and 2 are dropped
        // as well and only the first chunk stays.
        edit.append("d-2")
        assertEquals("abc1", edit.text.toString())
    }
}

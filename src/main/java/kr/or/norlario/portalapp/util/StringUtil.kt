/*
 * Text helpers: missing-string checks that also treat the literal text null as missing,
 * player-stat keys mapped to short labels and captions, and a partly bold, coloured string
 * appended to a TextView. getPlayerRecord passes getPlayerRecordList's label into each caption
 * resource.
 */
package kr.or.norlario.portalapp.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

import java.util.Locale

import kr.or.norlario.portalapp.R

object StringUtil {

    /**
     * Returns false for null, empty, or exactly the text null; whitespace-only text counts as
     * present.
     */
    fun isNotNullOrEmpty(text: String?): Boolean {
        var has = false
        try {
            if (text == null || text.isEmpty() || isNullString(text)) {
                has = false
            } else {
                has = true
            }
        } catch (e: Exception) {
            has = false
        }

        return has
    }

    /**
     * The match is case-sensitive: only lowercase null matches, not NULL or Null.
     */
    fun isNullString(text: String?): Boolean {
        var isNull = false
        try {
            isNull = "null" == text
        } catch (e: Exception) {
            isNull = false
        }

        return isNull
    }

    /**
     * Unlisted keys fall back to upper case in the default locale, so stl gives STL and ast gives
     * AST.
     */
    fun getPlayerRecordList(part: String): String {
        return when (part) {
            "score" -> "PTS"
            "bs" -> "BS"
            "fgt" -> "FG"
            "threep" -> "3P"
            "rb" -> "REB"
            "fgtR" -> "FG%"
            "threepR" -> "3P%"
            "ftR" -> "FT%"
            else -> part.uppercase(Locale.getDefault())
        }
    }

    /**
     * stl and ast get captions here even though their labels come only from the upper-case
     * fallback. A key outside this list returns the upper-cased key with no caption.
     */
    fun getPlayerRecord(context: Context, part: String): String {
        return when (part) {
            "score" -> context.getString(R.string.player_record1, getPlayerRecordList(part))
            "bs" -> context.getString(R.string.player_record4, getPlayerRecordList(part))
            "stl" -> context.getString(R.string.player_record5, getPlayerRecordList(part))
            "fgt" -> context.getString(R.string.player_record6, getPlayerRecordList(part))
            "threep" -> context.getString(R.string.player_record7, getPlayerRecordList(part))
            "ast" -> context.getString(R.string.player_record3, getPlayerRecordList(part))
            "rb" -> context.getString(R.string.player_record2, getPlayerRecordList(part))
            "fgtR" -> context.getString(R.string.player_record9, getPlayerRecordList(part))
            "threepR" -> context.getString(R.string.player_record10, getPlayerRecordList(part))
            "ftR" -> context.getString(R.string.player_record8, getPlayerRecordList(part))
            else -> part.uppercase(Locale.getDefault())
        }
    }

    /**
     * Appends pre + highlight + end after whatever the TextView already shows, and returns the
     * same TextView. Span offsets are relative to the new text: pre "Hi ", highlight Bob and end !
     * make indexes 3 to 6 bold and default_black. EXCLUSIVE_INCLUSIVE lets text later inserted at
     * the span's end take on the style.
     */
    fun setColorInPartitial(preString: String, highlightString: String, endString: String, textView: TextView): TextView {
        var highlightWord = preString + highlightString + endString
        val myText: Spannable = SpannableStringBuilder(highlightWord)
        myText.setSpan(ForegroundColorSpan(textView.context.resources.getColor(R.color.default_black)), preString.length, preString.length + highlightString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        myText.setSpan(StyleSpan(Typeface.BOLD), preString.length, preString.length + highlightString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.append(myText)
        return textView
    }



}

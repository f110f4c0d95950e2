/*
 * Offers stateless helpers for screens. It turns strings into QR and Code 128 bitmaps, and colours
 * the middle part of a three-part text. It also hides the soft keyboard and checks whether
 * biometric login is possible. Several methods serialize server-provided menu, URL and social
 * media lists to JSON and store them in shared preferences under fixed keys, which any reader must
 * use too. menuImg maps menu icon keys to drawable ids.
 */
package kr.or.norlario.portalapp.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.biometric.BiometricManager

import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import java.util.EnumMap
import java.util.Hashtable

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.retrofit.model.UrlInfo

object Util {

    fun encodeAsBitmap(contents: String, dimension: Int): Bitmap {

        val hintMap = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        // A one-module quiet zone keeps the QR code close to the bitmap edge.
        hintMap[EncodeHintType.MARGIN] = 1
        val result: BitMatrix = MultiFormatWriter().encode(
            contents, BarcodeFormat.QR_CODE, dimension, dimension,
            hintMap
        )

        // Width and height come from the encoded matrix, not from dimension, so the bitmap takes
        // whatever size the writer produced.
        val width: Int = result.width
        val height: Int = result.height
        val pixels = IntArray(width * height)

        for (y in 0 until height) {
            // Pixels are row-major: cell (x, y) lands at index y * width + x, which matches the
            // stride passed to setPixels below.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (result[x, y]) Color.BLACK else Color.WHITE
            }
        }

        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }

    fun generateBarcode(strCode: String): Bitmap {
        var hints = Hashtable<EncodeHintType, Any>()
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

        // CODE_128 바코드 생성
        val writer = Code128Writer()

        // The bars are stretched to an 800 by 240 matrix. The encoder throws on content that Code
        // 128 cannot encode.
        val bitMatrix = writer.encode(strCode, BarcodeFormat.CODE_128, 800, 240, hints)

        val width = bitMatrix.width
        val height = bitMatrix.height
        var bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        for (x in 0 until width) {
            for (y in 0 until height) {
                // Empty cells are transparent, not white, so the barcode shows whatever background
                // it is drawn on.
                bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.TRANSPARENT)
            }
        }
        return bmp
    }

    fun setFontColor(
        text1: String,
        text2: String,
        text3: String,
        context: Context
    ): SpannableString {
        // The span ranges below are consecutive slices of the concatenation. For "ab", "cd", "e"
        // they are [0,2) and [4,5) in default_black1 and [2,4) in default_highlight.
        var fullText: String = text1 + text2 + text3

        val spannableStringBuilder = SpannableString(fullText)

        spannableStringBuilder.setSpan(
            ForegroundColorSpan(context.getColor(R.color.default_black1)), // 부분 색상 변경
            0,
            text1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableStringBuilder.setSpan(
            ForegroundColorSpan(context.getColor(R.color.default_highlight)),
            text1.length,
            text1.length + text2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableStringBuilder.setSpan(
            ForegroundColorSpan(context.getColor(R.color.default_black1)),
            text1.length + text2.length,
            text1.length + text2.length + text3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableStringBuilder
    }

    fun hideKeyboard(context: Context, editText: EditText) {
        // Hide soft keyboard
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token is null while the field is not attached to a window, and then nothing
        // is hidden.
        editText.windowToken?.let { inputMethodManager.hideSoftInputFromWindow(it, 0) }
    }

    /**
     * Replaces the whole stored list with a JSON array under "menuLists". The three save methods
     * below do the same under their own keys.
     */
    fun saveBaseUrlLists(mContext: Context, baseUrlList: ArrayList<UrlInfo.BaseUrlInfo>) {
        val gson = Gson()
        val json = gson.toJson(baseUrlList)

        SharedPreferenceUtil.setStringValue(mContext, "menuLists", json)
    }

    fun savePlayerAndStaff(
        mContext: Context,
        playerAndStaffList: ArrayList<UrlInfo.PlayerAndStaffUrlInfo>
    ) {
        val gson = Gson()
        val json = gson.toJson(playerAndStaffList)

        SharedPreferenceUtil.setStringValue(mContext, "playerMenuList", json)
    }

    fun saveMoreMenuList(mContext: Context, moreMenus: ArrayList<UrlInfo.TeamMoreMenuInfo>) {
        val gson = Gson()
        val json = gson.toJson(moreMenus)

        SharedPreferenceUtil.setStringValue(mContext, "moreMenuList", json)
    }

    fun saveSnsList(mContext: Context, snsList: ArrayList<UrlInfo.SnsInfoList>) {
        val gson = Gson()
        val json = gson.toJson(snsList)

        SharedPreferenceUtil.setStringValue(mContext, "snsList", json)
    }

    fun isAvailableBiometric(mContext: Context): Boolean {
        val biometricManager = BiometricManager.from(mContext)
        // Only BIOMETRIC_SUCCESS counts as available. Every other status, such as no hardware or
        // nothing enrolled, gives false.
        return when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> true
            else -> false
        }
    }

    /**
     * Returns 0 for any unknown or unlisted icon key, so callers must treat 0 as "no icon" rather
     * than as a drawable id.
     */
    fun menuImg(icon: String): Int {
        return when (icon) {
            "wideOpen" -> {
                // contact
                R.drawable.ic_contact_20
            }
            "fantasy" -> {
                R.drawable.ic_fantasy_20
            }
            "contents" -> {
                R.drawable.ic_contents_20
            }
            "about" -> {
                R.drawable.ic_about_20
            }
            "store" -> {
                // store
                R.drawable.ic_store_20
            }
            "youth" -> {
                // youth
                R.drawable.ic_youth_20
            }
            "liveVideo" -> {
                R.drawable.ic_livevideo_20
            }
            else -> 0
        }
    }
}

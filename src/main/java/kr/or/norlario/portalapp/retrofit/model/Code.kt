/*
 * Holds a Parcelable pair of bank code and bank name, both defaulting to empty strings.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object Code {

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class BankCode(var bankCode: String = "",
                        var bank: String = ""): Parcelable
}

package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import java.io.Serializable

object Members {

    /**
     * membershipNumber is shown as a barcode; favoritePlayerInfo is left out when no player is
     * chosen.
     */
    data class Members(
        var name: String,
        var membershipNumber: String,
        var favoriteTeamCode: String,
        var favoriteTeamNameShort: String,
        val favoritePlayerInfo: FavoritePlayerInfo?,
        var foreignerJoin: Boolean,
        var point: Int,
        var grade: String
    )

    data class FavoritePlayerInfo(
        var pcode: String,
        var pname: String,
        var img: String
    )

    /**
     * Only the fields that are not null are sent.
     */
    data class PatchMember(
        var email: String?,
        var mobilePhoneNo: String?,
        var zipCode: String?,
        var address: String?,
        var favoriteTeamCode: String?,
        var favoritePlayerCode: String?
    )

    /**
     * password and passwordConfirm are SHA-256 hashes.
     */
    data class ResetPassword(
        var id: String,
        var password: String?,
        var passwordConfirm: String?
    )

    data class PushToken(
        var pushToken: String?
    )

    /**
     * bank is the bank's name, bankCode its code.
     */
    data class RefundAccount(
        var accountHolder: String,
        var bank: String,
        var bankCode: String,
        var accountNumber: String
    )

    /**
     * contents is HTML.
     */
    data class Terms(
        var title: String,
        var contents: String
    )

    data class SignUp(
        var certifiedId: String,
        var certifiedPassword: String?,
        var certifiedEmail: String,
        var certifiedName: String,
        var certifiedMobilePhoneNo: String,
        var certifiedBirthDate: String,
        var certifiedGenderType: String,
        var certifiedIsForeigner: Boolean,
        var certifiedCI: String?,
        var certifiedDI: String?,
        var certifiedAdditionalInfo: String?,
        var certifiedFacilitySido: String?,
        var certifiedFacilitySigungu: String?,
        var hasChild: Boolean,
        var child: Children?,
        var teamCode: String,
        var extraList: List<String>,
        var agreedTermsList: List<termsAgreeList>,
        var additionalAgreesList: List<receiveAgreeList>,
        var responseNumber: String
    )

    /**
     * birth is yyyy-MM-dd, gender M or F.
     */
    data class Children(
        var name: String,
        var birth: String,
        var gender: String
    )

    /**
     * Goes into a Bundle both as Serializable and as a Parcelable list, so it is both.
     */
    @Parcelize
    data class termsAgreeList(
        var code: String,
        var agree: Boolean
    ) : Parcelable, Serializable {
        object CREATOR : Parcelable.Creator<termsAgreeList> by parcelableCreator()
    }

    /**
     * type is SMS, EMAIL or PUSH.
     */
    data class receiveAgreeList(
        var type: String,
        var agree: Boolean
    )
}

/*
 * Request and result models for gift-ticket calls (listing tickets, giving one, cancelling a gift
 * from the sender or the receiver side, and registering a PIN), each written out to an Android
 * Parcel by hand. Every class's CREATOR reads its fields in exactly the order its writeToParcel
 * writes them, with no field names or type tags in between, so the two methods must always change
 * together. The list result nests GiftTicket records by calling GiftTicket's own writer and
 * CREATOR for each element. Every type carries the androidx @Keep annotation, so code shrinking
 * keeps it.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Used only as a namespace for the nested models; the object itself holds no fields or state.
 */
@Keep
object Gift {

    /**
     * Request holding just the membership number, stored in the parcel as a single string.
     */
    @Keep
    data class RetrieveGiftTicketList(
        var membershipNo: String
    ) : Parcelable {
        /**
         * Naming the companion CREATOR makes Kotlin emit a static field called CREATOR holding it,
         * which is the field Android looks up to rebuild a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<RetrieveGiftTicketList> {
            override fun createFromParcel(parcel: Parcel): RetrieveGiftTicketList {
                // The `!!` throws NullPointerException if the parcel holds a null string at this
                // position, for example when bytes from another type are read here.
                return RetrieveGiftTicketList(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RetrieveGiftTicketList?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(membershipNo)
        }

        /**
         * Zero means the parcel carries no file descriptors; the same holds for every model in
         * this object.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Result with a status code, a message and a ticket list that may be null, which is kept
     * distinct from an empty list.
     */
    @Keep
    data class RetrieveGiftTicketListResult(
        var code: Int,
        var message: String,
        var ticketList: ArrayList<GiftTicket>?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<RetrieveGiftTicketListResult> {
            override fun createFromParcel(parcel: Parcel): RetrieveGiftTicketListResult {
                return RetrieveGiftTicketListResult(
                    parcel.readInt(),
                    parcel.readString()!!,
                    // a leading 0 marks a null list, otherwise the size and the tickets follow
                    if (parcel.readInt() == 0) null else arrayListOf<GiftTicket>().apply {
                        // Reads the size that follows the presence flag. For example, a list of
                        // two tickets is stored as 1, 2 and then two GiftTicket records, while an
                        // empty list is stored as 1, 0 and reads back as an empty list, not null.
                        repeat(parcel.readInt()) {
                            // Resolves to the GiftTicket companion, so each element consumes
                            // exactly the fields that GiftTicket's writer produced, in the same
                            // order.
                            add(GiftTicket.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<RetrieveGiftTicketListResult?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The order is code, message, presence flag, then size and tickets only when present; it
         * must mirror the reader above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
            // `ticketList` is a mutable property, so Kotlin cannot smart-cast it after this check,
            // which is why the `!!` calls follow.
            if (ticketList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(ticketList!!.size)
                ticketList!!.forEach {
                    // Tickets are written inline with no class header, so a reader must already
                    // know that GiftTicket records follow; the flags are passed through unchanged.
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Both fields are strings, so swapping their order in only one of the two methods would not
     * fail; it would silently exchange membership number and ticket number.
     */
    @Keep
    data class CancelTicketGift(
        var membershipNo: String,
        var ticketNo: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<CancelTicketGift> {
            override fun createFromParcel(parcel: Parcel): CancelTicketGift {
                return CancelTicketGift(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CancelTicketGift?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(membershipNo)
            parcel.writeString(ticketNo)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Holds only a status code and a message, parcelled as an int then a string.
     */
    @Keep
    data class CancelTicketGiftResult(
        var code: Int,
        var message: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<CancelTicketGiftResult> {
            override fun createFromParcel(parcel: Parcel): CancelTicketGiftResult {
                return CancelTicketGiftResult(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CancelTicketGiftResult?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Same field layout as CancelTicketGift, kept as its own type so the receiver-side cancel has
     * its own request.
     */
    @Keep
    data class CancelTicketGiftFromReceiver(
        var membershipNo: String,
        var ticketNo: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<CancelTicketGiftFromReceiver> {
            override fun createFromParcel(parcel: Parcel): CancelTicketGiftFromReceiver {
                return CancelTicketGiftFromReceiver(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CancelTicketGiftFromReceiver?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(membershipNo)
            parcel.writeString(ticketNo)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Same layout as the other code-and-message results: an int, then a string.
     */
    @Keep
    data class CancelTicketGiftFromReceiverResult(
        var code: Int,
        var message: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<CancelTicketGiftFromReceiverResult> {
            override fun createFromParcel(parcel: Parcel): CancelTicketGiftFromReceiverResult {
                return CancelTicketGiftFromReceiverResult(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CancelTicketGiftFromReceiverResult?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Request naming the member and the ticket to give, parcelled membershipNo first.
     */
    @Keep
    data class GiveTicketGift(
        var membershipNo: String,
        var ticketNo: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<GiveTicketGift> {
            override fun createFromParcel(parcel: Parcel): GiveTicketGift {
                return GiveTicketGift(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GiveTicketGift?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(membershipNo)
            parcel.writeString(ticketNo)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * The empty-string defaults for giftMsg and pinNoExpireDate apply only when Kotlin code omits
     * them; the parcel always carries all five values.
     */
    @Keep
    data class GiveTicketGiftResult(
        var code: Int,
        var message: String,
        var pin: String,
        var giftMsg: String = "",
        var pinNoExpireDate: String = ""
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<GiveTicketGiftResult> {
            /**
             * All five values are read with `!!`, so the default-valued fields are also required
             * to be non-null strings in the parcel.
             */
            override fun createFromParcel(parcel: Parcel): GiveTicketGiftResult {
                return GiveTicketGiftResult(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GiveTicketGiftResult?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Writes code, message, pin, giftMsg and pinNoExpireDate, the same order the CREATOR
         * passes them to the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
            parcel.writeString(pin)
            parcel.writeString(giftMsg)
            parcel.writeString(pinNoExpireDate)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Request pairing a membership number with a gift PIN, parcelled in that order.
     */
    @Keep
    data class RegisterGiftPinNumber(
        var membershipNo: String,
        var pin: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<RegisterGiftPinNumber> {
            override fun createFromParcel(parcel: Parcel): RegisterGiftPinNumber {
                return RegisterGiftPinNumber(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RegisterGiftPinNumber?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(membershipNo)
            parcel.writeString(pin)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Result for PIN registration: an int code followed by a message string.
     */
    @Keep
    data class RegisterGiftPinNumberResult(
        var code: Int,
        var message: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<RegisterGiftPinNumberResult> {
            override fun createFromParcel(parcel: Parcel): RegisterGiftPinNumberResult {
                return RegisterGiftPinNumberResult(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RegisterGiftPinNumberResult?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * A single ticket record with twenty fields. Nullable properties are read back with plain
     * readString, and non-null ones with `!!`, so a null in a non-null slot fails during reading
     * rather than later.
     */
    @Keep
    data class GiftTicket(
        var purchaseDate: String,
        var no: String,
        var price: String,
        var ticketType: String?,
        var status: String,
        var team: String?,
        var seat: String,
        var ticketingDate: String?,
        var checkinDate: String?,
        var giftDate: String?,
        var giftReceiptDate: String?,
        var giftSender: String,
        var seasonName: String,
        var gameName: String,
        var gameDate: String,
        var awayTeam: String?,
        var stadium: String,
        var isPossibleDirectCert: Boolean = false,
        var homeTeamCode: String?,
        var ticketSeatUrl: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<GiftTicket> {
            override fun createFromParcel(parcel: Parcel): GiftTicket {
                // Arguments are positional and follow the constructor order; inserting or removing
                // a field in the writer without the same change here shifts every later value into
                // the wrong property.
                return GiftTicket(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GiftTicket?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Field order below matches the constructor parameter order one for one, with the boolean
         * placed between stadium and homeTeamCode.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(purchaseDate)
            parcel.writeString(no)
            parcel.writeString(price)
            parcel.writeString(ticketType)
            parcel.writeString(status)
            parcel.writeString(team)
            parcel.writeString(seat)
            parcel.writeString(ticketingDate)
            parcel.writeString(checkinDate)
            parcel.writeString(giftDate)
            parcel.writeString(giftReceiptDate)
            parcel.writeString(giftSender)
            parcel.writeString(seasonName)
            parcel.writeString(gameName)
            parcel.writeString(gameDate)
            parcel.writeString(awayTeam)
            parcel.writeString(stadium)
            // The flag is stored as an int, 1 or 0. The reader treats any nonzero value as true,
            // so the flag survives a write and read unchanged.
            parcel.writeInt(if (isPossibleDirectCert) 1 else 0)
            parcel.writeString(homeTeamCode)
            parcel.writeString(ticketSeatUrl)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}

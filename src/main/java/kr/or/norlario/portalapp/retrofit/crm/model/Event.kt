/*
 * Holds the input and result models for event operations, each made Parcelable by hand so
 * instances can be passed through an Android Parcel. For every type, writeToParcel writes the
 * fields in one fixed order, and CREATOR.createFromParcel reads them back in that same order.
 * Nested models are written inline by calling the child's own writeToParcel and are read back by
 * calling the child's CREATOR directly, so no type tag or length header marks where a child starts
 * or ends. Lists go out as a count followed by their elements, nullable nested values get a 0/1
 * presence flag first, and booleans travel as the ints 1 and 0. Because of this, a change to the
 * field order in one method must be copied exactly into its counterpart, or every later read in
 * the parcel shifts.
 */
package kr.or.norlario.portalapp.retrofit.crm.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * Serves only as a namespace for the nested model classes and holds no state of its own.
 */
object Event {
    /**
     * Both fields are non-null Strings, so writeToParcel never writes a null here, and the !!
     * reads in createFromParcel hold for any parcel this class wrote.
     */
    data class RetrieveMyEventList(
        var eventType: String = "",
        var membershipNo: String = ""
        ) : Parcelable {
        /**
         * The write order (eventType, then membershipNo) must match the positional constructor
         * arguments in createFromParcel, which read the first string into eventType.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(eventType)
            parcel.writeString(membershipNo)
        }

        /**
         * Returning 0 declares that the parcel holds no special objects such as file descriptors;
         * every type in this object does the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * requires the framework to find.
         */
        companion object CREATOR : Parcelable.Creator<RetrieveMyEventList> {
            override fun createFromParcel(parcel: Parcel): RetrieveMyEventList {
                // Kotlin evaluates the arguments left to right, so the first readString fills
                // eventType and the second fills membershipNo; !! throws if the parcel held a null
                // string.
                return RetrieveMyEventList(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RetrieveMyEventList?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * message is non-null here, unlike in RetrieveEventListResult, so createFromParcel asserts it
     * with !!.
     */
    data class RetrieveMyEventListResult(
        var code: Int,
        var message: String,
        var eventList: ArrayList<MyEventData>
        ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
            // The element count goes first so the reader knows how many children follow. For
            // example, three events are written as the int 3 followed by three MyEventData blocks,
            // each made of eight strings and one int.
            parcel.writeInt(eventList.size)
            for (data: MyEventData in eventList) {
                // Calling the child's writeToParcel directly, rather than Parcel.writeParcelable,
                // writes no class name, so the reader must already know that every element is a
                // MyEventData.
                data.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RetrieveMyEventListResult> {
            override fun createFromParcel(parcel: Parcel): RetrieveMyEventListResult {
                val code = parcel.readInt()
                val message = parcel.readString()
                val size = parcel.readInt()
                // The capacity is preset from the count that was read; a count of 0 yields an
                // empty list, never null.
                val eventList = ArrayList<MyEventData>(size)
                repeat(size) {
                    // Each MyEventData.createFromParcel call consumes exactly the fields that one
                    // writeToParcel call produced, which leaves the parcel positioned at the next
                    // element.
                    eventList.add(MyEventData.createFromParcel(parcel))
                }
                // code, message and the list were read into locals in write order before
                // construction, so the reads here cannot be reordered.
                return RetrieveMyEventListResult(code, message!!, eventList)
            }

            override fun newArray(size: Int): Array<RetrieveMyEventListResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The parcel layout is identical to RetrieveMyEventList (two strings in the same order); the
     * two classes differ only in type.
     */
    data class RetrieveEventList(
        var eventType: String = "",
        var membershipNo: String = ""
        ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(eventType)
            parcel.writeString(membershipNo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RetrieveEventList> {
            override fun createFromParcel(parcel: Parcel): RetrieveEventList {
                return RetrieveEventList(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RetrieveEventList?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * message is nullable here, so a null written by writeString comes back as null from
     * readString without a !! check.
     */
    data class RetrieveEventListResult(
        var code: Int,
        var message: String?,
        var eventList: ArrayList<EventData>
        ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
            parcel.writeInt(eventList.size)
            // Each element is an EventData written inline, so the reader must use
            // EventData.createFromParcel; a MyEventData reader would read the wrong field count.
            for (data: EventData in eventList) {
                data.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RetrieveEventListResult> {
            override fun createFromParcel(parcel: Parcel): RetrieveEventListResult {
                val code = parcel.readInt()
                val message = parcel.readString()
                val size = parcel.readInt()
                val eventList = ArrayList<EventData>(size)
                repeat(size) {
                    eventList.add(EventData.createFromParcel(parcel))
                }
                return RetrieveEventListResult(code, message, eventList)
            }

            override fun newArray(size: Int): Array<RetrieveEventListResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * eventGuid is written before membershipNo, which is the reverse of the field order in
     * EnterEvent.
     */
    data class RetrieveEventDetail(
        var eventGuid: String = "",
        var membershipNo: String = ""
        ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(eventGuid)
            parcel.writeString(membershipNo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RetrieveEventDetail> {
            override fun createFromParcel(parcel: Parcel): RetrieveEventDetail {
                return RetrieveEventDetail(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RetrieveEventDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class RetrieveEventDetailResult(
        var code: Int,
        var message: String?,
        var eventDetail: EventDetailData
        ) : Parcelable {
        /**
         * The detail is non-null and is written inline after code and message, with no presence
         * flag, so the reader unconditionally parses an EventDetailData block.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
            eventDetail.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RetrieveEventDetailResult> {
            override fun createFromParcel(parcel: Parcel): RetrieveEventDetailResult {
                // The argument order is the read order: the int code, then the string message,
                // then the nested detail block.
                return RetrieveEventDetailResult(
                    parcel.readInt(),
                    parcel.readString(),
                    EventDetailData.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RetrieveEventDetailResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Four non-null strings, written in declaration order and read back with !! in that same
     * order.
     */
    data class EnterEvent(
        var membershipNo: String = "",
        var eventGuid: String = "",
        var eventType: String = "",
        var enterValue: String = ""
        ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(membershipNo)
            parcel.writeString(eventGuid)
            parcel.writeString(eventType)
            parcel.writeString(enterValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EnterEvent> {
            override fun createFromParcel(parcel: Parcel): EnterEvent {
                return EnterEvent(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EnterEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only code and message are carried; message is non-null and is asserted on read.
     */
    data class EnterEventResult(
        var code: Int,
        var message: String
        ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EnterEventResult> {
            override fun createFromParcel(parcel: Parcel): EnterEventResult {
                return EnterEventResult(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EnterEventResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The same two-string layout as RetrieveEventDetail, but membershipNo comes first here.
     */
    data class EnterRouletteEvent(
        var membershipNo: String = "",
        var eventGuid: String = ""
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(membershipNo)
            parcel.writeString(eventGuid)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EnterRouletteEvent> {
            override fun createFromParcel(parcel: Parcel): EnterRouletteEvent {
                return EnterRouletteEvent(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EnterRouletteEvent?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * isWin is written as an int first, followed by four nullable strings; a nullable field that
     * holds null round-trips as null.
     */
    data class EnterRouletteEventData(
        var isWin: Boolean,
        var angle: String? = "",
        var giftImageUrl: String? = "",
        var giftValue: String? = "",
        var giftLabel: String? = ""
        ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A Boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
            parcel.writeInt(if(isWin){1} else {0})
            parcel.writeString(angle)
            parcel.writeString(giftImageUrl)
            parcel.writeString(giftValue)
            parcel.writeString(giftLabel)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EnterRouletteEventData> {
            override fun createFromParcel(parcel: Parcel): EnterRouletteEventData {
                return EnterRouletteEventData(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EnterRouletteEventData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * result may be null, so its block is preceded by a presence flag.
     */
    data class EnterRouletteEventResult(
        var code: Int,
        var message: String,
        var result: EnterRouletteEventData?
        ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
            // A null result writes code, message, 0. A non-null one writes code, message, 1, then
            // the EnterRouletteEventData block (one int and four strings).
            if(result == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // result is a mutable var property, so Kotlin cannot smart-cast it after the null
                // check, and the !! supplies the non-null type.
                result!!.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EnterRouletteEventResult> {
            override fun createFromParcel(parcel: Parcel): EnterRouletteEventResult {
                // The flag is read inside the argument list after message, so a 0 yields null
                // without reading further, and any other value parses the nested block.
                return EnterRouletteEventResult(
                    parcel.readInt(),
                    parcel.readString()!!,
                    if(parcel.readInt()==0){null} else {EnterRouletteEventData.createFromParcel(parcel)}
                )
            }

            override fun newArray(size: Int): Array<EnterRouletteEventResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * eventGuid is the only non-null String, which is why the reader asserts only the first
     * string; isWin is written last as an int.
     */
    data class MyEventData(
        var eventGuid: String = "",
        var eventType: String?= "",
        var eventName: String?= "",
        var eventDate: String?= "",
        var eventStartDate: String?= "",
        var eventEndDate: String?= "",
        var eventStatus: String?= "",
        var enterDate: String?= "",
        var isWin: Boolean,
        ) : Parcelable {
        /**
         * Nine values in total: eight strings in declaration order followed by the isWin int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(eventGuid)
            parcel.writeString(eventType)
            parcel.writeString(eventName)
            parcel.writeString(eventDate)
            parcel.writeString(eventStartDate)
            parcel.writeString(eventEndDate)
            parcel.writeString(eventStatus)
            parcel.writeString(enterDate)
            parcel.writeInt(if(isWin){1} else {0})
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MyEventData> {
            override fun createFromParcel(parcel: Parcel): MyEventData {
                // The order matches writeToParcel, and the trailing readInt() != 0 restores isWin.
                return MyEventData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MyEventData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Eleven strings with no booleans or nested values; only eventGuid is non-null.
     */
    data class EventData(
        var eventGuid: String = "",
        var eventType: String?= "",
        var eventName: String?= "",
        var eventDate: String?= "",
        var eventStartDate: String?= "",
        var eventEndDate: String?= "",
        var eventStatus: String?= "",
        var homeTeamCode: String? = "",
        var homeTeamName: String? = "",
        var gameName: String?="",
        var gameDate: String?=""
        ) : Parcelable {
        /**
         * The home team and game fields follow the seven common event fields that MyEventData also
         * writes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(eventGuid)
            parcel.writeString(eventType)
            parcel.writeString(eventName)
            parcel.writeString(eventDate)
            parcel.writeString(eventStartDate)
            parcel.writeString(eventEndDate)
            parcel.writeString(eventStatus)
            parcel.writeString(homeTeamCode)
            parcel.writeString(homeTeamName)
            parcel.writeString(gameName)
            parcel.writeString(gameDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EventData> {
            override fun createFromParcel(parcel: Parcel): EventData {
                // The first string is asserted with !! for the non-null eventGuid; the other ten
                // reads accept null.
                return EventData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EventData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The parcel layout is nine strings, four boolean ints, six strings, the option list block,
     * the gift list block, and finally the isMarketingAgree int.
     */
    data class EventDetailData(
        var eventName: String? = "",
        var eventType: String? = "",
        var eventStatus: String? = "",
        var contentsUrl: String? = "",
        var rouletteUrl: String? = "",
        var question: String? = "",
        var inputAnswer: String? = "",
        var correctAnswer: String? = "",
        var winnerRanking: String? = "",
        var isPossibleParticipation: Boolean,
        var isParticipate: Boolean,
        var isDrawLots: Boolean,
        var isWin: Boolean,
        var eventStartDate: String?="",
        var eventEndDate: String?="",
        var homeTeamCode: String? = "",
        var homeTeamName: String? = "",
        var gameName: String? = "",
        var gameDate: String?="",
        var optionList: ArrayList<OptionData>?,
        var eventGiftList: ArrayList<EventGiftData>?,
        var isMarketingAgree: Boolean
    ) : Parcelable {
        /**
         * Each write here has a matching positional argument in createFromParcel, so inserting a
         * field means changing both places at the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(eventName)
            parcel.writeString(eventType)
            parcel.writeString(eventStatus)
            parcel.writeString(contentsUrl)
            parcel.writeString(rouletteUrl)
            parcel.writeString(question)
            parcel.writeString(inputAnswer)
            parcel.writeString(correctAnswer)
            parcel.writeString(winnerRanking)
            // The four flags are written consecutively as 1 or 0, in the order
            // isPossibleParticipation, isParticipate, isDrawLots, isWin.
            parcel.writeInt(if(isPossibleParticipation){1} else {0})
            parcel.writeInt(if(isParticipate){1} else {0})
            parcel.writeInt(if(isDrawLots){1} else {0})
            parcel.writeInt(if(isWin){1} else {0})
            parcel.writeString(eventStartDate)
            parcel.writeString(eventEndDate)
            parcel.writeString(homeTeamCode)
            parcel.writeString(homeTeamName)
            parcel.writeString(gameName)
            parcel.writeString(gameDate)
            // The presence flag keeps null apart from an empty list: null writes only 0, while an
            // empty list writes 1 followed by a count of 0.
            if (optionList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count comes after the presence flag; the reader reads it only when the flag
                // is nonzero.
                parcel.writeInt(optionList!!.size)
                optionList?.forEach { data ->
                    data.writeToParcel(parcel, flags)
                }
            }

            // The gift list uses the same flag, count and elements scheme as the option list and
            // always follows it in the parcel.
            if (eventGiftList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(eventGiftList!!.size)
                eventGiftList?.forEach { data ->
                    data.writeToParcel(parcel, flags)
                }
            }

            // isMarketingAgree comes after both lists, so the reader reaches it only after
            // consuming every list element.
            parcel.writeInt(if(isMarketingAgree){1} else {0})
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EventDetailData> {
            override fun createFromParcel(parcel: Parcel): EventDetailData {
                // These local helpers read from parcel only when called, so where they sit in the
                // argument list decides what they read. Kotlin evaluates arguments left to right,
                // so readOptionList must run after gameDate and before readEventGiftList. Moving
                // either call shifts every later read.
                fun readOptionList(): ArrayList<OptionData>? {
                    // A flag of 0 returns null right away and reads no count, matching the writer,
                    // which writes only 0 for a null list.
                    return if (parcel.readInt() == 0) null
                    else {
                        // With a flag of 1, the count and then that many OptionData blocks follow,
                        // for example 1, 2, then two blocks of three strings each.
                        val size = parcel.readInt()
                        val result = ArrayList<OptionData>(size)
                        repeat(size) {
                            result.add(OptionData.createFromParcel(parcel))
                        }
                        result
                    }
                }

                fun readEventGiftList(): ArrayList<EventGiftData>? {
                    // The same flag, count and elements scheme as readOptionList, with each
                    // element parsed by EventGiftData's reader (four strings and one int).
                    return if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        val result = ArrayList<EventGiftData>(size)
                        repeat(size) {
                            result.add(EventGiftData.createFromParcel(parcel))
                        }
                        result
                    }
                }

                // The positional order here must match writeToParcel field for field; the last
                // argument reads isMarketingAgree after both list blocks.
                return EventDetailData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    readOptionList(),
                    readEventGiftList(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EventDetailData?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * guid is non-null and asserted on read, while value and label may be null.
     */
    data class OptionData(
        var guid: String = "",
        var value: String? = "",
        var label: String? = ""
        ) : Parcelable {
        /**
         * Three strings written in declaration order, with no flag or count; the enclosing list
         * supplies the count.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(guid)
            parcel.writeString(value)
            parcel.writeString(label)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OptionData> {
            override fun createFromParcel(parcel: Parcel): OptionData {
                return OptionData(parcel.readString()!!,parcel.readString(),parcel.readString())
            }

            override fun newArray(size: Int): Array<OptionData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The four strings come first and giftCount is written last as a plain int.
     */
    data class EventGiftData(
        var guid: String="",
        var ranking: String?="",
        var label: String?="",
        var imageUrl: String?="",
        var giftCount: Int,
        ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(guid)
            parcel.writeString(ranking)
            parcel.writeString(label)
            parcel.writeString(imageUrl)
            parcel.writeInt(giftCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EventGiftData> {
            override fun createFromParcel(parcel: Parcel): EventGiftData {
                // guid is asserted non-null, the next three strings accept null, and the final
                // readInt restores giftCount.
                return EventGiftData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<EventGiftData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

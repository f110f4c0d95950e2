/*
 * Holds three parcelable data classes for coupon lookups: a request with a membership number and
 * service type, a result with a code, a message and a list of coupons, and the coupon record
 * itself. Each class writes its fields in a fixed order, and its CREATOR reads them back in that
 * same order. Any added or reordered field must be changed in both places together. The result
 * nests coupons by writing a count and then each coupon's fields inline, and it rebuilds them
 * through Coupons.CREATOR.
 */
package kr.or.norlario.portalapp.retrofit.crm.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

object Coupon {
    data class RetrieveMyCouponNoTeam(var membershipNo: String, var serviceType: Int = 0):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The membership number goes first and the service type second, which is the order
            // createFromParcel reads them back.
            parcel.writeString(membershipNo)
            parcel.writeInt(serviceType)
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RetrieveMyCouponNoTeam> {
            override fun createFromParcel(parcel: Parcel): RetrieveMyCouponNoTeam {
                // readString returns a nullable value, so the !! throws if the string slot holds
                // null.
                return RetrieveMyCouponNoTeam(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<RetrieveMyCouponNoTeam?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class RetrieveMyCouponResult(var code: Int, var message: String, var couponList:ArrayList<Coupons>):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
            // The size comes before the elements so the reader knows how many coupons follow. For
            // example, two coupons give the int 2 and then two blocks of seventeen values.
            parcel.writeInt(couponList.size)
            // Coupons are written inline with no class name ahead of them, so the reader must call
            // Coupons.CREATOR directly.
            couponList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RetrieveMyCouponResult> {
            override fun createFromParcel(parcel: Parcel): RetrieveMyCouponResult {
                val ret_code    = parcel.readInt()
                val ret_message = parcel.readString()
                val list_size   = parcel.readInt()
                // Capacity is preset to the count that was read, since exactly that many coupons
                // are added.
                val couponList  = ArrayList<Coupon.Coupons>(list_size)
                // The count of 0 until list_size equals list_size, so one coupon is read per pass.
                // A count of 0 reads nothing and leaves the list empty.
                repeat((0 until list_size).count()) {
                    couponList.add(Coupons.CREATOR.createFromParcel(parcel))
                }

                return RetrieveMyCouponResult(ret_code, ret_message!!, couponList)
            }

            override fun newArray(size: Int): Array<RetrieveMyCouponResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Coupons(
            var couponGuid:String,
            var couponNo:String,
            var couponName:String,
            var serviceType:String,
            var couponType:String,
            var couponUnitType:String,
            var couponValue:String,
            var status:String,
            var receiptDate:String,
            var validStartDate:String,
            var validEndDate:String,
            var useDate:String,
            var exprireDate:String,
            var usedCouponCnt:Int,
            var remainCouponCnt:Int,
            var expiredCouponCnt:Int,
            var teamCode:String
            ):Parcelable {
        /**
         * The thirteen strings come first, then the used, remain and expired counts, then
         * teamCode. Values are matched by position, not by name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(couponGuid)
            parcel.writeString(couponNo)
            parcel.writeString(couponName)
            parcel.writeString(serviceType)
            parcel.writeString(couponType)
            parcel.writeString(couponUnitType)
            parcel.writeString(couponValue)
            parcel.writeString(status)
            parcel.writeString(receiptDate)
            parcel.writeString(validStartDate)
            parcel.writeString(validEndDate)
            parcel.writeString(useDate)
            parcel.writeString(exprireDate)
            parcel.writeInt(usedCouponCnt)
            parcel.writeInt(remainCouponCnt)
            parcel.writeInt(expiredCouponCnt)
            parcel.writeString(teamCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Coupons> {
            override fun createFromParcel(parcel: Parcel): Coupons {
                // The arguments follow the constructor's parameter order, so each read lines up
                // with the matching write.
                return Coupons(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!)
            }

            /**
             * The CREATOR supplies a null-filled array of the requested size.
             */
            override fun newArray(size: Int): Array<Coupons?> {
                return arrayOfNulls(size)
            }
        }
    }
}

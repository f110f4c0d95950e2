/*
 * Holds data classes for portal content (articles grouped by kind, their list URLs and popup
 * banners) and for banner groups, each made Parcelable by hand. Article nests a Urls and eight
 * ContentList lists, and BannerList nests four BannerInfo lists. Each outer writeToParcel hands
 * every child to the child's own writeToParcel, and each Parcel constructor reads the fields back
 * in exactly the same order. A list goes out as an int count followed by its items, so adding,
 * removing or reordering a field on only one side shifts every later read.
 */
package kr.or.norlario.portalapp.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The object only groups the nested classes as a namespace and holds no state of its own.
 */
object Contents
{
	// Parcel layout: the eight Urls strings first, then eight count-prefixed lists in the order
	// movie, photo, news, notice, report, gameNote, shorts, live.
	data class Article(
		var urls: Urls,
		var movieContentList: ArrayList<ContentList>,
		var photoContentList: ArrayList<ContentList>,
		var newsContentList: ArrayList<ContentList>,
		var noticeContentList: ArrayList<ContentList>,
		var reportContentList: ArrayList<ContentList>,
		var gameNoteContentList: ArrayList<ContentList>,
		var shortsContentList: ArrayList<ContentList>,
		var liveContentList: ArrayList<ContentList>
	) : Parcelable
	{
		// Returns 0 because no field holds a file descriptor.
		override fun describeContents(): Int = 0
		// Each block reads a count and then that many ContentList records. For example, a leading
		// 2 consumes two movie items, and the int after them becomes the photo count. The casts
		// rely on mutableListOf producing a java.util.ArrayList on the JVM.
		constructor(parcel: Parcel) : this(
				Urls(parcel),
				mutableListOf<ContentList>().apply{
					// A count of 0 yields an empty list and consumes no items, so the next int
					// read belongs to the following list.
					val size = parcel.readInt()
					repeat(size) { add(ContentList(parcel)) }
				} as ArrayList<ContentList>,
				mutableListOf<ContentList>().apply{
					val size = parcel.readInt()
					repeat(size) { add(ContentList(parcel)) }
				} as ArrayList<ContentList>,
				mutableListOf<ContentList>().apply{
					val size = parcel.readInt()
					repeat(size) { add(ContentList(parcel)) }
				} as ArrayList<ContentList>,
				mutableListOf<ContentList>().apply{
					val size = parcel.readInt()
					repeat(size) { add(ContentList(parcel)) }
				} as ArrayList<ContentList>,
				mutableListOf<ContentList>().apply{
					val size = parcel.readInt()
					repeat(size) { add(ContentList(parcel)) }
				} as ArrayList<ContentList>,
				mutableListOf<ContentList>().apply{
					val size = parcel.readInt()
					repeat(size) { add(ContentList(parcel)) }
				} as ArrayList<ContentList>,
				mutableListOf<ContentList>().apply{
					val size = parcel.readInt()
					repeat(size) { add(ContentList(parcel)) }
				} as ArrayList<ContentList>,
				mutableListOf<ContentList>().apply{
					val size = parcel.readInt()
					repeat(size) { add(ContentList(parcel)) }
				} as ArrayList<ContentList>)
		// with(parcel) makes the bare writeInt calls target the parcel. map is used only for its
		// side effect, and the lists it builds are discarded.
		override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel)
		{
			// Urls writes its strings with no length prefix, which matches Urls(parcel) being
			// called first in the constructor.
			urls.writeToParcel(parcel, flags)
			writeInt(movieContentList.size)
			movieContentList.map{ it.writeToParcel(parcel, flags) }
			writeInt(photoContentList.size)
			photoContentList.map{ it.writeToParcel(parcel, flags) }
			writeInt(newsContentList.size)
			newsContentList.map{ it.writeToParcel(parcel, flags) }
			writeInt(noticeContentList.size)
			noticeContentList.map{ it.writeToParcel(parcel, flags) }
			writeInt(reportContentList.size)
			reportContentList.map{ it.writeToParcel(parcel, flags) }
			writeInt(gameNoteContentList.size)
			gameNoteContentList.map{ it.writeToParcel(parcel, flags) }
			writeInt(shortsContentList.size)
			shortsContentList.map{ it.writeToParcel(parcel, flags) }
			writeInt(liveContentList.size)
			liveContentList.map{ it.writeToParcel(parcel, flags) }
			// The block's last expression becomes the result, so Unit makes this expression-bodied
			// override return Unit rather than the list built by map.
			Unit
		}
		// Naming the companion CREATOR exposes the static CREATOR field that Android uses to
		// rebuild the object from a Parcel. newArray returns an array filled with nulls.
		companion object CREATOR : Parcelable.Creator<Article>
		{
			override fun createFromParcel(parcel: Parcel): Article = Article(parcel)
			override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
		}
	}

	// Every URL defaults to an empty string, so Urls() can be built without arguments.
	data class Urls(
		var movieUrl: String = "",
		var photoUrl: String = "",
		var newsUrl: String = "",
		var noticeUrl: String = "",
		var reportUrl: String = "",
		var gameNoteUrl: String = "",
		var shortsUrl: String = "",
		var liveUrl: String = "",
	) : Parcelable
	{
		override fun describeContents(): Int = 0
		// Each !! throws a NullPointerException if the parcel holds a null string. The writer
		// always stores the non-null fields, so this only fails on a parcel written differently.
		constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!)
		override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel)
		{
			writeString(movieUrl)
			writeString(photoUrl)
			writeString(newsUrl)
			writeString(noticeUrl)
			writeString(reportUrl)
			writeString(gameNoteUrl)
			writeString(shortsUrl)
			writeString(liveUrl)
			Unit
		}
		companion object CREATOR : Parcelable.Creator<Urls>
		{
			override fun createFromParcel(parcel: Parcel): Urls = Urls(parcel)
			override fun newArray(size: Int): Array<Urls?> = arrayOfNulls(size)
		}
	}

	// Four fields are nullable: boardCatName, mediaPath, mediaListThumbPath and
	// mediaMainThumbPath. Their reads omit !!, so a null round-trips unchanged.
	data class ContentList(
		var artcSq: Int,
		var boardCode: String,
		var boardName: String,
		var boardCatName: String?,
		var artcTitle: String,
		var artcContent: String,
		var videoLink: String,
		var isOutLink: Boolean,
		var regDttm: String,
		var mediaPath: String?,
		var mediaListThumbPath: String?,
		var mediaMainThumbPath: String?,
		var detailUrl: String,
		var newYn: String,
		var viewCnt: Int
	) : Parcelable
	{
		override fun describeContents(): Int = 0
		// The read order must mirror writeToParcel: an int, six strings, the isOutLink int, then
		// seven more strings and a final int for viewCnt.
		constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt() != 0,
			parcel.readString()!!,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt())
		override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
			writeInt(artcSq)
			writeString(boardCode)
			writeString(boardName)
			writeString(boardCatName)
			writeString(artcTitle)
			writeString(artcContent)
			writeString(videoLink)
			// A Boolean is stored as 1 or 0 and read back as "!= 0", so any nonzero value written
			// here by other code would read as true.
			writeInt(if(isOutLink) 1 else 0)
			writeString(regDttm)
			writeString(mediaPath)
			writeString(mediaListThumbPath)
			writeString(mediaMainThumbPath)
			writeString(detailUrl)
			writeString(newYn)
			writeInt(viewCnt)
			Unit
		}
		companion object CREATOR : Parcelable.Creator<ContentList>
		{
			override fun createFromParcel(parcel: Parcel): ContentList = ContentList(parcel)
			override fun newArray(size: Int): Array<ContentList?> = arrayOfNulls(size)
		}
	}
	
	// isLogin and isOutLink are written as two consecutive ints. Swapping their order on one side
	// would silently swap the two flags rather than fail.
	data class PopupBannerInfo(
		var linkUrl: String,
		var isLogin: Boolean,
		var isOutLink: Boolean,
		var appMainThumbPath: String,
		var noticeTitle: String
	) : Parcelable
	{
		override fun describeContents(): Int = 0
		// The five reads follow the field order exactly: a string, two flag ints, then two
		// strings. Each !! throws if a string slot holds null.
		constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readString()!!,
			parcel.readString()!!)
		override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel)
		{
			writeString(linkUrl)
			writeInt(if(isLogin) 1 else 0)
			writeInt(if(isOutLink) 1 else 0)
			writeString(appMainThumbPath)
			writeString(noticeTitle)
			Unit
		}
		companion object CREATOR : Parcelable.Creator<PopupBannerInfo>
		{
			override fun createFromParcel(parcel: Parcel): PopupBannerInfo = PopupBannerInfo(parcel)
			override fun newArray(size: Int): Array<PopupBannerInfo?> = arrayOfNulls(size)
		}
	}

	// Banner groups keyed by banner code in the response
	data class BannerList(
		@SerializedName("100") var topBanner: ArrayList<BannerInfo>,
		@SerializedName("200") var subBanner: ArrayList<BannerInfo>,
		@SerializedName("301") var bottomBanner: ArrayList<BannerInfo>,
		@SerializedName("501") var renewalBanner: ArrayList<BannerInfo>): Parcelable
	{
		override fun describeContents(): Int = 0
		// The four lists are read in the order top, sub, bottom, renewal, each as a count followed
		// by that many BannerInfo records, matching writeToParcel below.
		constructor(parcel: Parcel) : this(
			mutableListOf<BannerInfo>().apply{
				val size = parcel.readInt()
				repeat(size) { add(BannerInfo(parcel)) }
				} as ArrayList<BannerInfo>,
			mutableListOf<BannerInfo>().apply{
				val size = parcel.readInt()
				repeat(size) { add(BannerInfo(parcel)) }
			} as ArrayList<BannerInfo>,
			mutableListOf<BannerInfo>().apply{
				val size = parcel.readInt()
				repeat(size) { add(BannerInfo(parcel)) }
			} as ArrayList<BannerInfo>,
			mutableListOf<BannerInfo>().apply{
				val size = parcel.readInt()
				repeat(size) { add(BannerInfo(parcel)) }
			} as ArrayList<BannerInfo>)
		
		// For example, with topBanner empty and subBanner holding one item, this writes 0, then 1
		// and that item's fields, then the bottom and renewal blocks.
		override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel)
		{
			writeInt(topBanner.size)
			topBanner.map{ it.writeToParcel(parcel, flags) }
			writeInt(subBanner.size)
			subBanner.map{ it.writeToParcel(parcel, flags) }
			writeInt(bottomBanner.size)
			bottomBanner.map{ it.writeToParcel(parcel, flags) }
			writeInt(renewalBanner.size)
			renewalBanner.map{ it.writeToParcel(parcel, flags) }
			Unit
		}
		companion object CREATOR : Parcelable.Creator<BannerList>
		{
			override fun createFromParcel(parcel: Parcel): BannerList = BannerList(parcel)
			override fun newArray(size: Int): Array<BannerList?> = arrayOfNulls(size)
		}
	}
	
	// Only bannerTitle is nullable, so it alone is read without !!. The two flags are stored as
	// ints at the tenth and twelfth positions.
	data class BannerInfo(
		var teamCode: String,
		var link: String,
		var bannerTitle: String?,
		var bannerDesc: String,
		var bannerTypeCode: String,
		var bannerTypeName: String,
		var appMainThumbPath: String,
		var appMainThumbPathX2: String,
		var appMainThumbPathX3: String,
		var isOutLink: Boolean,
		var appInlinkType: String,
		var isLogin: Boolean
	) : Parcelable
	{
		override fun describeContents(): Int = 0
		// A null in any string slot other than the third throws a NullPointerException through !!.
		constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt() != 0,
			parcel.readString()!!,
			parcel.readInt() != 0)
		override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel)
		{
			writeString(teamCode)
			writeString(link)
			writeString(bannerTitle)
			writeString(bannerDesc)
			writeString(bannerTypeCode)
			writeString(bannerTypeName)
			writeString(appMainThumbPath)
			writeString(appMainThumbPathX2)
			writeString(appMainThumbPathX3)
			writeInt(if(isOutLink) 1 else 0)
			writeString(appInlinkType)
			writeInt(if(isLogin) 1 else 0)
			Unit
		}
		// The CREATOR used by BannerList's constructor path is bypassed there, since that
		// constructor calls BannerInfo(parcel) directly. This companion serves Bundles and Intents
		// that unparcel a BannerInfo on its own.
		companion object CREATOR : Parcelable.Creator<BannerInfo>
		{
			override fun createFromParcel(parcel: Parcel): BannerInfo = BannerInfo(parcel)
			override fun newArray(size: Int): Array<BannerInfo?> = arrayOfNulls(size)
		}
	}
}

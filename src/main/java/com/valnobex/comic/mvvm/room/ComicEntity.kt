/*
 * Room row for one comic's reading history under a uid, also passed between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order, and each nullable number is sent as a presence flag followed by its value.
 */
package com.valnobex.comic.mvvm.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_comic")
data class ComicEntity(
	@PrimaryKey @ColumnInfo(name = "id")
	var id: Int,
	var name: String? = null,
	var cover: String? = null,
	var uid: String? = null,
	var chapterId: String ?= null,
	var chapterName: String ?=null,
	var chapterPosition:Int ?= null,
	var chapterCount: Int ?= null,
	var updateTime: Long ?= null
): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(name)
		parcel.writeString(cover)
		parcel.writeString(uid)
		parcel.writeString(chapterId)
		parcel.writeString(chapterName)
		// A nullable Int has no parcel form, so 0 marks null and 1 comes before the value;
		// chapterPosition 5 writes 1 then 5.
		if (chapterPosition == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(chapterPosition!!)
		}
		if (chapterCount == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(chapterCount!!)
		}
		if (updateTime == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeLong(updateTime!!)
		}

	}
	class Creator : Parcelable.Creator<ComicEntity> {
		override fun createFromParcel(parcel: Parcel): ComicEntity {
			// Reads in the write order; each flag read decides whether the next int or long is
			// consumed, so a mismatch would shift every later field.
			return ComicEntity(
				parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readLong()
			)
		}

		override fun newArray(size: Int): Array<ComicEntity?> {
			return arrayOfNulls(size)
		}

	}
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ComicEntity> = Creator()
	}
}

/*
 * Bundles three nullable lists for a recommendation screen and makes them Parcelable. Each list is
 * encoded as a presence flag, then its size, then each element written by that element's own
 * writeToParcel. The Parcel constructor reverses this for banner, hotList and recommendList in the
 * same order, so an empty list comes back empty rather than null.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Recommend(var banner:MutableList<BannerInfo>?=null, var hotList:MutableList<BannerInfo>?=null,
                     var recommendList:MutableList<RecommendChild>?=null): Parcelable {
    /**
     * Each argument reads a flag; if it is nonzero, it reads a count and then that many elements
     * through the element creator. Example: a banner list of two items reads 1, 2, item, item.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0) null else parcel.readInt().let { count ->
            ArrayList<BannerInfo>(count).apply {
                for(i in 0 until count){
                    this@apply.add(BannerInfo.createFromParcel(parcel))
                }
            }
        },
        if(parcel.readInt()==0)null else parcel.readInt().let { count ->
            ArrayList<BannerInfo>(count).apply {
                for(i in 0 until count){
                    this@apply.add(BannerInfo.createFromParcel(parcel))
                }
            }
        },
        if(parcel.readInt()==0)null else parcel.readInt().let { count ->
            ArrayList<RecommendChild>(count).apply {
                for(i in 0 until count){
                    this@apply.add(RecommendChild.createFromParcel(parcel))
                }
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Mirrors the constructor: writes 0 for null, otherwise 1, then the size, then each
        // element. The banner, hotList, recommendList order must match the reads.
        if(banner==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            banner?.let {banner2 ->
                parcel.writeInt(banner2.size)
                banner2.forEach { bannerInfo ->
                    bannerInfo.writeToParcel(parcel, flags)
                }
            }

        }
        if(hotList==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            hotList?.let { hotList2 ->
                parcel.writeInt(hotList2.size)
                hotList2.forEach { bannerInfo ->
                    bannerInfo.writeToParcel(parcel, flags)
                }
            }

        }
        // Written last because the constructor reads recommendList last, using RecommendChild's
        // creator instead of BannerInfo's.
        if(recommendList==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            recommendList?.let {recommendList2 ->
                parcel.writeInt(recommendList2.size)
                recommendList2.forEach { recommendChild ->
                    recommendChild.writeToParcel(parcel, flags)
                }
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator Android uses to rebuild a Recommend. newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Recommend> {
        override fun createFromParcel(parcel: Parcel): Recommend {
            return Recommend(parcel)
        }

        override fun newArray(size: Int): Array<Recommend?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one list entry of ids, counts and nullable texts, and makes it Parcelable so it can travel
 * in Android Bundles and Intents. writeToParcel writes the seven fields in declaration order, and
 * the Parcel constructor reads them back in that same order.
 */
package com.jalnotra.lib_service.model

import android.os.Parcel
import android.os.Parcelable

data class CircleHotList(
    val id: Int,
    val imgUrl: String?,
    val introduction: String?,
    val memberNum: Int,
    val name: String?,
    val performerId: Int,
    val topicNum: Int
): Parcelable{
    /**
     * Reads each value in exactly the order writeToParcel writes it; any mismatch shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)  //写id
            writeString(imgUrl)  //写图片地址
            writeString(introduction)  //写简介
            writeInt(memberNum)  //写成员人数
            writeString(name)  //写名字
            writeInt(performerId)
            writeInt(topicNum)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so Android can find it and rebuild instances through the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<CircleHotList>{
        override fun createFromParcel(parcel: Parcel): CircleHotList {
            return CircleHotList(
                parcel
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<CircleHotList?> {
            return arrayOfNulls(size)
        }

    }


}

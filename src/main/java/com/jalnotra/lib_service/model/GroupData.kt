/*
 * Holds a group's id, image, name, members and topic values and its comments, and lets Android
 * pass it between components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order, or fields will be read into the wrong slots.
 */
package com.jalnotra.lib_service.model

import android.os.Parcel
import android.os.Parcelable

data class GroupData(var id: Int?, var img:String?, var name:String?, var members:Int?, var topic:Int?, var comment:List<CommentData>?):Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them; a null comment list comes back as an
     * empty list.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            ArrayList<CommentData>().apply { source.readList(this, CommentData::class.java.classLoader) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(id)
        writeString(img)
        writeString(name)
        writeValue(members)
        writeValue(topic)
        writeList(comment)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, as Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GroupData> = object : Parcelable.Creator<GroupData> {
            override fun createFromParcel(source: Parcel): GroupData = GroupData(source)
            override fun newArray(size: Int): Array<GroupData?> = arrayOfNulls(size)
        }
    }

}

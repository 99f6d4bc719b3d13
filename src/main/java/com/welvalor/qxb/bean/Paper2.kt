/*
 * Holds one paper record with its image paths, two point arrays and a list of rectangular regions,
 * and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructors must visit the fields in the same order with the same encodings, because a Parcel
 * stores no field names. Each Border is written inline after a count and read back through its own
 * Parcel constructor, so the outer and nested formats form one stream. Equality and hashing are
 * written by hand so that array fields compare by content.
 */
package com.welvalor.qxb.bean

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so Paper2() builds an empty record. border is a val, but its list can
 * still be changed.
 */
data class Paper2(
    var id: Long = 0,
    var index: Int = 0,
    var sourcePath: String = "",
    var sourceBitmapWidth: Int = 0,
    var sourceBitmapHeight: Int = 0,
    var colorPath: String = "",
    var binaryPath: String = "",
    var wordPath: String = "",
    var serverCachePath: String = "",
    var serverCachePoints: Array<Point> = emptyArray(),
    var localCachePoints: Array<Point> = emptyArray(),
    var problemIds: String = "",
    var showColor: Boolean = true,
    var selected: Boolean = true,
    val border: ArrayList<Border> = arrayListOf()
) : Parcelable {
    /**
     * A region of the paper given by left, top, width and height, with its own paths and Problem.
     * As a data class, its equals compares every constructor field.
     */
    data class Border(
        var id: Long = 0,
        var index: Int = 0,
        var colorPath: String = "",
        var binaryPath: String = "",
        var left: Int = 0,
        var top: Int = 0,
        var width: Int = 0,
        var height: Int = 0,
        var selected: Boolean = true,
        var problem: Problem = Problem(),
    ) : Parcelable {
        /**
         * Reads in the same order that writeToParcel writes. The final Problem is read directly
         * from the same parcel, so Problem's reader must consume exactly what its writer produced.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            Problem.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeInt(index)
            parcel.writeString(colorPath)
            parcel.writeString(binaryPath)
            parcel.writeInt(left)
            parcel.writeInt(top)
            parcel.writeInt(width)
            parcel.writeInt(height)
            // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
            parcel.writeInt(if (selected) 1 else 0)
            // Problem is written inline rather than with writeParcelable, so no class name goes
            // into the stream and the reader must already know the type.
            problem.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Border> {
            override fun createFromParcel(parcel: Parcel): Border {
                return Border(parcel)
            }

            override fun newArray(size: Int): Array<Border?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Arrays and the border list are each preceded by their element count. The cast is needed
     * because the Array builder sees readParcelable's nullable result.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Array(parcel.readInt()) { parcel.readParcelable<Point>(Paper2::class.java.classLoader) } as Array<Point>,
        Array(parcel.readInt()) { parcel.readParcelable<Point>(Paper2::class.java.classLoader) } as Array<Point>,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { count ->
            ArrayList<Border>(count).apply {
                // ArrayList(count) only presizes the list. A count of 2 makes repeat consume two
                // complete Border records, including their Problems, in stream order.
                repeat(count) { add(Border(parcel)) }
            }
        }
    )

    // id, source image data and local cache points are left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Paper2

        if (index != other.index) return false
        if (colorPath != other.colorPath) return false
        if (binaryPath != other.binaryPath) return false
        if (wordPath != other.wordPath) return false
        if (serverCachePath != other.serverCachePath) return false
        // contentEquals compares element by element. Plain != on arrays compares references, so
        // copies read from separate parcels would never match.
        if (!serverCachePoints.contentEquals(other.serverCachePoints)) return false
        if (problemIds != other.problemIds) return false
        if (showColor != other.showColor) return false
        if (selected != other.selected) return false
        // List equality compares Borders pairwise in order, so the same regions in a different
        // order make the papers unequal.
        if (border != other.border) return false

        return true
    }

    /**
     * Uses exactly the fields that equals checks, so equal papers hash equally. For example, with
     * index 1 the result becomes 31 plus colorPath's hash, and so on.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + colorPath.hashCode()
        result = 31 * result + binaryPath.hashCode()
        result = 31 * result + wordPath.hashCode()
        result = 31 * result + serverCachePath.hashCode()
        result = 31 * result + serverCachePoints.contentHashCode()
        result = 31 * result + problemIds.hashCode()
        result = 31 * result + showColor.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + border.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(index)
        parcel.writeString(sourcePath)
        parcel.writeInt(sourceBitmapWidth)
        parcel.writeInt(sourceBitmapHeight)
        parcel.writeString(colorPath)
        parcel.writeString(binaryPath)
        parcel.writeString(wordPath)
        parcel.writeString(serverCachePath)
        // The count comes first, then each point. An empty array writes just 0.
        parcel.writeInt(serverCachePoints.size)
        serverCachePoints.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(localCachePoints.size)
        localCachePoints.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(problemIds)
        parcel.writeInt(if (showColor) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(border.size)
        // Written through Border's own writeToParcel, matching Border(parcel) on the read side.
        border.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Paper2> {
        override fun createFromParcel(parcel: Parcel): Paper2 {
            return Paper2(parcel)
        }

        override fun newArray(size: Int): Array<Paper2?> {
            return arrayOfNulls(size)
        }
    }
}

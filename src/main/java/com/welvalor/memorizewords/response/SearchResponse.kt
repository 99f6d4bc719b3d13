/*
 * SearchResponse carries one page of search results, with paging counters around a list of word
 * entries. Only the nested ListBean is Parcelable, so single entries can be passed through a
 * Parcel and rebuilt by its CREATOR. The Parcel constructor and writeToParcel must visit the
 * twenty fields in the same order and with the same encoding, or later fields read the wrong
 * bytes. Nullable Int fields use a presence flag followed by the value.
 */
package com.welvalor.memorizewords.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 搜索页-搜索返回参数
 */
class SearchResponse(
    val current: Int?,  // 页码
    val list: ArrayList<ListBean>?, // 返回数据
    val size: Int?, // 每页数量
    val total: Int?  // 总数量
) {

    /**
     * As a data class, equals, hashCode and copy cover all twenty fields, and its constructor
     * argument order is the order the Parcel is read in.
     */
    data class ListBean(
        val bankType: Int?,  // 所属词库  1-初高中低频词库  2-雅思词库  3-考研词库  4-托福词库  5-大学词库
        val familiarId: String?,  // 熟词表id(只有在返回熟词状态是使用)
        val favoritesId: String?,  // 生词表id（只有在返回生词状态时使用）
        val homophonic: String?,  // 谐音记
        val id: String?,  // id(回传为2次调用字词详情接口)
        val isFamiliar: Int?,  // 是否熟词 (1:非熟词 2:熟词)
        val isFavorites: Int?, // 是否生词 (1:非生词 2:生词)
        val pastParticiple: String?,  // 过去分词
        val pastTense: String?,  // 过去式
        val presentParticiple: String?,  // 现在分词音标
        val pronUk: String?,  // 英式音标
        val pronUs: String?,  // 美式音标
        val rootAffixes: String?,  // 词根词缀
        val shapeNear: String?,   // 形近词
        val soundUk: String?,   // 英式发音
        val soundUs: String?,  // 美式发音
        val synonym: String?,  // 同义词
        val thirdPersonSingular: String?,  // 第三人称单数
        val wordsCode: String?, // 词语code
        val wordsName: String? // 词语名称
    ) : Parcelable  {
        // Nullable ints are stored as a presence flag (0/1) followed by the value
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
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

        /**
         * The flags argument is ignored. For example, bankType = 2 writes 1 then 2, while a null
         * bankType writes only 0, so the reader skips its second readInt.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (bankType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(bankType)
            }
            // Strings need no flag, because writeString accepts null and readString returns it
            // again.
            parcel.writeString(familiarId)
            parcel.writeString(favoritesId)
            parcel.writeString(homophonic)
            parcel.writeString(id)
            // isFamiliar and isFavorites come right after the four strings, matching the sixth and
            // seventh constructor arguments.
            if (isFamiliar == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isFamiliar)
            }
            if (isFavorites == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isFavorites)
            }
            // These thirteen strings must stay in declaration order, from pastParticiple to
            // wordsName, to line up with the thirteen trailing readString calls.
            parcel.writeString(pastParticiple)
            parcel.writeString(pastTense)
            parcel.writeString(presentParticiple)
            parcel.writeString(pronUk)
            parcel.writeString(pronUs)
            parcel.writeString(rootAffixes)
            parcel.writeString(shapeNear)
            parcel.writeString(soundUk)
            parcel.writeString(soundUs)
            parcel.writeString(synonym)
            parcel.writeString(thirdPersonSingular)
            parcel.writeString(wordsCode)
            parcel.writeString(wordsName)
        }

        /**
         * Returning 0 reports that the entry holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The platform looks for a static field named CREATOR to rebuild entries, and a companion
         * object with this name provides it.
         */
        companion object CREATOR : Parcelable.Creator<ListBean> {
            override fun createFromParcel(parcel: Parcel): ListBean {
                return ListBean(parcel)
            }

            /**
             * The array has the requested length with every slot set to null.
             */
            override fun newArray(size: Int): Array<ListBean?> {
                return arrayOfNulls(size)
            }
        }

    }
}

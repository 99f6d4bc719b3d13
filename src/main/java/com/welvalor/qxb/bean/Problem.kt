/*
 * Models a recorded problem and sends it between Android components as a Parcelable. Problem holds
 * string ids for grade, subject, source, mastery and other tags, plus lists of question and answer
 * Content and one remark Content. Each Content groups several images as parallel path lists with
 * rotation degrees, and separate picture lists with widths and heights. Writing and reading go
 * field by field in a fixed order, and each Problem delegates to Content for its nested parts, so
 * both sides must change together.
 */
package com.welvalor.qxb.bean

import android.os.Parcel
import android.os.Parcelable

data class Problem(
    var id: String = "",
    var paperPath: String = "",  // 试卷的路径
    var gradeId: String = "",    // 年级ID
    var subjectId: String = "",  // 科目ID
    var subjectName: String = "",  // 科目名称
    var sourceId: String = "",   // 来源ID
    var masteryId: String = "",  // 掌握程度ID
    var knowledgeId: String = "",// 知识点ID
    var reasonId: String = "",   // 错题原因ID
    var typeId: String = "",     // 题型
    var customId: String = "",   // 自定义标签ID
    var classId: String = "",    // 班级名称
    var problemIndex: Int = 0,   // 展示第几道题
    var problem: ArrayList<Content> = arrayListOf(),
    var answer: ArrayList<Content> = arrayListOf(),
    var remark: Content = Content()
) : Parcelable {
    /**
     * Requires problemIndex to lie within problem's bounds; with an empty list or an index of 2 on
     * a two-item list, this throws IndexOutOfBoundsException.
     */
    fun currentProblem() = problem[problemIndex]
    /**
     * Reads only the first answer and throws if answer is empty.
     */
    fun currentAnswer() = answer[0]

    /**
     * The field order here is the wire format and must match createFromParcel exactly; a swapped
     * or missing write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(paperPath)
        parcel.writeString(gradeId)
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        parcel.writeString(sourceId)
        parcel.writeString(masteryId)
        parcel.writeString(knowledgeId)
        parcel.writeString(reasonId)
        parcel.writeString(typeId)
        parcel.writeString(customId)
        parcel.writeString(classId)
        parcel.writeInt(problemIndex)
        // The count goes before the items so the reader knows how many Content blocks to read,
        // e.g. 2 followed by two Content blocks.
        parcel.writeInt(problem.size)
        problem.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(answer.size)
        answer.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Remark is non-null, so it is written with no presence marker and is always read back.
        remark.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so the Android framework can find the Parcelable
     * creator.
     */
    companion object CREATOR : Parcelable.Creator<Problem> {
        override fun createFromParcel(parcel: Parcel): Problem {
            // The !! calls rely on the writer never writing a null string, which holds because
            // every String property is non-null.
            val id = parcel.readString()
            val paperPath = parcel.readString()
            val gradeId = parcel.readString()
            val subjectId = parcel.readString()
            val subjectName = parcel.readString()
            val sourceId = parcel.readString()
            val masteryId = parcel.readString()
            val knowledgeId = parcel.readString()
            val reasonId = parcel.readString()
            val typeId = parcel.readString()
            val customId = parcel.readString()
            val classId = parcel.readString()
            val problemIndex = parcel.readInt()
            val pSize = parcel.readInt()
            val problem = arrayListOf<Content>()
            for (i in 0 until pSize) {
                problem.add(Content.createFromParcel(parcel))
            }
            val aSize = parcel.readInt()
            val answer = arrayListOf<Content>()
            for (i in 0 until aSize) {
                answer.add(Content.createFromParcel(parcel))
            }
            val remark = Content.createFromParcel(parcel)
            // Arguments are positional and must follow the constructor's parameter order.
            return Problem(
                id!!,
                paperPath!!,
                gradeId!!,
                subjectId!!,
                subjectName!!,
                sourceId!!,
                masteryId!!,
                knowledgeId!!,
                reasonId!!,
                typeId!!,
                customId!!,
                classId!!,
                problemIndex,
                problem,
                answer,
                remark
            )
        }

        /**
         * Gives the framework an empty array to fill when it unparcels an array of Problem.
         */
        override fun newArray(size: Int): Array<Problem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds one question, answer or remark; entry i of colorSourcePath, binarySourcePath,
     * colorPath, binaryPath and degree all describe the same image.
     */
    data class Content(
        var index: Int = 0,  // 第几张
        var title: String = "", // 题名称
        var id: String = "", // 题ID
        var like: Boolean = true, // 是否喜欢
        var show: Boolean = true, // 是否显示
        var text: String = "",   // 题内容

        var colorSourcePath: ArrayList<String> = arrayListOf(), // 拍照返回的原图
        var binarySourcePath: ArrayList<String> = arrayListOf(),// 裁剪后的二值化图
        var colorPath: ArrayList<String> = arrayListOf(),  // 编辑后的图
        var binaryPath: ArrayList<String> = arrayListOf(), // 编辑后的二值化图
        var degree: ArrayList<Int> = arrayListOf(),        // 编辑后的旋转角度

        var colorPicture: ArrayList<String> = arrayListOf(), // 图片
        var colorPictureWidth: ArrayList<String> = arrayListOf(), // 图片宽度
        var colorPictureHeight: ArrayList<String> = arrayListOf(),// 图片高度

        var binaryPicture: ArrayList<String> = arrayListOf(), // 二值化图片
        var binaryPictureWidth: ArrayList<String> = arrayListOf(), // 二值化图片宽度
        var binaryPictureHeight: ArrayList<String> = arrayListOf(),// 二值化图片高度

        var showColor: Boolean = true // 是否显示彩色图  false显示二值化图
    ) : Parcelable {
        /**
         * Stores each path as both the source and the edited version, so editing starts from the
         * original; its rotation starts at 0, and the five lists keep the same length.
         */
        fun addPath(colorPath: String, binaryPath: String) {
            colorSourcePath.add(colorPath)
            this.colorPath.add(colorPath)
            binarySourcePath.add(binaryPath)
            this.binaryPath.add(binaryPath)
            degree.add(0)
        }

        /**
         * Removes the same position from all five lists to keep them aligned; it throws if index
         * is out of range, and the picture, width and height lists are left unchanged.
         */
        fun removePath(index: Int) {
            colorSourcePath.removeAt(index)
            colorPath.removeAt(index)
            binarySourcePath.removeAt(index)
            binaryPath.removeAt(index)
            degree.removeAt(index)
        }

        /**
         * Booleans are written as 1 or 0 ints, and string lists use writeStringList, which stores
         * a length before the items.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(index)  // 第几张
            parcel.writeString(title)  // 题名称
            parcel.writeString(id)  // 题ID
            parcel.writeInt(if (like) 1 else 0) // 是否喜欢
            parcel.writeInt(if (show) 1 else 0) // 是否显示
            parcel.writeString(text)  // 题内容
            parcel.writeStringList(colorSourcePath)
            parcel.writeStringList(binarySourcePath)
            parcel.writeStringList(colorPath)
            parcel.writeStringList(binaryPath)
            // The Int list is written by hand as a count followed by each value, mirroring the
            // loop that reads it.
            parcel.writeInt(degree.size)
            degree.forEach {
                parcel.writeInt(it)
            }
            parcel.writeStringList(colorPicture)
            parcel.writeStringList(colorPictureWidth)
            parcel.writeStringList(colorPictureHeight)
            parcel.writeStringList(binaryPicture)
            parcel.writeStringList(binaryPictureWidth)
            parcel.writeStringList(binaryPictureHeight)
            parcel.writeInt(if (showColor) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Content> {
            /**
             * Reads in the same order as writeToParcel; any nonzero int becomes true.
             */
            override fun createFromParcel(parcel: Parcel): Content {
                val index = parcel.readInt()
                val title = parcel.readString()
                val id = parcel.readString()
                val like = parcel.readInt() != 0
                val show = parcel.readInt() != 0
                val text = parcel.readString()
                // The !! holds because every list property is non-null, so writeStringList never
                // wrote a null list.
                val colorSourcePath : ArrayList<String> = parcel.createStringArrayList()!!
                val binarySourcePath : ArrayList<String> = parcel.createStringArrayList()!!
                val colorPath : ArrayList<String> = parcel.createStringArrayList()!!
                val binaryPath : ArrayList<String> = parcel.createStringArrayList()!!
                // dSize tells the loop how many rotation ints follow before the picture lists
                // begin.
                val dSize = parcel.readInt()
                val degree : ArrayList<Int> = arrayListOf()
                for (i in 0 until dSize) {
                    degree.add(parcel.readInt())
                }
                val colorPicture : ArrayList<String> = parcel.createStringArrayList()!!
                val colorPictureWidth : ArrayList<String> = parcel.createStringArrayList()!!
                val colorPictureHeight : ArrayList<String> = parcel.createStringArrayList()!!
                val binaryPicture : ArrayList<String> = parcel.createStringArrayList()!!
                val binaryPictureWidth : ArrayList<String> = parcel.createStringArrayList()!!
                val binaryPictureHeight : ArrayList<String> = parcel.createStringArrayList()!!
                val showColor = parcel.readInt() != 0
                // Positional arguments must follow the constructor order, with showColor last.
                return Content(
                    index, title!!, id!!, like, show, text!!,
                    colorSourcePath, binarySourcePath, colorPath, binaryPath, degree,
                    colorPicture, colorPictureWidth, colorPictureHeight,
                    binaryPicture, binaryPictureWidth, binaryPictureHeight, showColor
                )
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Shows grammar video titles as colored tiles and opens the detail screen for a tapped video. The
 * tile color comes from the row position cycling through one of two palettes, chosen by the
 * game-mode flag. Taps on the whole row and on the title both go through go2Detail.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.config.IGetShapeDrawableBuilder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.EnglishBibleDetailActivity
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.response.GrammarBookVideoListBean

class EnglishBibleActivityAdapter :
    BaseQuickAdapter<GrammarBookVideoListBean, BaseViewHolder>(R.layout.item_english_bible_activity3) {
    /**
     * Read once when the adapter is built, so a mode change takes effect only with a new adapter.
     */
    private val isGameMode = com.welvalor.memorizewords.mmkv.isGameMode
    private val colorsGame = arrayOf(
        0xFFDF2F2F.toInt(),
        0xFFDF542E.toInt(),
        0xFFE06D2F.toInt(),
        0xFFDF9B2F.toInt(),
        0xFFE0B42F.toInt(),
        0xFF09591C.toInt(),
        0xFF0B6B24.toInt(),
        0xFF0B7F28.toInt(),
        0xFF119E33.toInt(),
        0xFF1EBB44.toInt(),
        0xFF0D3074.toInt(),
        0xFF133C90.toInt(),
        0xFF1547AC.toInt(),
        0xFF1855D5.toInt(),
        0xFF1D74DF.toInt()
    )
    private val colorsClassical =
        arrayOf(
            0xFFFDF3EA.toInt(),
            0xFFF6FDF0.toInt(),
            0xFFF0FDFD.toInt(),
            0xFFF0F6FD.toInt(),
            0xFFF5F0FD.toInt(),
            0xFFFDF0FB.toInt(),
            0xFFFDF0F0.toInt()
        )

    init {
        addChildClickViewIds(R.id.tv_name)
        setOnItemChildClickListener { _, _, pos ->
            go2Detail(pos)
        }
        setOnItemClickListener { _, _, pos ->
            go2Detail(pos)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GrammarBookVideoListBean) {
        val colorsSize = if (isGameMode) colorsGame.size else colorsClassical.size
        // The palette cycles by position: in game mode there are 15 colors, so position 17 uses
        // index 2; in classical mode there are 7, so position 9 uses index 2.
        val colorIndex = holder.absoluteAdapterPosition % colorsSize
        val itemView = holder.itemView
        // The color is applied only when the row's root view supports a shape drawable builder;
        // otherwise the layout's own background stays.
        if (itemView is IGetShapeDrawableBuilder) {
            itemView.shapeDrawableBuilder
                .setSolidColor(if (isGameMode) colorsGame[colorIndex] else colorsClassical[colorIndex])
                .intoBackground()
        }
        holder
            .setText(R.id.tv_name, item.videoTitle)
            .setTextColor(R.id.tv_name, if (isGameMode) Color.WHITE else 0xff333333.toInt())
    }

    private fun go2Detail(pos: Int) {
        Global.playClickVoice()
        val item = getItem(pos)
        val videoId = item.videoId
        // The click sound plays even when videoId is null, but the detail screen opens only with a
        // non-null id.
        if (videoId != null) {
            EnglishBibleDetailActivity.start(
                context,
                item.videoTitle,
                videoId
            )
        }
    }
}

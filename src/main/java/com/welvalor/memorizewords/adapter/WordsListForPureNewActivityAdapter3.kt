/*
 * Binds nullable WordInfo items to rows of a word list. Each row shows the word, its meaning and
 * its phonetic, with masks over the meaning and the word. Taps on the mask and on atv1 are handled
 * once in init through child click ids: atv1 plays the word and marks the row selected. Favorite,
 * familiar, write and know taps all go to the single listener lambda, with an action code and the
 * item's ids. Adapter-wide state is read on every convert: selPosi, typeForNewOrReview, wordTypes,
 * isEditAble and the pureTextSize and pureSplit settings. The setters that call
 * notifyDataSetChanged rebind all rows so that state shows at once.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.media.MediaPlayer
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.pureSplit
import com.welvalor.memorizewords.mmkv.pureTextSize
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean.WordInfo
import com.welvalor.memorizewords.utils.TTSUtils
import com.evrorel.display.extension.dp

import java.util.HashMap

/**
 * The listener gets an id, an action code, a flag, the row's adapter position, familiarNo,
 * isFavorites and planDayId. For the favorite button the id is infoId, the code is 2 and the flag
 * is true; for write, know and familiar taps the id is planLearnId and the flag is false. The
 * default lambda does nothing.
 */
class WordsListForPureNewActivityAdapter3(
    context: Context,
    var listener: (String, Int, Boolean, Int, Int, Int, String) -> Unit = { _, _, _, _, _, _, _ ->

    }
) :
    BaseQuickAdapter<WordInfo?, BaseViewHolder>(
        R.layout.item_unit_list_activity_for_pure_new
    ), LoadMoreModule {

    // Only the value 3 is checked in convert: then finished rows keep the familiar button and hide
    // the done icon.
    var wordTypes = 0
    // -1 matches no adapter position, so no row gets the coloured stroke until atv1 is tapped.
    var selPosi = -1

    /**
     * 1 新学  2 复习
     */
    var typeForNewOrReview = 1

    // Returned by reference from getSelMap, so callers see and change this same map.
    private val hashMap = HashMap<Int, WordLexiconGetBookUnitWordBean.WordInfo>()

    // Read in convert to decide whether siv_have_done is shown.
    var isEditAble = false

    init {

        // Only views registered here reach the item-child click listener below.
        addChildClickViewIds(R.id.stv_mask, R.id.atv1)
        setOnItemChildClickListener { adapter, view, position ->

            if (view.id == R.id.stv_mask) {
                val item = getItem(position)
                item?.isShowExpalin = true
                notifyItemChanged(position)
            } else if (view.id == R.id.atv1) {
                // A full refresh is needed, not just this row, so the row that was highlighted
                // before loses its stroke.
                selPosi = position
                notifyDataSetChanged()
                this.getItem(position)?.let {
                    // isSleCb drives atv1.isSelected in convert and stays true until playback
                    // completes.
                    it.isSleCb = true
                    // Items without a recorded audio URL or path are spoken with TTS; the others
                    // are played with the media player.
                    if (it.phoneticEnAudio.isNullOrEmpty()) {
                        // No recorded audio: fall back to text-to-speech
                        TTSUtils.startSpeaking(it.english, object : MediaPlayerCallback() {
                            // Clears the flag and rebinds the row so atv1 shows as not selected
                            // once speaking ends.
                            override fun onCompletion2(mp: MediaPlayer?) {
                                getItem(position)?.isSleCb = false
                                notifyItemChanged(position)
                            }
                        })

                    } else {
                        MediaPlayerUtils.getInstance()
                            .play(it.phoneticEnAudio, object : MediaPlayerCallback() {
                                override fun onCompletion2(mp: MediaPlayer?) {
                                    it.isSleCb = false
                                    notifyItemChanged(position)
                                }
                            })
                    }
                }
            }

        }
    }

    // 1 makes convert read learnState; any other value makes it read reviewState.
    fun setNewOrReviewType(types: Int) {
        typeForNewOrReview = types
        notifyDataSetChanged()
    }

    fun getSelMap(): HashMap<Int, WordLexiconGetBookUnitWordBean.WordInfo> {
        return hashMap
    }

    // The var isEditAble already generates a JVM setter named setEditAble(boolean); this name
    // avoids that signature clash.
    @JvmName("editAble")
    fun setEditAble(isOk: Boolean) {
        isEditAble = isOk
        notifyDataSetChanged()
    }

    // No refresh here; the new value takes effect on the next bind.
    fun setWordType(type: Int) {
        this.wordTypes = type
    }

    // Every branch below sets visibility or state explicitly, because recycled views keep whatever
    // the previous item left on them.
    override fun convert(holder: BaseViewHolder, item: WordInfo?) {


        holder.setText(R.id.tv_word, item?.english)
            .setText(R.id.tv_means, item?.chinese)
            .setText(R.id.tv_phontice, "/${item?.phoneticEn}/")

        val tv_word = holder.getView<AppCompatTextView>(R.id.tv_word)
        val tv_means = holder.getView<AppCompatTextView>(R.id.tv_means)
        val tv_phontice = holder.getView<AppCompatTextView>(R.id.tv_phontice)
        val item_one = holder.getView<ShapeConstraintLayout>(R.id.item_one)
        val atv1 = holder.getView<AppCompatTextView>(R.id.atv1)
        atv1.isSelected = item?.isSleCb == true
        // Position is compared at bind time. wordType 1 gives an orange stroke and 2 a yellow one;
        // all rows use the same 2dp stroke and 10dp radius, so only the colour changes.
        if (selPosi == holder.absoluteAdapterPosition) {
            if (item?.wordType == 1) {
                item_one.shapeDrawableBuilder.setStrokeColor(0xFFFF6B31.toInt())
                    .setStrokeSize(2.dp)
                    .setRadius(10.dp)
                    .intoBackground()
            } else if (item?.wordType == 2) {
                item_one.shapeDrawableBuilder.setStrokeColor(0xFFFFC300.toInt())
                    .setStrokeSize(2.dp)
                    .setRadius(10.dp)
                    .intoBackground()
            }

        } else {
            // Rows that are not selected get a white stroke of the same size.
            item_one.shapeDrawableBuilder.setStrokeColor(0xFFFFFFFF.toInt())
                .setStrokeSize(2.dp)
                .setRadius(10.dp)
                .intoBackground()
        }

        // At each level the word is two units larger than the meaning and phonetic, e.g. level 2
        // is 8 against 6. Values outside 1 to 3 leave the sizes from the earlier bind.
        when (pureTextSize) {
            1 -> {
                tv_word.setTextSize(SizeUtils.sp2px(6f).toFloat())
                tv_means.setTextSize(SizeUtils.sp2px(4f).toFloat())
                tv_phontice.setTextSize(SizeUtils.sp2px(4f).toFloat())
            }

            2 -> {
                tv_word.setTextSize(SizeUtils.sp2px(8f).toFloat())
                tv_means.setTextSize(SizeUtils.sp2px(6f).toFloat())
                tv_phontice.setTextSize(SizeUtils.sp2px(6f).toFloat())
            }

            3 -> {
                tv_word.setTextSize(SizeUtils.sp2px(10f).toFloat())
                tv_means.setTextSize(SizeUtils.sp2px(8f).toFloat())
                tv_phontice.setTextSize(SizeUtils.sp2px(8f).toFloat())
            }
        }


        val isShowExpal = pureSplit
        // Both branches set visibility so a recycled row does not keep another item's mask.
        if (item?.isShowExpalin == true) {
            holder.getView<ShapeTextView>(R.id.stv_mask).isVisible = false
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask).isVisible = true
        }

        if (item?.isShowExpalinForWord == true) {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).isVisible = false
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).isVisible = true
        }

        // isFavorites of 2 shows the liked state; any other value, or a null item, shows it
        // unliked.
        holder.getView<StateListImageView>(R.id.iv_add_like).isSelected =
            (item?.isFavorites == 2)

        // The position is read when the click happens, so it stays right after rows move.
        holder.getView<StateListImageView>(R.id.iv_add_like).setOnClickListener {
            listener.invoke(
                item?.infoId ?: "",
                2, true, holder.absoluteAdapterPosition, item?.familiarNo ?: 0,
                item?.isFavorites ?: 0, item?.planDayId ?: ""
            )
        }

        val siv_status = holder.getView<ShapeImageView>(R.id.siv_status)
        val siv_write_yes = holder.getView<ShapeImageView>(R.id.siv_write_yes)
        val siv_know_yes = holder.getView<ShapeImageView>(R.id.siv_know_yes)
        val iv_add_done = holder.getView<StateListImageView>(R.id.iv_add_done)
        val tv_add_done = holder.getView<TextView>(R.id.tv_add_done)
        // wordType 1 shows the write marker and 2 the know marker; other types leave both as the
        // recycled view had them.
        if (item?.wordType == 1) {
            siv_write_yes.isVisible = true
            siv_know_yes.isVisible = false
        } else if (item?.wordType == 2) {
            siv_write_yes.isVisible = false
            siv_know_yes.isVisible = true
        }

        // familiarNo 0 offers marking as familiar, 1 offers undoing it; the selected icon follows
        // the same value.
        if (item?.familiarNo == 0) {
            iv_add_done.isSelected = false
            tv_add_done.setText("标熟")
        } else if (item?.familiarNo == 1) {
            iv_add_done.isSelected = true
            tv_add_done.setText("取消标熟")
        }
        // Action 3 reports a familiar toggle; the listener receives the current familiarNo so it
        // can invert it.
        iv_add_done.setOnClickListener {
            listener.invoke(
                item?.planLearnId ?: "", 3, false,
                holder.absoluteAdapterPosition, item?.familiarNo ?: 0, item?.isFavorites ?: 0,
                item?.planDayId ?: ""
            )
        }

        val stv_write = holder.getView<ShapeTextView>(R.id.stv_write)
        val stv_know = holder.getView<ShapeTextView>(R.id.stv_know)
        // Action 1 is write and action 2 is know, both keyed by planLearnId.
        stv_write.setOnClickListener {
            listener.invoke(
                item?.planLearnId ?: "", 1, false,
                holder.absoluteAdapterPosition, item?.familiarNo ?: 0, item?.isFavorites ?: 0,
                item?.planDayId ?: ""
            )
        }
        stv_know.setOnClickListener {
            listener.invoke(
                item?.planLearnId ?: "", 2, false,
                holder.absoluteAdapterPosition, item?.familiarNo ?: 0, item?.isFavorites ?: 0,
                item?.planDayId ?: ""
            )
        }

        val iv_have_done = holder.getView<AppCompatImageView>(R.id.iv_have_done)
        // Example: new mode with learnState 1 and wordTypes 2 shows the done icon and hides the
        // familiar button. With wordTypes 3 it is the reverse. State 0 always shows the button,
        // and isInvisible keeps the done icon's space in the layout.
        if (typeForNewOrReview == 1) {
            if (item?.learnState == 0) {
                iv_have_done.isInvisible = true
                iv_add_done.isVisible = true
                tv_add_done.isVisible = true
            } else {
                if (item?.learnState == 1) {
                    if (wordTypes == 3) {
                        iv_have_done?.isInvisible = true
                    } else {
                        iv_have_done?.isVisible = true
                    }
                    if (wordTypes == 3) {
                        iv_add_done?.isVisible = true
                        tv_add_done?.isVisible = true
                    } else {
                        iv_add_done?.isVisible = false
                        tv_add_done?.isVisible = false
                    }
                }
            }
        } else {
            // Review mode repeats the same rules using reviewState.
            if (item?.reviewState == 0) {
                iv_have_done.isInvisible = true
                iv_add_done.isVisible = true
                tv_add_done.isVisible = true
            } else {
                if (item?.reviewState == 1) {
                    if (wordTypes == 3) {
                        iv_have_done?.isInvisible = true
                    } else {
                        iv_have_done?.isVisible = true
                    }
                    if (wordTypes == 3) {
                        iv_add_done?.isVisible = true
                        tv_add_done?.isVisible = true
                    } else {
                        iv_add_done?.isVisible = false
                        tv_add_done?.isVisible = false
                    }
                }
            }
        }

        // The status swatch colour follows wordType the same way as the selected stroke.
        if (item?.wordType == 1) {
            siv_status.shapeDrawableBuilder.setSolidColor(0xFFFFBCBC.toInt()).intoBackground()
        } else if (item?.wordType == 2) {
            siv_status.shapeDrawableBuilder.setSolidColor(0xFFFFC300.toInt()).intoBackground()
        }
        val cb_have_done = holder.getView<CheckBox>(R.id.cb_have_done)
        val siv_have_done = holder.getView<ImageView>(R.id.siv_have_done)
        // Detached before binding so checkbox changes made while binding cannot call the listener
        // with this row's earlier item.
        cb_have_done.setOnCheckedChangeListener(null)
        // In edit mode both learnState branches do the same: hide the checkbox and show an icon
        // picked by wordType and familiarNo. For example, wordType 2 with familiarNo 1 gives
        // icon_know_sel.
        if (isEditAble) {
            if (item?.learnState == 0) {
                cb_have_done.isVisible = false
                siv_have_done.isVisible = true

                if (item?.wordType == 1) {
                    if (item?.familiarNo == 0) {
                        siv_have_done.setImageResource(R.drawable.icon_have_down_unsel)
                    } else if (item?.familiarNo == 1) {
                        siv_have_done.setImageResource(R.drawable.icon_have_down_sel)
                    }
                } else if (item?.wordType == 2) {

                    if (item?.familiarNo == 0) {
                        siv_have_done.setImageResource(R.drawable.icon_know_unsel)
                    } else if (item?.familiarNo == 1) {
                        siv_have_done.setImageResource(R.drawable.icon_know_sel)
                    }
                }

            } else {
                cb_have_done.isVisible = false
                siv_have_done.isVisible = true

                if (item?.wordType == 1) {
                    if (item?.familiarNo == 0) {
                        siv_have_done.setImageResource(R.drawable.icon_have_down_unsel)
                    } else if (item?.familiarNo == 1) {
                        siv_have_done.setImageResource(R.drawable.icon_have_down_sel)
                    }
                } else if (item?.wordType == 2) {

                    if (item?.familiarNo == 0) {
                        siv_have_done.setImageResource(R.drawable.icon_know_unsel)
                    } else if (item?.familiarNo == 1) {
                        siv_have_done.setImageResource(R.drawable.icon_know_sel)
                    }
                }

            }

        } else {
            // Outside edit mode neither the checkbox nor the icon is shown.
            cb_have_done.isVisible = false
            siv_have_done.isVisible = false
        }

        // Re-attached after binding; a check change reports action 3, like the familiar button.
        cb_have_done.setOnCheckedChangeListener { buttonView, isChecked ->
            listener.invoke(
                item?.planLearnId ?: "", 3, false, holder.absoluteAdapterPosition,
                item?.familiarNo ?: 0, item?.isFavorites ?: 0, item?.planDayId ?: ""
            )
        }

    }
}

/*
 * Draws one row per study-plan day: a Day label, two connector lines, two circle markers, a status
 * badge and the counts of new and review words. convert takes the day number and which connector
 * lines show from the row's position in the list. It then restyles the markers, lines and badge
 * from the item's clockState. A delete-mode flag and a selection map keyed by Int are reset
 * together through setIsDel, which also redraws every row.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.NewStudyPlanListResponseItem
import com.evrorel.display.extension.dp

import java.util.HashMap

/**
 * Items may be null; convert then uses the fallback styling and zero counts.
 */
class NewStudyPlanListAdapter(context: Context) :
    BaseQuickAdapter<NewStudyPlanListResponseItem?, BaseViewHolder>(R.layout.item_study_plan_review_display), LoadMoreModule {

    private var isDel = false
    /**
     * Selected entries keyed by Int; getSelData hands out this same map, so callers see it emptied
     * by setIsDel.
     */
    private var selHashMap = HashMap<Int, String>()
    var selPosi = -1

    fun getSelData(): HashMap<Int, String> {
        return selHashMap
    }

    override fun convert(holder: BaseViewHolder, item: NewStudyPlanListResponseItem?) {
        // The day number and connector lines follow the row's position, not any field of the item.
        val position = holder.absoluteAdapterPosition
        val sivDate = holder.getView<ShapeTextView>(R.id.siv_date)
        val sivLine1 = holder.getView<ShapeImageView>(R.id.siv_line1)
        val sivLine2 = holder.getView<ShapeImageView>(R.id.siv_line2)
        val stvStatus = holder.getView<ShapeTextView>(R.id.stv_status)
        val sivCircle1 = holder.getView<ShapeImageView>(R.id.siv_circle1)
        val sivCircle2 = holder.getView<ShapeImageView>(R.id.siv_circle2)
        val newWordNum = holder.getView<ShapeTextView>(R.id.tv_new)
        val stvNewWordSituation = holder.getView<ShapeTextView>(R.id.stv_xu_new)
        val reviewWordNum = holder.getView<ShapeTextView>(R.id.tv_review)
        val stvReviewWordSituation = holder.getView<ShapeTextView>(R.id.stv_xu_review)

        // Position is zero-based, so the first row reads Day 1.
        sivDate.text = "Day " + (position + 1)

        // The first row drops siv_line1 and the last drops siv_line2. With one row the first
        // branch wins, so siv_line2 stays visible. In three rows, row 0 hides line1, row 2 hides
        // line2 and row 1 shows both.
        if (position == 0) {
            sivLine1.visibility = View.GONE
            sivLine2.visibility = View.VISIBLE
        } else if (this.data.size - 1 == position) {
            sivLine1.visibility = View.VISIBLE
            sivLine2.visibility = View.GONE
        } else {
            sivLine1.visibility = View.VISIBLE
            sivLine2.visibility = View.VISIBLE
        }

        // Every branch sets the circle visibility and all backgrounds, so a recycled holder never
        // keeps the previous row's styling; a null item or an unlisted state takes the else
        // branch.
        when (item?.clockState) {
            // 完成
            3 -> {
                // Completed and in-progress rows show the first circle; not-started hides it with
                // GONE, unknown states with INVISIBLE, which keeps its space.
                sivCircle1.visibility = View.VISIBLE

                // siv_circle2 gets the same color in every state; the lines share that color only
                // in states 3 and 2.
                sivCircle2.shapeDrawableBuilder
                    .setSolidColor(-0xd37ac2)
                    .intoBackground()

                sivLine1.shapeDrawableBuilder
                    .setSolidColor(-0xd37ac2)
                    .intoBackground()

                sivLine2.shapeDrawableBuilder
                    .setSolidColor(-0xd37ac2)
                    .intoBackground()

                stvStatus.text = "已\n完\n成"
                // The completed badge uses one color for text and stroke over a separate fill; the
                // in-progress badge instead fills with that stroke color.
                stvStatus.setTextColor(-0xdc52c1)

                stvStatus.shapeDrawableBuilder
                    .setStrokeColor(-0xdc52c1)
                    .setStrokeSize(1.dp)
                    .setRadius(20.dp.toFloat())
                    .setSolidColor(-0x1)
                    .intoBackground()
            }
            // 进行中
            2 -> {
                sivCircle1.visibility = View.VISIBLE

                sivCircle2.shapeDrawableBuilder
                    .setSolidColor(-0xd37ac2)
                    .intoBackground()

                sivLine1.shapeDrawableBuilder
                    .setSolidColor(-0xd37ac2)
                    .intoBackground()

                sivLine2.shapeDrawableBuilder
                    .setSolidColor(-0xd37ac2)
                    .intoBackground()

                stvStatus.text = "进\n行\n中"
                // The text color here is the fill value of the completed badge, so the two badges
                // swap text and fill.
                stvStatus.setTextColor(-0x1)

                stvStatus.shapeDrawableBuilder
                    .setStrokeColor(-0xdc52c1)
                    .setStrokeSize(1.dp)
                    .setRadius(20.dp.toFloat())
                    .setSolidColor(-0xdc52c1)
                    .intoBackground()
            }
            // 未开始
            1 -> {
                sivCircle1.visibility = View.GONE

                sivCircle2.shapeDrawableBuilder
                    .setSolidColor(-0xd37ac2)
                    .intoBackground()

                // Not-started lines switch to a second color, which the badge below also uses for
                // both stroke and fill.
                sivLine1.shapeDrawableBuilder
                    .setSolidColor(-0x675c65)
                    .intoBackground()

                sivLine2.shapeDrawableBuilder
                    .setSolidColor(-0x675c65)
                    .intoBackground()

                stvStatus.text = "未\n开\n始"
                stvStatus.setTextColor(-0x1)

                stvStatus.shapeDrawableBuilder
                    .setStrokeColor(-0x675c65)
                    .setStrokeSize(1.dp)
                    .setRadius(20.dp.toFloat())
                    .setSolidColor(-0x675c65)
                    .intoBackground()
            }
            else -> {
                // Apart from this INVISIBLE marker, the fallback styling matches state 1 value for
                // value.
                sivCircle1.visibility = View.INVISIBLE

                sivCircle2.shapeDrawableBuilder
                    .setSolidColor(-0xd37ac2)
                    .intoBackground()

                sivLine1.shapeDrawableBuilder
                    .setSolidColor(-0x675c65)
                    .intoBackground()

                sivLine2.shapeDrawableBuilder
                    .setSolidColor(-0x675c65)
                    .intoBackground()

                stvStatus.text = "未\n开\n始"
                stvStatus.setTextColor(-0x1)

                stvStatus.shapeDrawableBuilder
                    .setStrokeColor(-0x675c65)
                    .setStrokeSize(1.dp)
                    .setRadius(20.dp.toFloat())
                    .setSolidColor(-0x675c65)
                    .intoBackground()
            }
        }

        // A missing item or count shows 0 rather than the text null.
        newWordNum.text = item?.neologismNum?.toString() ?: "0"

        reviewWordNum.text = item?.reviewNum?.toString() ?: "0"
    }

    fun setIsDel(isDel: Boolean) {
        // The selection is emptied before the mode flips, so entries picked in one mode never
        // carry into the next; the full refresh then redraws every row.
        selHashMap.clear()
        this.isDel = isDel
        notifyDataSetChanged()
    }
}

/*
 * Shows a non-cancelable guide dialog that pages through two guide images in the Container's
 * banner, while the indicator marks the current page. A page-change callback keeps the indicator's
 * selection and the button's look in step with the pager. Tapping the button on any page runs the
 * caller's refresh callback. The indicator's count is copied from the guide adapter's item count
 * before either adapter is attached to its view.
 */
package com.welvalor.wrongbook.main.guide

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.wrongbook.core.adapter.IndicatorAdapter
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.main.R
import com.welvalor.wrongbook.main.guide.adapter.GuideAdapter
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class GuideDialog(
    val refresh: () -> Unit
) : Dialog(style = R.style.dialog_welcome_anim, cancelable = false) {

    private val container by lazy {
        Container(requireActivity())
    }

    private val indicatorAdapter by lazy {
        IndicatorAdapter(
            0xFF296CD6.toInt(),
            width = 20.dp,
            height = 10.dp
        )
    }

    private val guideAdapter by lazy {
        GuideAdapter(
            arrayListOf(
                R.drawable.bg_main_guide_1,
                R.drawable.bg_main_guide_2
            )
        )
    }

    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The selection and count are set before the indicator adapter is attached at the end, so
        // the first draw already shows the first dot selected.
        indicatorAdapter.selectedIndex = 0
        indicatorAdapter.count = guideAdapter.itemCount

        // The callback is registered before the banner gets its adapter, so it is already in place
        // when the first page is selected.
        container.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                indicatorAdapter.selectedIndex = position
                // A full refresh redraws every dot, so the previously selected dot is cleared as
                // well.
                indicatorAdapter.notifyDataSetChanged()

                // Position 1 is the second and last guide image. There the button becomes a filled
                // rounded pill with white text; on every other page it has no background and black
                // text.
                if (position == 1) {
                    container.button.background = RoundRectDrawable(0xFF296CD6.toInt(), 40f.dp)
                    container.button.setTextColor(Color.WHITE)
                    container.button.text = "开启学霸之路"
                } else {
                    container.button.background = null
                    container.button.setTextColor(Color.BLACK)
                    container.button.text = "跳过"
                }
            }
        })

        // The listener only runs refresh and does not dismiss the dialog itself.
        container.button.setOnClickListener {
            refresh()
        }

        container.indicator.adapter = indicatorAdapter

        container.banner.adapter = guideAdapter
    }
}

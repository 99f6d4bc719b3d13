/*
 * Shows three guide images in a paged banner, with a page indicator kept in step with the selected
 * page. Leaving the guide calls refresh and then dismisses; this happens either from the guide
 * adapter's callback or from the button. That button is shown only on the last page. The
 * indicator's count and selection are set before either adapter is attached. Each time the dialog
 * starts, it restyles the system bars.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.GuideAdapter
import com.welvalor.qxb.adapter.IndicatorAdapter
import com.welvalor.qxb.container.GuideDialogContainer
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class GuideDialog(val refresh: () -> Unit) :
    MyBaseDialogFragment(animation = R.style.dialog_up_slip_anim) {

    private val container by lazy { GuideDialogContainer(requireActivity()) }

    private val indicatorAdapter by lazy { IndicatorAdapter(0xFF055FFD.toInt(), size = 10.dp, margin = 16.dp) }

    /**
     * Each drawable in this list is one page, so itemCount is 3. The trailing lambda is handed to
     * the adapter, which decides when to call it.
     */
    private val guideAdapter by lazy {
        GuideAdapter(
            arrayListOf(
                R.drawable.bg_main_guide_new_1,
                R.drawable.bg_main_guide_new_2,
                R.drawable.bg_main_guide_new_3
            )
        ) {
            refresh.invoke()
            dismiss()
        }
    }

    /**
     * 获取容器
     * @return View
     */
    override fun view(): View = container

    /**
     * View被创建
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        indicatorAdapter.selectedIndex = 0
        // The indicator's count is read from the guide adapter so that dots and pages match. For
        // example, 3 images give 3 dots, with dot 0 selected.
        indicatorAdapter.count = guideAdapter.itemCount
        container.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicatorAdapter.selectedIndex = position
                indicatorAdapter.notifyDataSetChanged()

                // Only the last index, itemCount - 1 (2 for three pages), shows the button.
                // INVISIBLE keeps the button's layout space, so the page does not shift when it
                // appears.
                if (position == guideAdapter.itemCount - 1) {
                    container.button.background = RoundRectDrawable(0xFF055FFD.toInt(), 10F.dp)
                    // -1 is the ARGB int 0xFFFFFFFF, which is opaque white text.
                    container.button.setTextColor(-1)
                    container.button.text = "立即体验"
                    container.button.visibility = View.VISIBLE
                } else {
                    container.button.visibility = View.INVISIBLE
                }
            }
        })


        container.button.setOnClickListener {
            refresh.invoke()
            dismiss()
        }


        container.indicator.adapter = indicatorAdapter
        container.banner.adapter = guideAdapter
    }

    /**
     * Fragment界面可被用户看见
     */
    override fun onStart() {
        super.onStart()
        // The status and navigation bars are set to white (-1), with dark status bar icons and
        // automatic dark-mode navigation icons.
        val instance = ImmersionBar.with(this, false)
            .statusBarColorInt(-1)
            .statusBarDarkFont(true)
            .navigationBarColorInt(-1)
            .autoNavigationBarDarkModeEnable(true)
        instance.init()
    }
}

/*
 * Shows phonics material as six swipeable tabs: one letters page, then five pages that share one
 * fragment type. Other code opens the screen through start. onCreate hooks up the back button,
 * gives the ViewPager its lazily built adapter, links the tab strip, and sends every page change
 * to selectedItem, which it also calls once for page 0.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.actor.myandroidframework.adapter_viewpager.BaseFragmentStatePagerAdapter
import com.welvalor.memorizewords.databinding.ActivityNaturalSpellReadBinding
import com.welvalor.memorizewords.fragment.NaturalSpellRead26LettersFragment
import com.welvalor.memorizewords.fragment.NaturalSpellReadFragment
import com.welvalor.memorizewords.model.BaseModel

/**
 * 自然拼读
 */
class NaturalSpellReadActivity : BaseActivity2<ActivityNaturalSpellReadBinding>() {

    /**
     * The adapter gets this array as its page titles.
     */
    private val titles = arrayOf("26个字母", "短元音", "辅音", "长元音", "复合字母", "字母组合")

    /**
     * Built lazily, so supportFragmentManager is first read in onCreate, after the activity is
     * attached.
     */
    private val mAdapter by lazy {
        object : BaseFragmentStatePagerAdapter(supportFragmentManager, titles) {
            // The first page shows the 26 letters, the others share one fragment type
            override fun getItem(position: Int): Fragment =
                if (position == 0) NaturalSpellRead26LettersFragment.newInstance(
                    position,
                    ""
                ) else NaturalSpellReadFragment.newInstance(position, "")
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, NaturalSpellReadActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.run {
            ivBack.setOnClickListener {
                this@NaturalSpellReadActivity.finish()
            }

            viewPager.run {
                adapter = mAdapter
                // lastIndex is 5, so from any of the six pages the other five stay loaded and are
                // not rebuilt when tabs switch.
                offscreenPageLimit = titles.lastIndex
            }

            tabLayout.setupWithViewPager(viewPager)

            viewPager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    selectedItem(position)
                }
            })
            // onPageSelected does not fire for the page shown at start, so page 0 is passed in by
            // hand.
            selectedItem(0)
        }
    }

    private val gradientColors = intArrayOf(0xFFFACC22.toInt(), 0xFFFEA228.toInt())
    /**
     * Both entries are one color, giving the same two-entry shape as gradientColors.
     */
    private val solidColor = intArrayOf(0xFFFFF2E2.toInt(), 0xFFFFF2E2.toInt())

    private fun selectedItem(pos: Int) {

    }

    override fun getBaseModel(): BaseModel? = null
}

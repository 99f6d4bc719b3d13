/*
 * Shows a help screen made of four stacked panels. Each panel carries its own copy of a
 * four-button tab row, which picks the visible panel, and a list of entries that open a detail
 * screen or a contact dialog. onCreate wires the back button and then calls a separate listener
 * extension for each panel. All of them reach the panels through the one lazily built container,
 * so a tab pressed in any panel changes the visibility of all four. Detail entries pass a title
 * string and a drawable resource id to CJWTDetailActivity, and the last entry of each panel shows
 * ContactDialog instead.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.CJWTActivityContainer
import com.welvalor.qxb.dialog.ContactDialog
import com.welvalor.qxb.view.CJWTView
import com.welvalor.qxb.view.GMWTView
import com.welvalor.qxb.view.GNJSView
import com.welvalor.qxb.view.LXDYWTView

class CJWTActivity : BaseActivity() {
    /**
     * Built on first access and then reused, so onCreate, the two overrides and every click
     * handler below all work on the same view tree.
     */
    private val cjwtContainer by lazy { CJWTActivityContainer(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hideLoading runs first and only then onBackPressed, so the loading state is cleared
        // before the normal back handling starts.
        cjwtContainer.back.setOnClickListener {
            hideLoading()
            onBackPressed()
        }
        // Each panel needs its own call because each carries its own tab row and entries; dropping
        // one leaves that panel's buttons without handlers.
        cjwtContainer.content.cjwt.listener()
        cjwtContainer.content.lxdywt.listener()
        cjwtContainer.content.gnjs.listener()
        cjwtContainer.content.gmwt.listener()
    }

    /**
     * Both overrides return parts of the same lazy container, so whichever one BaseActivity calls
     * first is the one that builds it.
     */
    override fun getStatusBarView(): View = cjwtContainer.statusBar

    override fun getContainer(): View = cjwtContainer

    /**
     * Inside these extensions, bare names such as cjwt or p1 resolve to the receiver panel's own
     * child views, while cjwtContainer.content.cjwt names a whole panel. Swapping the two would
     * change a button instead of a panel. This receiver has seven entries: p1 to p6 open details
     * and p7 opens the contact dialog.
     */
    private fun CJWTView.listener() {
        // Each tab handler sets exactly one panel to VISIBLE and the other three to INVISIBLE, so
        // the panel holding the tapped button is hidden along with its own tab row when another
        // tab is chosen. INVISIBLE keeps each panel's layout space, unlike GONE. Example: tapping
        // gnjs here shows content.gnjs and hides content.cjwt, the panel that holds this very
        // button.
        cjwt.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.VISIBLE
            cjwtContainer.content.lxdywt.visibility = View.INVISIBLE
            cjwtContainer.content.gnjs.visibility = View.INVISIBLE
            cjwtContainer.content.gmwt.visibility = View.INVISIBLE
        }
        lxdywt.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.INVISIBLE
            cjwtContainer.content.lxdywt.visibility = View.VISIBLE
            cjwtContainer.content.gnjs.visibility = View.INVISIBLE
            cjwtContainer.content.gmwt.visibility = View.INVISIBLE
        }
        gnjs.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.INVISIBLE
            cjwtContainer.content.lxdywt.visibility = View.INVISIBLE
            cjwtContainer.content.gnjs.visibility = View.VISIBLE
            cjwtContainer.content.gmwt.visibility = View.INVISIBLE
        }
        gmwt.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.INVISIBLE
            cjwtContainer.content.lxdywt.visibility = View.INVISIBLE
            cjwtContainer.content.gnjs.visibility = View.INVISIBLE
            cjwtContainer.content.gmwt.visibility = View.VISIBLE
        }

        // The "content" extra is an Int drawable resource id, not text, so the detail screen has
        // to read it with an Int getter; the title is a fixed string literal.
        p1.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "为什么VIP会自动扣费？")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_cjwt_1))
        }
        p2.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "安卓设备如何取消连续包月/年")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_cjwt_2))
        }
        p3.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "苹果设备如何取消连续包月/年")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_cjwt_3))
        }
        p4.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "收集的试卷和错题找不到了怎么办")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_cjwt_4))
        }
        p5.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "已购买VIP但未生效")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_cjwt_5))
        }
        p6.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "开通VIP后可以取消吗")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_cjwt_6))
        }
        p7.setOnClickListener {
            // The trailing block passed to ContactDialog is empty, so nothing in this activity
            // runs when the dialog calls it; the dialog is shown through supportFragmentManager.
            ContactDialog {
            }.show(supportFragmentManager)
        }
    }

    /**
     * Uses the same tab wiring as the CJWTView version: p1 to p6 open details and p7 opens the
     * contact dialog. Some titles repeat ones from the CJWTView panel but point at different
     * drawables. For example, p1 shares its title with that panel's p1 yet passes an lxdywt image.
     */
    private fun LXDYWTView.listener() {
        // These four handlers repeat the ones in every other listener. A change to tab behaviour
        // must be made in all four extensions, or the switching will differ depending on which
        // panel's copy of the tab row was tapped.
        cjwt.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.VISIBLE
            cjwtContainer.content.lxdywt.visibility = View.INVISIBLE
            cjwtContainer.content.gnjs.visibility = View.INVISIBLE
            cjwtContainer.content.gmwt.visibility = View.INVISIBLE
        }
        lxdywt.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.INVISIBLE
            cjwtContainer.content.lxdywt.visibility = View.VISIBLE
            cjwtContainer.content.gnjs.visibility = View.INVISIBLE
            cjwtContainer.content.gmwt.visibility = View.INVISIBLE
        }
        gnjs.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.INVISIBLE
            cjwtContainer.content.lxdywt.visibility = View.INVISIBLE
            cjwtContainer.content.gnjs.visibility = View.VISIBLE
            cjwtContainer.content.gmwt.visibility = View.INVISIBLE
        }
        gmwt.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.INVISIBLE
            cjwtContainer.content.lxdywt.visibility = View.INVISIBLE
            cjwtContainer.content.gnjs.visibility = View.INVISIBLE
            cjwtContainer.content.gmwt.visibility = View.VISIBLE
        }

        // Each detail entry's drawable name ends in its own entry number, so p1 here maps to
        // lxdywt_1 and p6 maps to lxdywt_6.
        p1.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "为什么VIP会自动扣费？")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_lxdywt_1))
        }
        p2.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "取消连续包月/年...使用VIP功能吗")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_lxdywt_2))
        }
        p3.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "安卓设备如何取消连续包月/年")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_lxdywt_3))
        }
        p4.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "苹果设备如何取消连续包月/年")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_lxdywt_4))
        }
        p5.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "本月/年已扣费的VIP会员能退款吗")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_lxdywt_5))
        }
        p6.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "VIP不想用了怎么办")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_lxdywt_6))
        }
        // As with the last entry in every panel, p7 opens ContactDialog rather than a detail
        // screen.
        p7.setOnClickListener {
            ContactDialog {
            }.show(supportFragmentManager)
        }
    }

    /**
     * This panel has one entry fewer: p1 to p5 open details and p6 opens the contact dialog, so
     * there is no p7 to wire here.
     */
    private fun GNJSView.listener() {
        cjwt.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.VISIBLE
            cjwtContainer.content.lxdywt.visibility = View.INVISIBLE
            cjwtContainer.content.gnjs.visibility = View.INVISIBLE
            cjwtContainer.content.gmwt.visibility = View.INVISIBLE
        }
        lxdywt.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.INVISIBLE
            cjwtContainer.content.lxdywt.visibility = View.VISIBLE
            cjwtContainer.content.gnjs.visibility = View.INVISIBLE
            cjwtContainer.content.gmwt.visibility = View.INVISIBLE
        }
        gnjs.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.INVISIBLE
            cjwtContainer.content.lxdywt.visibility = View.INVISIBLE
            cjwtContainer.content.gnjs.visibility = View.VISIBLE
            cjwtContainer.content.gmwt.visibility = View.INVISIBLE
        }
        gmwt.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.INVISIBLE
            cjwtContainer.content.lxdywt.visibility = View.INVISIBLE
            cjwtContainer.content.gnjs.visibility = View.INVISIBLE
            cjwtContainer.content.gmwt.visibility = View.VISIBLE
        }

        // Every detail entry in this panel passes a drawable from the gnjs set, and the number in
        // each drawable name matches the entry number.
        p1.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "如何框选错题")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_gnjs_1))
        }
        p2.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "转Word乱码怎么办")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_gnjs_2))
        }
        p3.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "错题本打印问题")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_gnjs_3))
        }
        p4.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "支持几台设备登录")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_gnjs_4))
        }
        p5.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "收集的试卷和错题找不到怎么办")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_gnjs_5))
        }
        // Here the contact dialog sits on p6, the last entry of this panel, instead of p7.
        p6.setOnClickListener {
            ContactDialog {
            }.show(supportFragmentManager)
        }
    }

    /**
     * This panel has the shortest list: p1 to p3 open details and p4 opens the contact dialog.
     */
    private fun GMWTView.listener() {
        cjwt.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.VISIBLE
            cjwtContainer.content.lxdywt.visibility = View.INVISIBLE
            cjwtContainer.content.gnjs.visibility = View.INVISIBLE
            cjwtContainer.content.gmwt.visibility = View.INVISIBLE
        }
        lxdywt.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.INVISIBLE
            cjwtContainer.content.lxdywt.visibility = View.VISIBLE
            cjwtContainer.content.gnjs.visibility = View.INVISIBLE
            cjwtContainer.content.gmwt.visibility = View.INVISIBLE
        }
        gnjs.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.INVISIBLE
            cjwtContainer.content.lxdywt.visibility = View.INVISIBLE
            cjwtContainer.content.gnjs.visibility = View.VISIBLE
            cjwtContainer.content.gmwt.visibility = View.INVISIBLE
        }
        gmwt.setOnClickListener {
            cjwtContainer.content.cjwt.visibility = View.INVISIBLE
            cjwtContainer.content.lxdywt.visibility = View.INVISIBLE
            cjwtContainer.content.gnjs.visibility = View.INVISIBLE
            cjwtContainer.content.gmwt.visibility = View.VISIBLE
        }

        // p1 and p2 reuse the titles that the CJWTView panel gives to its p5 and p6, but with gmwt
        // drawables. The same question can therefore show a different image depending on which
        // panel it was opened from.
        p1.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "已购买VIP但未生效")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_gmwt_1))
        }
        p2.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "开通VIP后可以取消吗")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_gmwt_2))
        }
        p3.setOnClickListener {
            startActivity(Intent(mActivity, CJWTDetailActivity::class.java)
                .putExtra("title", "我不小心开通了两次怎么办")
                .putExtra("content", R.drawable.bg_main_mine_cjwt_gmwt_3))
        }
        // p4 is the last entry of this panel and shows the contact dialog in the same way as the
        // other panels' final entries.
        p4.setOnClickListener {
            ContactDialog {
            }.show(supportFragmentManager)
        }
    }
}

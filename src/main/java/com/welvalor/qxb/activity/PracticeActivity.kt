/*
 * Practice hub with shortcut tiles that open the history, error, formula, expand and tips screens,
 * plus a banner that opens a web page. Visibility is recomputed on every resume from two stored
 * settings. reviewMode hides the search view. The learnMaterialDisplay string turns tiles on by
 * two-character codes. A setting changed on another screen therefore shows up as soon as the user
 * returns.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.databinding.ActivityPracticeBinding
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.learnMaterialDisplay

class PracticeActivity : BaseActivity2<ActivityPracticeBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        viewBinding.banner.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example"))) }

        viewBinding.history.setOnClickListener { startActivity(Intent(this, HistoryActivity::class.java)) }
        viewBinding.error.setOnClickListener { startActivity(Intent(this, ErrorActivity::class.java)) }
        viewBinding.formula.setOnClickListener { startActivity(Intent(this, FormulaActivity::class.java)) }
        viewBinding.expand.setOnClickListener { startActivity(Intent(this, ExpandActivity::class.java)) }
        viewBinding.tips.setOnClickListener { startActivity(Intent(this, TipsActivity::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        viewBinding.search.visibility = if (reviewMode) View.GONE else View.VISIBLE
        // A null setting becomes an empty string, which hides every tile. For example, "0104"
        // contains "01" and "04", so only expand and formula are shown.
        val s = (learnMaterialDisplay ?: "")
        val b00 = s.contains("00")
        val b01 = s.contains("01")
        val b02 = s.contains("02")
        val b03 = s.contains("03")
        val b04 = s.contains("04")
        val b05 = s.contains("05")
        // "00" shows all five tiles whatever other codes are present, and each tile also has its
        // own code.
        viewBinding.history.visibility = if (b00 || b02) View.VISIBLE else View.GONE
        viewBinding.error.visibility = if (b00 || b03) View.VISIBLE else View.GONE
        viewBinding.formula.visibility = if (b00 || b04) View.VISIBLE else View.GONE
        viewBinding.expand.visibility = if (b00 || b01) View.VISIBLE else View.GONE
        viewBinding.tips.visibility = if (b00 || b05) View.VISIBLE else View.GONE
    }
}

/*
 * Shows one unit's words as pages in a view pager, with a back button that closes the screen. The
 * adapter is built lazily because it needs the fragment manager and the unit id from the intent,
 * and the intent is not yet set when fields are initialized.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvalor.memorizewords.adapter.BreakThroughWordsListActivityAdapter
import com.welvalor.memorizewords.databinding.ActivityBreakThroughWordsListBinding
import com.welvalor.memorizewords.model.BaseModel

public class BreakThroughWordsListActivity : BaseActivity2<ActivityBreakThroughWordsListBinding>() {
  public companion object {
    @JvmStatic
    public fun start(context: Context, unitId: String) {
      context.startActivity(Intent(context, BreakThroughWordsListActivity::class.java).putExtra("unitId", unitId))
    }
  }

  private val unitId: String by lazy {
    // A missing extra becomes an empty string rather than null.
    intent.getStringExtra("unitId") ?: ""
  }

  private val mAdapter: BreakThroughWordsListActivityAdapter by lazy {
    BreakThroughWordsListActivityAdapter(supportFragmentManager, unitId)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewBinding.ivBack.setOnClickListener {
      finish()
    }
    viewBinding.viewPager.adapter = mAdapter
  }

  public override fun getBaseModel(): BaseModel? {
    return null
  }
}

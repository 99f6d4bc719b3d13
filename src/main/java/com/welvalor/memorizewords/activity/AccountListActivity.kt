package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.AccountUser
import com.welvalor.memorizewords.databinding.ActivityAccountListBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.utils.ToasterUtilsI

/**
 * 子账户管理: the sub-accounts of this user (at most 3), each with its avatar and nickname, and the
 * way to add one. The list is read again whenever the screen shows, so a new account appears on
 * return.
 */
class AccountListActivity : BaseActivity2<ActivityAccountListBinding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AccountListActivity::class.java))
        }
    }

    private val model: BaseModel by viewModels()

    override fun getBaseModel(): BaseModel = model

    private val mAdapter = object : BaseQuickAdapter<AccountUser, BaseViewHolder>(R.layout.item_account) {
        override fun convert(holder: BaseViewHolder, item: AccountUser) {
            holder.setText(R.id.stv_name, item.nickname)
            Glide.with(holder.itemView).load(item.avatar).into(holder.getView(R.id.siv_head))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvTitle.text = "子账户管理"
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = mAdapter
        viewBinding.stvAddAccount.setOnClickListener {
            // The limit shown on the mine page is 3 accounts.
            if (mAdapter.data.size >= 3) {
                ToasterUtilsI.warning("最多3个子账户")
            } else {
                AddAccountActivity.startActivity(mActivity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        model.getAccountUsers({ mAdapter.setList(it) })
    }
}

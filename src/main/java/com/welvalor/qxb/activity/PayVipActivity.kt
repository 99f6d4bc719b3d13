/*
 * Runs a membership purchase page where the user picks a plan, applies a discount code or a
 * recharge password, and pays through WeChat or Alipay. PayVipActivityModel supplies plans,
 * prices, codes and payment orders as observable values; each observer here redraws a card or the
 * confirm button. refreshSure and setTvPay share the selected type, the hb amount and the applied
 * discount to build the price text. The visibility of ivMoneyIcon doubles as a mode flag: when it
 * is visible, stvSure pays, and when it is not, stvSure redeems a recharge password. A successful
 * payment sets rechargeState, reloads the user, and lets back navigation skip the retention
 * dialogs.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.activity.viewModels
import com.actor.ali_pay.ALiPayUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.actor.qq_wechat.WeChatUtils
import com.actor.qq_wechat.WxPayListener
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.PrivilegeAdapter
import com.welvalor.qxb.adapter.TypeAdapter
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Privilege
import com.welvalor.qxb.databinding.AppActivityPayVipBinding
import com.welvalor.qxb.dialog.HintDialog3
import com.welvalor.qxb.dialog.HintDialog4
import com.welvalor.qxb.dialog.LQHYDialog
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.userAvatar
import com.welvalor.qxb.mmkv.userName
import com.welvalor.qxb.mmkv.userNo
import com.welvalor.qxb.mmkv.userStudyPoint
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.mmkv.userVipDay
import com.welvalor.qxb.model.PayVipActivityModel
import com.welvalor.qxb.model.XMSJSBModel
import com.welvalor.qxb.request.pay.Pay
import com.welvalor.qxb.web.WebDialog
import com.welvalor.wrongbook.core.extension.select
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CirclePictureDrawable
import java.text.NumberFormat

class PayVipActivity : BaseActivity2<AppActivityPayVipBinding>(), PrivilegeAdapter.Listener {
    private val model by viewModels<PayVipActivityModel>()
    private val xmsjsbModel by viewModels<XMSJSBModel>()
    /**
     * Becomes true only after a successful Alipay or WeChat payment; onBackPressed then closes the
     * page at once.
     */
    private var rechargeState = false

    /**
     * Decoded lazily on the first avatar load. The same circular launcher drawable serves as both
     * placeholder and error image.
     */
    private val circleOptions by lazy {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)
        val drawable = CirclePictureDrawable(bitmap)
        RequestOptions().priority(Priority.HIGH)
            .placeholder(drawable)
            .error(drawable)
            .circleCrop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hb arrives in the intent and defaults to 0. refreshSure divides it by 100 with integer
        // division, so 250 becomes 2 and 99 becomes 0.
        model.hb = intent.getIntExtra("hb", 0)

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The selected state of this text view acts as the agreement checkbox, and stvSure reads
        // it before paying.
        viewBinding.tvVipServiceProtocol.setOnClickListener { it.isSelected = !it.isSelected }
        SpanUtils.with(viewBinding.tvVipServiceProtocol)
            .append("已阅读并同意").setForegroundColor(0xFF666666.toInt())
            .append("《会员服务协议》").setForegroundColor(Color.RED)
            .setClickSpan(Color.RED, false) {
                // The first callback marks the agreement as accepted and the second clears it.
                WebDialog("https://agreement.example/vip/service.html", {
                    viewBinding.tvVipServiceProtocol.isSelected = true
                }, {
                    viewBinding.tvVipServiceProtocol.isSelected = false
                }).show(supportFragmentManager)
            }
            .create()

        // Any null field of the order is sent as an empty string. wxPaying is set first so that
        // dealWeChatPayResult acts on the result of this payment.
        model.wxPay.observe(this) {
            wxPaying = true
            WeChatUtils.pay(
                it?.partnerid ?: "",
                it?.prepayId ?: "",
                it?.nonceStr ?: "",
                it?.timestamp ?: "",
                it?.sign ?: "",
                object : WxPayListener {
                    override fun onPaySuccess(baseResp: BaseResp) {
                        dealWeChatPayResult(true)
                    }

                    override fun onPayError(baseResp: BaseResp) {
                        dealWeChatPayResult(false)
                    }
                })
        }

        model.aliPay.observe(this) {
            // On success the success page opens straight away, while the member data reloads in
            // the background: first isPayMonth, then getUserVip, then updateUser and
            // getVipCXYHM_2.
            ALiPayUtils.payV2(this, it, true) { payInfo, isPaySuccess ->
                if (isPaySuccess) {
                    xmsjsbModel.pay()
                    rechargeState = true
                    ToasterUtils.success("支付成功")
                    model.isPayMonth {
                        model.getUserVip {
                            updateUser()
                            model.getVipCXYHM_2()
                        }
                    }
                    startActivity(Intent(mActivity, SuccessActivity::class.java).putExtra("content", "示例号：${userNo}\n会员类型：连续包月\n会员顾问：示例官方客服"))
                } else {
                    ToasterUtils.warning("支付失败")
                }
            }
        }

        viewBinding.itemVipType.contact.setOnClickListener {
            startActivity(Intent(this, ContactActivity::class.java))
        }

        // The new TypeAdapter's callback stores the tapped plan in model.selectedType and redraws
        // the price. The loading spinner started at the end of onCreate is hidden here.
        model.type.observe(this) {
            refreshSure()

            viewBinding.itemVipType.type.adapter = TypeAdapter(it, model.isHistoryMember) {
                model.selectedType = it
                refreshSure()
            }
            hideLoading()
        }

        model.monthlyYear.observe(this) {
            viewBinding.flPayCard.visibility = View.VISIBLE
            viewBinding.monthlyYearPay.visibility = View.VISIBLE
            // INVISIBLE rather than GONE, so the month card keeps its space while the year card is
            // shown.
            viewBinding.monthlyMonthPay.visibility = View.INVISIBLE
            viewBinding.monthlyYearPay.also { card ->
                card.title.visibility = View.VISIBLE
                card.pay.visibility = View.VISIBLE
                // The discount is package money over line money times ten, with two decimals. For
                // example, 199 over 398 gives 5.00. A line money of 0 gives an empty string, which
                // avoids dividing by zero.
                val discount = if (it.showLineMoney == 0f)
                    ""
                else
                    NumberFormat.getInstance().run {
                        maximumFractionDigits = 2
                        minimumFractionDigits = 2
                        format(it.showPackageMoney.toDouble() / it.showLineMoney.toDouble() * 10)
                    }
                card.setInfo(
                    "${it.showPackageMoney}",
                    "${it.showLineMoney}",
                    "${it.showCyclePackageMoney}",
                    discount
                )
            }
        }

        model.monthlyMonth.observe(this) {
            viewBinding.flPayCard.visibility = View.VISIBLE
            viewBinding.monthlyYearPay.visibility = View.INVISIBLE
            viewBinding.monthlyMonthPay.visibility = View.VISIBLE
            viewBinding.monthlyMonthPay.also { card ->
                card.title.visibility = View.VISIBLE
                card.pay.visibility = View.VISIBLE
                card.paySign.visibility = View.VISIBLE
                val discount = if (it.showLineMoney == 0f)
                    ""
                else
                    NumberFormat.getInstance().run {
                        maximumFractionDigits = 2
                        minimumFractionDigits = 2
                        format(it.showPackageMoney.toDouble() / it.showLineMoney.toDouble() * 10)
                    }
                card.setInfo(
                    "${it.showPackageMoney}",
                    "${it.showLineMoney}",
                    "${it.showCyclePackageMoney}",
                    discount
                )
            }
        }


        model.privilege.observe(this) {
            viewBinding.recyclerViewPrivilege.adapter = PrivilegeAdapter(it, this)
        }

        // Only the month card's visibility changes here; when it is hidden, flPayCard and the year
        // card keep their current state.
        model.showMonthly.observe(this) {
            if (it) {
                viewBinding.flPayCard.visibility = View.VISIBLE
                viewBinding.monthlyMonthPay.visibility = View.VISIBLE
            } else {
                viewBinding.monthlyMonthPay.visibility = View.GONE
            }
        }

        // The two pay-way selectors are kept mutually exclusive. stvSure checks only the WeChat
        // selector, and anything else counts as Alipay.
        viewBinding.itemPayWays.also { ways ->
            ways.ali.setOnClickListener {
                ways.ali.selector.isSelected = true
                ways.wx.selector.isSelected = false
            }
            ways.wx.setOnClickListener {
                ways.wx.selector.isSelected = true
                ways.ali.selector.isSelected = false
            }
        }

        viewBinding.monthlyYearPay.also {
            it.selector.setOnClickListener {
                it.select()
            }
            it.selectorHint.setOnClickListener { view ->
                it.selector.callOnClick()
            }
            // Paying needs the auto-renew selector to be checked. Otherwise the dialog's confirm
            // action checks it and clicks pay again, which then reaches aliPayMonthly.
            it.pay.setOnClickListener { view ->
                if (it.selector.isSelected) {
                    // An empty id is sent if the year plan has not loaded. The discount code typed
                    // in itemYhm goes along with the order.
                    val room = model.monthlyYear.value?.id ?: ""
                    val xmch = viewBinding.itemYhm.edit.text.toString().trim()
                    model.aliPayMonthly(room, xmch)
                } else {
                    HintDialog4("自动续费协议", "https://agreement.example/vip/auto-renew.html", {
                        it.selector.isSelected = true
                        it.pay.callOnClick()
                    }) {
                        showAgreement(it)
                    }.show(supportFragmentManager)
                }

            }
        }

        viewBinding.monthlyMonthPay.also {
            it.pay.setOnClickListener { view ->
                if (it.selector.isSelected) {
                    val room = model.monthlyMonth.value?.id ?: ""
                    val xmch = viewBinding.itemYhm.edit.text.toString().trim()
                    model.aliPayMonthly(room, xmch)
                } else {
                    HintDialog4("自动续费协议", "https://agreement.example/vip/auto-renew.html", {
                        it.selector.isSelected = true
                        it.pay.callOnClick()
                    }) {
                        // The month card's own selector is passed, because showAgreement defaults
                        // to the year card's selector.
                        showAgreement(it, viewBinding.monthlyMonthPay.selector)
                    }.show(supportFragmentManager)
                }
            }
        }

        viewBinding.stvSure.setOnClickListener {
            // A visible money icon means pay mode, set by setTvPay(true). An invisible one means
            // the last password query succeeded, so the click redeems instead.
            if (viewBinding.ivMoneyIcon.visibility == View.VISIBLE) {
                if (!viewBinding.tvVipServiceProtocol.isSelected) {
                    HintDialog4("会员服务协议", "https://agreement.example/vip/service.html", {
                        viewBinding.tvVipServiceProtocol.isSelected = true
                        // Re-clicking after acceptance runs this handler again, now past the
                        // agreement check.
                        viewBinding.stvSure.callOnClick()
                    }) {
                        WebDialog(it, {
                            viewBinding.tvVipServiceProtocol.isSelected = true
                        }, {
                            viewBinding.tvVipServiceProtocol.isSelected = false
                        }).show(supportFragmentManager)
                    }.show(supportFragmentManager)
                    return@setOnClickListener
                }

                // A package plan (packageType 1) is paid only through the monthly Alipay path. Its
                // auto-renew consent reads the year card's selector, whatever plan is selected.
                val isPackage = model.selectedType?.packageType == 1
                if (isPackage) {
                    val room = model.selectedType?.id ?: ""
                    val xmch = viewBinding.itemYhm.edit.text.toString().trim()
                    if (viewBinding.monthlyYearPay.selector.isSelected) model.aliPayMonthly(room, xmch)
                    else {
                        HintDialog4("自动续费协议", "https://agreement.example/vip/auto-renew.html", {
                            viewBinding.monthlyYearPay.selector.isSelected = true
                            viewBinding.stvSure.callOnClick()
                        }) {
                            showAgreement(it)
                        }.show(supportFragmentManager)
                    }
                    return@setOnClickListener
                }

                val money = model.selectedType?.packageMoney ?: 0
                val id = model.selectedType?.id ?: ""
                var xm = 0f
                var xmch = ""
                // The applied discount counts only for these two plan ids, the same ids for which
                // refreshSure shows the code field.
                if ((id == "1a11111111111111111111111111111114") || (id == "1a11111111111111111111111111111111")) {
                    model.vipLQYHM.value?.let {
                        if (!it.discountsAmount.isNullOrEmpty()) {
                            // The discount string is scaled by 100 and rounded before it is
                            // subtracted. A discountsAmount of "5.5" becomes 550, so a
                            // packageMoney of 19900 yields an order amount of 19350.
                            xm = Math.round(it.discountsAmount!!.toDouble() * 100).toFloat()
                            xmch = viewBinding.itemYhm.edit.text.toString().trim()
                        }
                    }
                }
                if (viewBinding.itemPayWays.wx.selector.isSelected) {
                    // Without the WeChat app installed, no order is requested.
                    if (WeChatUtils.isWXAppInstalled()) {
                        val money: Int = money.toInt() - xm.toInt()
                        val ti = Pay(money, id, xmch, 0)
                        model.wxPay(ti)
                    } else {
                        ToasterUtils.info("请安装最新版本微信")
                    }
                } else {
                    val money = money.toInt() - xm.toInt()
                    val ti = Pay(money, id, xmch, 0)
                    model.aliPay(ti)
                }
            } else {
                val code = viewBinding.itemVipPassword.edit.text.toString().trim()
                if (code.isEmpty()) {
                    "请填写充值密码".toastWarning()
                } else {
                    // Both callbacks only show the returned message as a warning; the first skips
                    // a null message.
                    model.rechargeCardApply(
                        code,
                        {
                            it.message?.let {
                                it.toastWarning()
                            }
                        },
                        {
                            it.message.toastWarning()
                        }
                    )
                }
            }
        }

        viewBinding.itemYhm.apply {
            button.setOnClickListener {
                val code = edit.text.toString().trim()
                if (code.isEmpty()) {
                    "请填写优惠码".toastWarning()
                } else {
                    // The code check result arrives through vipLQYHM, and its observer below
                    // redraws the price.
                    model.getVipLQYHM(code)
                }
            }
        }

        viewBinding.itemVipPassword.also { item ->
            item.button.setOnClickListener {
                val code = item.edit.text.toString().trim()
                if (code.isEmpty()) {
                    "请填写充值密码".toastWarning()
                } else {
                    model.queryCardCode(
                        code,
                        {},
                        {
                            viewBinding.flResultHint.visibility = View.VISIBLE
                            // A 200 result switches the button to redemption mode through
                            // setTvPay(false). Any other code shows a red hint and restores pay
                            // mode through refreshSure.
                            if (it.code == 200) {
                                viewBinding.flResultHint.setBackgroundResource(R.drawable.bubble_up_yellow)
                                setTvPay(isPay = false, hb = 0, yhm = 0f)
                            } else {
                                viewBinding.flResultHint.setBackgroundResource(R.drawable.bubble_up_red)
                                refreshSure()
                            }
                            viewBinding.tvResultHint.text = it.message
                        }
                    )
                }
            }
        }

        model.vipLQYHM.observe(this) {
            refreshSure()
        }
        // Start-up loading order: first the LQHY state, privileges and code; then, once isPayMonth
        // returns, the user data and either the year plan (history members) or the month plan.
        model.getLQHYState()
        showLoading()
        model.getVipPrivilege()
        model.getVipCXYHM_2()
        model.isPayMonth {
            model.getUserVip { updateUser() }

            if (model.isHistoryMember) {
                model.getVipMonthlyYear()
            } else {
                model.getVipMonthlyMonth()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The header is redrawn from stored user values each time the page returns to the
        // foreground.
        updateUser()
    }

    /**
     * Guards against acting on a WeChat result that no order from this page started. It is cleared
     * on the first result, so later duplicate callbacks are ignored.
     */
    private var wxPaying = false

    private fun dealWeChatPayResult(isPaySuccess: Boolean) {
        if (wxPaying) {
            wxPaying = false
            if (isPaySuccess) {
                // The success steps match the Alipay success path in onCreate.
                xmsjsbModel.pay()
                rechargeState = true
                ToasterUtils.success("支付成功")
                model.isPayMonth {
                    model.getUserVip {
                        updateUser()
                        model.getVipCXYHM_2()
                    }
                }
                startActivity(Intent(this, SuccessActivity::class.java).putExtra("content", "示例号：${userNo}\n会员类型：连续包月\n会员顾问：示例官方客服"))
            } else {
                ToasterUtils.info("支付失败")
            }
        }
    }

    /**
     * Paid users and current members leave directly. Everyone else sees HintDialog3 first, and if
     * lqhyState is set, its confirm action offers LQHYDialog. There the user either goes back or
     * opens LQHYActivity, which finishes this page.
     */
    override fun onBackPressed() {
        if (rechargeState) {
            super.onBackPressed()
            return
        }
        if (userVip) {
            super.onBackPressed()
            return
        }
        HintDialog3("", sure = {
            if (model.lqhyState) {
                LQHYDialog({
                    super.onBackPressed()
                }, {
                    startActivity(Intent(mActivity, LQHYActivity::class.java))
                    finish()
                }).show(supportFragmentManager)
            } else {
                super.onBackPressed()
            }
        }).show(supportFragmentManager)
    }

    /**
     * Hands this page's model to BaseActivity2 as its CoreModel.
     */
    override fun getBaseModel(): CoreModel = model

    private fun updateUser() {
        // Once shown, the hint stays visible. Nothing here hides it when count drops below 10.
        if (model.count >= 10) {
            viewBinding.itemVipType.hint.visibility = View.VISIBLE
        }

        viewBinding.tvStorage.text = "${model.count}M/${model.sum}M"
        // A sum of 0 is drawn as 0 of 1, so the progress bar is never given a zero total.
        if (model.sum == 0) {
            viewBinding.storageProgress.setContent(0, 1)
        } else {
            viewBinding.storageProgress.setContent(model.count, model.sum)
        }

        // Name, avatar, VIP flag, days and points come from stored user values rather than from
        // the model.
        Glide.with(this).load(userAvatar)
            .apply(circleOptions)
            .into(viewBinding.ivAvatar)
        viewBinding.ivVip.isSelected = userVip
        viewBinding.tvUserId.text = "ID:${userNo}"
        viewBinding.tvLeftDay.text = "${userVipDay}天"
        viewBinding.tvPoint.text = "${userStudyPoint}点"
        viewBinding.tvNickName.text = userName
    }

    /**
     * Recomputes the confirm button text, the saved-amount line, the pay-way choice and the
     * discount field for the selected plan. Model observers call it whenever plans, codes or the
     * selection change.
     */
    private fun refreshSure() {
        val hb = model.hb / 100
        val id = model.selectedType?.id ?: ""
        // An empty or missing discountsAmount counts as 0 here. Unlike the order path, the amount
        // is not scaled by 100.
        val xm = if ((id == "1a11111111111111111111111111111114") || (id == "1a11111111111111111111111111111111")) {
            model.vipLQYHM.value?.discountsAmount?.let {
                if (it.isEmpty()) 0f else it.toFloat()
            } ?: 0f
        } else {
            0f
        }
        setTvPay(true, hb, xm)
        // The saving is line money minus package money, and 0 when line money is 0. For example,
        // 398 minus 199 plus hb 2 plus a discount of 5 shows 已优惠206元.
        val money = (model.selectedType?.showLineMoney ?: 0f).let {
            it - (model.selectedType?.showPackageMoney ?: 0f)
        }.let {
            if (model.selectedType?.showLineMoney == 0f) {
                0f
            } else {
                it
            }
        }
        viewBinding.tvMoney.text = "已优惠${formatMoney(money + hb + xm)}元"

        val isPackage = model.selectedType?.packageType == 1
        // A package plan hides WeChat and clicks Alipay, so the Alipay selector ends up selected.
        if (isPackage) {
            viewBinding.itemPayWays.wx.visibility = View.GONE
            viewBinding.itemPayWays.ali.callOnClick()
        } else {
            viewBinding.itemPayWays.wx.visibility = View.VISIBLE
        }
        val visible = (id == "1a11111111111111111111111111111114") || (id == "1a11111111111111111111111111111111")
        if (!visible) {
            viewBinding.itemYhm.visibility = View.GONE
            return
        }
        val code = model.vipCXYHM.value?.code
        // A code already returned by vipCXYHM is filled into the field and the field is hidden, so
        // payment still sends that code. Without such a code, the user can type one.
        if (code.isNullOrEmpty()) {
            viewBinding.itemYhm.visibility = View.VISIBLE
        } else {
            viewBinding.itemYhm.edit.setText(code)
            viewBinding.itemYhm.visibility = View.GONE
        }
    }

    /**
     * The year card's selector is the default target, so callers for other cards must pass their
     * own selector.
     */
    private fun showAgreement(url: String, selector: View = viewBinding.monthlyYearPay.selector) {
        WebDialog(url, {
            selector.isSelected = true
        }, {
            selector.isSelected = false
        }).show(supportFragmentManager)
    }

    /**
     * With isPay true, the button shows the price to pay (package money minus hb minus yhm) and
     * then the struck-through line money. For example, 199 − 2 − 5.5 shows ¥191.5 next to a struck
     * ¥398. With isPay false, the money icon hides, which also switches stvSure to redemption.
     */
    private fun setTvPay(isPay: Boolean, hb: Int, yhm: Float) {
        if (isPay) {
            viewBinding.ivMoneyIcon.visibility = View.VISIBLE
            viewBinding.tvMoney.visibility = View.VISIBLE
            viewBinding.stvSure.text = SpannableStringBuilder().also {
                it.append(SpannableString("¥"))
                it.append(SpannableString(formatMoney((model.selectedType?.showPackageMoney ?: 0f) - hb - yhm)))
                it.append(SpannableString("   "))
                it.append(SpannableString("¥${formatMoney(1f * (model.selectedType?.showLineMoney ?: 0f))}").also {
                    it.setSpan(ForegroundColorSpan(0xFFCE8424.toInt()), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.setSpan(StrikethroughSpan(), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.setSpan(AbsoluteSizeSpan(28.dp), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                it.append(SpannableString("   "))
                it.append(SpannableString("确认支付"))
            }
        } else {
            viewBinding.ivMoneyIcon.visibility = View.INVISIBLE
            viewBinding.tvMoney.visibility = View.INVISIBLE
            viewBinding.stvSure.text = "确认领取"
        }
    }

    /**
     * Uses the default locale with up to two decimals and no forced decimals: 199 gives "199",
     * 191.5 gives "191.5" and 3.456 gives "3.46".
     */
    private fun formatMoney(money: Float): String {
        val numberInstance = NumberFormat.getInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 0
        }
        return numberInstance.format(money)
    }

    override fun onContentClick(content: Privilege) {

    }

}

/*
 * Shows a bottom-sheet membership purchase dialog that lists up to four VIP packages, computes the
 * displayed price and discount, and starts an Alipay or WeChat payment for the chosen one. The
 * PayDialogModel ViewModel supplies package data through LiveData, and tapping a package stores it
 * as model.selectedType. The buy button reads selectedType, the chosen payment channel and any
 * looked-up coupon, then asks the model for a payment order. When the order arrives through the
 * wxPay or aliPay LiveData, the matching SDK is started. On success, the user's VIP state is
 * refreshed and then the dialog closes and calls listener(true).
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.ali_pay.ALiPayUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.actor.qq_wechat.WeChatUtils
import com.actor.qq_wechat.WxPayListener
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.LQHYActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PayDialogContainer
import com.welvalor.qxb.model.PayDialogModel
import com.welvalor.qxb.request.pay.Pay
import com.welvalor.qxb.web.WebActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.evrorel.display.extension.dp
import java.text.NumberFormat

/**
 * 支付
 */
class PayDialog(private val listener: (isSuccess: Boolean) -> Unit) : MyBaseDialogFragment(
    height = 1220.dp,
    animation = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM
) {
    /**
     * Built lazily against the host activity, so it is only created once view() is first called by
     * the base dialog.
     */
    private val container by lazy { PayDialogContainer(requireActivity()) }
    /**
     * Scoped to this fragment, so package, coupon and order data live as long as the dialog's
     * ViewModel store.
     */
    private val model by viewModels<PayDialogModel>()

    override fun view() = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing does not dismiss directly: it opens LQHYDialog, where both choices dismiss this
        // dialog and the confirm choice also opens LQHYActivity.
        container.close.setOnClickListener {
            val dialog = LQHYDialog(
                cancel = { dismiss() },
                sure = {
                    dismiss()
                    startActivity(Intent(activity, LQHYActivity::class.java))
                }
            )
            dialog.show(childFragmentManager)
        }
        //微信支付
        model.wxPay.observe(this) {
            // Set before launching WeChat so that dealWeChatPayResult acts on only the first
            // result callback for this order.
            wxPaying = true
            // Null order fields are passed as empty strings rather than aborting the call.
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
            // Unlike WeChat, a failure here only shows a toast and leaves the dialog open so the
            // user can retry.
            ALiPayUtils.payV2(requireActivity(), it, true) { _, success ->
                if (success) {
                    ToasterUtils.success("支付成功")
                    // Dismissal and the success callback wait until the VIP state has been
                    // refreshed.
                    model.getUserVip {
                        dismiss()
                        listener(true)
                    }
                } else {
                    ToasterUtils.warning("支付失败")
                }
            }
        }
        // Fills the package labels by list position and preselects the first entry. The buy button
        // therefore has a selection even if the user never taps one.
        model.type.observe(this) { list ->
            val size = list.size
            if (size > 0) {
                list[0].let {
                    model.selectedType = it
                    refreshPrice("已选连续包年，可随时取消续费")
                    // Yearly price is shown per month: a showPackageMoney of 198 gives 198 / 12 =
                    // 16.5, shown as "16.50".
                    container.vip1.text = "${it.packageName}\t\t【${((it.showPackageMoney / 12f).format(2))}元/月】高性价比、巨划算"
                }
            }
            if (size > 1) {
                list[1].let {
                    // The second package's label depends on whether the user was a member before.
                    if (model.isHistoryMember) {
                        container.vip2.text = "${it.packageName}\t\t【${(it.showPackageMoney.format(2))}元/月】比连续包年贵30元/年"
                    } else {
                        container.vip2.text =
                            "${it.packageName}\t\t【${(it.showPackageMoney.format(2))}元/首月】"
                    }
                }
            }
            if (size > 2) {
                list[2].let {
                    container.vip3.text =
                        "${it.packageName}\t\t【${(it.showPackageMoney.format(2))}元/月】仅用一个月"
                }
            }
            if (size > 3) {
                list[3].let {
                    container.vip4.text =
                        "${it.packageName}\t\t【${((it.showPackageMoney / 12f).format(2))}元/月】一次付一年"
                }
            }
        }
        // Each package tap highlights only its own row and repeats the selection and label logic
        // of the type observer for that index. Taps before the list loads change only the
        // highlight.
        container.vip1.setOnClickListener {
            container.setVipState(true, container.vip1)
            container.setVipState(false, container.vip2)
            container.setVipState(false, container.vip3)
            container.setVipState(false, container.vip4)
            val it = model.type.value
            if (it != null && it.size > 0) {
                it[0].let {
                    model.selectedType = it
                    refreshPrice("已选连续包年，可随时取消续费")
                    container.vip1.text = "${it.packageName}\t\t【${((it.showPackageMoney / 12f).format(2))}元/月】高性价比、巨划算"
                }
            }
            // The first two packages force Alipay by running the Alipay click handler and hiding
            // the WeChat option.
            container.payzfb.callOnClick()
            container.paywx.visibility = View.INVISIBLE
        }
        container.vip2.setOnClickListener {
            container.setVipState(false, container.vip1)
            container.setVipState(true, container.vip2)
            container.setVipState(false, container.vip3)
            container.setVipState(false, container.vip4)
            val it = model.type.value
            if (it != null && it.size > 1) {
                it[1].let {
                    model.selectedType = it
                    if (model.isHistoryMember) {
                        refreshPrice("已选连续包月，可随时取消续费")
                        container.vip2.text = "${it.packageName}\t\t【${(it.showPackageMoney.format(2))}元/月】比连续包年贵30元/年"
                    } else {
                        refreshPrice("已选连续包月首次仅15元/月，\n可随时取消续费")
                        container.vip2.text = "${it.packageName}\t\t【${(it.showPackageMoney.format(2))}元/首月】"
                    }
                }
            }
            container.payzfb.callOnClick()
            container.paywx.visibility = View.INVISIBLE
        }
        container.vip3.setOnClickListener {
            container.setVipState(false, container.vip1)
            container.setVipState(false, container.vip2)
            container.setVipState(true, container.vip3)
            container.setVipState(false, container.vip4)
            val it = model.type.value
            if (it != null && it.size > 2) {
                it[2].let {
                    model.selectedType = it
                    refreshPrice("已选1个月会员，到期自动取消")
                    container.vip3.text = "${it.packageName}\t\t【${(it.showPackageMoney.format(2))}元/月】仅用一个月"
                }
            }
            // The last two packages make WeChat selectable again but keep whichever channel was
            // already chosen.
            container.paywx.visibility = View.VISIBLE
        }
        container.vip4.setOnClickListener {
            container.setVipState(false, container.vip1)
            container.setVipState(false, container.vip2)
            container.setVipState(false, container.vip3)
            container.setVipState(true, container.vip4)
            val it = model.type.value
            if (it != null && it.size > 3) {
                it[3].let {
                    model.selectedType = it
                    refreshPrice("已选12个月会员，到期自动取消")
                    container.vip4.text = "${it.packageName}\t\t【${((it.showPackageMoney / 12f).format(2))}元/月】一次付一年"
                }
            }
            container.paywx.visibility = View.VISIBLE
        }
        container.ljjh.setOnClickListener {
            // For packageType 1 the raw coupon text is sent with aliPayMonthly whether or not it
            // was looked up, and the WeChat selection is ignored.
            if (model.selectedType?.packageType == 1) {
                val id = model.selectedType?.id ?: ""
                val yhm = container.yhm.edit.text.toString().trim()
                model.aliPayMonthly(id, yhm)
            } else {
                // In this path the charged amount comes from packageMoney, while the labels and
                // refreshPrice use showPackageMoney.
                val showPackageMoney = model.selectedType?.packageMoney ?: 0
                val id = model.selectedType?.id ?: ""
                var youhuiquanPrice = 0f
                var yhm = ""
                val yhq = model.vipLQYHM.value
                if (yhq != null && !yhq.discountsAmount.isNullOrEmpty()) {
                    // The coupon amount is scaled by 100 and rounded before being subtracted, so
                    // "5.5" becomes 550.
                    youhuiquanPrice = Math.round(yhq.discountsAmount!!.toDouble() * 100).toFloat()
                    // The coupon code is sent only when a looked-up coupon with an amount exists;
                    // otherwise privilegedCode stays empty.
                    yhm = container.yhm.edit.text.toString().trim()
                }
                if (container.paywx.isSelected) {
                    if (WeChatUtils.isWXAppInstalled()) {
                        model.wxPay(
                            Pay(
                                money = showPackageMoney.toInt() - youhuiquanPrice.toInt(),
                                packageId = id,
                                privilegedCode = yhm,
                                studyPoint = 0,
                            )
                        )
                    } else {
                        ToasterUtils.info("请安装最新版本微信")
                    }
                } else {
                    model.aliPay(
                        Pay(
                            money = showPackageMoney.toInt() - youhuiquanPrice.toInt(),
                            packageId = id,
                            privilegedCode = yhm,
                            studyPoint = 0,
                        )
                    )
                }
            }
        }
        container.paywx.setOnClickListener {
            // The two channel views act as a radio pair through their selected state, which the
            // buy button reads.
            container.paywx.isSelected = true
            container.payzfb.isSelected = false
        }
        container.payzfb.setOnClickListener {
            container.payzfb.isSelected = true
            container.paywx.isSelected = false
        }
        container.yhxy.setOnClickListener {
            WebActivity.loadUrl(requireActivity(), "https://docs.example/agreement/yhxy.html")
        }
        container.yszc.setOnClickListener {
            WebActivity.loadUrl(requireActivity(), "https://docs.example/agreement/yhys.html")
        }
        container.zdxf.setOnClickListener {
            WebActivity.loadUrl(requireActivity(), "https://docs.example/agreement/zdxfxy.html")
        }
        // Looking up a coupon sends the typed code to the model. The result arrives through
        // vipLQYHM, which triggers a price refresh.
        container.yhm.apply {
            button.setOnClickListener {
                val yhm = edit.text.toString().trim()
                model.getVipLQYHM(yhm)
            }
        }
        model.vipCXYHM.observe(this) {
            // The coupon input is shown only when the returned code is null or empty.
            if (it.code.isNullOrEmpty()) {
                container.yhm.visibility = View.VISIBLE
            } else {
                container.yhm.visibility = View.GONE
            }
        }
        model.vipLQYHM.observe(this) {
            // Passing an empty remark replaces the previous package hint text.
            refreshPrice("")
        }
        // Called once when the view is created; its callback refreshes the user's VIP state.
        model.isPayMonth {
            model.getUserVip {}
        }
    }

    /**
     * Lets the base dialog work with this dialog's ViewModel.
     */
    override fun getBaseModel(): CoreModel = model

    /**
     * Guards against handling one WeChat result twice: it is true only between launching a WeChat
     * payment and handling its first result.
     */
    private var wxPaying = false
    /**
     * Ignores any result that arrives while no WeChat payment is pending.
     */
    private fun dealWeChatPayResult(isPaySuccess: Boolean) {
        if (wxPaying) {
            wxPaying = false
            if (isPaySuccess) {
                ToasterUtils.success("支付成功")
                model.getUserVip {
                    dismiss()
                    listener(true)
                }
            } else {
                ToasterUtils.info("支付失败")
            }
        }
    }

    /**
     * Derives the displayed price (jg) and the total saving (yh) from the selected package,
     * model.hb scaled by 1/100, and the coupon.
     */
    private fun refreshPrice(remark: String) {
        val hb = model.hb / 100
        val type = model.selectedType?.id ?: ""
        // The coupon is subtracted only for two specific package ids; every other package shows it
        // as 0.
        var youhuiquanPrice = if (
            type == "1a11111111111111111111111111111114"
            ||
            type == "1a11111111111111111111111111111111"
        ) (model.vipLQYHM.value?.let {
            if (it.discountsAmount.isNullOrEmpty()) {
                0f
            } else {
                // Throws if discountsAmount is present but not a number.
                it.discountsAmount!!.toFloat()
            }
        } ?: 0f) else {
            0f
        }
        // The list-price markdown. It counts toward the saving only when showLineMoney is
        // non-zero.
        val dazhe =
            (model.selectedType?.showLineMoney
                ?: 0f) - (model.selectedType?.showPackageMoney ?: 0f)
        // Example: line price 30, package price 20, hb value 5 after scaling, coupon 2. Then jg =
        // 20 − 5 − 2 = 13 and yh = 10 + 5 + 2 = 17.
        container.setPrice(
            jg = (model.selectedType?.showPackageMoney ?: 0f) - hb - youhuiquanPrice,
            yh = (if (model.selectedType?.showLineMoney == 0f) 0f else dazhe) + hb + youhuiquanPrice,
            content = remark
        )
    }
}

/**
 * 保留固定位数小数
 */
private fun Float.format(digits: Int): String {
    // Uses the default locale, so separators follow the device settings. In a locale using commas,
    // 1234.5 becomes "1,234.50".
    val instance = NumberFormat.getInstance()
    // Setting both the minimum and maximum to the same value fixes the count: 3.5 becomes "3.50"
    // and 3.456 becomes "3.46".
    instance.maximumFractionDigits = digits
    instance.minimumFractionDigits = digits
    return instance.format(this)
}

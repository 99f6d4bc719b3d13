/*
 * Lets the user pick one of three study-point packages and pay for it by WeChat or Alipay.
 * onCreate wires the views, observes the model's package list and the two payment-order streams,
 * then asks for the packages and the user data. The package list fills the three option buttons
 * and the price hint. currentType holds the selected button, and the pay buttons turn it into an
 * index into that list. Each order the model emits starts the matching payment SDK, and a
 * successful payment reloads the user so refresh can show the new point balance.
 */
package com.welvalor.qxb.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.ali_pay.ALiPayUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.actor.qq_wechat.WeChatUtils
import com.actor.qq_wechat.WxPayListener
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PayStudyActivityContainer
import com.welvalor.qxb.mmkv.getUserStudyPoint
import com.welvalor.qxb.model.PayStudyActivityModel
import com.welvalor.qxb.request.pay.Pay
import com.welvalor.qxb.view.BorderTextView4
import com.tencent.mm.opensdk.modelbase.BaseResp
import java.math.BigDecimal
import java.math.RoundingMode

class PayStudyActivity : BaseActivity() {

    private val payContainer by lazy { PayStudyActivityContainer(this) }
    private val model by viewModels<PayStudyActivityModel>()
    /**
     * The selected option button. onCreate sets it to studyType, so the first package is chosen
     * until the user taps another one.
     */
    private var currentType: BorderTextView4? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentType = payContainer.studyType

        payContainer.back.setOnClickListener { onBackPressed() }
        payContainer.detail.setOnClickListener { startActivity(Intent(this, DetailActivity::class.java)) }

        model.type.observe(this) {
            // Runs only when more than two packages arrive. With two or fewer, the labels are not
            // filled and hideLoading is not called.
            if (it.size > 2) {
                payContainer.studyType.text = "${it[0].packageName}点"
                payContainer.studyType2.text = "${it[1].packageName}点"
                payContainer.studyType3.text = "${it[2].packageName}点"
                // The hint starts with the first package's price, which matches the button that is
                // selected at first.
                val payMoney = model.type.value?.get(0)?.packageMoney ?: 0
                // The amount is divided by 100 and shown as yuan with two decimals, so 1999 gives
                // "19.99" and 500 gives "5.00". A null list or entry gives "0.00".
                val money = BigDecimal(payMoney / 100.0).setScale(2, RoundingMode.HALF_UP).toString()
                payContainer.payHint.text = "支付金额：${money}元"
                hideLoading()
            }
        }

        payContainer.studyType.setOnClickListener {
            // Sets the previously selected button back to grey text on white with a grey border
            // before the new one is drawn in blue.
            currentType?.apply {
                setTextColor(0xff666666.toInt())
                backgroundPaint.color = 0xffffffff.toInt()
                backgroundBorderPaint.color = 0xff666666.toInt()
            }
            currentType = payContainer.studyType.apply {
                setTextColor(0xffffffff.toInt())
                backgroundPaint.color = 0xff296cd6.toInt()
                backgroundBorderPaint.color = 0xff296cd6.toInt()
            }
            // Same price formatting as the initial hint, for the package at index 0.
            val payMoney = model.type.value?.get(0)?.packageMoney ?: 0
            val money = BigDecimal(payMoney / 100.0).setScale(2, RoundingMode.HALF_UP).toString()
            payContainer.payHint.text = "支付金额：${money}元"
        }
        payContainer.studyType2.setOnClickListener {
            currentType?.apply {
                setTextColor(0xff666666.toInt())
                backgroundPaint.color = 0xffffffff.toInt()
                backgroundBorderPaint.color = 0xff666666.toInt()
            }
            currentType = payContainer.studyType2.apply {
                setTextColor(0xffffffff.toInt())
                backgroundPaint.color = 0xff296cd6.toInt()
                backgroundBorderPaint.color = 0xff296cd6.toInt()
            }
            // Index 1 belongs to studyType2.
            val payMoney = model.type.value?.get(1)?.packageMoney ?: 0
            val money = BigDecimal(payMoney / 100.0).setScale(2, RoundingMode.HALF_UP).toString()
            payContainer.payHint.text = "支付金额：${money}元"
        }
        payContainer.studyType3.setOnClickListener {
            currentType?.apply {
                setTextColor(0xff666666.toInt())
                backgroundPaint.color = 0xffffffff.toInt()
                backgroundBorderPaint.color = 0xff666666.toInt()
            }
            currentType = payContainer.studyType3.apply {
                setTextColor(0xffffffff.toInt())
                backgroundPaint.color = 0xff296cd6.toInt()
                backgroundBorderPaint.color = 0xff296cd6.toInt()
            }
            // Index 2 belongs to studyType3.
            val payMoney = model.type.value?.get(2)?.packageMoney ?: 0
            val money = BigDecimal(payMoney / 100.0).setScale(2, RoundingMode.HALF_UP).toString()
            payContainer.payHint.text = "支付金额：${money}元"
        }

        model.wxPay.observe(this) {
            // Set before the SDK call so that dealWeChatPayResult accepts the result that comes
            // back.
            wxPaying = true
            // Any missing order field is passed as an empty string.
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
            // The order string from the model goes straight to the Alipay SDK, and the callback
            // reports success or failure.
            ALiPayUtils.payV2(this,
                it,
                true
            ) { _, isSuccess ->
                if (isSuccess) {
                    ToasterUtils.success("支付成功")
                    // Reloads the user, then refresh shows the updated point balance.
                    model.getUser { refresh() }
                } else {
                    ToasterUtils.warning("支付失败")
                }
            }
        }

        payContainer.payALI.setOnClickListener {
            // Maps the selected button to a list index. A null or unknown selection falls back to
            // 0.
            val studyIndex = when (currentType) {
                payContainer.studyType -> 0
                payContainer.studyType2 -> 1
                payContainer.studyType3 -> 2
                else -> 0
            }
            val payMoney = model.type.value?.get(studyIndex)?.packageMoney ?: 0
            // The packageName shown as the "点" label is also parsed with toInt and sent as
            // studyPoint.
            val package_id = model.type.value?.get(studyIndex)?.packageName?.toInt() ?: 0
            // Sends the price and the parsed package points to the model, which creates the Alipay
            // order and emits it on aliPay.
            model.aliPay(Pay(payMoney, "", studyPoint = package_id))
        }

        payContainer.payWX.setOnClickListener {
            val studyIndex = when (currentType) {
                payContainer.studyType -> 0
                payContainer.studyType2 -> 1
                payContainer.studyType3 -> 2
                else -> 0
            }
            val payMoney = model.type.value?.get(studyIndex)?.packageMoney ?: 0
            val package_id = model.type.value?.get(studyIndex)?.packageName?.toInt() ?: 0
            // A WeChat order is requested only when WeChat is installed. Otherwise a toast asks
            // the user to install it.
            if (WeChatUtils.isWXAppInstalled()) {
                model.wxPay(Pay(payMoney, "", studyPoint = package_id))
            } else {
                ToasterUtils.info("请安装最新版本微信")
            }
        }

        // The loading indicator stays up until the package observer hides it.
        showLoading()
        model.getStudyType()
        model.getUser { refresh() }
    }

    @SuppressLint("SetTextI18n")
    fun refresh() {
        // Reads the balance from local storage through getUserStudyPoint, not from the model.
        payContainer.studyPoint.text = "${getUserStudyPoint()}点"
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance whenever the screen comes back, for example after returning from a
        // payment app.
        refresh()
    }

    private var wxPaying = false
    fun dealWeChatPayResult(isPaySuccess: Boolean) {
        // Handles a result only once for each payment started here. The flag is cleared first, so
        // later callbacks are ignored.
        if (wxPaying) {
            wxPaying = false
            if (isPaySuccess) {
                ToasterUtils.success("支付成功")
                model.getUser { refresh() }
            } else {
                ToasterUtils.info("支付失败")
            }
        }
    }

    override fun getStatusBarView(): View = payContainer.statusBar

    /**
     * Hands the view model to BaseActivity.
     */
    override fun getBaseModel(): CoreModel = model

    override fun getContainer(): View = payContainer
}

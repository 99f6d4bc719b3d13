/*
 * Runs the VIP purchase screen: it loads package types, privileges, a monthly offer and the user's
 * VIP data through Model, shows them, and starts payment through WeChat or Alipay. The observers
 * registered in onCreate fill the views, and the confirm button reads model.selectedType and the
 * payment selector to call model.wxPay or model.aliPay. The Model then emits the order, and the
 * observer hands it to the platform SDK. The WeChat outcome is read in onResume through the
 * wxPaying flag and the shared payWechat value. The Alipay outcome comes back from PayTask on an
 * IO thread and is handled on Main. rechargeState, set after a successful payment, lets back
 * navigation skip the exit hint.
 */
package com.welvalor.wrongbook.pay.vip

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.select
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.payWechat
import com.welvalor.wrongbook.core.model.userAvatar
import com.welvalor.wrongbook.core.model.userName
import com.welvalor.wrongbook.core.model.userNo
import com.welvalor.wrongbook.core.model.userStudyPoint
import com.welvalor.wrongbook.core.model.userVip
import com.welvalor.wrongbook.core.model.userVipDay
import com.welvalor.wrongbook.core.web.dialog.WebDialog
import com.welvalor.wrongbook.pay.R
import com.welvalor.wrongbook.pay.request.Pay
import com.welvalor.wrongbook.pay.vip.adapter.PrivilegeAdapter
import com.welvalor.wrongbook.pay.vip.adapter.TypeAdapter
import com.welvalor.wrongbook.pay.vip.adapter.bean.Privilege
import com.welvalor.wrongbook.pay.vip.hint.vip.HintDialog
import com.welvalor.wrongbook.pay.vip.view.BorderView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evrorel.drawable.CirclePictureDrawable
import java.text.NumberFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements PrivilegeAdapter.Listener so the activity itself can be passed as the listener when
 * the privilege adapter is built.
 */
class PayVipActivity : Activity(), PrivilegeAdapter.Listener {
    private val containerLayout by lazy {
        Container(this)
    }
    private var currentType: AppCompatTextView? = null
    private var currentBorder: BorderView? = null
    val model: Model by viewModels()
    /**
     * Assigned at the start of onCreate. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var wxApi: IWXAPI
    /**
     * Set to true only after a successful payment in either flow. onBackPressed then exits without
     * the exit hint dialog.
     */
    internal var rechargeState = false
    /**
     * True only between sending a WeChat request and the next onResume, so ordinary resumes show
     * no payment result.
     */
    internal var wxPaying = false

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app is registered with the same id before any sendReq or isWXAppInstalled call.
        wxApi = (WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)).apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }
        containerLayout.back.setOnClickListener {
            onBackPressed()
        }
        // Every wxPay emission sends one PayReq. A field that is null is sent as an empty string.
        model.wxPay.observe(this) {
            GlobalScope.launch(Dispatchers.IO) {
                val request = PayReq()
                request.appId = it?.appid ?: ""
                request.partnerId = it?.partnerid ?: ""
                request.prepayId = it?.prepayId ?: ""
                request.packageValue = it?.packageX ?: ""
                request.nonceStr = it?.nonceStr ?: ""
                request.timeStamp = it?.timestamp ?: ""
                request.sign = it?.sign ?: ""
                // wxPaying is set and payWechat is cleared before sendReq, so the onResume after
                // returning from WeChat reads a result set after this request, not an earlier one.
                wxPaying = true
                payWechat = false
                wxApi.sendReq(request)
            }
        }
        model.aliPay.observe(this) {
            GlobalScope.launch(Dispatchers.IO) {
                // payV2 blocks until the Alipay flow returns, so it runs on IO. Handling moves to
                // Main because it touches views and Toast.
                val payResult: Map<String, String>? =
                    PayTask(this@PayVipActivity).payV2(it, true)
                GlobalScope.launch(Dispatchers.Main) {
                    // A null result shows no message and leaves rechargeState unchanged.
                    if (payResult != null) {
                        val resultStatus = payResult["resultStatus"] ?: ""
                        // "9000" is Alipay's status for a successful payment
                        if (resultStatus == "9000") {
                            rechargeState = true
                            Toast.success("支付成功")
                            model.getUserVip {
                                updateUser()
                            }
                        } else {
                            if (resultStatus == "8000") {
                                Toast.warning("支付失败")
                            } else {
                                Toast.warning("支付失败")
                            }
                        }
                    }
                }
            }
        }
        containerLayout.content.type.contact.setOnClickListener {
            // The contact screen is looked up by class name at run time. Class.forName throws
            // ClassNotFoundException if that class is absent.
            startActivity(
                Intent(
                    this,
                    Class.forName("com.welvalor.wrongbook.mine.contact.ContactActivity")
                )
            )
        }
        // Each type list refreshes the button text and hides the loading started at the end of
        // onCreate. Loading therefore ends when the types arrive, whatever the state of the other
        // requests.
        model.type.observe(this) {
            refreshSure()
            containerLayout.content.type.type.adapter = TypeAdapter(it) {
                // The callback's receiver is the tapped item, stored as the selection that the
                // confirm button and refreshSure read.
                model.selectedType = this
                refreshSure()
            }
            hideLoading()
        }
        model.monthly.observe(this) { monthly ->
            val before = monthly.firstAmount?.toDouble() ?: 0.0
            val origin = monthly.oldAmount?.toDouble() ?: 0.0
            val percent = if (origin == 0.0) {
                ""
            } else {
                val instance = NumberFormat.getInstance()
                instance.maximumFractionDigits = 1
                instance.format(before / origin)
            }
            containerLayout.content.monthlyPay.setInfo(
                monthly.firstAmount ?: "",
                monthly.oldAmount ?: "",
                monthly.afterAmount ?: "",
                percent
            )
        }
        model.privilege.observe(this) {
            containerLayout.content.privilege.adapter = PrivilegeAdapter(it, this)
        }
        model.showMonthly.observe(this) {
            if (it) {
                containerLayout.content.monthlyPay.visibility = View.VISIBLE
            } else {
                containerLayout.content.monthlyPay.visibility = View.GONE
            }
        }
        // The two selectors are toggled as a pair. The confirm button checks only the WeChat one,
        // so any other state, including neither selected, pays with Alipay.
        containerLayout.content.pay.ali.setOnClickListener {
            containerLayout.content.pay.ali.selector.isSelected = true
            containerLayout.content.pay.wx.selector.isSelected = false
        }
        containerLayout.content.pay.wx.setOnClickListener {
            containerLayout.content.pay.wx.selector.isSelected = true
            containerLayout.content.pay.ali.selector.isSelected = false
        }
        containerLayout.content.monthlyPay.selector.setOnClickListener {
            containerLayout.content.monthlyPay.selector.select()
        }
        // Tapping the hint text acts as a tap on the selector.
        containerLayout.content.monthlyPay.selectorHint.setOnClickListener {
            containerLayout.content.monthlyPay.selector.callOnClick()
        }
        // Monthly payment goes ahead only when the agreement selector is selected. Otherwise
        // HintDialog's first action selects it and taps pay again, which now passes the check. The
        // trailing lambda's receiver is passed on as the agreement url.
        containerLayout.content.monthlyPay.pay.setOnClickListener {
            if (containerLayout.content.monthlyPay.selector.isSelected) {
                model.aliPayMonthly()
            } else {
                HintDialog({
                    containerLayout.content.monthlyPay.selector.isSelected = true
                    containerLayout.content.monthlyPay.pay.callOnClick()
                }) {
                    showAgreement(this)
                }.show(supportFragmentManager, HintDialog::class.java.name)
            }
        }
        containerLayout.sure.setOnClickListener {
            // With no type selected, the amount falls back to 0 and the id to an empty string.
            val amount = model.selectedType?.packageMoney ?: 0
            val description = model.selectedType?.id ?: ""
            if (containerLayout.content.pay.wx.selector.isSelected) {
                // If WeChat is not installed, a hint is shown and no order is requested.
                if (wxApi.isWXAppInstalled) {
                    model.wxPay(Pay(amount, description, 0))
                } else {
                    Toast.info("请安装最新版本微信")
                }
            } else {
                model.aliPay(Pay(amount, description, 0))
            }
        }
        // The loading state is shown before the four requests start. Only the type observer hides
        // it.
        showLoading()
        model.getVipType()
        model.getVipPrivilege()
        model.getVipMonthly()
        // updateUser runs again once the VIP data has loaded, because the first call in onResume
        // may see earlier values.
        model.getUserVip {
            updateUser()
        }
    }

    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model {
        return model
    }

    override fun getContainer(): View {
        return containerLayout
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // The header is refreshed on every resume, so values changed while the screen was away are
        // shown.
        updateUser()
        if (wxPaying) {
            wxPaying = false
            if (com.welvalor.wrongbook.core.model.payWechat) {
                rechargeState = true
                Toast.success("支付成功")
                model.getUserVip {
                    updateUser()
                }
            } else {
                Toast.info("支付失败")
            }
        }
    }

    override fun onBackPressed() {
        // The screen closes at once after a payment here or for a VIP user. Otherwise the exit
        // dialog's sure action calls super.onBackPressed, which bypasses this check.
        if (rechargeState) {
            super.onBackPressed()
        } else {
            if (userVip) {
                super.onBackPressed()
            } else {
                com.welvalor.wrongbook.pay.vip.hint.exit.HintDialog(
                    "现可享限时优惠，离开后可能会失去\n优惠资格",
                    sure = {
                        super.onBackPressed()
                    }
                ).show(
                    supportFragmentManager,
                    com.welvalor.wrongbook.pay.vip.hint.exit.HintDialog::class.java.name
                )
            }
        }
    }

    override fun onContentClick(content: Privilege) {

    }

    @SuppressLint("SetTextI18n")
    fun updateUser() {
        // For example, count 20 and sum 100 show "20M/100M". When sum is 0, the progress view gets
        // 0 of 1 instead of a zero total.
        containerLayout.content.storage.text = "${model.count}M/${model.sum}M"
        if (model.sum == 0) {
            containerLayout.content.storageProgress.setContent(0, 1)
        } else {
            containerLayout.content.storageProgress.setContent(model.count, model.sum)
        }
        // The avatar is loaded with circleOptions, so it shows the circular launcher image while
        // loading and on error.
        Glide.with(containerLayout.content.avatar)
            .load(userAvatar).apply(circleOptions)
            .into(containerLayout.content.avatar)
        containerLayout.content.vip.isSelected = userVip
        containerLayout.content.id2.text = "ID:" + userNo
        containerLayout.content.day.text = "${userVipDay}天"
        containerLayout.content.point.text = "${userStudyPoint}点"
        containerLayout.content.name.text = userName
    }

    /**
     * Built once on the first updateUser. The launcher bitmap is wrapped as a circular drawable
     * for the placeholder and error image. circleCrop returns the options, so they become the lazy
     * value.
     */
    private val circleOptions by lazy {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)
        val circlePictureDrawable = CirclePictureDrawable(bitmap)
        val options = RequestOptions()
        options.priority(Priority.HIGH).placeholder(circlePictureDrawable)
            .error(circlePictureDrawable)
        options.circleCrop()
    }

    @SuppressLint("SetTextI18n")
    fun refreshSure() {
        containerLayout.sure.text =
            "¥${model.selectedType?.showPackageMoney}     确认支付"
        // The discount is showLineMoney minus showPackageMoney, with a missing value counted as 0.
        // For example, 198 and 128 show 70.
        val discount =
            (model.selectedType?.showLineMoney
                ?: 0) - (model.selectedType?.showPackageMoney ?: 0)
        containerLayout.money.text = "已优惠${discount}元"
    }

    fun showAgreement(url: String) {
        // The first WebDialog callback selects the monthly agreement selector and the second
        // clears it, so the next pay tap follows that choice.
        WebDialog(url, {
            containerLayout.content.monthlyPay.selector.isSelected = true
        }, {
            containerLayout.content.monthlyPay.selector.isSelected = false
        }).show(supportFragmentManager, WebDialog::class.java.name)
    }
}

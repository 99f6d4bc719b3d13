/*
 * Sells membership packages and redeems membership codes on one screen. onCreate sets up observers
 * on the view model's LiveData: package types, the monthly offer, privileges, and WeChat or Alipay
 * order data. Buttons call the model, the model publishes order parameters, and the observers pass
 * them to the payment SDKs. A successful payment sets rechargeState, shows a result dialog that
 * finishes the activity, and calls refreshUser. refreshUser reloads package types, storage counts
 * and the user extension, and then updateUser redraws the header from stored user values.
 * refreshSure recomputes the confirm button's price and discount whenever the package list arrives
 * or the user picks a package.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.ali_pay.ALiPayUtils
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.qq_wechat.WeChatUtils
import com.actor.qq_wechat.WxPayListener
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.PrivilegeAdapter
import com.welvalor.memorizewords.adapter.TypeAdapter
import com.welvalor.memorizewords.bean.Privilege
import com.welvalor.memorizewords.bean.RegexTextWatcher12
import com.welvalor.memorizewords.databinding.ActivityPayVipBinding
import com.welvalor.memorizewords.dialog.ExchangeVipCodeFailedDialog
import com.welvalor.memorizewords.dialog.ExchangeVipCodeSuccessDialog2
import com.welvalor.memorizewords.dialog.HintDialog5
import com.welvalor.memorizewords.dialog.HintDialog6
import com.welvalor.memorizewords.dialog.PayResultDialog
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.mmkv.userName
import com.welvalor.memorizewords.mmkv.userNo
import com.welvalor.memorizewords.mmkv.userStudyPoint
import com.welvalor.memorizewords.mmkv.userSuperVip
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.mmkv.userVipDay
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.PayVipActivityModel
import com.welvalor.memorizewords.request.Pay
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.WeChatUtils1
import com.welvalor.memorizewords.web.WebDialog
import com.welvalor.wrongbook.core.extension.select
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.evrorel.drawable.CirclePictureDrawable
import me.grantland.widget.AutofitHelper
import java.text.NumberFormat

class PayVipActivity : BaseActivity2<ActivityPayVipBinding>(), PrivilegeAdapter.Listener {
    companion object {

        /**
         * Passes hb as an extra. Outside debug builds, a super VIP returns here and the screen is
         * never opened; in debug builds that check is skipped.
         */
        @JvmStatic
        fun startActivity(context: Context, hb: Int?) {
            if (ConfigUtils.IS_APP_DEBUG) {
            } else if (userSuperVip) {
                return
            }

            context.startActivity(
                Intent(context, PayVipActivity::class.java)
                    .putExtra("hb", hb)
            )
        }
    }

    /**
     * Set only after a successful payment, so that onBackPressed can leave without the retention
     * dialog.
     */
    private var rechargeState = false
    /**
     * True while a WeChat order is pending. dealWeChatPayResult acts only while it is set and then
     * clears it, so a later callback for the same order is ignored.
     */
    private var wxPaying = false

    override fun getBaseModel(): BaseModel? = model

    val model: PayVipActivityModel by viewModels()
    /**
     * Lazy so that viewBinding exists when it is built. The same instance is added in onCreate and
     * removed in onDestroy.
     */
    private val textChangeListener: RegexTextWatcher12 by lazy {
        RegexTextWatcher12(
            viewBinding.etVipKm,
            viewBinding.tvInputCover
        )
    }
    /**
     * Read from the launching intent, with 0 as the default when the extra is absent.
     */
    private val hb: Int by lazy {
        intent.getIntExtra("hb", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied into the model before any request, because refreshSure reads model.hb rather than
        // this field.
        model.hb = hb

        viewBinding.ivBack.setOnClickListener { onBackPressed() }

        // Any field missing from the order falls back to an empty string. wxPaying is set before
        // the SDK call so that dealWeChatPayResult accepts the result.
        model.wxPay.observe(this) { pay ->
            wxPaying = true
            val partnerid: String = pay?.partnerid ?: ""
            val prepayId: String = pay?.prepayId ?: ""
            val nonceStr: String = pay?.nonceStr ?: ""
            val timestamp: String = pay?.timestamp ?: ""
            val sign: String = pay?.sign ?: ""
            WeChatUtils.pay(
                partnerid,
                prepayId,
                nonceStr,
                timestamp,
                sign,
                object : WxPayListener {
                    override fun onPaySuccess(baseResp: BaseResp) {
                        dealWeChatPayResult(true)
                    }

                    override fun onPayError(baseResp: BaseResp) {
                        dealWeChatPayResult(false)
                    }
                })
        }
        // Follows the same success path as WeChat, but without a pending flag, so every callback
        // is handled.
        model.aliPay.observe(this) { s ->
            ALiPayUtils.payV2(mActivity, s, true) { map, isPaySuccess ->
                if (isPaySuccess) {
                    rechargeState = true
                    PayResultDialog(mActivity, true) {
                        finish()
                    }.show()
                    refreshUser()
                } else {
                    PayResultDialog(mActivity, false).show()
                }
            }
        }

        // Each new type list replaces the adapter. Picking an item stores it as selectedType and
        // recomputes the button. hideLoading here pairs with the showLoading at the end of
        // onCreate.
        model.type.observe(this) {
            refreshSure()

            viewBinding.itemVipType.recyclerView.adapter = (TypeAdapter(it) { viewModel ->
                model.selectedType = viewModel
                refreshSure()
            })
            hideLoading()
        }

        model.monthly.observe(this) {
            val showPackageMoney = it.showPackageMoney

            val showLineMoney = it.showLineMoney

            // Price ratio times ten, with two decimals in the default locale. For example, package
            // 18.0 and line price 30.0 give 18/30*10 = 6, shown as "6.00". A zero line price gives
            // an empty string, which avoids dividing by zero.
            val zhekou: String
            zhekou = if (showLineMoney == 0.0) {
                ""
            } else {
                val numberFormat = NumberFormat.getInstance()
                numberFormat.maximumFractionDigits = 2
                numberFormat.minimumFractionDigits = 2
                numberFormat.format(showPackageMoney / showLineMoney * 10)
            }
            // The amounts are passed through Double.toString, so 18.0 shows as "18.0" and not
            // "18.00".
            viewBinding.monthlyPay.setInfo(
                it.showPackageMoney.toString(),
                it.showLineMoney.toString(),
                it.showCyclePackageMoney.toString(),
                zhekou
            )
        }
        model.privilege.observe(this) {
            viewBinding.recyclerViewPrivilege.adapter = PrivilegeAdapter(it, this)
        }
        // Monthly payment needs the agreement selector. Without it, a dialog opens whose confirm
        // callback selects it and clicks pay again, and that second pass reaches aliPayMonthly.
        viewBinding.monthlyPay.pay.setOnClickListener {
            if (viewBinding.monthlyPay.selector.isSelected) {
                model.aliPayMonthly()
            } else {
                HintDialog6(
                    "自动续费协议",
                    "https://agreement.example/auto-renew.html",
                    {
                        viewBinding.monthlyPay.selector.isSelected = true
                        viewBinding.monthlyPay.pay.callOnClick()
                    },
                    {},
                    this::showAgreement
                ).show(supportFragmentManager)
            }
        }
        viewBinding.monthlyPay.selector.setOnClickListener {
            viewBinding.monthlyPay.selector.select()
        }
        // Forwards taps on the hint text to the selector, so both views share one handler.
        viewBinding.monthlyPay.selectorHint.setOnClickListener {
            viewBinding.monthlyPay.selector.callOnClick()
        }
        // Redeems a code. Empty input shows the cover view's hint as a warning. Otherwise the
        // filtered text is sent. Only isUse equal to 1 counts as success; null or any other value
        // shows the failure dialog, which clears the field through its callback.
        viewBinding.ivGetVipNow.setOnClickListener {
            val text = getText(viewBinding.etVipKm)
            if (isEmpty(text)) {
                ToasterUtilsI.warning(viewBinding.tvInputCover.hint)
                return@setOnClickListener
            }
            model.rechargeCardApply(RegexTextWatcher12.getFilteredText(text), {
                if (it.isUse == null || it.isUse != 1) {
                    ExchangeVipCodeFailedDialog(mActivity, it.phone, it.message) {
                        viewBinding.etVipKm.setText("")
                    }.show()
                } else {
                    // On success the field is cleared and the user is reloaded before the success
                    // dialog appears.
                    viewBinding.etVipKm.setText("")
                    refreshUser()
                    ExchangeVipCodeSuccessDialog2(mActivity, it.message).show()
                }
            }, {
                ToasterUtilsI.warning(it.message)
            })
        }
        viewBinding.etVipKm.addTextChangedListener(textChangeListener)
        AutofitHelper.create(viewBinding.etVipKm)
        viewBinding.ivQxscyhcxzDcgmkxjxyh.setOnClickListener {
            WeChatUtils1.openQxQinXuanMiniProgram()
        }
        viewBinding.itemVipType.contact.setOnClickListener {
            startActivity(
                Intent(
                    mActivity,
                    ContactActivity::class.java
                )
            )
        }
        // The two payment selectors exclude each other. refreshSure clicks this one to force
        // Alipay for monthly packages.
        viewBinding.itemPayWays.ali.setOnClickListener {
            viewBinding.itemPayWays.ali.selector.isSelected = true
            viewBinding.itemPayWays.wx.selector.isSelected = false
        }
        viewBinding.itemPayWays.wx.setOnClickListener {
            viewBinding.itemPayWays.wx.selector.isSelected = true
            viewBinding.itemPayWays.ali.selector.isSelected = false
        }
        // Package type 1 takes the monthly path, as the pay button above does, but sends the
        // package id. Any other type opens the paid-use agreement first.
        viewBinding.stvSure.setOnClickListener {
            if (model.selectedType?.packageType == 1) {
                if (viewBinding.monthlyPay.selector.isSelected) {
                    model.aliPayMonthly(model.selectedType?.id ?: "")
                } else {
                    HintDialog6(
                        "自动续费协议",
                        "https://agreement.example/auto-renew.html",
                        {
                            viewBinding.monthlyPay.selector.isSelected = true
                            viewBinding.stvSure.callOnClick()
                        },
                        {},
                        this::showAgreement
                    ).show(supportFragmentManager)
                }
            } else {
                HintDialog6(
                    "用户付费协议",
                    "https://agreement.example/paid.html",
                    {
                        // A null selection yields money 0 and an empty id. If WeChat is not the
                        // selected way, which includes the case where neither is selected, the
                        // order goes to Alipay.
                        val packageMoney = model.selectedType?.packageMoney ?: 0
                        val id = model.selectedType?.id ?: ""
                        if (viewBinding.itemPayWays.wx.selector.isSelected) {
                            if (WeChatUtils.isWXAppInstalled()) {
                                model.wxPay(Pay(packageMoney, id, 0))
                            } else {
                                ToasterUtilsI.info("请安装最新版本微信")
                            }
                        } else {
                            model.aliPay(Pay(packageMoney, id, 0))
                        }
                    },
                    {},
                    {
                        // The agreement link opens in a web dialog without changing any selection,
                        // unlike showAgreement.
                        WebDialog(mActivity, it) {}.show()
                    }
                ).show(supportFragmentManager)
            }
        }
        // The loading shown here is hidden by the type observer, because refreshUser triggers
        // getVipType.
        showLoading()
        model.getVipPrivilege()
        model.getVipMonthly()
        refreshUser()
    }

    /**
     * Shows loading again; both the success and error callbacks of userGetIsMember hide it. The
     * counts are parsed from strings, with "0" when absent. updateUser can run twice, once for
     * each request.
     */
    fun refreshUser() {
        model.getVipType()
        showLoading()
        model.userGetIsMember({
            hideLoading()
            model.count = (it?.currentNum ?: "0").toInt()
            model.sum = (it?.totalNum ?: "0").toInt()
            updateUser()
        }, {
            hideLoading()
        })
        model.getUserExtension({
            updateUser()
        })
    }

    /**
     * Used only by the WeChat listener. Without wxPaying set it does nothing, so no dialog can
     * appear for an order this screen did not start.
     */
    fun dealWeChatPayResult(isPaySuccess: Boolean) {
        if (wxPaying) {
            wxPaying = false
            if (isPaySuccess) {
                rechargeState = true
                PayResultDialog(mActivity, true) {
                    finish()
                }.show()
                refreshUser()
            } else {
                PayResultDialog(mActivity, false).show()
            }
        }
    }

    /**
     * Leaves at once after a payment or for a VIP user. Otherwise HintDialog5 is shown, and only
     * its callback performs the real back action.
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

        HintDialog5(this, {
            super.onBackPressed()
        }).show()
    }

    private fun updateUser() {
        viewBinding.tvStorage.text = "${model.count}M/${model.sum}M"
        // A sum of 0 is drawn as 0 of 1 so the progress view never gets a zero maximum. For
        // example, count 3 and sum 10 show "3M/10M" with a matching bar.
        if (model.sum == 0) {
            viewBinding.storageProgress.setContent(0, 1)
        } else {
            viewBinding.storageProgress.setContent(model.count, model.sum)
        }
        //头像
        Glide.with(this)
            .load(userAvatar)
            .apply(circleOptions)
            .into(viewBinding.ivAvatar)
        //会员标识
        viewBinding.ivVip.isSelected = userVip
        //用户名称
        val nickname = userName
        viewBinding.tvNickname.text = nickname
        //ID
        viewBinding.tvUserId.text = "ID:$userNo"
        // A super VIP has no remaining-days text.
        if (userSuperVip) {
            viewBinding.tvLeftDay.text = ""
        } else {
            viewBinding.tvLeftDay.text = "剩余天数\t\t" + userVipDay + "天"
        }
        viewBinding.tvPoint.text = "$userStudyPoint" + "点"
    }

    /**
     * Built once, on the first updateUser call. The launcher bitmap, drawn as a circle, serves as
     * both the placeholder and the error image.
     */
    private val circleOptions: RequestOptions by lazy {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)
        val drawable: Drawable = CirclePictureDrawable(bitmap)
        return@lazy RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(drawable)
            .error(drawable)
            .circleCrop()
    }

    fun refreshSure() {
        // Integer division drops the remainder: 550 gives 5.
        val hbYuan: Int = model.hb / 100
        // Example: package 20.0 and hbYuan 5 give "¥15.00" (a Double minus an Int, two decimals).
        val text = "¥" + "%.2f".format((model.selectedType?.showPackageMoney
            ?: 0.0) - hbYuan) + "     确认支付"
        viewBinding.stvSure.text = text

        // With line price 30.0, package 20.0 and hbYuan 5, the label shows "15.00". With no
        // selection, showLineMoney is null rather than 0.0, so the difference branch runs with 0
        // minus 0.
        val difference = (model.selectedType?.showLineMoney ?: 0.0) -
                (model.selectedType?.showPackageMoney ?: 0.0)
        val discount = if (model.selectedType?.showLineMoney == 0.0) {
            0.0
        } else {
            difference
        }
        val numberFormat = NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = 2
        numberFormat.minimumFractionDigits = 2
        viewBinding.money.text = "已优惠" + numberFormat.format(discount + hbYuan) + "元"

        // Type 1 packages hide WeChat and click Alipay so that a hidden selector cannot stay
        // chosen.
        if (model.selectedType?.packageType == 1) {
            viewBinding.itemPayWays.wx.visibility = View.GONE
            viewBinding.itemPayWays.ali.callOnClick()
        } else {
            viewBinding.itemPayWays.wx.visibility = View.VISIBLE
        }
    }

    override fun onContentClick(content: Privilege) {

    }

    /**
     * Passed to HintDialog6 as its link handler. The boolean returned by the web dialog sets the
     * monthly agreement selector.
     */
    fun showAgreement(agreementUrl: String) {
        WebDialog(this, agreementUrl) {
            viewBinding.monthlyPay.selector.isSelected = it
        }.show()
    }

    override fun onDestroy() {
        // Removes the same lazy watcher instance that onCreate added.
        viewBinding.etVipKm.removeTextChangedListener(textChangeListener)
        super.onDestroy()
    }
}

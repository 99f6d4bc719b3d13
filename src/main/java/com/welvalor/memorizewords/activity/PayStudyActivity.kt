/*
 * Lets the user pick one of three study-point packages and buy it with Alipay or WeChat Pay, then
 * refreshes the shown point balance. The activity starts the package-list and user-extension
 * requests; the package list fills the three option views and the amount hint. The selected view,
 * held in currentType, decides which list entry a pay click sends to the model. The model's aliPay
 * or wxPay LiveData then delivers order data, which the observers hand to the payment SDK. A
 * successful payment calls getUserExtension again to reload the balance.
 */
package com.welvalor.memorizewords.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.ali_pay.ALiPayUtils
import com.actor.qq_wechat.WeChatUtils
import com.actor.qq_wechat.WxPayListener
import com.welvalor.memorizewords.container.PayStudyActivityContainer
import com.welvalor.memorizewords.mmkv.userStudyPoint
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.PayStudyActivityModel
import com.welvalor.memorizewords.request.Pay
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.qxb.view.BorderTextView2
import com.tencent.mm.opensdk.modelbase.BaseResp
import java.math.BigDecimal
import java.math.RoundingMode

class PayStudyActivity : BaseActivity() {

    override fun getContainer() = studyContainer

    /**
     * Created lazily on first use, so getContainer and onCreate share one container instance.
     */
    private val studyContainer by lazy { PayStudyActivityContainer(this) }

    //liveData 数据管理 mvvm
    private val model by viewModels<PayStudyActivityModel>()

    //是否正在支付
    private var wxPaying = false

    //当前选中的套餐
    private var currentType: BorderTextView2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Preselects the first package, so a pay click before any selection charges list entry 0.
        currentType = studyContainer.studyType

        //设置返回
        studyContainer.back.setOnClickListener { onBackPressed() }
        //设置点击事件 跳转到学习点数明细
        studyContainer.detail.setOnClickListener {
            startActivity(Intent(this, StudyPointDetailActivity::class.java))
        }

        //获取学点数列表数据
        val studyTypeLiveData = model.type
        studyTypeLiveData.observe(this) {
            // Only a list with at least three entries is shown, and only then is the loading view
            // hidden here.
            if (it.size > 2) {
                studyContainer.studyType.text =
                    it[0].packageName + "\u70b9"
                studyContainer.studyType2.text =
                    it[1].packageName + "\u70b9"
                studyContainer.studyType3.text =
                    it[2].packageName + "\u70b9"
                //显示第一个套餐的支付金额
                studyContainer.payHint.text =
                    "\u652f\u4ed8\u91d1\u989d\uff1a" + BigDecimal((model.type.value?.get(0)?.packageMoney
                        ?: 0) / 100.0).setScale(2, RoundingMode.HALF_UP).toString() + "\u5143"
                hideLoading()
            }
        }
        //设置第一个
        studyContainer.studyType.setOnClickListener {
            // Resets the previously selected view to the unselected colours before the new view
            // takes the highlight colours, so only one option looks selected.
            currentType?.setTextColor(-10066330)
            currentType?.backgroundPaint?.color = -1
            currentType?.backgroundBorderPaint?.color = -10066330
            currentType = studyContainer.studyType
            currentType?.setTextColor(-1)
            currentType?.backgroundPaint?.color = -14062378
            currentType?.backgroundBorderPaint?.color = -14062378
            // Entry 0 is read again on each click, so the hint follows the latest list the model
            // holds.
            studyContainer.payHint.text =
                "\u652f\u4ed8\u91d1\u989d\uff1a" + BigDecimal((model.type.value?.get(0)?.packageMoney
                    ?: 0) / 100.0).setScale(2, RoundingMode.HALF_UP).toString() + "\u5143"
        }
        //设置第二个
        studyContainer.studyType2.setOnClickListener {
            currentType?.setTextColor(-10066330)
            currentType?.backgroundPaint?.color = -1
            currentType?.backgroundBorderPaint?.color = -10066330
            currentType = studyContainer.studyType2
            currentType?.setTextColor(-1)
            currentType?.backgroundPaint?.color = -14062378
            currentType?.backgroundBorderPaint?.color = -14062378
            studyContainer.payHint.text =
                "\u652f\u4ed8\u91d1\u989d\uff1a" + BigDecimal((model.type.value?.get(1)?.packageMoney
                    ?: 0) / 100.0).setScale(2, RoundingMode.HALF_UP).toString() + "\u5143"
        }
        //设置第三个
        studyContainer.studyType3.setOnClickListener {
            currentType?.setTextColor(-10066330)
            currentType?.backgroundPaint?.color = -1
            currentType?.backgroundBorderPaint?.color = -10066330
            currentType = studyContainer.studyType3
            currentType?.setTextColor(-1)
            currentType?.backgroundPaint?.color = -14062378
            currentType?.backgroundBorderPaint?.color = -14062378
            studyContainer.payHint.text =
                "\u652f\u4ed8\u91d1\u989d\uff1a" + BigDecimal((model.type.value?.get(2)?.packageMoney
                    ?: 0) / 100.0).setScale(2, RoundingMode.HALF_UP).toString() + "\u5143"
        }
        //监听微信支付
        val wxPayLiveData = model.wxPay
        // Runs each time the model posts WeChat order data; any null field is passed to the SDK as
        // an empty string. wxPaying is set first so dealWeChatPayResult will accept the next
        // result.
        wxPayLiveData.observe(this, { it ->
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
        })
        val aLiPayLiveData = model.aliPay
        // Receives the order string from the model and starts the Alipay flow; the result arrives
        // in the lambda, and a success reloads the balance.
        aLiPayLiveData.observe(this, { orderInfo ->
            //调用支付宝支付 支付结果在回调中处理
            ALiPayUtils.payV2(mActivity, orderInfo, true) { resultInfo, isPaySuccess ->
                if (isPaySuccess) {
                    ToasterUtilsI.success("\u652f\u4ed8\u6210\u529f")
                    getUserExtension()
                } else {
                    ToasterUtilsI.warning("\u652f\u4ed8\u5931\u8d25")
                }
            }
        })
        // Sends Pay with the selected package's packageMoney, an empty string and its packageName
        // as an Int. If currentType matches none of the three views, entry 0 is used. packageName
        // must parse as an Int; for example, "100" gives 100, and text that does not parse throws
        // NumberFormatException.
        studyContainer.payALI.setOnClickListener {
            //支付宝支付
            model.aliPay(
                Pay(
                    if (currentType == studyContainer.studyType)
                        model.type.value?.get(0)?.packageMoney ?: 0
                    else if (currentType == studyContainer.studyType2)
                        model.type.value?.get(1)?.packageMoney ?: 0
                    else if (currentType == studyContainer.studyType3)
                        model.type.value?.get(2)?.packageMoney ?: 0
                    else model.type.value?.get(0)?.packageMoney ?: 0,
                    "",
                    (if (currentType == studyContainer.studyType)
                        model.type.value?.get(0)?.packageName ?: "0"
                    else if (currentType == studyContainer.studyType2)
                        model.type.value?.get(1)?.packageName ?: "0"
                    else if (currentType == studyContainer.studyType3)
                        model.type.value?.get(2)?.packageName ?: "0"
                    else model.type.value?.get(0)?.packageName ?: "0")
                            .toInt()
                )
            )
        }
        studyContainer.payWX.setOnClickListener {
            // The order is only requested when WeChat is installed; otherwise the user just gets a
            // toast and the model is not called.
            if (WeChatUtils.isWXAppInstalled()) {
                //微信支付
                model.wxPay(
                    Pay(
                        if (currentType == studyContainer.studyType)
                            model.type.value?.get(0)?.packageMoney ?: 0
                        else if (currentType == studyContainer.studyType2)
                            model.type.value?.get(1)?.packageMoney ?: 0
                        else if (currentType == studyContainer.studyType3)
                            model.type.value?.get(2)?.packageMoney ?: 0
                        else model.type.value?.get(0)?.packageMoney ?: 0,
                        "",
                        (if (currentType == studyContainer.studyType)
                            model.type.value?.get(0)?.packageName ?: "0"
                        else if (currentType == studyContainer.studyType2)
                            model.type.value?.get(1)?.packageName ?: "0"
                        else if (currentType == studyContainer.studyType3)
                            model.type.value?.get(2)?.packageName ?: "0"
                        else model.type.value?.get(0)?.packageName ?: "0").toInt()
                    )
                )
            } else {
                ToasterUtilsI.info("\u8bf7\u5b89\u88c5\u6700\u65b0\u7248\u672c\u5fae\u4fe1")
            }
        }
        // Loading is shown before both first requests; the list observer and getUserExtension each
        // hide it when their own data arrives.
        showLoading()
        //首次请求学点数列表
        model.getStudyType()
        //首次进入 获取用户拓展
        getUserExtension()
    }

    /**
     * Used on first entry and after each successful payment. On success it shows userStudyPoint as
     * read at that moment; on failure it only hides the loading view, so the old text stays.
     */
    private fun getUserExtension() {
        showLoading()
        model.getUserExtension({
            hideLoading()
            studyContainer.studyPoint.text = userStudyPoint.toString() + "\u70b9"
        }, {
            hideLoading()
        })
    }

    /**
     * 处理微信支付回调
     */
    private fun dealWeChatPayResult(isPaySuccess: Boolean) {
        // Only the first result after a WeChat order is handled; later callbacks find wxPaying
        // false and are ignored until the next order.
        if (wxPaying) {
            wxPaying = false
            if (isPaySuccess) {
                ToasterUtilsI.success("\u652f\u4ed8\u6210\u529f")
                getUserExtension()
            } else {
                ToasterUtilsI.info("\u652f\u4ed8\u5931\u8d25")
            }
        }
    }

    /**
     * Gives the base activity the same view-model instance that the observers in onCreate use.
     */
    override fun getBaseModel(): BaseModel = model

    /**
     * The container's statusBar view is what the base activity gets as the status bar view.
     */
    override fun getStatusBarView(): View = studyContainer.statusBar
}

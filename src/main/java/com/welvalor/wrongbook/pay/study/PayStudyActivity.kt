/*
 * Lets the user buy a study-point package with Alipay or WeChat Pay and shows their current point
 * balance. onCreate wires the three package buttons, both pay buttons and the observers on model's
 * type, wxPay and aliPay data, then loads the package list and user. Choosing a button moves the
 * highlight and stores it in currentType, which both pay handlers read to pick the package index.
 * Alipay results are handled inside the aliPay observer, while WeChat results are checked in
 * onResume through the wxPaying and payWechat flags.
 */
package com.welvalor.wrongbook.pay.study

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alipay.sdk.app.PayTask
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.payWechat
import com.welvalor.wrongbook.core.model.userStudyPoint
import com.welvalor.wrongbook.pay.request.Pay
import com.welvalor.wrongbook.pay.study.detail.DetailActivity
import com.welvalor.wrongbook.pay.study.view.BorderTextView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PayStudyActivity : Activity() {

    /**
     * Set true just before the WeChat request is sent, so the next onResume knows to report a
     * result; onResume clears it so the result is shown only once.
     */
    var wxPaying = false
    /**
     * Assigned in onCreate before any click handler or observer can use it.
     */
    lateinit var wxApi: IWXAPI

    /**
     * The selected package button, starting at studyType; its identity decides which list index
     * (0, 1 or 2) the pay buttons charge for.
     */
    private var currentType: BorderTextView? = null

    private val containerLayout by lazy { Container(this) }
    val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, false)
        wxApi.registerApp(APP_ID)

        currentType = containerLayout.studyType

        containerLayout.back.setOnClickListener { onBackPressed() }
        containerLayout.detail.setOnClickListener {
            startActivity(Intent(this, DetailActivity::class.java))
        }

        // Labels and the initial amount are set only when the list has more than two entries, and
        // only then is the loading view hidden; a shorter list leaves it showing.
        model.type.observe(this) {
            if (it.size > 2) {
                containerLayout.studyType.text = "${it[0].packageName}点"
                containerLayout.studyType2.text = "${it[1].packageName}点"
                containerLayout.studyType3.text = "${it[2].packageName}点"
                // Amounts are in hundredths: packageMoney 1999 gives 19.99, then setScale(2,
                // HALF_UP) gives "19.99"; 5 gives "0.05", and a missing value falls back to 0,
                // giving "0.00".
                BigDecimal((model.type.value?.get(0)?.packageMoney ?: 0) / 100.0)
                    .setScale(2, RoundingMode.HALF_UP).toString().let {
                        containerLayout.payHint.text = "支付金额：${it}元"
                    }

                hideLoading()
            }
        }

        // Each of the three handlers restores the previous button's unselected colours, marks its
        // own button with the selected colours, and shows the amount for its own list index.
        containerLayout.studyType.setOnClickListener {
            currentType?.let {
                it.setTextColor(0xff666666.toInt())
                it.backgroundPaint.color = 0xffffffff.toInt()
                it.backgroundBorderPaint.color = 0xff666666.toInt()
            }
            currentType = containerLayout.studyType
            containerLayout.studyType.let {
                it.setTextColor(0xffffffff.toInt())
                it.backgroundPaint.color = 0xff296cd6.toInt()
                it.backgroundBorderPaint.color = 0xff296cd6.toInt()

                BigDecimal((model.type.value?.get(0)?.packageMoney ?: 0) / 100.0)
                    .setScale(2, RoundingMode.HALF_UP).toString().let {
                        containerLayout.payHint.text = "支付金额：${it}元"
                    }
            }
        }
        containerLayout.studyType2.setOnClickListener {
            currentType?.let {
                it.setTextColor(0xff666666.toInt())
                it.backgroundPaint.color = 0xffffffff.toInt()
                it.backgroundBorderPaint.color = 0xff666666.toInt()
            }
            currentType = containerLayout.studyType2
            containerLayout.studyType2.let {
                it.setTextColor(0xffffffff.toInt())
                it.backgroundPaint.color = 0xff296cd6.toInt()
                it.backgroundBorderPaint.color = 0xff296cd6.toInt()

                BigDecimal((model.type.value?.get(1)?.packageMoney ?: 0) / 100.0)
                    .setScale(2, RoundingMode.HALF_UP).toString().let {
                        containerLayout.payHint.text = "支付金额：${it}元"
                    }
            }
        }
        containerLayout.studyType3.setOnClickListener {
            currentType?.let {
                it.setTextColor(0xff666666.toInt())
                it.backgroundPaint.color = 0xffffffff.toInt()
                it.backgroundBorderPaint.color = 0xff666666.toInt()
            }
            currentType = containerLayout.studyType3
            containerLayout.studyType3.let {
                it.setTextColor(0xffffffff.toInt())
                it.backgroundPaint.color = 0xff296cd6.toInt()
                it.backgroundBorderPaint.color = 0xff296cd6.toInt()

                BigDecimal((model.type.value?.get(2)?.packageMoney ?: 0) / 100.0)
                    .setScale(2, RoundingMode.HALF_UP).toString().let {
                        containerLayout.payHint.text = "支付金额：${it}元"
                    }
            }
        }

        // Turns the server's WeChat order data into a PayReq; any missing field becomes an empty
        // string.
        model.wxPay.observe(this) {
            GlobalScope.launch(Dispatchers.IO) {
                PayReq().also { req ->
                    req.appId = it?.appid ?: ""
                    req.partnerId = it?.partnerid ?: ""
                    req.prepayId = it?.prepayId ?: ""
                    req.packageValue = it?.packageX ?: ""
                    req.nonceStr = it?.nonceStr ?: ""
                    req.timeStamp = it?.timestamp ?: ""
                    req.sign = it?.sign ?: ""
                }.also {
                    // payWechat is reset before sending, so onResume reports success only if it
                    // has become true by the time the activity resumes.
                    wxPaying = true
                    payWechat = false
                    wxApi.sendReq(it)
                }
            }
        }

        // PayTask.payV2 runs on an IO coroutine, and its result map is then handled on Main, where
        // the toasts and the user refresh happen.
        model.aliPay.observe(this) {
            GlobalScope.launch(Dispatchers.IO) {
                PayTask(this@PayStudyActivity).payV2(it, true).let {
                    GlobalScope.launch(Dispatchers.Main) {

                        it?.let {
                            // Only resultStatus "9000" counts as success and reloads the user;
                            // "8000", any other code, or a missing key all show the failure toast,
                            // and a null map shows nothing.
                            when (it["resultStatus"] ?: "") {
                                "9000" -> {
                                    Toast.success("支付成功")
                                    model.getUser { refresh() }
                                }
                                "8000" -> {
                                    Toast.warning("支付失败")
                                }
                                else -> {
                                    Toast.warning("支付失败")
                                }
                            }
                        }
                    }
                }
            }

        }

        // The money and points pairs pick the same list index as the highlighted button, falling
        // back to index 0 when currentType matches none of the three.
        containerLayout.payALI.setOnClickListener {
            val money: Int =
                if (currentType == containerLayout.studyType) model.type.value?.get(0)?.packageMoney
                    ?: 0
                else if (currentType == containerLayout.studyType2) model.type.value?.get(1)?.packageMoney
                    ?: 0
                else if (currentType == containerLayout.studyType3) model.type.value?.get(2)?.packageMoney
                    ?: 0
                else model.type.value?.get(0)?.packageMoney ?: 0

            val points: String? =
                if (currentType == containerLayout.studyType) model.type.value?.get(0)?.packageName
                else if (currentType == containerLayout.studyType2) model.type.value?.get(1)?.packageName
                else if (currentType == containerLayout.studyType3) model.type.value?.get(2)?.packageName
                else model.type.value?.get(0)?.packageName
            // The package name is parsed as the point count, so a name of "50" sends plan 50; a
            // null name sends 0.
            val plan = Integer.parseInt(points ?: "0")
            model.aliPay(Pay(money, "", plan))
        }

        containerLayout.payWX.setOnClickListener {
            val money: Int =
                if (currentType == containerLayout.studyType) model.type.value?.get(0)?.packageMoney
                    ?: 0
                else if (currentType == containerLayout.studyType2) model.type.value?.get(1)?.packageMoney
                    ?: 0
                else if (currentType == containerLayout.studyType3) model.type.value?.get(2)?.packageMoney
                    ?: 0
                else model.type.value?.get(0)?.packageMoney ?: 0

            val points: String? =
                if (currentType == containerLayout.studyType) model.type.value?.get(0)?.packageName
                else if (currentType == containerLayout.studyType2) model.type.value?.get(1)?.packageName
                else if (currentType == containerLayout.studyType3) model.type.value?.get(2)?.packageName
                else model.type.value?.get(0)?.packageName

            // The WeChat order is requested only if the WeChat app is installed; otherwise a toast
            // asks the user to install it.
            if (wxApi.isWXAppInstalled) {
                val plan = Integer.parseInt(points ?: "0")
                model.wxPay(Pay(money, "", plan))
            } else {
                Toast.info("请安装最新版本微信")
            }
        }

        // The loading view shown here is hidden by the type observer once a list with more than
        // two packages arrives.
        showLoading()
        model.getStudyType()
        model.getUser { refresh() }
    }

    /**
     * Shows the shared userStudyPoint value followed by the points unit; it is called on every
     * resume and after each user reload.
     */
    fun refresh() {
        containerLayout.studyPoint.text = "${userStudyPoint}点"
    }

    override fun onResume() {
        super.onResume()
        refresh()
        // Runs only when returning from a WeChat request this activity sent, and reads the shared
        // payWechat flag to choose between the success and failure toasts.
        if (wxPaying) {
            wxPaying = false
            if (payWechat) {
                Toast.success("支付成功")
                model.getUser { refresh() }
            } else {
                Toast.info("支付失败")
            }
        }
    }

    override fun getStatusBarView(): View = containerLayout.statusBar

    override fun getBaseModel(): BaseModel = model

    override fun getContainer(): View = containerLayout

    companion object {
        /**
         * Used both to create and to register the WeChat API in onCreate.
         */
        private const val APP_ID = "YOUR_WECHAT_APP_ID"
    }
}

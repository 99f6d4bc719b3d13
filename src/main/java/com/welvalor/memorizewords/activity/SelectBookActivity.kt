/*
 * Lists books for the user to pick, then either opens the learning-plan screen for an already
 * downloaded book or runs the download flow, first taking payment through WeChat or Alipay when
 * the book is neither bought nor free. The activity holds only UI state and hands loading, payment
 * orders and pay-state checks to BookActivityModel, passing callbacks that refresh adapter rows or
 * open dialogs. Before a payment starts, the chosen book is stored in model.cachePayBook, and both
 * payment results read it back to confirm the purchase and then show the audio download dialog.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.ali_pay.ALiPayUtils
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.LogUtils
import com.actor.qq_wechat.WeChatUtils
import com.actor.qq_wechat.WxPayListener
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.adapter.SelectBookActivityAdapter
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.Content9
import com.welvalor.memorizewords.databinding.ActivitySelectBookBinding
import com.welvalor.memorizewords.dialog.DownloadBookAudiosDialog
import com.welvalor.memorizewords.dialog.DownloadDialog2
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.dialog.SelectDialog3
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BookActivityModel
import com.welvalor.memorizewords.request.BookPayRequest
import com.welvalor.memorizewords.response.WXBookPayResponse
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.tencent.mm.opensdk.modelbase.BaseResp

class SelectBookActivity : BaseActivity2<ActivitySelectBookBinding>() {

    internal val model: BookActivityModel by viewModels()

    companion object {
        @JvmStatic
        fun startActivity(context: Context, ids: String) {
            context.startActivity(Intent(context, SelectBookActivity::class.java).putExtra("ids", ids))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing ids extra becomes an empty string, so the model never receives null.
        model.ids = intent.getStringExtra("ids") ?: ""

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.recyclerView.adapter = mAdapter

        // The loaded list replaces the adapter's whole data set once the model returns it.
        model.getAllBook(this) {
            mAdapter.setNewInstance(it)
        }
    }

    private val mAdapter by lazy {
        // The first callback loads details for a row; the second handles a tap on a book, passing
        // the row's VIP flag, position and book.
        SelectBookActivityAdapter({ position, content9 ->
            getBook(position, content9)
        }, { isVip, position, book ->
            if (ConfigUtils.IS_APP_DEBUG) {
                LogUtils.error(GsonUtils.toJson(book))
            }
            if (book.isDownload) {
                model.selectedBook = book
                go2MakeLearnPlan(book)
            } else {
                // A VIP row, a VIP user or a debug build each get the book free by overwriting its
                // price with the free marker; anyone else only sees the VIP dialog and the handler
                // returns.
                if (isVip or userVip or AppUtils.isAppDebug()) {
                    book.price = "免费"
                } else {
                    SelectBookVipDialog(mActivity).show()
                    return@SelectBookActivityAdapter
                }
                DownloadDialog2(book.icon, book.des, book.count, book.price) {
                    // Bought or free books go straight to the audio download; any other book opens
                    // the payment method picker.
                    if (book.isBuy || book.price == "免费") {
                        downloadDialog(position, book)
                    } else {
                        SelectDialog3 {
                            // Stored here because the payment result handlers later re-check this
                            // same book's state through the model.
                            model.cachePayBook = book
                            // The price string is converted to whole cents, so "12.5" becomes
                            // 1250; a price that is not a number makes toFloat throw
                            // NumberFormatException.
                            val request = BookPayRequest("2", book.eid, (book.price.toFloat() * 100).toInt())
                            // The picker reports "wechat" for WeChat; any other value is treated
                            // as Alipay.
                            if (it == "wechat") {
                                model.wxPay(position, request) { position, response ->
                                    go2WxPay(position, response)
                                }
                            } else {
                                model.aliPay(position, request) { position, orderInfo ->
                                    go2AliPay(position, orderInfo)
                                }
                            }
                        }.show(supportFragmentManager)
                    }
                }.show(supportFragmentManager)
            }
        })
    }

    /**
     * Asks the model to fetch the book and redraws only that row when it arrives.
     */
    internal fun getBook(position: Int, content9: Content9) {
        model.getBook(content9) {
            mAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Set while a WeChat payment started on this page is pending; wxPayPosition keeps its row
     * because the listener callbacks carry no position.
     */
    private var wxPaying = false
    private var wxPayPosition = 0

    internal fun go2WxPay(position: Int, response: WXBookPayResponse) {
        wxPayPosition = position
        wxPaying = true
        // Null fields in the order response are passed on as empty strings.
        WeChatUtils.pay(
            response.partnerid ?: "",
            response.prepayId ?: "",
            response.nonceStr ?: "",
            response.timestamp ?: "",
            response.sign ?: "",
            object : WxPayListener {
                override fun onPaySuccess(baseResp: BaseResp) {
                    dealWeChatPayResult(true)
                }

                override fun onPayError(baseResp: BaseResp) {
                    dealWeChatPayResult(false)
                }
            }
        )
    }

    internal fun go2AliPay(position: Int, orderInfo: String) {
        // On success the model confirms the paid state before the download dialog opens; a failure
        // only shows a warning.
        ALiPayUtils.payV2(mActivity, orderInfo, true) { _, isSuccess ->
            if (isSuccess) {
                ToasterUtilsI.success("支付成功")
                model.checkBookPayState(position, model.cachePayBook) { position, book ->
                    downloadDialog(position, book)
                }
            } else {
                ToasterUtilsI.warning("支付失败")
            }
        }
    }

    /**
     * 只处理一次本页发起的微信支付结果
     */
    private fun dealWeChatPayResult(isPaySuccess: Boolean) {
        // The flag makes a result count once and only for a payment this page started, so repeated
        // or foreign callbacks are ignored.
        if (wxPaying) {
            wxPaying = false
            if (isPaySuccess) {
                ToasterUtilsI.success("支付成功")
                model.checkBookPayState(wxPayPosition, model.cachePayBook) { position, book ->
                    downloadDialog(position, book)
                }
            } else {
                ToasterUtilsI.info("支付失败")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result asking to finish closes this screen as well; any other result is ignored.
        if (resultCode == RESULT_OK) {
            data?.apply {
                if (getBooleanExtra("finish", false)) {
                    finish()
                }
            }
        }
    }

    internal fun downloadDialog(pisition: Int, book: Content) {
        // After the audios are downloaded, the row is redrawn and the plan screen opens for the
        // book.
        DownloadBookAudiosDialog(false, book, {
            mAdapter.notifyItemChanged(pisition)
            go2MakeLearnPlan(it)
        }).show(supportFragmentManager)
    }

    internal fun go2MakeLearnPlan(book: Content) {
        // count is parsed from a string to Int; finishing here keeps back navigation from
        // returning to book selection.
        MakeLearnPlanActivity.addPlan(mActivity, book.eid, book.count.toInt(), book.startDate, true)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Gives the base activity this screen's model.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }
}

/*
 * Runs the home screen, showing one of several study layouts chosen by the stored modeType and
 * handing the inflated binding to a matching presenter that fills it. Results from
 * HomeFragmentModel's LiveData observers and callback requests (book days, fighting user, shop
 * goods, tree, dress) are stored on the model and pushed back out through inflateContentView or
 * the narrower update helpers, so the active presenter always redraws from the newest model state.
 * Word id lists taken from the book-day data feed getHomeSetting, which starts a study activity.
 * Buying a book goes from showPayBuyDialog through a payment-method choice to the WeChat or Alipay
 * SDK, then back through payResult to re-run the book-day checks.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.actor.ali_pay.ALiPayUtils
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.LogUtils
import com.actor.qq_wechat.WeChatUtils
import com.actor.qq_wechat.WxPayListener
import com.blankj.utilcode.util.TimeUtils
import com.welvalor.memorizewords.activity.CHSActivity
import com.welvalor.memorizewords.activity.DetailJDActivity2
import com.welvalor.memorizewords.activity.DetailJDActivity3
import com.welvalor.memorizewords.activity.MainActivity
import com.welvalor.memorizewords.activity.SelectBookActivity
import com.welvalor.memorizewords.activity.SelectWordsTypeActivity
import com.welvalor.memorizewords.adapter.HomeFragmentMyPetAdapter
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.databinding.FragmentHomeBinding
import com.welvalor.memorizewords.databinding.FragmentHomeClassicalBinding
import com.welvalor.memorizewords.databinding.FragmentHomeGameBinding
import com.welvalor.memorizewords.databinding.FragmentHomeGameCastle3Binding
import com.welvalor.memorizewords.databinding.FragmentHomeGameIsland5Binding
import com.welvalor.memorizewords.databinding.FragmentHomeGamePure3Binding
import com.welvalor.memorizewords.databinding.FragmentHomeGameSimplest3Binding
import com.welvalor.memorizewords.dialog.AddCustomerServiceDialog3
import com.welvalor.memorizewords.dialog.BuyDialog
import com.welvalor.memorizewords.dialog.ExitDialog2
import com.welvalor.memorizewords.dialog.HomeFragmentAnswer2GetCoinsDialog
import com.welvalor.memorizewords.dialog.SelectDialog3
import com.welvalor.memorizewords.dialog.SelectLearnModeDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.getIsSelectedNewWords
import com.welvalor.memorizewords.mmkv.getIsShowedAddCustomerService
import com.welvalor.memorizewords.mmkv.isLogin
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.setIsSelectedNewWords
import com.welvalor.memorizewords.mmkv.showedAddCustomerServiceTime
import com.welvalor.memorizewords.mmkv.usageMaterialShowCount
import com.welvalor.memorizewords.mmkv.usageMaterialShowTime
import com.welvalor.memorizewords.mmkv.userSuperVip
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.model.MainActivityModel
import com.welvalor.memorizewords.model.PayVipActivityModel
import com.welvalor.memorizewords.presenter.HomeFragmentClassicalPresenter
import com.welvalor.memorizewords.presenter.HomeFragmentGameCastle2Presenter
import com.welvalor.memorizewords.presenter.HomeFragmentGameCryptPresenter
import com.welvalor.memorizewords.presenter.HomeFragmentGameIsland5Presenter
import com.welvalor.memorizewords.presenter.HomeFragmentGamePurePresenter
import com.welvalor.memorizewords.presenter.HomeFragmentGameSimplest4Presenter
import com.welvalor.memorizewords.request.BookPayRequest
import com.welvalor.memorizewords.response.BookDayResponse
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XPopupHelper
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * Layouts are swapped inside the base binding's root view, so every layout-specific binding and
 * presenter below is replaced whenever modeType changes.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Fragment-scoped model holding the LiveData observed in onViewCreated and the cached results
     * the presenters read.
     */
    val model: HomeFragmentModel by viewModels()
    /**
     * Activity-scoped, so the same instance is shared with the host activity and its other
     * fragments.
     */
    val payVipModel: PayVipActivityModel by activityViewModels()

    /**
     * Activity-scoped model used only by refreshUser.
     */
    private val homeModel: MainActivityModel by activityViewModels()

    /**
     * Non-null while a buy dialog exists; showPayBuyDialog checks it so that only one dialog is
     * stacked, and the payResult observer clears it.
     */
    private var buyDialog: BuyDialog? = null
    val xPopupHelper = XPopupHelper()
    /**
     * Built lazily on first use; the click handler reads the item's backpackId, and items without
     * one do nothing.
     */
    val mAdapter: HomeFragmentMyPetAdapter by lazy {
        HomeFragmentMyPetAdapter().apply {
            setOnItemClickListener { _, _, i ->
                val get = getItem(i)
                get.backpackId?.let {
                    // On success the message is shown and getData reloads the user and shop data;
                    // otherwise a warning is shown, with the message possibly null.
                    model.reciteUserFightingUsePetProp(it) {
                        if (it?.isSuccess() == true) {
                            ToasterUtilsI.success(it.message)
                            getData()
                        } else {
                            ToasterUtilsI.warning(it?.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * After initAndSwitchLayout at most one of these six bindings is non-null, the one whose
     * layout currently sits in the root view; a non-null binding is what stops a re-inflate.
     */
    private var viewBindingG_Crypt: FragmentHomeGameBinding? = null
    private var viewBindingG_Island: FragmentHomeGameIsland5Binding? = null
    private var viewBindingG_Castle: FragmentHomeGameCastle3Binding? = null
    private var viewBindingG_Simplest: FragmentHomeGameSimplest3Binding? = null
    private var viewBindingG_Pure: FragmentHomeGamePure3Binding? = null
    private var viewBindingC: FragmentHomeClassicalBinding? = null

    /**
     * Paired one-to-one with the bindings above; the inactive ones are null, which turns the
     * broadcast ?. calls in inflateContentView and the update helpers into no-ops for every layout
     * but the shown one.
     */
    private var cryptPresenter: HomeFragmentGameCryptPresenter? = null
    private var islandPresenter: HomeFragmentGameIsland5Presenter? = null
    private var castlePresenter: HomeFragmentGameCastle2Presenter? = null
    private var simplestPresenter: HomeFragmentGameSimplest4Presenter? = null
    private var purePresenter: HomeFragmentGamePurePresenter? = null
    private var classicalPresenter: HomeFragmentClassicalPresenter? = null

    /**
     * Word ids for a new-learning session and for relearning, copied from bookDay, emptied in
     * onPause and read by getHomeSetting.
     */
    internal var idList = ArrayList<String>()
    internal var idListRelearning = ArrayList<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout and presenter must exist before any observer fires, because
        // inflateContentView only reaches presenters created here.
        initAndSwitchLayout()
        getHomeSettingData()

        // A null or empty book list sends the user to SelectBookActivity instead of rendering.
        model.book.observe(viewLifecycleOwner) {
            if ((it.list?.size ?: 0) > 0) {
                inflateContentView()
            } else {
                startActivity(SelectBookActivity::class.java)
            }
        }

        // Unpaid books get the buy dialog; the download dialog is only considered for bought books
        // outside review mode.
        model.bookDay.observe(viewLifecycleOwner) {
            // With no currentBook both dialogs are skipped, but the layout refresh and list copy
            // below still run.
            currentBook?.apply {
                if (!isBuy) {
                    showPayBuyDialog()
                } else if (!isDownload && !reviewModeAndLatestVersion) {
                    showDownloadDialog(this)
                }
                if (Global.loginCount == 0) {
                    viewBinding.root.postDelayed({

                    }, 100)
                }
            }

            // Re-renders the active layout and then refreshes the word id lists from the new
            // book-day value.
            inflateContentView()
            setStudyWordList(model.bookDay.value)
        }

        // Any missing order field is passed to the SDK as an empty string rather than null.
        model.wxPay.observe(viewLifecycleOwner) {
            WeChatUtils.pay(
                it?.partnerid ?: "",
                it?.prepayId ?: "",
                it?.nonceStr ?: "",
                it?.timestamp ?: "",
                it?.sign ?: "", object : WxPayListener {
                    override fun onPaySuccess(baseResp: BaseResp) {
                        ToasterUtilsI.success("支付成功")
                        // Re-checks the book cached when the order was placed, and, unlike the
                        // Alipay branch, also reloads user and shop data through getData.
                        model.checkBookPayState(model.cachePayBook)
                        getData()
                    }

                    override fun onPayError(baseResp: BaseResp) {
                        ToasterUtilsI.info("支付失败")
                    }
                })
        }

        model.aliPay.observe(viewLifecycleOwner) {
            // The boolean in the callback alone decides which toast is shown and whether the
            // book's pay state is re-checked.
            ALiPayUtils.payV2(mActivity, it, true) { aliPayResultEntity, b ->
                if (b) {
                    ToasterUtilsI.success("支付成功")
                    model.checkBookPayState(model.cachePayBook)
                } else {
                    ToasterUtilsI.warning("支付失败")
                }
            }
        }

        // Dropping buyDialog lets a later showPayBuyDialog build a fresh dialog.
        model.payResult.observe(viewLifecycleOwner) {
            buyDialog?.dismiss()
            buyDialog = null
            // Reassigning the same value makes LiveData notify again, re-running the bookDay
            // observer's buy/download checks and layout refresh with the post-payment state.
            model.bookDay.value = model.bookDay.value
        }

        val value = model.bookDay.value
        val length = value?.clockTime?.length.let { it ?: 0 }
        // Seeds the lists from the cached book-day value so getHomeSetting has ids before the
        // fresh request below returns.
        idList = value?.idList ?: arrayListOf()
        idListRelearning = value?.idRepeatList ?: arrayListOf()
        var size = idListRelearning.size

        model.getHomeBookDay1()
    }

    /**
     * A null response leaves both lists unchanged; a response with null lists sets them to empty.
     */
    private fun setStudyWordList(data: BookDayResponse?) {
        data?.apply {
            val value = model.bookDay.value
            val length = value?.clockTime?.length.let { it ?: 0 }
            // The qualifier is needed because BookDayResponse has its own idList, which would
            // otherwise shadow the fragment field inside apply.
            this@HomeFragment.idList = idList ?: arrayListOf()
            idListRelearning = idRepeatList ?: arrayListOf()
            var size = idListRelearning.size
        }
    }

    /**
     * Hidden transitions return early; each time the fragment becomes visible the layout is
     * re-checked, so a modeType changed since the last check takes effect.
     */
    override fun fragmentVisibleAndActivityCreated(
        isVisibleToUser: Boolean,
        isFirstVisibleToUser: Boolean
    ) {
        super.fragmentVisibleAndActivityCreated(isVisibleToUser, isFirstVisibleToUser)
        LogUtils.errorFormat(
            "%s: isVisibleToUser = %b, isFirstVisibleToUser=%b",
            javaClass.name,
            isVisibleToUser,
            isFirstVisibleToUser
        )
        if (!isVisibleToUser) {
            return
        }
        initAndSwitchLayout()
    }

    /**
     * Each branch nulls the other bindings. Only if its own binding is null does it clear the
     * root, inflate and attach its layout, create its presenter, let that presenter fill the
     * layout, and null the other presenters. Calls with an unchanged modeType therefore re-inflate
     * nothing. Example: island showing and modeType now 2 sets viewBindingG_Island to null and
     * inflates the castle layout with a new castlePresenter. Any value other than 1 to 4,
     * including 0, selects the classical layout.
     */
    fun initAndSwitchLayout() {
        when (modeType) {
            1 -> {
                viewBindingG_Crypt = null
                viewBindingG_Castle = null
                viewBindingG_Simplest = null
                viewBindingG_Pure = null
                viewBindingC = null
                if (viewBindingG_Island == null) {
                    // Clears the previous layout's views; inflate with attach set to true then
                    // adds the new layout as the root's only content.
                    viewBinding.root.removeAllViewsInLayout()
                    viewBindingG_Island = FragmentHomeGameIsland5Binding.inflate(
                        layoutInflater,
                        viewBinding.root,
                        true
                    )
                    islandPresenter = HomeFragmentGameIsland5Presenter(mActivity)
                    islandPresenter?.inflateGameMode(viewBindingG_Island, this)

                    cryptPresenter = null
                    castlePresenter = null
                    simplestPresenter = null
                    purePresenter = null
                    classicalPresenter = null
                }
            }
            2 -> {
                viewBindingG_Crypt = null
                viewBindingG_Island = null
                viewBindingG_Simplest = null
                viewBindingG_Pure = null
                viewBindingC = null
                if (viewBindingG_Castle == null) {
                    viewBinding.root.removeAllViewsInLayout()
                    viewBindingG_Castle = FragmentHomeGameCastle3Binding.inflate(
                        layoutInflater,
                        viewBinding.root,
                        true
                    )
                    castlePresenter = HomeFragmentGameCastle2Presenter(mActivity)
                    castlePresenter?.inflateGameMode(viewBindingG_Castle, this)

                    cryptPresenter = null
                    islandPresenter = null
                    simplestPresenter = null
                    purePresenter = null
                    classicalPresenter = null
                }
            }
            3 -> {
                viewBindingG_Crypt = null
                viewBindingG_Castle = null
                viewBindingG_Island = null
                viewBindingG_Pure = null
                viewBindingC = null
                if (viewBindingG_Simplest == null) {
                    viewBinding.root.removeAllViewsInLayout()
                    viewBindingG_Simplest = FragmentHomeGameSimplest3Binding.inflate(
                        layoutInflater,
                        viewBinding.root,
                        true
                    )
                    simplestPresenter = HomeFragmentGameSimplest4Presenter(mActivity)
                    simplestPresenter?.inflateGameMode(viewBindingG_Simplest, this)

                    cryptPresenter = null
                    castlePresenter = null
                    islandPresenter = null
                    purePresenter = null
                    classicalPresenter = null
                }
            }
            4 -> {
                viewBindingG_Crypt = null
                viewBindingG_Castle = null
                viewBindingG_Simplest = null
                viewBindingG_Island = null
                viewBindingC = null
                if (viewBindingG_Pure == null) {
                    viewBinding.root.removeAllViewsInLayout()
                    viewBindingG_Pure = FragmentHomeGamePure3Binding.inflate(
                        layoutInflater,
                        viewBinding.root,
                        true
                    )
                    purePresenter = HomeFragmentGamePurePresenter(mActivity)
                    // The pure presenter uses inflateGameMode3 here and in inflateContentView, not
                    // inflateGameMode.
                    purePresenter?.inflateGameMode3(viewBindingG_Pure, this)

                    cryptPresenter = null
                    castlePresenter = null
                    simplestPresenter = null
                    islandPresenter = null
                    classicalPresenter = null
                }
            }
            else -> {
                viewBindingG_Crypt = null
                viewBindingG_Castle = null
                viewBindingG_Simplest = null
                viewBindingG_Pure = null
                viewBindingG_Island = null
                if (viewBindingC == null) {
                    viewBinding.root.removeAllViewsInLayout()
                    viewBindingC = FragmentHomeClassicalBinding.inflate(
                        layoutInflater,
                        viewBinding.root,
                        true
                    )
                    classicalPresenter = HomeFragmentClassicalPresenter(mActivity)
                    classicalPresenter?.inflateClassicalMode(viewBindingC, this)

                    cryptPresenter = null
                    castlePresenter = null
                    simplestPresenter = null
                    islandPresenter = null
                    purePresenter = null
                }
            }
        }
        // The activity footer is refreshed on every call, even when the layout did not change.
        if (mActivity is MainActivity) {
            (mActivity as MainActivity).setFooter()
        }
    }

    /**
     * Called after every data callback; because inactive presenters are null, only the shown
     * layout re-reads model data.
     */
    private fun inflateContentView() {
        classicalPresenter?.inflateClassicalMode(viewBindingC, this)
        cryptPresenter?.inflateGameMode(viewBindingG_Crypt, this)
        castlePresenter?.inflateGameMode(viewBindingG_Castle, this)
        islandPresenter?.inflateGameMode(viewBindingG_Island, this)
        simplestPresenter?.inflateGameMode(viewBindingG_Simplest, this)
        purePresenter?.inflateGameMode3(viewBindingG_Pure, this)
    }

    /**
     * Only the crypt, castle and island presenters receive pet status; in other modes this does
     * nothing.
     */
    fun show_petSatiety_petClean() {
        cryptPresenter?.show_petSatiety_petClean(viewBindingG_Crypt, this)
        castlePresenter?.show_petSatiety_petClean(viewBindingG_Castle, this)
        islandPresenter?.show_petSatiety_petClean(viewBindingG_Island, this)
    }

    /**
     * With a saved setting and the new-words flag set, DetailJDActivity2 is opened with the
     * relearning or new id list. Without the flag, DetailJDActivity3 is opened with no list. A
     * null setting shows SelectLearnModeDialog, saves the choice and calls this method again.
     */
    fun getHomeSetting(isRelearning: Boolean) {
        model.getHomeSetting {
            it?.apply {
                if (getIsSelectedNewWords()) {
                    var list: ArrayList<String> = idList
                    if (isRelearning) {
                        list = idListRelearning
                        if (list.isEmpty()) {
                            // Returns from the whole callback, so an empty list opens no activity
                            // and shows no mode dialog; the user simply sees nothing happen.
                            return@getHomeSetting
                        }
                    } else {
                        if (list.isEmpty()) {
                            return@getHomeSetting
                        }
                    }
                    DetailJDActivity2.start(
                        mActivity,
                        null,
                        isRelearning,
                        false,
                        false,
                        list,
                        0,
                        false
                    )
                } else {
                    DetailJDActivity3.start(
                        mActivity,
                        null,
                        isRelearning
                    )
                }
            } ?: SelectLearnModeDialog(mActivity) { chineseToEnglish, listening ->
                model.setHomeSetting(
                    chineseToEnglish,
                    listening
                ) {
                    // The retry runs only after the setting has been saved, so the second call
                    // normally finds a non-null setting.
                    getHomeSetting(isRelearning)
                }
            }.show()
        }
    }

    fun getHomeSettingData() {
        // Fires the setting request with a no-op callback; called on create and on every resume.
        model.getHomeSetting { }
    }

    fun answer2GetQxCoins() {
        model.reciteHomeLearnGetFruitTopic {
            // A null or empty topic list shows no dialog; after the dialog's callback the tree
            // info is refreshed.
            if (it.isNullOrEmpty()) return@reciteHomeLearnGetFruitTopic
            HomeFragmentAnswer2GetCoinsDialog(mActivity, it) {
                getTreeInfo()
            }.show()
        }
    }

    override fun onPause() {
        super.onPause()
        // These replace the lists with new empty ones, leaving the lists inside
        // model.bookDay.value intact. onResume restores them from that cached value.
        idList = ArrayList()
        idListRelearning = ArrayList()
    }

    override fun onResume() {
        // On resume the order is: refresh the setting, restore the id lists that onPause emptied
        // from the cached book-day value, then request fresh book-day data.
        super.onResume()
        getHomeSettingData()
        setStudyWordList(model.bookDay.value)
        model.getHomeBookDay1()

        // User, tree, dress and dialog work runs only when logged in; their callbacks redraw
        // through the presenters created by initAndSwitchLayout below.
        if (isLogin) {
            getData()
            getTreeInfo()
            queryDress()
            showDialogs()
        }
        initAndSwitchLayout()
        // Quick-entrance views show only in debug builds; for the island layout only
        // ivQuickEntrance is toggled.
        if (!ConfigUtils.IS_APP_DEBUG) {
            viewBindingG_Castle?.ivQuickEntrance?.visibility = View.GONE
            viewBindingG_Castle?.stvQuickEntrance?.visibility = View.GONE
            viewBindingG_Island?.ivQuickEntrance?.visibility = View.GONE
        } else {
            viewBindingG_Castle?.ivQuickEntrance?.visibility = View.VISIBLE
            viewBindingG_Castle?.stvQuickEntrance?.visibility = View.VISIBLE
            viewBindingG_Island?.ivQuickEntrance?.visibility = View.VISIBLE
        }


    }

    /**
     * Set on the first call and never reset, so showDialogs acts at most once per fragment
     * instance, across any number of resumes.
     */
    private var isShows = false

    private fun showDialogs() {
        if (isShows) {
            return
        }
        // Set before the review-mode check, so in review mode the dialogs are also marked as
        // handled.
        isShows = true

        if (reviewModeAndLatestVersion) {
            return
        }
        Global.loginCount.apply {
            usageMaterialShowCount.also {
                // Counts at most one showing per day, capped at 6. Example: count 5 with its last
                // time yesterday becomes 6 with time now; the next day a count of 6 no longer
                // changes.
                if (it < 6 && !TimeUtils.isToday(usageMaterialShowTime)) {
                    usageMaterialShowCount = it + 1
                    usageMaterialShowTime = System.currentTimeMillis()
                }
            }
            if (Global.loginCount == 1) {
                WeChatUtils.isWXAppInstalled()
            }
            // Needs all three: not yet marked as shown, WeChat installed, and the last stored
            // showing time not today.
            if (!getIsShowedAddCustomerService() && WeChatUtils.isWXAppInstalled() && !TimeUtils.isToday(
                    showedAddCustomerServiceTime
                )
            ) {
                AddCustomerServiceDialog3(mActivity).show()
            }
        }
    }

    /**
     * Starts four independent requests. Their callbacks can arrive in any order, so each one that
     * changes model data re-renders on its own.
     */
    fun getData() {
        model.reciteWordsBankInfo {
            if (it != null && it.bankType != null) {
                it.apply {
                    // A bankType of 2 turns on the new-words flag and any other value turns it
                    // off; getHomeSetting later reads this flag to choose the study activity. A
                    // null response or null bankType opens SelectWordsTypeActivity instead.
                    if (bankType == 2) {
                        setIsSelectedNewWords(true)
                    } else {
                        setIsSelectedNewWords(false)
                    }
                    model.getUserAllBook()
                }
            } else {
                SelectWordsTypeActivity.startActivity(mActivity, "", true)
            }
        }
        model.reciteUserFightingGetUser {
            model.reciteUserFighting = it
            inflateContentView()
        }
        // The two shelf requests differ only in the third argument, and their results are stored
        // as shelfGoodsFood and shelfGoodsClean; failure callbacks are empty.
        model.virtualShopGetShelfGoods("4", 2, 2, 1, {
            model.shelfGoodsFood = it?.list
            inflateContentView()
        }, {})
        model.virtualShopGetShelfGoods("4", 2, 3, 1, {
            model.shelfGoodsClean = it?.list
            inflateContentView()
        }, {})
    }

    /**
     * Also used as the answer dialog's completion callback, so the tree display updates after
     * coins are earned.
     */
    internal fun getTreeInfo() {
        model.reciteHomeLearnGetTree {
            updateTreeQxbInfo()
        }
    }

    /**
     * Only the crypt, castle and island layouts show tree info.
     */
    private fun updateTreeQxbInfo() {
        cryptPresenter?.setTreeQxbInfo(viewBindingG_Crypt, model)
        castlePresenter?.setTreeQxbInfo(viewBindingG_Castle, model)
        islandPresenter?.setTreeQxbInfo(viewBindingG_Island, model)
    }

    /**
     * Stores the dress info on the model first, because the island and castle presenters read it
     * from the model.
     */
    private fun queryDress() {
        model.reciteLearnInfoEditMark {
            model.virtualShopGetShelfGoodsInfo = it
            islandPresenter?.setVirtualShop(viewBindingG_Island, model)
            castlePresenter?.setVirtualShop(viewBindingG_Castle, model)
        }
    }

    /**
     * Guarded so that VIP and super-VIP users never see the dialog and at most one exists at a
     * time. Confirming opens a payment-method chooser; declining opens the exit dialog.
     */
    private fun showPayBuyDialog() {
        if (buyDialog == null && !userVip && !userSuperVip) {
            buyDialog = BuyDialog(mActivity, {
                SelectDialog3({
                    val book = currentBook
                    // Cached so the WeChat and Alipay callbacks re-check the pay state of this
                    // book, even if currentBook changes during payment.
                    model.cachePayBook = book
                    var s = book?.eid
                    var price = book?.price
                    // price is in yuan, the request expects cents
                    val i = (((price?.toFloat() ?: 0F) * 100).toInt())
                    // Example: a price of 12.5 becomes 1250; a null price sends 0.
                    val request = BookPayRequest("2", s, i)
                    // Only the exact string "wechat" uses WeChat Pay; any other choice goes to
                    // Alipay.
                    if (it == "wechat") {
                        model.wxPay(request)
                    } else {
                        model.aliPay(request)
                    }
                }).show(childFragmentManager)
            }, {
                showPayExitDialog()
            }).apply { show() }
        }
    }

    /**
     * Confirming leaves for CHSActivity; cancelling routes back through showPayBuyDialog and its
     * guard.
     */
    private fun showPayExitDialog() {
        ExitDialog2(
            sure = {
                startActivity(CHSActivity::class.java)
            },
            cancel = {
                showPayBuyDialog()
            }).show(childFragmentManager)
    }

    override fun onDestroyView() {
        // Only the simplest-mode presenter is told about view destruction, and it is told before
        // the base class tears down.
        simplestPresenter?.onDestroyView()
        super.onDestroyView()
    }

    /**
     * Asks the activity-scoped model to refresh membership and extension data; the callbacks here
     * are empty.
     */
    fun refreshUser() {
        homeModel.userGetIsMember({

        })
        homeModel.getUserExtension({

        })
    }

    private var showDownloadDialog = true
    /**
     * Gives the base fragment this fragment-scoped model.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    fun showDownloadDialog(content: Content) {
    }
}

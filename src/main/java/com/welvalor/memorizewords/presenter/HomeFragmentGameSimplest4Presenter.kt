/*
 * Connects the home screen's game-layout binding to navigation, learning-mode switching, help
 * videos and VIP code redemption. inflateGameMode stores the binding and assigns every click
 * listener. It attaches at most one text watcher per etVip view and shows the VIP group only to
 * non-VIP users. A redemption request goes through homeFragment.payVipModel, and its callbacks
 * update the stored binding. onDestroyView should run when the fragment's view is torn down, so
 * that the watcher added here is detached.
 */
package com.welvalor.memorizewords.presenter

import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.FragmentActivity
import com.actor.myandroidframework.utils.TextUtils2
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.DKActivity
import com.welvalor.memorizewords.activity.JUMPTYPE
import com.welvalor.memorizewords.activity.MemorizeSkillActivity
import com.welvalor.memorizewords.activity.NaturalSpellReadActivity
import com.welvalor.memorizewords.activity.PlanToStudyEndorementActivity
import com.welvalor.memorizewords.activity.SearchActivity
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.activity.VideoActivity
import com.welvalor.memorizewords.activity.VideoAssetsActivity
import com.welvalor.memorizewords.bean.RegexTextWatcher12
import com.welvalor.memorizewords.databinding.FragmentHomeGameSimplest3Binding
import com.welvalor.memorizewords.dialog.ExchangeVipCodeSuccessDialog2
import com.welvalor.memorizewords.dialog.HomeMoreAuxiliaryDialog
import com.welvalor.memorizewords.dialog.HomeMoreWelfareDialog
import com.welvalor.memorizewords.dialog.HomeSearchHelpDialog
import com.welvalor.memorizewords.dialog.HomeVipFailDialog
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.isClickedSynchronizedTeachingMaterial
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.isLogin
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import com.welvalor.memorizewords.mmkv.userSuperVip
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.response.UserAllBookResponse
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime
import me.grantland.widget.AutofitHelper

/**
 * The activity is used to start every screen and to host every dialog. Each inflateGameMode call
 * replaces the stored binding, so one instance can serve a recreated view.
 */
class HomeFragmentGameSimplest4Presenter(val mActivity: FragmentActivity) {
	/**
	 * Stays null until inflateGameMode runs. Every access is null-safe, so onDestroyView or a late
	 * callback does nothing before binding.
	 */
	private var viewBinding: FragmentHomeGameSimplest3Binding? = null

	private val TEXT_START_BDCS = arrayOf("开始背单词", "继续学习")

	private val LEARN_FINISHED = "完成今日学习，去打卡>"

	/**
	 * Built for each etVip that has no watcher attached yet, tied to that etVip and tvInput.
	 */
	private lateinit var textChangeListener: RegexTextWatcher12

    /**
     * Safe to call again on the same binding: setOnClickListener replaces earlier listeners, and
     * the tag check below stops the watcher from stacking.
     */
    fun inflateGameMode(viewBinding: FragmentHomeGameSimplest3Binding?, homeFragment: HomeFragment) {
		this.viewBinding = viewBinding
		// Read once per call. The group's visibility follows this snapshot and changes afterwards
		// only through the redemption success path.
		val vip = userVip
		val login = isLogin
		val superVip = userSuperVip

		viewBinding?.apply {
			tvCalendar.setOnClickListener {
				Global.playClickVoice()
				homeFragment.startActivity(DKActivity::class.java)
			}
			tvOperateDoc.setOnClickListener {
				Global.playClickVoice()
				VideoAssetsActivity.start(mActivity, "操作说明", "video_operate_doc.mp4")
			}
			tvMessage.setOnClickListener { Global.playClickVoice() }
			stvSearch.setOnClickListener { view ->
				Global.playClickVoice()
				SearchActivity.start(mActivity, view)
			}
			ivQuestionMarkSearch.setOnClickListener {
				Global.playClickVoice()
				HomeSearchHelpDialog(mActivity).show()
			}
			svTextbookBg.setOnClickListener {
				//同步教材
				Global.playClickVoice()
				isClickedSynchronizedTeachingMaterial = true
				TeachingMaterialUnitListActivity.startActivity(mActivity, pureSyncBookId)
			}
			svPlanBg.setOnClickListener {
				//计划背单词
				Global.playClickVoice()
				PlanToStudyEndorementActivity.start(mActivity, JUMPTYPE.SIMPLEST.ordinal)
			}
			svInstantMemoryBg.setOnClickListener {
				//瞬间记忆
				Global.playClickVoice()
				homeFragment.startActivity(MemorizeSkillActivity::class.java)
			}
			svSpellingBg.setOnClickListener {
				//自然拼读
				Global.playClickVoice()
				NaturalSpellReadActivity.start(mActivity)
			}
			svWelfareBg.setOnClickListener {
				//领福利
				Global.playClickVoice()
				// If no book data has loaded or the list is empty, getOrNull(0) and the elvis
				// fallback pass an empty name to the dialog.
				val allBook = homeFragment.model.book.value as UserAllBookResponse?
				val bookName = allBook?.list?.getOrNull(0)?.englishBooks?.englishBooksName ?: ""
				HomeMoreWelfareDialog(mActivity, bookName, homeFragment.model).show()
			}
			svAuxiliaryBg.setOnClickListener {
				//辅助功能
				Global.playClickVoice()
				val allBook = homeFragment.model.book.value as UserAllBookResponse?
				val bookName = allBook?.list?.getOrNull(0)?.englishBooks?.englishBooksName ?: ""
				HomeMoreAuxiliaryDialog(mActivity, bookName, homeFragment.model).show()
			}
			tvModeClassical.setOnClickListener {
				//经典模式
				Global.playClickVoice()
				// The stored flags and the layout rebuild change only inside the callback, that
				// is, after homeLearnModeSwitch invokes it. The code 99 turns game mode off, while
				// 2 and 1 turn it on.
				homeFragment.model.homeLearnModeSwitch("99") {
					isGameMode = false
					modeType = 99
					homeFragment.initAndSwitchLayout()
				}
			}
			tvModeCastle.setOnClickListener {
				//城堡模式
				Global.playClickVoice()
				homeFragment.model.homeLearnModeSwitch("2") {
					isGameMode = true
					modeType = 2
					homeFragment.initAndSwitchLayout()
				}
			}
			tvModeIsland.setOnClickListener {
				//天空岛模式
				Global.playClickVoice()
				homeFragment.model.homeLearnModeSwitch("1") {
					isGameMode = true
					modeType = 1
					homeFragment.initAndSwitchLayout()
				}
			}
			swipeRefreshLayout?.apply {
				setColorSchemeColors(0xFF296CD6.toInt())
				// isRefreshing is cleared at once, so the spinner hides before getData has
				// finished.
				setOnRefreshListener { isRefreshing = false; homeFragment.getData() }
			}
			// All six play buttons read and write the same imported lastClickTime. A tap on one
			// button within 500 ms of a tap on another is therefore ignored.
			ivPlayOne.preventDuplicateClick {
				VideoActivity.start(mActivity, "同步教材背单词", "http://videos.example:8115/helpmp4/changjing1.mp4")
			}
			ivPlayTwo.preventDuplicateClick {
				VideoActivity.start(mActivity, "计划背单词", "http://videos.example:8115//helpmp4/changjing2.mp4")
			}
			ivPlayThr.preventDuplicateClick {
				VideoActivity.start(mActivity, "123瞬记法", "http://videos.example:8115//helpmp4/6.mp4")
			}
			ivPlayFour.preventDuplicateClick {
				VideoActivity.start(mActivity, "自然拼读", "http://videos.example:8115//helpmp4/ziranpindu.mp4")
			}
			ivPlayFive.preventDuplicateClick {
				VideoActivity.start(mActivity, "提升福利", "http://videos.example:8115//helpmp4/4.mp4")
			}
			ivPlaySix.preventDuplicateClick {
				VideoActivity.start(mActivity, "辅助功能", "http://videos.example:8115//helpmp4/5.mp4")
			}

			// The tag marks a view that already has a watcher. A fresh view has no tag, so it gets
			// a new watcher, and textChangeListener then points to that newest one.
			if (etVip.getTag(R.id.tag_id) == null) {
				textChangeListener = RegexTextWatcher12(etVip, tvInput)
				etVip.setTag(R.id.tag_id, textChangeListener)
				etVip.addTextChangedListener(textChangeListener)

				// Autofit shrinks the text size so long input still fits the field's width.
				AutofitHelper.create(etVip)
			}
		}

		// Non-VIP users see the group; for example, vip false gives VISIBLE.
		val zong = if (vip) View.GONE else View.VISIBLE
		viewBinding?.group?.visibility = zong

		viewBinding?.apply {
			ivGetVip?.setOnClickListener {
				val text = TextUtils2.getText(etVip)
				// Empty input shows the field's hint as a warning and sends no request.
				if (TextUtils.isEmpty(text)) {
					ToasterUtilsI.warning(tvInput.hint)
					return@setOnClickListener
				}

				// The code is filtered by the same watcher class before it is sent, so the request
				// does not carry the raw text.
				val filteredText = RegexTextWatcher12.getFilteredText(text)
				homeFragment.payVipModel.rechargeCardApply(filteredText, {
					// Only isUse 1 counts as redeemed. Any other value shows the failure dialog
					// with the returned phone and message, and a request error only shows a toast.
					when (it.isUse) {
						1 -> {
							// 可以兑换，弹出恭喜兑换成功窗口
							etVip.setText("")
							homeFragment.refreshUser()
							// Qualified with the presenter so that it hides the group on the
							// binding stored most recently, not on the receiver captured when the
							// listener was set.
							this@HomeFragmentGameSimplest4Presenter.viewBinding?.group?.visibility = View.GONE
							ExchangeVipCodeSuccessDialog2(mActivity, it.message).show()
						}

						else -> {
							// 弹出不能兑换弹窗
							HomeVipFailDialog(mActivity, it.phone, it.message).show()
						}
					}
				}, { ToasterUtilsI.warning(it.message) })
			}
		}
	}

	/**
	 * Removes only the last watcher built. Does nothing if inflateGameMode never ran.
	 */
	fun onDestroyView() {
		viewBinding?.apply {
			// The isInitialized check is needed because reading an unassigned lateinit property
			// throws.
			if (::textChangeListener.isInitialized) etVip.removeTextChangedListener(textChangeListener)
		}
	}

	/** Runs [block] on click, but ignores clicks within [time] ms of the previous one unless the view is Checkable */
	private fun View.preventDuplicateClick(time: Long = 500, block: (View) -> Unit) {
		setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			// Example with the default time of 500: the previous tap is at 1000 and this one is at
			// 1400, so 400 ≤ 500 and the tap is ignored. A tap at 1600 would run, since 600 > 500.
			// The timestamp also updates on ignored taps, so taps every 300 ms keep being dropped.
			val tooSoon = currentTimeMillis - lastClickTime <= time && this !is Checkable
			lastClickTime = currentTimeMillis
			if (!tooSoon) block(this)
		}
	}
}

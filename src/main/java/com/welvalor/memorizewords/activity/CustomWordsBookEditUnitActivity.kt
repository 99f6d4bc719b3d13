/*
 * Shows the words of one unit of a custom word book and lets the user switch unit and sort order.
 * In edit mode the user can select words to delete them or move them to another unit, which may be
 * created first. onCreate wires the listeners and then calls getUnitList. getUnitList fills the
 * unit selector, settles unitId and, unless a callback takes over, calls getList. getList loads
 * the words of unitId in the current sort into mAdapter. unitId, unitName and sort are shared
 * state read by the word queries, and an empty unitId sends getList back to getUnitList.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ContentAdapter6_2
import com.welvalor.memorizewords.databinding.ActivityCustomWordsBookEditUnitBinding
import com.welvalor.memorizewords.dialog.CustomWordsBookDetailEditBookDialog
import com.welvalor.memorizewords.dialog.CustomWordsBookEditUnitDialog
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CustomWordsBookDetailActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI

class CustomWordsBookEditUnitActivity : BaseActivity2<ActivityCustomWordsBookEditUnitBinding>() {

	private val model by viewModels<CustomWordsBookDetailActivityModel>()

	/**
	 * MMKV key counting taps on the question-mark hint; once the stored count reaches 2, the icon
	 * is hidden on later launches.
	 */
	private val CLICK_COUNT = "CustomWordsBookDetailEditBookDialog_Click_Count"

	companion object {
		@JvmStatic
		fun start(context: Context, bookId: String?, bookName: String?) {
			// Without a book id the screen is not opened, because the unit list is queried by
			// bookId.
			if (bookId.isNullOrEmpty()) return
			context.startActivity(Intent(context, CustomWordsBookEditUnitActivity::class.java)
				.putExtra("bookId", bookId)
				.putExtra("title", bookName)
			)
		}
        @JvmStatic
        fun start2(context: Context, bookId: String?, bookName: String?, unitName: String?, unitId: String?) {
			// Besides the book, this passes a unit: unit_name is matched against the loaded units
			// to set the selector, and unit_id is used directly by getList.
			if (bookId.isNullOrEmpty()) return
			context.startActivity(Intent(context, CustomWordsBookEditUnitActivity::class.java)
				.putExtra("bookId", bookId)
				.putExtra("title", bookName)
				.putExtra("unit_name", unitName)
				.putExtra("unit_id", unitId)
			)
			
        }
	}

	/**
	 * The first lambda opens the word's detail screen; the second plays the word's US
	 * pronunciation audio.
	 */
	private val mAdapter = ContentAdapter6_2({
			DetailJDActivity2.start(mActivity, it.infoId)
		}) {
			MediaPlayerUtils.getInstance().play(it.phoneticUsAudio, null)
		}

	private val bookId by lazy { intent.getStringExtra("bookId") ?: "" }

	/**
	 * An empty value means no unit is chosen yet; getList then reloads the unit list instead of
	 * querying words.
	 */
	private var unitId = ""

	private var unitName = ""

	/**
	 * Starts at 1 and afterwards holds the index picked in bsSort (0 to 2), which is passed to the
	 * word query.
	 */
	var sort = 1

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val title = intent.getStringExtra("title")


		viewBinding.ivBack.setOnClickListener {
			// While in edit mode, back only leaves edit mode and hides the checkboxes; a press
			// outside edit mode closes the screen.
			if (viewBinding.stvEditBook.visibility != View.VISIBLE) {
				viewBinding.stvEditBook.visibility = View.VISIBLE
				viewBinding.ivQuestionMark.visibility = View.VISIBLE
				viewBinding.tvSelectAll.visibility = View.GONE
				viewBinding.groupDelete.visibility = View.GONE
				mAdapter.setIsShowCheckbox(false)
			} else {
				finish()
			}
		}

			unitName = intent.getStringExtra("unit_name") ?: ""
			unitId = intent.getStringExtra("unit_id") ?: ""

			viewBinding.tvSelectAll.setOnClickListener {
				mAdapter.setSelectedAll(true)
			}

			viewBinding.stvEditBook.setOnClickListener {
				it.visibility = View.GONE
				viewBinding.ivQuestionMark.visibility = View.GONE
				viewBinding.tvSelectAll.visibility = View.VISIBLE
				viewBinding.groupDelete.visibility = View.VISIBLE
				mAdapter.setIsShowCheckbox(true)
			}

			val imageView = viewBinding.ivQuestionMark
			if (MMKVUtils.getInt(CLICK_COUNT, 0) >= 2) {
				imageView.visibility = View.GONE
			} else {
				// The count is read before it is incremented, so with stored 0 and 1 the tap shows
				// the dialog; the third tap sees 2, stores 3 and hides the icon.
				imageView.setOnClickListener {
					val count = MMKVUtils.getInt(CLICK_COUNT, 0)

					MMKVUtils.putInt(CLICK_COUNT, count + 1)

					if (count >= 2) {
						imageView.visibility = View.GONE
					} else {
						CustomWordsBookDetailEditBookDialog(mActivity).show()
					}
				}
			}

			viewBinding.gtvTitle.text = title

			// 设置单元选择器
			viewBinding.bsUnit.setOnItemSelectedListener { parent, view, position, id ->
				unitId = model.units?.getOrNull(position)?.unitId ?: ""
				// Changing the unit reloads that unit's words.
				getList(true)
			}


		// 设置RecyclerView
		viewBinding.recyclerView.run {
			addItemDecoration(BaseItemDecoration(0.0f, SizeUtils.dp2px(10.0f)))
			adapter = mAdapter
		}

		BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)

		BRVUtils.setOnLoadMoreListener(mAdapter) {
			getList(false)
		}

		viewBinding.tvShowMeans.setOnClickListener {
            it.isSelected = !it.isSelected
            mAdapter.setIsShowMeans(it.isSelected)
        }

		viewBinding.gtvAdd2Unit.setOnClickListener {
			if (model.units.isNullOrEmpty()) {
				ToasterUtilsI.warning("单元列表为空, 请退出重试")
				return@setOnClickListener
			}
			
			// Null word ids become empty strings in the id list.
			val selectedIds = mAdapter.data.filter { it.isSelected }
				.mapTo(ArrayList<String>()) { it.infoId ?: "" }

			if (selectedIds.isEmpty()) {
				ToasterUtilsI.success("请选择单词")
				return@setOnClickListener
			}
			
			// The dialog returns either an existing unit id or a new unit name. Choosing the
			// current unit does nothing. For a new name, the unit is created and the unit list
			// reloaded; the last unit's id is then the move target.
			CustomWordsBookEditUnitDialog(mActivity, unitId, selectedIds.size, model.units!!) { oldUnitId, newUnitName ->
				if (!oldUnitId.isNullOrEmpty()) {
					if (oldUnitId != unitId) {
						model.customBookMovingWord(unitId, oldUnitId, selectedIds) {
							// 单词移动成功后刷新列表
							getList(true)
						}
					}
				} else if (!newUnitName.isNullOrEmpty()) {
					model.customBookAddUnit(bookId, newUnitName) {
						getUnitList { newId ->
							// 添加单元成功后移动单词
							model.customBookMovingWord(unitId, newId, selectedIds) {
								// 单词移动成功后刷新列表
								getList(true)
							}
							// Returning true stops getUnitList's own refresh, so the list is
							// refreshed only after the move finishes.
							true
						}
					}
				}
			}.show()
		}

		// 删除
		viewBinding.ivDelete.setOnClickListener {
			val selectedIds = mAdapter.data.filter { it.isSelected }
				.mapTo(ArrayList<String>()) { it.infoId ?: "" }

			if (selectedIds.isEmpty()) {
				ToasterUtilsI.success("请选择单词")
				return@setOnClickListener
			}
			
			model.customBookDelete(unitId, selectedIds) {
				// 删除成功后刷新列表
				getList(true)
			}
		}

		viewBinding.bsSort.setDatas(arrayOf("默认排序", "时间排序", "字母排序"))
		viewBinding.bsSort.setOnItemSelectedListener { parent, view, position, id ->
			sort = position
			// The label is rebuilt from the same array by index, with trailing spaces as padding.
			viewBinding.tvSort.text = arrayOf("默认排序", "时间排序", "字母排序")[position] + "   "
			getList(true)
		}

		getUnitList()
	}

	/** 获取单元列表 */
	private fun getUnitList(isGetLastItem: (s: String) -> Boolean = { false }) {
		// isGetLastItem gets the last unit's id; returning true skips the default getList.
		model.customBookQueryUnitList(bookId) {
			viewBinding.bsUnit.setDatas(model.units)
			model.units?.forEachIndexed { index, it ->
				if (unitName == it.unitName) viewBinding.bsUnit.setSelection(index)
			}
			// A unit id from the intent or an earlier choice is kept; the first unit is used only
			// when none is set.
			if (unitId.isEmpty()) unitId = model.units?.getOrNull(0)?.unitId ?: ""
			val newId = model.units?.getOrNull(model.units?.lastIndex ?: 0)?.unitId
			// With no units, or a last unit lacking an id, no word query runs.
			if (newId.isNullOrEmpty()) return@customBookQueryUnitList
			if (isGetLastItem(newId)) return@customBookQueryUnitList
			getList(true)
		}
	}

	private fun getList(init: Boolean) {
		if (unitId.isEmpty()) {
			getUnitList()
			return
		}
		// Each call, including load-more with false, replaces the whole adapter list and the word
		// count.
		model.customBookQueryUnitWords(unitId, sort, {
			viewBinding.tvWordsCount.text = "共${it?.size ?: 0}个单词"
			mAdapter.setList(it)
			BRVUtils.setLoadMoreStateBySize(mAdapter, it, 999999)
		}) {
			BRVUtils.setLoadMoreFail(mAdapter)
		}
	}

	override fun getBaseModel(): BaseModel = model

}

/*
 * A unit's word list is shown as printable pages in a pager. It starts as one page holding every
 * word. Once the first page reports its list height through heightData, the words are cut into
 * chunks that fit, and one more page is added per extra chunk. A fragment lifecycle callback gives
 * each page its chunk when its view is created, using the shared pages list. The radio groups and
 * the sort popup apply display modes to every page whose view exists. Print captures the current
 * page as an image; share saves every captured page as a JPEG and sends them together.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.print.PrintHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.UnitWordPrintAndShareAdapter
import com.welvalor.memorizewords.databinding.ActivityUnitWordsListPureToPrintBinding
import com.welvalor.memorizewords.fragment.UnitWordPrintAndShareFragmentPure
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.provider.PrintAndShareFileProvider
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XPopupHelper
import com.welvalor.memorizewords.utils.preventDuplicateClick
import java.io.File

/**
 * The unit's words laid out as printable pages: each page is a UnitWordPrintAndShareFragmentPure
 * holding as many words as fit its list, and the pages can be printed or shared as images.
 */
class UnitWordPrintAndShareActivityPure4 : BaseActivity2<ActivityUnitWordsListPureToPrintBinding>() {
    /**
     * This and the five fields below come from the intent and are passed unchanged to every page
     * through newPage.
     */
    private var modelId = ""
    private var isSwitchNextPrevious = true
    private var isRelearning = false
    private var isFromTextbook = false
    private var unitId = ""
    private var currentPosition = 0
    private var list = ""
    /**
     * Stays empty when the "list" extra is missing or empty.
     */
    private var datas = ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>()
    /**
     * One chunk per page; a chunk's index matches the page's position in the pager.
     */
    private var pages = listOf<ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>>()
    private val mAdapter by lazy { UnitWordPrintAndShareAdapter(this) }
    private val xPopupHelper = XPopupHelper()

    /**
     * Height of a page's word list. The first page hands it over once laid out; the words are then
     * split into pages of as many items as fit that height.
     */
    var heightData = 0
        set(value) {
            // A split runs only when the field goes from 0 to a positive value. Later heights are
            // stored, but the pages stay as they are.
            val isFirst = field == 0
            field = value
            if (isFirst && value > 0) splitPages()
        }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,// 当前单词位置
            word: String? = null,
            list: String? = null,
        ) {
            // The extra keys here must match the ones read in onCreate.
            context.startActivity(
                Intent(context, UnitWordPrintAndShareActivityPure4::class.java)
                    .putExtra("infoId", modelId)
                    .putExtra("is_switch_spell_practice", isSwitch)
                    .putExtra("is_relearning", isRelearning)
                    .putExtra("is_from_textbook", isFromTextbook)
                    .putExtra("unit_id", unitId)
                    .putExtra("current_position", currentPosition)
                    .putExtra("word", word)
                    .putExtra("list", list)
            )
        }
    }

    override fun getBaseModel(): BaseModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra keys here are the ones start writes.
        modelId = intent.getStringExtra("infoId") ?: ""
        isSwitchNextPrevious = intent.getBooleanExtra("is_switch_spell_practice", true)
        isRelearning = intent.getBooleanExtra("is_relearning", false)
        isFromTextbook = intent.getBooleanExtra("is_from_textbook", false)
        unitId = intent.getStringExtra("unit_id") ?: ""
        currentPosition = intent.getIntExtra("current_position", 0)
        list = intent.getStringExtra("list") ?: ""
        if (list.isNotEmpty()) {
            // Parsed as a list of WordInfo; without this the pages hold no words.
            datas = GsonUtils.fromJson(list, GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java))
        }
        viewBinding.ivBack.setOnClickListener { finish() }
        // Each page gets its words once its view exists; pages are built lazily by the pager.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Registered with recursive set to false, so only fragments of supportFragmentManager
            // itself are seen, not child fragments.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !is UnitWordPrintAndShareFragmentPure) return
                // The page is found by identity among the adapter's fragments; a fragment that is
                // not in the adapter gets nothing.
                val index = (0 until mAdapter.itemCount).firstOrNull { mAdapter.getPosiFg(it) === f } ?: return
                // An index beyond the chunks falls back to the whole list, as on the single page
                // before any split.
                f.setDataForAdapter(pages.getOrNull(index) ?: datas)
            }
        }, false)
        // Until the page height is known, the whole list stands on one page.
        pages = listOf(datas)
        // splitPages calls newPage(total, number). The first page starts at 0, 0 and gets its real
        // numbers from setPageNum after the split.
        mAdapter.addFragment(newPage(0, 0))
        viewBinding.viewPager.adapter = mAdapter

        // Both radio groups send their checked id to the same switchDisplay.
        viewBinding.rgTwo.setOnCheckedChangeListener { _, checkedId -> switchDisplay(checkedId) }
        viewBinding.rgOne.setOnCheckedChangeListener { _, checkedId -> switchDisplay(checkedId) }
        viewBinding.tvSort.setOnClickListener {
            xPopupHelper.dealSortForWordListPrintAndShareView(viewBinding.tvSort) { mode ->
                viewBinding.tvSort.text = mode
                // Phonetics are shown only when the chosen mode text equals 有音标.
                forEachPage { it.setDataPhontic(mode == "有音标") }
            }
        }
        viewBinding.ivPrint.preventDuplicateClick { print() }
        viewBinding.ivShare.preventDuplicateClick { share() }
    }

    /**
     * Builds a page fragment from the stored intent values, with the page count and number last.
     */
    private fun newPage(page: Int, size: Int) = UnitWordPrintAndShareFragmentPure.newInstance(
        modelId, isSwitchNextPrevious, isRelearning, isFromTextbook, unitId, currentPosition, null, page, size
    )

    /**
     * Splits the words by how many items of the first page fit heightData: the first page keeps the
     * first part and one page is added for each further part. Without a measured item the words
     * stay on one page.
     */
    private fun splitPages() {
        // The height is read from the first page's first list item, so the split can only run
        // after that page has laid out a row.
        val first = mAdapter.getPosiFg(0) as? UnitWordPrintAndShareFragmentPure
        // This is 0 when the list has no child yet, which stops the split below.
        val itemHeight = first?.vb?.recyclerView?.getChildAt(0)?.height ?: 0
        // Without a first page, a measured item or any words, everything stays on the single page.
        if (first == null || itemHeight <= 0 || datas.isEmpty()) return
        // For example, a heightData of 1200 and an item height of 100 give 12 words per page. An
        // item taller than heightData still gives 1.
        val perPage = (heightData / itemHeight).coerceAtLeast(1)
        // Continuing the example, 30 words become chunks of 12, 12 and 6, so there are 3 pages.
        pages = datas.chunked(perPage).map { ArrayList(it) }
        first.setDataForAdapter(pages[0])
        first.setPageNum(pages.size, 1)
        (1 until pages.size).forEach { mAdapter.addFragment(newPage(pages.size, it + 1)) }
        // The new positions are 1 to pages.size - 1; with one chunk the range is empty.
        mAdapter.notifyItemRangeInserted(1, pages.size - 1)
        // Every page's view is kept alive, so forEachPage and pageBitmaps reach all pages and not
        // just the neighbours of the current one.
        viewBinding.viewPager.offscreenPageLimit = pages.size
    }

    /**
     * Pages whose view binding is null are skipped, so a setting applies only to pages already
     * created.
     */
    private fun forEachPage(action: (UnitWordPrintAndShareFragmentPure) -> Unit) {
        (0 until mAdapter.itemCount).forEach { index ->
            (mAdapter.getPosiFg(index) as? UnitWordPrintAndShareFragmentPure)?.takeIf { it.vb != null }?.let(action)
        }
    }

    /**
     * Shows the meaning only, the word only, or everything on every page.
     */
    private fun switchDisplay(checkedId: Int) {
        // Any other id leaves the pages unchanged.
        when (checkedId) {
            R.id.rb_mean -> forEachPage { it.setDataWord(true) }
            R.id.rb_word -> forEachPage { it.setDataExplain(true) }
            R.id.rb_all_display -> forEachPage { it.setDataNone() }
        }
    }

    /** One image per page whose view exists, in page order. */
    private fun pageBitmaps(): List<Bitmap> {
        val bitmaps = ArrayList<Bitmap>()
        // Pages with zero width or height are left out, so the list can hold fewer images than
        // there are pages.
        forEachPage { page -> page.vb?.root?.takeIf { it.width > 0 && it.height > 0 }?.let { bitmaps.add(ImageUtils.view2Bitmap(it)) } }
        return bitmaps
    }

    private fun print() {
        // Only the page currently shown in the pager is printed.
        val page = mAdapter.getPosiFg(viewBinding.viewPager.currentItem) as? UnitWordPrintAndShareFragmentPure
        val view = page?.vb?.root
        if (view == null || view.width <= 0 || view.height <= 0) {
            ToasterUtilsI.warning("页面尚未加载完成")
            return
        }
        // SCALE_MODE_FIT fits the whole image on the paper. The job name uses the 1-based page
        // number, so the second page becomes unit_words_2.
        PrintHelper(this).apply { scaleMode = PrintHelper.SCALE_MODE_FIT }
            .printBitmap("unit_words_${viewBinding.viewPager.currentItem + 1}", ImageUtils.view2Bitmap(view))
    }

    private fun share() {
        val bitmaps = pageBitmaps()
        if (bitmaps.isEmpty()) {
            ToasterUtilsI.warning("页面尚未加载完成")
            return
        }
        // A subfolder of the cache dir, created if missing. The files use fixed names, so each
        // share overwrites the previous one.
        val dir = File(cacheDir, "print_and_share").apply { mkdirs() }
        val uris = ArrayList<Uri>()
        bitmaps.forEachIndexed { index, bitmap ->
            val file = File(dir, "unit_words_${index + 1}.jpg")
            ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)
            // The authority is the package name plus the provider class's simple name, so it has
            // to match the authority the provider is registered under.
            uris.add(FileProvider.getUriForFile(this, "$packageName.${PrintAndShareFileProvider::class.java.simpleName}", file))
        }
        // Each image is sent as a content URI, and the read-grant flag lets the receiving app open
        // them.
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("image/jpeg")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser is shown with no title.
        startActivity(Intent.createChooser(intent, null))
    }
}

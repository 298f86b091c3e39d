/*
 * Runs the search screen around MyDetectViewModel. The activity wires the edit box, the history
 * chips and the clear dialog. It reacts to the view model's events to switch between suggestions,
 * history and a tabbed result pager. keywordEvent records a keyword in SearchHistoryStore, and
 * searchEvent builds a fresh pager for it. History is redrawn from the store after each change,
 * and loadHotSearch is called only after every observer is registered.
 */
package com.elnedor.mchet.generalui.wu.detect

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elnedor.mchet.databinding.ActivityMyDetectBinding
import com.elnedor.mchet.databinding.DialogMyDetectHistoryClearBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.generalui.wu.detect.content.MyDetectResultFragment
import com.jiandan.ji.R

/**
 * Search page: hot list (from the home tab's cache), local history with its clear dialog,
 * suggestions while typing, and after a submit one result tab per type (all, movie, TV, variety,
 * comic). "取消" closes the page.
 */
class MyDetectActivity :
    BaseFootCompatActivity<ActivityMyDetectBinding, MyDetectViewModel>(R.layout.activity_my_detect, 5) {

    /**
     * tabTitles and tabTypes must keep the same length and order, because getCount uses
     * tabTypes.size while getPageTitle indexes tabTitles; position 2 gives type 2 under the third
     * title.
     */
    private val tabTitles = arrayOf("全部", "电影", "电视剧", "综艺", "动漫")
    private val tabTypes = intArrayOf(0, 1, 2, 3, 4)
    private var clearDialog: Dialog? = null

    override fun provideViewModel(): MyDetectViewModel = MyDetectViewModel(application)

    override fun initData() {
        super.initData()
        binding!!.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty text, which resets the button without a request.
                onTyped(s?.toString() ?: "")
            }
        })
        binding!!.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel!!.confirmCommand.execute()
                true
            } else {
                false
            }
        }
        showHistory()
    }

    /** Typed text asks for suggestions; the text of the search just submitted does not. */
    private fun onTyped(text: String) {
        val vm = viewModel!!
        // Each keystroke drops the previous suggestions before any new request.
        vm.extendItems.clear()
        vm.noResult.set(false)
        // Empty text switches the button back and sends no request; the history and result
        // visibility stay as they were.
        if (text.isEmpty()) {
            vm.buttonText.set("取消")
            return
        }
        vm.buttonText.set("搜索")
        // Text equal to the submitted keyword, such as a chip's text set into the box, sends no
        // suggestion request, so the suggestions do not cover the results.
        if (text != vm.submittedKeyword.get()) {
            vm.showHistory.set(false)
            vm.showEmpty.set(false)
            vm.loadDetectSearchExtend(text)
        }
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        val vm = viewModel!!
        // hasResult is true only while the hot list holds at least one item.
        vm.refreshEvent.observe(this) { vm.hasResult.set(vm.hotSearchItems.isNotEmpty()) }
        vm.keywordEvent.observe(this) { keyword ->
            SearchHistoryStore.add(keyword)
            showHistory()
        }
        // Removing the adapter drops the result tabs and their fragments.
        vm.resetEvent.observe(this) { binding!!.vpContent.adapter = null }
        vm.searchEvent.observe(this) { keyword -> showResults(keyword) }
        vm.dismissEvent.observe(this) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding!!.searchEditText.windowToken, 0)
        }
        // true opens a new clear dialog; false dismisses only the most recently shown one.
        vm.loadingEvent.observe(this) { show ->
            if (show) showClearDialog() else clearDialog?.dismiss()
        }
        // Loaded once the observers are in place: the hot list answers at once from the cache.
        vm.loadHotSearch()
    }

    private fun showResults(keyword: String) {
        val vm = viewModel!!
        vm.extendItems.clear()
        vm.noResult.set(false)
        vm.showEmpty.set(false)
        vm.showHistory.set(true)
        // A new adapter is built on each search, so every tab's fragment is created again with the
        // new keyword, and only the visible tab is resumed.
        binding!!.vpContent.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = tabTypes.size
            override fun getItem(position: Int): Fragment =
                MyDetectResultFragment.newInstance(tabTypes[position], keyword)
            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        }
        // This is called after the adapter is set, so the tabs read their titles from
        // getPageTitle.
        binding!!.tabLayout.setupWithViewPager(binding!!.vpContent)
    }

    /** One chip per history keyword; a tap searches it again. The row hides when there is none. */
    private fun showHistory() {
        val history = SearchHistoryStore.list()
        val flow = binding!!.flowLayout
        // All chips are removed first, so repeated calls do not stack duplicates.
        flow.removeAllViews()
        for (keyword in history) {
            val chip = TextView(this)
            // The 8dp padding is converted to pixels: at density 2.0 that is 16 px left and right
            // and 8 px top and bottom.
            val pad = (8 * resources.displayMetrics.density).toInt()
            chip.setPadding(pad, pad / 2, pad, pad / 2)
            chip.setBackgroundResource(R.drawable.bg_select_type_normal)
            chip.text = keyword
            chip.setOnClickListener {
                viewModel!!.keyword.set(keyword)
                viewModel!!.confirmCommand.execute()
            }
            flow.addView(chip)
        }
        // With no history, flagField becomes false and the history row hides.
        viewModel!!.flagField.set(history.isNotEmpty())
    }

    private fun showClearDialog() {
        val dialogBinding: DialogMyDetectHistoryClearBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_my_detect_history_clear, null, false)
        val dialog = Dialog(this)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.root.findViewById<View>(R.id.tv_history_clear_cancel).setOnClickListener {
            viewModel!!.hideLoadingCommand.execute()
        }
        dialogBinding.root.findViewById<View>(R.id.tv_history_clear_sure).setOnClickListener {
            // The store is cleared and redrawn before the dialog closes, so the history row hides
            // at once.
            SearchHistoryStore.clear()
            showHistory()
            viewModel!!.hideLoadingCommand.execute()
        }
        clearDialog = dialog
        dialog.show()
    }
}

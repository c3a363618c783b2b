/*
 * Runs the search entry screen: it shows recent keywords from RecordsDao as tags and a two-column
 * grid of search types picked by the searchType bundle value. Tapping a tag, pressing the keyboard
 * search action or tapping a type all lead to jumpToSearchResult. That method stores a non-empty
 * keyword and navigates to the result screen. initData reloads the history off the main thread on
 * every resume and whenever the DAO reports a change. Keywords posted on the "bus_cloud_search"
 * bus are saved as well, and onDestroyView undoes the DAO and bus hookups.
 */
package com.ixvador.module_fmp.fragment.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.SearchRecordFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.widget.GridVItemDecoration
import com.ixvador.module_fmp.adapter.SearchTypeAdapter
import com.ixvador.utils.alert.TToast
import com.ixvador.widget.flowlayout.FlowLayout
import com.ixvador.widget.flowlayout.TagAdapter
import app.click.AntiShake
import app.ext.applyEditStyle
import app.ext.findNav
import app.ext.hide
import app.ext.jump
import app.ext.setGone
import app.ext.setTextSizeSp
import app.ext.setVisible
import app.storage.RecordsDao
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchRecordFragment: BaseFragment<SearchRecordFragmentBinding, GeneralViewModel>(){

    private var searchType = 0
    private var mRecordsAdapter: TagAdapter<String>? = null
    /**
     * At most this many of the newest records are requested from the DAO on each reload.
     */
    private val defaultRecordNumber = 10 //定义初始显示的搜索记录条数
    /**
     * initData replaces this reference rather than refilling it, and the tag click handler indexes
     * it by position, so it must hold the same list the tag adapter shows.
     */
    private var recordList: MutableList<String> = ArrayList()

    //搜索类型
    private val mTypeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SearchTypeAdapter()
    }
    /**
     * The DAO is built on first access with the searchType value current at that moment, so
     * searchType must be read from the arguments before anything touches mRecordsDao.
     */
    private val mRecordsDao by lazy(LazyThreadSafetyMode.NONE) {
        RecordsDao(mContext, searchType.toString())
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): SearchRecordFragmentBinding {
        return SearchRecordFragmentBinding.inflate(inflater, container, false)
    }

    override fun addOnclickListener() {
        binding.includeTitle.tvCancel.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)

        // The position comes from the tag layout and is looked up in recordList, so the tags must
        // match that list.
        binding.flSearchRecords.setOnTagClickListener { _: View?, position: Int, _: FlowLayout? ->
            jumpToSearchResult(recordList[position], "")
        }
        // Only the IME search action is handled; returning false for other actions leaves their
        // default behaviour in place.
        binding.includeTitle.etContent.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    jumpToSearchResult(v.text.toString(), "")
                    return@OnEditorActionListener true
                }
                false
            })

        // Any DAO change, such as an added record or a cleared history, triggers a fresh history
        // load.
        mRecordsDao.setNotifyDataChanged(object : RecordsDao.NotifyDataChanged {
            override fun notifyDataChanged() {
                initData()
            }
        })

        mTypeAdapter.setOnItemClickListener { adapter, view, position ->
            if (!AntiShake.check(view.id.toString() + "" + position)) {
                val data = mTypeAdapter.getItem(position)

                data?.let { jumpToSearchResult("", it.id!!) }
            }
        }
    }

    override fun createObserver() {
        // observeForever is not bound to a lifecycle, so the observer stays active until
        // onDestroyView removes it.
        LiveDataBus.instance.with("bus_cloud_search", String::class.java, false).observeForever(keyWordObserver)
    }

    override fun init() {
        arguments?.let {
            searchType = it.getInt(BUNDLE_SEARCH_TYPE, 0)
        }

        binding.includeTitle.etContent.hint =getString(R.string.fm_search_Please_enter_your_search)
        binding.includeTitle.tvCancel.text = getString(R.string.fm_search_fm_search_cancel)
        binding.includeTitle.etContent.applyEditStyle(mContext)
        mRecordsAdapter = object : TagAdapter<String>(recordList) {
            override fun getView(parent: FlowLayout, position: Int, data: String): View {
                val tv = LayoutInflater.from(mContext).inflate(
                        R.layout.search_history_item, binding.flSearchRecords, false
                ) as TextView
                tv.text = data
                tv.setTextSizeSp(12.599999f)
                return tv
            }
        }
        binding.flSearchRecords.adapter = mRecordsAdapter

        //搜索类型
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(mContext, 2)
            addItemDecoration(GridVItemDecoration(2, SizeUtils.dp2px(12f), SizeUtils.dp2px(12f)))
            adapter = mTypeAdapter
        }

       // For types 0, 1 and 3 the entry with id "0" is dropped, and for type 6 the entry with id
       // "1" is dropped. Any other value leaves the grid empty.
       when(searchType){
           0->{
               mTypeAdapter.setNewData(UserManager.getInstance().searchTypesDefault.filter { it.id!="0" })
           }
           1->{
               mTypeAdapter.setNewData(UserManager.getInstance().searchTypes1.filter { it.id!="0" })
           }
           3->{
               mTypeAdapter.setNewData(UserManager.getInstance().searchTypes3.filter { it.id!="0" })
           }
           6->{
               mTypeAdapter.setNewData(UserManager.getInstance().searchTypes6.filter { it.id!="1" })
           }
       }

        // With no type entries, the "search by type" heading is hidden.
        if (mTypeAdapter.itemCount == 0) {
            binding.tvSearchByType.hide()
        }
    }

    override fun lazyLoadData() {}

    @SuppressLint("CheckResult")
    private fun initData() {
        // The DAO query runs on the io scheduler and emits one list; the views are then updated on
        // the main thread.
        Observable.create(ObservableOnSubscribe<MutableList<String>> { emitter ->
            emitter.onNext(mRecordsDao.getRecordsByNumber(defaultRecordNumber).toMutableList())
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { recordList ->
                this@SearchRecordFragment.recordList.clear()
                this@SearchRecordFragment.recordList = recordList
                // An empty history hides both the history header and the tag layout.
                if (this@SearchRecordFragment.recordList.isEmpty()) {
                    binding.llHistory.setGone()
                    binding.flSearchRecords.setGone()
                } else {
                    binding.llHistory.setVisible()
                    binding.flSearchRecords.setVisible()
                    mRecordsAdapter?.setData(this@SearchRecordFragment.recordList)
                }
            }
    }

    private fun jumpToSearchResult(keyWord: String, fileType: String) {
        val inputKeyWord = keyWord.trim()
        // Example: keyword "  " with fileType "" shows the toast and stops, while keyword "" with
        // fileType "2" goes on to navigate.
        if (inputKeyWord.isEmpty() && fileType.isEmpty()) {
            TToast.show("搜索内容不能为空")
            return
        }
        // Only a non-blank keyword is saved, and it is saved trimmed.
        if (inputKeyWord.isNotEmpty()) {
            mRecordsDao.addRecords(inputKeyWord)
        }
        KeyboardUtils.hideSoftInput(activity)
        val nav = findNav()
        val bundle = Bundle().apply {
            putInt(BUNDLE_SEARCH_TYPE, searchType)
            // The keyword is passed untrimmed. The mode is "0" when no type was chosen and the
            // type id otherwise.
            putString("bundle_search_keyword", keyWord)
            putString("bundle_search_mode", if (fileType.isEmpty()) "0" else fileType)
        }
        nav.jump(R.id.action_searchRecordFragment_to_searchResultFragment, bundle)
        // The input box is cleared 200 ms after navigation starts.
        mHandler.postDelayed({ binding.includeTitle.etContent.setText("") }, 200)
    }

    private val keyWordObserver: Observer<String?> = object : Observer<String?> {
        override fun onChanged(keyword: String?) {
            // Keywords arriving on the bus are stored in this screen's history; null values are
            // ignored.
            keyword?.let { mRecordsDao.addRecords(it) }
        }
    }

    override fun onDestroyView() {
        mRecordsDao.closeDatabase()
        mRecordsDao.removeNotifyDataChanged() //db更改后的监听删除
        // The sticky bus value is reset to null before this screen's observer is removed.
        LiveDataBus.instance.with("bus_cloud_search").value = null
        LiveDataBus.instance.with("bus_cloud_search", String::class.java, false).removeObserver(keyWordObserver)
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        // Clicks are ignored when AntiShake.check reports the same view id again.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.tv_cancel -> {findNav().navigateUp() }
            R.id.iv_clear -> {
                // The toast is shown right after the delete call returns.
                mRecordsDao.deleteUsernameAllRecords()
               TToast.show(getString(R.string.The_purge_was_successful))
            }
        }
    }

    companion object {
        const val BUNDLE_SEARCH_TYPE = "bundle_search_type"
    }

    override fun onNetworkStateChanged() {

    }

    override fun onResume() {
        super.onResume()
        // The history is reloaded each time the fragment resumes, for example when returning from
        // the result screen.
        initData()
    }
}

/*
 * Extension helpers that wire a list of fragments into a ViewPager or ViewPager2, and push one
 * loaded page of list data into a BaseQuickAdapter while keeping the empty view, footer, refresh
 * control and skeleton screens in step. showListData is meant to be called once per loaded page.
 * Page 1 resets the adapter and views, and later pages append. A null or empty result ends paging
 * by switching on the no-more-data state. showListError only closes the refresh header or footer
 * and leaves the list as it is.
 */
package com.ixvador.library_common.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.ixvador.base.adapter.ViewPagerAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ext.gone
import app.ext.visible
import app.util.getRemoveList

/**
 * 绑定数据到ViewPager 用于没有继承 FragmentPagerAdapter 的fragment
 * */
fun ViewPager.bindFragment(fm: FragmentManager?, cacheLimit:Int?= null, fragments:List<Fragment>, current:Int = 0): ViewPager {
    // Without a manager nothing can be bound, so the pager is returned unchanged.
    if (fm == null) {
        return this
    }
    // An existing adapter means the pager is already bound, so a second call does not replace it.
    if (this.adapter != null) {
        return this
    }

    val fragmentAdapter = ViewPagerAdapter(fm)
    // With no cacheLimit, every other page is kept alive: 4 fragments give a limit of 3, while 0
    // or 1 fragments give 1.
    offscreenPageLimit = cacheLimit ?: if (fragments.size > 1) fragments.size - 1 else 1
    for (fragment in fragments) {
        // Fragments that are already added are skipped, so page indexes, including current, count
        // only the fragments not yet added.
        if (!fragment.isAdded) {
            fragmentAdapter.addFragment(fragment)
        }
    }
    adapter = fragmentAdapter
    setCurrentItem(current, false)
    return this
}

/**
 *绑定Fragment到ViewPager2 用于没有继承 FragmentStateAdapter 的fragment
 * */
fun ViewPager2.bindFragment(fm: FragmentManager, lifecycle: Lifecycle, fragments:List<Fragment>, current:Int = 0, isScroll :Boolean = false): ViewPager2 {
    // This uses the same rule as the ViewPager version but has no override: 3 fragments give 2,
    // and an empty list gives 1.
    offscreenPageLimit = if (fragments.size > 1) fragments.size - 1 else 1
    adapter = object : FragmentStateAdapter(fm, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            // The adapter returns the caller's own instances instead of creating new ones, so each
            // position maps to the fragment at that index in the list.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    setCurrentItem(current, false)
    // Swiping is off by default, so pages then change only through setCurrentItem.
    isUserInputEnabled = isScroll
    return this
}

/**
 * 显示列表数据
 * @param page 当前是第一页 第一页需要清空数据
 * @param dataList 要显示的数据集合
 * @param recyclerview RecyclerView
 * @param adapter 要设置数据到哪个适配器中 BaseQuickAdapter
 * @param emptyView 没有数据的View
 * @param footerView 没有更多数据的View
 * @param refreshView 刷新控件
 * @param skeletonScreen 骨架屏 调用了show()后需要调用hide()
 * @param viewSkeletonScreen 骨架屏 调用了show()后需要调用hide()
 */
fun <T> showListData(
    page: Int,
    dataList: List<T>?,
    recyclerview: RecyclerView,
    adapter: BaseQuickAdapter<T, *>,
    emptyView: View? = null,
    footerView: View? = null,
    refreshView: SmartRefreshLayout? = null,
    skeletonScreen: RecyclerViewSkeletonScreen? = null,
    viewSkeletonScreen: ViewSkeletonScreen? = null
):Boolean {
    // Closing the header or footer first ends any pull or load-more state, whatever the outcome.
    if (refreshView != null) {
        refreshView.closeHeaderOrFooter()
    }
    if (viewSkeletonScreen != null) {
        viewSkeletonScreen.hide()
    }
    if (!dataList.isNullOrEmpty()){
        if (page == 1) {
            // The skeleton is hidden only while recyclerview.adapter is not the given adapter, so
            // once the real adapter is in place the call is skipped.
            if (skeletonScreen != null && recyclerview.adapter != adapter) {
                skeletonScreen.hide()
            }
            if (footerView != null) {
                adapter.removeFooterView(footerView)
            }
            recyclerview.visible()
            if (emptyView != null) {
                emptyView.gone()
            }

            refreshView?.setEnableLoadMore(true)
            refreshView?.resetNoMoreData()

            // Page 1 clears the old rows before the new data is appended, so a refresh replaces
            // the list instead of extending it.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        // This appends what getRemoveList returns for the current data and the new page. Returning
        // false tells the caller that more pages may follow.
        adapter.addData(adapter.data.getRemoveList(dataList))
        return false
    }
    //第一页没有数据
    if (page == 1) {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        recyclerview.gone()
        emptyView?.visible()
        refreshView?.setEnableLoadMore(false)
    }
    // This is reached for null or empty data on any page, so load-more always ends in its
    // no-more-data state.
    refreshView?.finishLoadMoreWithNoMoreData()

    try {
        // A footerLayoutCount of 0 keeps the footer from being added twice. Any exception from
        // adding it is printed and ignored.
        if (footerView != null && adapter.footerLayoutCount == 0){
            adapter.addFooterView(footerView)
        }
    } catch (e:java.lang.Exception){
        e.printStackTrace()
    }
    // Returning true tells the caller the list has reached its end.
    return true
}

/**
 * 获取数据出错时 结束刷新控件的刷新和加载状态
 */
fun showListError(page:Int,recyclerview: RecyclerView,emptyView: View,refreshView: SmartRefreshLayout){
    refreshView.closeHeaderOrFooter()
}

/*
 * Drives a paged list by pairing a CustomRefreshView with an AppBaseAdapter's load-more module.
 * The caller passes each fetched page to setPageData. A page is treated as the last when it holds
 * fewer items than the page size. On the first page the list is replaced, otherwise appended, and
 * the view's pageNo is advanced when more remain. The adapter's load-more callback requests the
 * view's current pageNo, so that advance picks the next page.
 */
package com.miririo.mod_main.widgets.refresh;

import com.miririo.mod_main.adaper.AppBaseAdapter;

import java.util.List;

public class RefreshDataAgent<T> {

    public CustomRefreshView refreshView;
    public AppBaseAdapter<T> adapter;
    public boolean isLastPage = true;
    public boolean loadMoreEndGone = true;

    /**
     * 构造
     */
    public RefreshDataAgent(CustomRefreshView refreshView, AppBaseAdapter<T> adapter) {
        // If either argument is null, both fields stay null; finishLoad then does nothing, and the
        // other methods need both to be set.
        if (refreshView == null) {
            return;
        }
        if (adapter == null) {
            return;
        }

        this.refreshView = refreshView;
        this.adapter = adapter;
        // Attached only if load-more is already enabled on the adapter at this point. The view's
        // listener is looked up when the callback fires, so it must be set by then.
        if (adapter.getLoadMoreModule().isEnableLoadMore()) {
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                this.refreshView.getOnRefreshListener().onPageRequest(refreshView.getPageNo(), refreshView.getPageSize());
            });
        }
    }


    /**
     * 完成刷新
     */
    public void finishLoad() {
        if (refreshView == null) {
            return;
        }
        refreshView.stopRefreshAndLoad();
        if (adapter != null) {
            if (isLastPage) {
                adapter.getLoadMoreModule().loadMoreEnd(loadMoreEndGone);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }


    /**
     * 设置页面数据
     */
    public void setPageData(List<T> list) {
        // With a page size of 20, a page of 20 items is not the last, while a page of 15 is.
        applyPageData(list, list.size() < refreshView.getPageSize(), true);
    }

    /**
     * 设置页面数据
     *
     * @param loadMoreEndGone 加载结束时传入的标记
     */
    public void setPageDataWithFlag(List<T> list, boolean loadMoreEndGone) {
        applyPageData(list, list.size() < refreshView.getPageSize(), loadMoreEndGone);
    }

    /**
     * 设置页面数据具体逻辑判断
     *
     * @param isLastPage      是否已到最后一页
     * @param loadMoreEndGone 加载结束时传入的标记
     */
    public void applyPageData(List<T> list, boolean isLastPage, boolean loadMoreEndGone) {
        this.isLastPage = isLastPage;
        this.loadMoreEndGone = loadMoreEndGone;

        // On the first page, finishLoad ends the refresh indicator and settles load-more using the
        // flags just stored; then the list replaces the adapter data.
        if (refreshView.getPageNo() == CustomRefreshView.FIRST_PAGE_NO) {
            finishLoad();
            adapter.setList(list);
        } else {
            // On later pages, an empty result ends load-more, and a non-empty one is appended.
            if (list == null || list.isEmpty()) {
                adapter.getLoadMoreModule().loadMoreEnd(loadMoreEndGone);
            } else {
                adapter.addData(list);
            }
        }

        // When more remain, pageNo is advanced for the next request: after a full page 1 of 20
        // items, it becomes 2. A pull-to-refresh resets it to 1.
        if (isLastPage) {
            adapter.getLoadMoreModule().loadMoreEnd(loadMoreEndGone);
        } else {
            refreshView.setPageNo(refreshView.getPageNo() + 1);
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}

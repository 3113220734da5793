/*
 * Wraps a BaseQuickAdapter with a load-more module so that list updates go through a
 * RefreshDataAgent tied to a CustomRefreshView. The agent exists only when the three-argument
 * constructor receives a non-null refresh view. In the other two constructors the refreshView
 * field is still null when it is checked, so refreshAgent stays null and refreshData, setNewData,
 * setNewDataPaged and addDataPage all return at once. Otherwise each of those methods passes its
 * list and flags straight to the agent.
 */
package com.miririo.mod_main.adaper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miririo.mod_main.widgets.refresh.CustomRefreshView;
import com.miririo.mod_main.widgets.refresh.RefreshDataAgent;

import java.util.List;

public class AppBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {
    public CustomRefreshView refreshView;
    public RefreshDataAgent<T> refreshAgent;
    public AppBaseAdapter(int layoutResId) {
        super(layoutResId);
        getLoadMoreModule().setEnableLoadMore(false);
        if (refreshView == null) return;
        refreshAgent = new RefreshDataAgent<>(refreshView, this);
    }
    public AppBaseAdapter(int layoutResId, boolean isLoadMoreEnable) {
        super(layoutResId);
        getLoadMoreModule().setEnableLoadMore(isLoadMoreEnable);
        if (refreshView == null) return;
        refreshAgent = new RefreshDataAgent<>(refreshView, this);
    }
    public AppBaseAdapter(CustomRefreshView refreshView, int layoutResId, boolean isLoadMoreEnable) {
        super(layoutResId);
        this.refreshView = refreshView;
        getLoadMoreModule().setEnableLoadMore(isLoadMoreEnable);
        // With this off, a page too short to fill the list does not by itself set off another
        // load-more request.
        getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        if (this.refreshView == null) return;
        refreshAgent = new RefreshDataAgent<>(this.refreshView, this);
    }

    /**
     * Binds nothing; subclasses override this to fill each row from its item.
     */
    @Override
    public void convert(BaseViewHolder holder, T item) {

    }

    public void refreshData() {
        if (refreshAgent == null) return;
        refreshAgent.finishLoad();
    }

    public void setNewData(List<T> data) {
        if (refreshAgent == null) return;
        refreshAgent.setPageData(data);
    }

    public void setNewDataPaged(List<T> data, boolean loadMoreEndGone) {
        if (refreshAgent == null) return;
        refreshAgent.setPageDataWithFlag(data, loadMoreEndGone);
    }

    public void addDataPage(List<T> data, boolean isLastPage, boolean loadMoreEndGone) {
        if (refreshAgent == null) return;
        refreshAgent.applyPageData(data, isLastPage, loadMoreEndGone);
    }

    public int getViewLayoutPosition(BaseViewHolder holder) {
        return holder.getLayoutPosition();
    }
}

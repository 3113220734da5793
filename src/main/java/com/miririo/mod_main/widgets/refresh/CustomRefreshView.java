/*
 * Extends SmartRefreshLayout with page numbering. The pull-to-refresh gesture resets pageNo to the
 * first page, and onLoadMore advances it. Each then reports the page number and page size to one
 * CustomRefreshListener, which fetches the data. The caller then ends the indicators through
 * stopRefreshAndLoad. Load-more is disabled in initLayout, so by default only the refresh gesture
 * sends requests.
 */
package com.miririo.mod_main.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CustomRefreshView extends SmartRefreshLayout implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Pages are numbered from 1; refresh and resetPageNo both return here.
     */
    public static final int FIRST_PAGE_NO = 1;
    public static final int DEFAULT_PAGE_SIZE = 20;
    public CustomRefreshListener refreshListener;
    public int pageSize = DEFAULT_PAGE_SIZE;
    /**
     * The current page. onLoadMore increments it before requesting, so from 1 it asks for page 2.
     */
    public int pageNo = FIRST_PAGE_NO;

    public interface CustomRefreshListener {
        void onPageRequest(int pageNo, int pageSize);
    }

    public CustomRefreshView(Context context) {
        super(context);
        initLayout();
    }

    public CustomRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Returns before touching pageNo, so the page count doesn't advance when nobody listens.
        if (refreshListener == null) {
            return;
        }
        this.pageNo = pageNo + 1;
        refreshListener.onPageRequest(pageNo, pageSize);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshListener == null) {
            return;
        }
        // Reset before requesting, so the listener is asked for page 1 with the current pageSize.
        this.pageNo = FIRST_PAGE_NO;
        refreshListener.onPageRequest(pageNo, pageSize);
    }

    /**
     * 停止刷新
     */
    public void stopRefreshAndLoad() {
        // Each indicator is finished only while it is active.
        if (isRefreshing()) {
            finishRefresh();
        }
        if (isLoading()) {
            finishLoadMore();
        }
    }

    /**
     * 初始化smartRefreshLayout
     */
    public final void initLayout() {
        setEnableLoadMore(false);
        setEnableAutoLoadMore(false);
        setEnableOverScrollBounce(false);
        // At a rate of 0.9, refresh fires once the header is pulled to 90% of its height.
        setHeaderTriggerRate(.9f);
        setEnableOverScrollDrag(false);
        // Registers this as the library's OnRefreshListener. The overload is chosen by type and
        // differs from the CustomRefreshListener setter below.
        setOnRefreshListener(this);
    }

    /**
     * 重置页号
     */
    public void resetPageNo() {
        this.pageNo = FIRST_PAGE_NO;
    }

    public CustomRefreshListener getOnRefreshListener() {
        return refreshListener;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * This overload takes a CustomRefreshListener, so it doesn't replace the gesture listener
     * registered in initLayout.
     */
    public void setOnRefreshListener(CustomRefreshListener onRefreshListener) {
        this.refreshListener = onRefreshListener;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

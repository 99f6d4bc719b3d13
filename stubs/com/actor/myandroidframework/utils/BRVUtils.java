/*
 * Stand-in for MyAndroidFramework's BRVUtils (served on JitPack only): paging helpers over
 * BaseRecyclerViewAdapterHelper 3.x adapters and their load-more module.
 */
package com.actor.myandroidframework.utils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class BRVUtils {

    /** The page (from 1) to ask for: 1 on a refresh, else the page after the items already loaded. */
    public static int getPage(BaseQuickAdapter<?, ?> adapter, boolean isRefresh, int pageSize) {
        return getPage(adapter.getData(), isRefresh, pageSize);
    }

    /** The page (from 1) to ask for: 1 on a refresh, else the page after the items already loaded. */
    public static int getPage(@Nullable List<?> loaded, boolean isRefresh, int pageSize) {
        return getPage(loaded == null ? 0 : loaded.size(), isRefresh, pageSize);
    }

    /** The page (from 1) to ask for, from the count of items already loaded. */
    public static int getPage(int loadedCount, boolean isRefresh, int pageSize) {
        if (isRefresh || pageSize <= 0) return 1;
        return loadedCount / pageSize + 1;
    }

    public static void setEmptyView(BaseQuickAdapter<?, ?> adapter, @LayoutRes int layoutResId) {
        adapter.setEmptyView(layoutResId);
    }

    public static void setOnLoadMoreListener(BaseQuickAdapter<?, ?> adapter, OnLoadMoreListener listener) {
        BaseLoadMoreModule module = loadMoreModule(adapter);
        if (module != null) module.setOnLoadMoreListener(listener);
    }

    /** Ends loading more when the page came back shorter than pageSize, else marks it complete. */
    public static void setLoadMoreStateBySize(BaseQuickAdapter<?, ?> adapter, @Nullable List<?> page, int pageSize) {
        setLoadMoreStateBySize(adapter, page == null ? 0 : page.size(), pageSize);
    }

    /** Ends loading more when the page came back with fewer than pageSize items, else marks it complete. */
    public static void setLoadMoreStateBySize(BaseQuickAdapter<?, ?> adapter, int pageItemCount, int pageSize) {
        BaseLoadMoreModule module = loadMoreModule(adapter);
        if (module == null) return;
        if (pageItemCount < pageSize) module.loadMoreEnd();
        else module.loadMoreComplete();
    }

    /** Ends loading more once the adapter holds total items, else marks the page complete. */
    public static void setLoadMoreStateByTotal(BaseQuickAdapter<?, ?> adapter, int total) {
        BaseLoadMoreModule module = loadMoreModule(adapter);
        if (module == null) return;
        if (adapter.getData().size() >= total) module.loadMoreEnd();
        else module.loadMoreComplete();
    }

    public static void setLoadMoreFail(BaseQuickAdapter<?, ?> adapter) {
        BaseLoadMoreModule module = loadMoreModule(adapter);
        if (module != null) module.loadMoreFail();
    }

    @Nullable
    private static BaseLoadMoreModule loadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        return adapter instanceof LoadMoreModule ? adapter.getLoadMoreModule() : null;
    }
}

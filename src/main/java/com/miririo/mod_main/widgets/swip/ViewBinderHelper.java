/*
 * Keeps the open or closed state of SwipeRevealLayout rows by string key, so recycled views show
 * the right state for their item. bind attaches a layout to a key, restores the recorded state
 * without animation, applies any lock, and records every later drag state change. open and close
 * update the map and animate only bound layouts. When openOnlyOne is set, a state change closes
 * the other rows. States can be saved to and restored from a Bundle, and the shared lock object
 * serializes open, close and closeOthers.
 */
package com.miririo.mod_main.widgets.swip;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {


    /**
     * Bundle key under which the per-item state map is nested.
     */
    public static final String ViewBinderHelper_Bundle_Map_Key = "ViewBinderHelper_Bundle_Map_Key";

    // 是否只允许同时打开一个
    public volatile boolean openOnlyOne = false;
    // bundle 中保存的布局状态
    public Map<String, Integer> swipeStates = Collections.synchronizedMap(new HashMap<>());
    /**
     * Maps each key to the layout currently bound to it. bind removes a layout's old entry first,
     * so a recycled layout is held only under its newest key.
     */
    public Map<String, SwipeRevealLayout> swipeLayouts = Collections.synchronizedMap(new HashMap<>());
    // 被锁定的item
    public Set<String> lockedIds = Collections.synchronizedSet(new HashSet<>());
    /**
     * Monitor for open, close and closeOthers; bind, lock changes and save/restore don't take it.
     */
    public final Object lock = new Object();

    /**
     * 遍历所有卡片 countOpenItems
     * 计算有几个卡片 状态为 STATE_OPEN 或 STATE_OPENING
     */
    public final int countOpenItems() {
        int count = 0;
        for (int s : swipeStates.values()) {
            // Open and opening count as open, matching bind, which opens for any state other than
            // close, closing and dragging.
            if (s == SwipeRevealLayout.STATE_OPEN || s == SwipeRevealLayout.STATE_OPENING) {
                count++;
            }
        }
        return count;
    }

    /**
     * 恢复状态
     */
    public void restoreStates(Bundle inState) {
        // A null bundle leaves the current states untouched.
        if (inState == null) return;
        if (inState.containsKey(ViewBinderHelper_Bundle_Map_Key)) {
            Map<String, Integer> restoredMap = new HashMap<>();

            final Bundle stateBundle = inState.getBundle(ViewBinderHelper_Bundle_Map_Key);
            final Set<String> keys = stateBundle.keySet();
            if (keys != null) {
                for (String key : keys) {
                    restoredMap.put(key, stateBundle.getInt(key));
                }
            }
            // Replaces rather than merges, so states recorded before the restore are dropped.
            swipeStates = restoredMap;
        }
    }

    /**
     * 绑定视图
     */
    public void bind(final SwipeRevealLayout swipeLayout, final String key) {

        // 需要时重新请求布局
        if (swipeLayout.shouldRequestLayout()) {
            swipeLayout.requestLayout();
        }

        // 从集合中 移除当前视图 并重新添加
        swipeLayouts.values().remove(swipeLayout);
        // Without the removal above, a recycled layout would stay mapped under its old key too,
        // and open(oldKey) would animate a row now showing another item.
        swipeLayouts.put(key, swipeLayout);

        // 重置 视图的拖动状态
        swipeLayout.resetDragState();

        // Replaced on every bind, so drag changes are recorded under the layout's newest key only.
        swipeLayout.setDragStateChangeListener(new SwipeRevealLayout.DragStateChangeListener() {
            @Override
            public void onDragStateChanged(int state) {
                // 记录拖动状态
                swipeStates.put(key, state);
                if (openOnlyOne) {
                    // The changing layout is passed along so it is the one row left open.
                    closeOthers(key, swipeLayout);
                }
            }
        });

        // 设置默认视图的状态
        if (!swipeStates.containsKey(key)) {
            // Unknown keys start closed, without animation.
            swipeStates.put(key, SwipeRevealLayout.STATE_CLOSE);
            swipeLayout.close(false);

        } else {
            // Known states are restored without animation, so a rebound row appears directly in
            // its last state, and a row caught mid-drag comes back closed.
            int state = swipeStates.get(key);
            if (state == SwipeRevealLayout.STATE_CLOSE || state == SwipeRevealLayout.STATE_CLOSING
                    || state == SwipeRevealLayout.STATE_DRAGGING) {
                swipeLayout.close(false);
            } else {
                swipeLayout.open(false);
            }
        }

        // Reapplied for each key, because the layout may still carry the lock of the item it
        // showed before.
        swipeLayout.setLockDrag(lockedIds.contains(key));
    }

    /**
     * 关闭指定的item
     */
    public void close(String id) {
        synchronized (lock) {
            swipeStates.put(id, SwipeRevealLayout.STATE_CLOSE);
            if (swipeLayouts.containsKey(id)) {
                // Only a bound layout animates; for an unbound key, the recorded state makes the
                // row bind closed later.
                swipeLayouts.get(id).close(true);
            }
        }
    }

    /**
     * 关闭除当前卡片外所有处于滑动状态卡片
     */
    public final void closeOthers(String id, SwipeRevealLayout swipeLayout) {
        synchronized (lock) {
            // Example: if only this row is open, the count is 1 and nothing changes; with two rows
            // open, both loops run.
            if (countOpenItems() <= 1) {
                // 不超过一项处于打开状态 无需处理
                return;
            }
            for (Map.Entry<String, Integer> entry : swipeStates.entrySet()) {
                // 将其他 Item 的状态置为关闭
                if (!entry.getKey().equals(id)) {
                    // Sets every other key closed, bound or not, so items off screen also bind
                    // closed.
                    entry.setValue(SwipeRevealLayout.STATE_CLOSE);
                }
            }
            // Layouts are compared by identity, and only bound layouts are animated closed.
            for (SwipeRevealLayout layout : swipeLayouts.values()) {
                if (layout != swipeLayout) {
                    layout.close(true);
                }
            }
        }
    }

    /**
     * 设置只能同时开启一个
     */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /**
     * 更新 lockedIds 并同步到已绑定的视图
     */
    public final void setLockedInternal(boolean lock, String... id) {
        // A null or empty id list is a no-op.
        if (id == null || id.length == 0) {
            return;
        }

        if (lock) {
            // Locks are recorded for unbound keys too, so bind applies them when the item next
            // appears.
            lockedIds.addAll(Arrays.asList(id));
        } else {
            lockedIds.removeAll(Arrays.asList(id));
        }
        for (String s : id) {
            SwipeRevealLayout layout = swipeLayouts.get(s);
            if (layout != null) {
                layout.setLockDrag(lock);
            }
        }
    }

    /**
     * 锁定
     */
    public void lock(String... id) {
        setLockedInternal(true, id);
    }

    /**
     * 解锁
     */
    public void unlock(String... id) {
        setLockedInternal(false, id);
    }

    /**
     * 保存 状态包
     */
    public void saveStates(final Bundle outState) {
        // A null bundle is ignored.
        if (outState == null) return;
        final Bundle stateBundle = new Bundle();
        for (Map.Entry<String, Integer> entry : swipeStates.entrySet()) {
            // Each key is stored as an int in the nested bundle, matching the getInt read in
            // restoreStates.
            stateBundle.putInt(entry.getKey(), entry.getValue());
        }
        outState.putBundle(ViewBinderHelper_Bundle_Map_Key, stateBundle);
    }

    /**
     * 开启指定的 item
     */
    public void open(String id) {
        synchronized (lock) {
            // Records the open state even for an unbound key, so the item opens when it is next
            // bound.
            swipeStates.put(id, SwipeRevealLayout.STATE_OPEN);
            if (swipeLayouts.containsKey(id)) {
                swipeLayouts.get(id).open(true);
            } else if (openOnlyOne) {
                // The key is unbound on this path, so swipeLayouts.get(id) is null. closeOthers
                // then animates every bound layout closed if more than one item counts as open.
                closeOthers(id, swipeLayouts.get(id));
            }
        }
    }
}

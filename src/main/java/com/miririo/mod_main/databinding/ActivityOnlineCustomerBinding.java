/*
 * Gives typed access to the activity_online_customer layout: a LinearLayout root, a list, an input
 * box, a send text view and an included title bar held as its own nested binding. inflate creates
 * the layout and hands its root to bind, which checks each required child by id and throws with
 * the missing id's resource name if one is absent.
 */
package com.miririo.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miririo.lib_core.widget.FontTextView;
import com.miririo.mod_base.widgets.FontEditTextView;
import com.miririo.mod_main.R;

public final class ActivityOnlineCustomerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    //编辑框
    @NonNull
    public final FontEditTextView messageEdit;
    
    //底部布局
    @NonNull
    public final LinearLayout bottomLayout;
    
    //根布局，与 rootView 为同一个 view
    @NonNull
    public final LinearLayout contentRoot;
    
    //消息列表
    @NonNull
    public final RecyclerView recyclerView;
    
    /**
     * Held as the included layout's own binding rather than a View, so the title bar's children
     * are reached through this object.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    
    //发送消息按钮
    @NonNull
    public final FontTextView sendText;
    
    private ActivityOnlineCustomerBinding(@NonNull LinearLayout rootView,
            @NonNull FontEditTextView messageEdit, @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout contentRoot, @NonNull RecyclerView recyclerView,
            @NonNull LayoutTitleBarBinding titleBar, @NonNull FontTextView sendText) {
        this.rootView = rootView;
        this.messageEdit = messageEdit;
        this.bottomLayout = bottomLayout;
        this.contentRoot = contentRoot;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.sendText = sendText;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityOnlineCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityOnlineCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root for bind; any attaching is
        // done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_online_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityOnlineCustomerBinding bind(@NonNull View rootView) {
        // Looks up every required child in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.etMessage;
            FontEditTextView messageEdit = ViewBindings.findChildViewById(rootView, id);
            if (messageEdit == null) {
                break missingId;
            }
            
            id = R.id.llBottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            
            // No lookup is needed because contentRoot is the root view itself; the cast throws
            // ClassCastException if the root is not a LinearLayout. id is not updated here, but
            // the next step assigns a new id before anything can break.
            LinearLayout contentRoot = (LinearLayout) rootView;
            
            id = R.id.recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            
            id = R.id.title_bar;
            // Looked up as a plain View because it is wrapped in its own binding next. The null
            // check comes first, so the nested bind is only reached with a found view.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Nothing here catches an exception thrown by LayoutTitleBarBinding.bind, so one would
            // leave this bind unchanged.
            LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);
            
            id = R.id.tvSend;
            FontTextView sendText = ViewBindings.findChildViewById(rootView, id);
            if (sendText == null) {
                break missingId;
            }
            
            return new ActivityOnlineCustomerBinding((LinearLayout) rootView,
                    messageEdit, bottomLayout, contentRoot, recyclerView, binding_titleBar,
                    sendText);
        }
        // Names the id left by the failing step; for example, a missing tvSend, after the four
        // earlier lookups pass, gives a message ending in id/tvSend.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

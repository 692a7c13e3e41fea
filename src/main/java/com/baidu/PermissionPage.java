/*
 * Declares what a permission page must supply. It chooses which permissions to present for a
 * style, shows a reason dialog through a builder, and handles request results. It also reports
 * whether it is ready and builds its own view inside a parent. The boolean results let callers
 * tell whether the page handled each step.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 权限页展示接口
 */
public interface PermissionPage {

    List<String> getPermissions(Context context, int style, String[] permissions);

    /**
     * Permissions reason pop-up box
     */
    boolean showRationale(DialogBuilder builder, int position, PermissionReasonDialog.ReasonListener listener);

    /**
     * Request permission result
     */
    boolean handlePermissionResult(int style, String[] results);

    /**
     * Ready to create view
     */
    boolean isReady();

    /**
     * 创建自己内部的view
     */
    View createView(ViewGroup parent, int style, String[] permissions);

}

/*
 * Abstract base for dialogs anchored to the bottom edge. A subclass supplies only a layout id, and
 * the lifecycle hooks set the dialog style, inflate that layout, pick a window animation style and
 * then size, dim and pin the window.
 */
package com.baidu;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.sapi2.ecommerce.R;

public abstract class FullScreenDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView, when the dialog has a window. The window fills the width,
        // takes its height from the content, sits at the bottom and dims what lies behind by 0.5.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0,0,0,0); // 这样设置可以去除系统给dialog padding,必须要设置！
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.dimAmount = 0.5f;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutId(), container);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // There is no setAttributes call here. The value stays on the window's attributes object,
        // which onActivityCreated later reads back and applies.
        wlp.windowAnimations = R.style.sapi_sdk_dialog_fragment_anim;
        return view;
    }

    public abstract int getLayoutId();
}

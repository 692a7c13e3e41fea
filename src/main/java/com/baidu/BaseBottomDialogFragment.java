/*
 * Shows a layout supplied by a subclass as a full-width dialog pinned to the bottom of the screen.
 * onCreate picks a no-title style and theme. onCreateView inflates the layout from getLayoutId and
 * sets the enter and exit animation. onActivityCreated runs once the dialog window exists, strips
 * the window's padding and applies size, dim and gravity. Subclasses must also supply onClick,
 * since the class implements View.OnClickListener without defining it.
 */
package com.baidu;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部对话框基类
 */
public abstract class BaseBottomDialogFragment extends DialogFragment implements View.OnClickListener {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window dialogWindow = getDialog().getWindow();

        // 消除窗口的默认边距
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.dimAmount = 0.5f;    // 窗口背景昏暗度
        lp.gravity = Gravity.BOTTOM;
        // The edited attributes take effect only once they are written back here.
        dialogWindow.setAttributes(lp);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除默认标题
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds2.poly_sdk_dialog_fragment_theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container);

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // 设置进出动画
        window.getAttributes().windowAnimations = StyleIds2.poly_sdk_dialog_fragment_anim;

        return view;
    }

    public abstract int getLayoutId();
}

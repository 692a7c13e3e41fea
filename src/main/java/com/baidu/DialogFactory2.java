package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 生成通用对话框
 */
public interface DialogFactory2 {
    /**
     * @param context 上下文
     */
    Dialog createPositiveDialog(Context context,
                                DialogInterface.OnClickListener okButtonListener,
                                DialogInterface.OnClickListener cancelButtonListener);
    /**
     * @param context 上下文
     */
    Dialog createNegativeDialog(Context context,
                                DialogInterface.OnClickListener agreeButtonListener,
                                DialogInterface.OnClickListener denyButtonListener);
}

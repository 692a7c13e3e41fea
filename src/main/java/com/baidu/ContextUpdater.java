package com.baidu;

import android.content.Context;

/**
 * Context环境更新接口。
 */
public interface ContextUpdater {
	/**
	 * @param context 当前宿主环境
	 */
	void update(Context context);
}

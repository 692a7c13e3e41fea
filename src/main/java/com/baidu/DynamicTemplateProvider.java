package com.baidu;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * An ARouter provider whose whole contract is the single open() call.
 */
public interface DynamicTemplateProvider extends IProvider {
    public void open();
}

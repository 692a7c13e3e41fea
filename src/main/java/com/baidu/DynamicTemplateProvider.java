package com.baidu;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * An ARouter provider whose whole contract is the single execute() call.
 */
public interface DynamicTemplateProvider extends IProvider {
    public void execute();
}

package com.baidu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;

/**
 * The toolbar module: the module's entries in one grid ({@link DynamicGridModule}, three or four a
 * row), each a picture over its name. A further page's entries join the grid until it holds two
 * rows of four.
 */
public final class ToolbarModule extends BaseDynamicModule {
    private final DynamicModuleType moduleType = DynamicModuleType.TOOLBAR;
    private final DynamicModuleMapperContract moduleFactory = new ToolbarModuleFactory();

    @Override
    public DynamicModuleType getModuleType() {
        return moduleType;
    }

    @Override
    public DynamicModuleMapperContract getModuleFactory() {
        return moduleFactory;
    }

    @Override
    public int getFillLimit() {
        return 8;
    }

    @Override
    public DynamicViewHolder createViewHolder(ViewGroup parent) {
        return new SkinItemViewHolder2(DynamicGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}

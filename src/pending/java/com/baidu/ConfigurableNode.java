package com.baidu;

public final class ConfigurableNode extends AbstractDelegateHolder {
    public ConstantCodeProvider config;

    /**
     * Always reports type 4. The config field stays null until it is assigned.
     */
    @Override
    public int getType() {
        return 4;
    }
}

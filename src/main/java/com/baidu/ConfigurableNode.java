/*
 * A block-start ATN state that reports state type 4 and carries a ConstantCodeProvider.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.BlockStartState;

public final class ConfigurableNode extends BlockStartState {
    public ConstantCodeProvider config;

    @Override
    public int getStateType() {
        return 4;
    }
}

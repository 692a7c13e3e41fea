/*
 * Layout offset view whose vertical offset is the integer last stored with setValue, zero until
 * then.
 */
package com.baidu;

public class IntHolder3 extends LayoutOffsetView {
    public int value;

    public IntHolder3(SceneLayoutManager.LayoutHost layoutHost) {
        super(layoutHost);
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int getOffsetY() {
        return this.value;
    }
}

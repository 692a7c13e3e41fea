package com.baidu;

import com.baidu.input.shopbase.dynamic.base.delegate.EmoticonLargeViewDelegate;

/**
 * The row of the large emoticon grid: its two containers (EmoticonGridBinding) and the cell
 * delegates that fill the left and the right one.
 */
public final class EmoticonLargeViewHolder extends DynamicViewHolder {
    public final EmoticonGridBinding binding;
    public final EmoticonLargeViewDelegate leftDelegate;
    public final EmoticonLargeViewDelegate rightDelegate;

    public EmoticonLargeViewHolder(EmoticonGridBinding binding, EmoticonLargeViewDelegate leftDelegate,
                                   EmoticonLargeViewDelegate rightDelegate) {
        super(binding.getRoot());
        this.binding = binding;
        this.leftDelegate = leftDelegate;
        this.rightDelegate = rightDelegate;
    }

    public EmoticonGridBinding getBinding() {
        return binding;
    }

    public EmoticonLargeViewDelegate getLeftDelegate() {
        return leftDelegate;
    }

    public EmoticonLargeViewDelegate getRightDelegate() {
        return rightDelegate;
    }
}

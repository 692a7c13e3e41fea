package com.baidu;

import com.baidu.input.pub.CoreString;

/**
 * One entry of the candidate bar's switch list: a candidate item that stands for a switch icon,
 * with the icon's type and the server entry (operating icon) behind it, if any.
 */
public class SwitchItem extends CandItem {
    public int type;
    public CandDistributeIcon function;

    public SwitchItem(int index, int type, CoreString word, CandDistributeIcon function) {
        super(index, word);
        this.type = type;
        this.function = function;
    }

    public int getType() {
        return type;
    }

    public CandDistributeIcon getFunction() {
        return function;
    }
}

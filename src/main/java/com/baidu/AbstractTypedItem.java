/*
 * Abstract base that passes its three constructor arguments to ClassRef and requires
 * EffectCallback behavior.
 */
package com.baidu;

public abstract class AbstractTypedItem extends ClassRef implements EffectCallback {
    public AbstractTypedItem(int i, String str, Class cls) {
        super(i, str, cls);
    }
}

/*
 * EventTrigger configured with 4 and TaggedKey.class, whose dispose does nothing.
 */
package com.baidu;

public class TypedTaskAdapter extends EventTrigger {
    public TypedTaskAdapter() {
        super(4, TaggedKey.class);
    }

    @Override
    public void dispose() {
    }
}

package com.baidu;

import com.baidu.input_vivo.R;

/** View tag keys that the code sets and reads with View.setTag(int, Object). */
public final class ViewTagIds {
    /** Marks a view group as one transition group (androidx core's key). */
    public static final int tag_transition_group = R.id.tag_transition_group;

    private ViewTagIds() {
    }
}

/*
 * Exposes the saved-state registry owner view id from the app's resource class.
 */
package com.baidu;

import com.baidu.input_vivo.R;

public final class ViewTreeIds {
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
}

package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

/** The AR maker's material list (data type 1): one row of materials of the category picked. */
public class MaterialListAdapter extends ArMaterialAdapter {
    public MaterialListAdapter(RecyclerView recyclerView, ArMaterialContract presenter) {
        super(recyclerView, presenter, 1);
    }
}

/*
 * Holds a Gson-mapped choice description with an optional single item and an optional item list,
 * and flattens them into one list on request.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**选择器组描述。
 *
 */
public class ChoiceGroup {

    /**
     * 单选的描述。
     */
    //optional,
    @SerializedName("single")
    public ChoiceItem singleItem;

    /**
     * 多选的描述。
     */
    //optional,
    @SerializedName("multi")
    public List<ChoiceItem> multiItems;

    public ChoiceGroup setSingle(ChoiceItem singleItem) {
        this.singleItem = singleItem;
        return this;
    }


    /**
     * Builds a new list on each call: the multi items when that list is non-empty, otherwise the
     * single item if set, otherwise nothing; when both are set, the single item is left out.
     */
    public List<ChoiceItem> getItems() {
        AppMethodBeat.i(125493);
        List<ChoiceItem> choiceItems = new ArrayList<>();
        if (CollectionUtils2.isEmpty(multiItems)) {
            if (singleItem != null) {
                choiceItems.add(singleItem);
            }
        } else {
            choiceItems.addAll(multiItems);
        }
        AppMethodBeat.o(125493);
        return choiceItems;
    }
}

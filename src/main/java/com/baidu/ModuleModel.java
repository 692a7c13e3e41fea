package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * One argument of a script command such as {@code panel.show(a, b)}, kept as the text it was
 * written with.
 */
public class ModuleModel {

    public final String value;

    public ModuleModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Splits an argument list on ',' and trims each argument: "a, b" gives "a" and "b". Blank text
     * gives no arguments.
     */
    public static ModuleModel[] parse(String params) {
        List<ModuleModel> models = new ArrayList<>();
        if (params != null && !params.trim().isEmpty()) {
            for (String param : params.split(",", -1)) {
                models.add(new ModuleModel(param.trim()));
            }
        }
        return models.toArray(new ModuleModel[0]);
    }

    @Override
    public String toString() {
        return value;
    }
    /** An argument given as JSON text (an object such as {"image": path}), kept as it is. */
    public static ModuleModel fromJson(String json) {
        return new ModuleModel(json);
    }
}

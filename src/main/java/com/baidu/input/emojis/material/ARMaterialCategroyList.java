package com.baidu.input.emojis.material;

import java.util.ArrayList;
import java.util.List;

/**
 * The AR material categories as the server lists them (parsed by gson). The spelling of the
 * class name follows the server's field names.
 */
public class ARMaterialCategroyList {
    public List<ARMaterialCategroy> list = new ArrayList<>();

    public List<ARMaterialCategroy> getMaterialCategories() {
        return list;
    }

    /** One category tab: its id, name and icon. */
    public static class ARMaterialCategroy {
        public int id;
        public int type;
        public String name;
        public String iconUrl;
        /** The second-level categories of a type-2 category. */
        public List<ARMaterialCategroy> sub = new ArrayList<>();

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        /** The icon that the category strip shows (its url). */
        public Object getIcon() {
            return iconUrl;
        }

        /** The first category (id 0), for a selection made before any category was picked. */
        public static ARMaterialCategroy getDefault() {
            return new ARMaterialCategroy();
        }
    }
}

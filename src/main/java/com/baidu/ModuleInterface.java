package com.baidu;

import java.util.List;

/** The scene module, looked up through {@link ServiceLocator2}: the scene groups the core suggests in. */
public interface ModuleInterface {
    /** The ids (Integer) of the scene groups that match the filter; every group for null. */
    List<Integer> getSceneGroups(String filter);
}

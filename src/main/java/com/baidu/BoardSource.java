package com.baidu;

import androidx.collection.ArrayMap;
import java.util.List;

/**
 * The style table of a loaded skin, addressed by index: its entries, images, facades, event
 * layouts and named pages. {@link ProxyDataNode} serves it from a parsed css.
 */
public interface BoardSource {
    EntryBase getItem(int id);

    EntryBase[] getItems();

    EventTrigger getElement(int id);

    TintableDrawable getProperty(int id);

    FacadeDrawer getNodeAt(int id);

    FacadeDrawer getNode(int id);

    LayoutSpec findFirst(int id, EventTrigger eventTrigger);

    List<LayoutSpec> findNodes(int id, EventTrigger eventTrigger);

    void collect(List<EventTrigger> list, int depth);

    void addAll(List<EventTrigger> list);

    ArrayMap<String, List<StyleIndex>> getMap();

    PageDataSource find(EventTrigger eventTrigger, String name);

    PageDataSource getByName(String name);

    PageDataSource getChild(int index);

    List<PageDataSource> getChildren();

    FacadeDrawer getMeasure(int measureMode);

    List<PageDataSource> getAllChildren();

    PageDataSource getParent(int index);

    /** The sub-boards (vertex boards) of the skin; board 0 is the main one. None by default. */
    default VertexBoard[] getVertices() {
        return null;
    }
}

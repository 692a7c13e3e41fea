package com.baidu;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The style table ({@link BoardSource}) of a skin loaded from its config messages: it serves the
 * shapes, drawables, style elements, light animations and scene elements that a
 * {@link SkinResources2} collected, by index, so that the keyboard reads such a skin the same way
 * as one parsed from a css file. Indexes are 1-based where SkinResources2 keeps them so.
 */
public class SkinResourceController implements BoardSource {
    public final SkinResources2 resources;

    public SkinResourceController(SkinResources2 resources) {
        this.resources = resources;
    }

    /** The shapes as an array, made on first use of {@link #getItems()}. */
    private EntryBase[] items;

    /** Drops what the controller made from the skin's lists, so the next lookup reads them afresh. */
    public synchronized void flush() {
        items = null;
    }

    @Override
    public EntryBase getItem(int id) {
        List<EntryBase> shapes = resources.shapes;
        return shapes != null && id >= 0 && id < shapes.size() ? shapes.get(id) : null;
    }

    @Override
    public synchronized EntryBase[] getItems() {
        List<EntryBase> shapes = resources.shapes;
        if (items == null && shapes != null) {
            items = shapes.toArray(new EntryBase[0]);
        }
        return items;
    }

    @Override
    public EventTrigger getElement(int id) {
        List<EventTrigger> attachments = resources.attachments;
        return attachments != null && id >= 0 && id < attachments.size() ? attachments.get(id) : null;
    }

    @Override
    public TintableDrawable getProperty(int id) {
        return resources.getRenderable(id);
    }

    @Override
    public FacadeDrawer getNodeAt(int id) {
        return resources.getStyleElement(id);
    }

    @Override
    public FacadeDrawer getNode(int id) {
        return resources.getElementByIndex(id);
    }

    @Override
    public LayoutSpec findFirst(int id, EventTrigger eventTrigger) {
        List<LayoutSpec> specs = resources.getLightElementLists(id, eventTrigger);
        return specs != null && !specs.isEmpty() ? specs.get(0) : null;
    }

    @Override
    public List<LayoutSpec> findNodes(int id, EventTrigger eventTrigger) {
        return resources.getLightElementLists(id, eventTrigger);
    }

    @Override
    public void collect(List<EventTrigger> list, int depth) {
        resources.collectLightBindings(list, depth);
    }

    @Override
    public void addAll(List<EventTrigger> list) {
        resources.copyAttachments(list);
    }

    @Override
    public ArrayMap<String, List<StyleIndex>> getMap() {
        ArrayMap<String, List<DataBox>> groups = resources.getKeyedGroups();
        if (groups == null) {
            return null;
        }
        ArrayMap<String, List<StyleIndex>> map = new ArrayMap<>();
        for (Map.Entry<String, List<DataBox>> entry : groups.entrySet()) {
            map.put(entry.getKey(), entry.getValue() != null ? new ArrayList<StyleIndex>(entry.getValue()) : null);
        }
        return map;
    }

    @Override
    public PageDataSource find(EventTrigger eventTrigger, String name) {
        return resources.findElementForBinding(eventTrigger, name);
    }

    @Override
    public PageDataSource getByName(String name) {
        return resources.findElementByKey(name);
    }

    @Override
    public PageDataSource getChild(int index) {
        return resources.getElementOrScene(index, false);
    }

    @Override
    public List<PageDataSource> getChildren() {
        return resources.getTopElements();
    }

    @Override
    public FacadeDrawer getMeasure(int measureMode) {
        return resources.getHudElement(measureMode);
    }

    @Override
    public List<PageDataSource> getAllChildren() {
        return resources.getBottomElements();
    }

    @Override
    public PageDataSource getParent(int index) {
        return resources.getSceneElementAt(index);
    }

    /**
     * A controller over a copy of the skin's resources in which the style element of page
     * pageIndex (1-based) is a copy of its own (see {@link SkinResources2#copy(int)}).
     */
    public Object copy(int pageIndex) throws CloneNotSupportedException {
        return new SkinResourceController((SkinResources2) resources.copy(pageIndex));
    }
}

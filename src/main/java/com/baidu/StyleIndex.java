/*
 * Pairs a BoardSource with an integer index and forwards most calls to that source, passing the
 * index where the source call takes one. Methods that take their own index or name, and the list,
 * map and update methods, ignore the stored index. The source is fixed at construction and must be
 * non-null, while the index changes only through reset. clone builds a new instance around a copy
 * of the source made for the current index.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class StyleIndex implements Cloneable {
    public BoardSource fetcher;
    public int index;

    public StyleIndex(BoardSource fetcher, int index) {
        AppMethodBeat.i(78479);
        this.fetcher = null;
        this.index = 0;
        // A null source is rejected with IllegalArgumentException; the index is not range-checked
        // here.
        if (fetcher == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("resource fetcher cannot be null");
            AppMethodBeat.o(78479);
            throw illegalArgumentException;
        }
        this.fetcher = fetcher;
        this.index = index;
        AppMethodBeat.o(78479);
    }

    public EntryBase getStyle() {
        AppMethodBeat.i(78493);
        EntryBase entryBase = this.fetcher.getItem(this.index);
        AppMethodBeat.o(78493);
        return entryBase;
    }

    public TintableDrawable getPalette() {
        AppMethodBeat.i(78496);
        TintableDrawable drawables = this.fetcher.getProperty(this.index);
        AppMethodBeat.o(78496);
        return drawables;
    }

    public FacadeDrawer getShape() {
        AppMethodBeat.i(78498);
        FacadeDrawer drawable = this.fetcher.getNode(this.index);
        AppMethodBeat.o(78498);
        return drawable;
    }

    public FacadeDrawer getDrawable() {
        AppMethodBeat.i(78504);
        FacadeDrawer drawables = this.fetcher.getNodeAt(this.index);
        AppMethodBeat.o(78504);
        return drawables;
    }

    public FacadeDrawer getFont() {
        AppMethodBeat.i(78508);
        FacadeDrawer resDrawable = this.fetcher.getMeasure(this.index);
        AppMethodBeat.o(78508);
        return resDrawable;
    }

    /**
     * Returns null for a null index and otherwise gives the same result as getShape.
     */
    public static FacadeDrawer styleOf(StyleIndex index) {
        AppMethodBeat.i(78502);
        if (index != null) {
            FacadeDrawer shape = index.getShape();
            AppMethodBeat.o(78502);
            return shape;
        }
        AppMethodBeat.o(78502);
        return null;
    }

    public List<LayoutSpec> findItems(EventTrigger type) {
        AppMethodBeat.i(78518);
        List<LayoutSpec> styles = this.fetcher.findNodes(this.index, type);
        AppMethodBeat.o(78518);
        return styles;
    }

    @Deprecated
    public LayoutSpec findFirstItem(EventTrigger type) {
        AppMethodBeat.i(78513);
        LayoutSpec style = this.fetcher.findFirst(this.index, type);
        AppMethodBeat.o(78513);
        return style;
    }

    public PageDataSource getItem(int index) {
        AppMethodBeat.i(78523);
        // The parameter shadows the field, so the stored index is not used.
        PageDataSource child = this.fetcher.getChild(index);
        AppMethodBeat.o(78523);
        return child;
    }

    public PageDataSource getItemByName(String name) {
        AppMethodBeat.i(78526);
        PageDataSource child = this.fetcher.getByName(name);
        AppMethodBeat.o(78526);
        return child;
    }

    public PageDataSource getItemIn(EventTrigger type, String name) {
        AppMethodBeat.i(78532);
        PageDataSource child = this.fetcher.find(type, name);
        AppMethodBeat.o(78532);
        return child;
    }

    public PageDataSource getColor() {
        AppMethodBeat.i(78534);
        // Asks the source for the parent of the stored index.
        PageDataSource parent = this.fetcher.getParent(this.index);
        AppMethodBeat.o(78534);
        return parent;
    }

    public List<PageDataSource> getColorList() {
        AppMethodBeat.i(78539);
        // getAllChildren here and getChildren in getColors are different source calls, and neither
        // uses the index.
        List<PageDataSource> parents = this.fetcher.getAllChildren();
        AppMethodBeat.o(78539);
        return parents;
    }

    public List<PageDataSource> getColors() {
        AppMethodBeat.i(78544);
        List<PageDataSource> children = this.fetcher.getChildren();
        AppMethodBeat.o(78544);
        return children;
    }

    public ArrayMap<String, List<StyleIndex>> getMap() {
        AppMethodBeat.i(78550);
        ArrayMap<String, List<StyleIndex>> map = this.fetcher.getMap();
        AppMethodBeat.o(78550);
        return map;
    }

    public int getIndex() {
        return this.index;
    }

    /** The id of the facade that this index names in its style table: the index itself. */
    public int getFacadeId() {
        return this.index;
    }

    public void updateItems(List<EventTrigger> list) {
        AppMethodBeat.i(78555);
        // Passes the list to addAll without the index, while appendItems passes it to collect
        // together with the stored index.
        this.fetcher.addAll(list);
        AppMethodBeat.o(78555);
    }

    public void appendItems(List<EventTrigger> sources) {
        AppMethodBeat.i(78554);
        this.fetcher.collect(sources, this.index);
        AppMethodBeat.o(78554);
    }

    public void reset() {
        // Only the index is reset; the source stays the same.
        this.index = 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        AppMethodBeat.i(78561);
        StyleIndex resourceIndex;
        // Any source that is not a ProxyDataNode is cast to SkinResourceController, so a source of
        // any other type makes clone throw ClassCastException. In both branches copy receives the
        // current index, and the new instance gets that same index.
        if (this.fetcher instanceof ProxyDataNode) {
            resourceIndex = new StyleIndex((ProxyDataNode) ((ProxyDataNode) this.fetcher).copy(this.index), this.index);
        } else {
            resourceIndex = new StyleIndex((SkinResourceController) ((SkinResourceController) this.fetcher).copy(this.index), this.index);
        }
        AppMethodBeat.o(78561);
        return resourceIndex;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(78490);
        // Example: a source whose toString gives "S" and index 4 produce "StyleIndex{S,4}".
        String str = "StyleIndex{" + this.fetcher + "," + this.index + "}";
        AppMethodBeat.o(78490);
        return str;
    }
}

/*
 * A board source that forwards style, rule, node and layout lookups to a CssLoader and holds its
 * own array of entries. Each forwarding method returns null while source is null, which is also
 * the state after clear(). setItems keeps maxIndex as the last array index, and copy builds a
 * separate node with cloned styles and cloned entries. The tree-navigation methods return null
 * here, and addAll is unsupported.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ProxyDataNode implements BoardSource {

    /**
     * Null either from construction or after clear(); every forwarding method checks it first.
     */
    public CssLoader source;
    public EntryBase[] items = null;
    /**
     * Length minus one of items, or 0 when items is null; an empty array gives -1.
     */
    public int maxIndex = 0;

    public ProxyDataNode(CssLoader source) {
        super();
        this.source = source;
    }

    public void setItems(EntryBase[] items) {
        this.items = items;
        this.maxIndex = items == null ? 0 : items.length - 1;
    }

    @Override
    public EntryBase getItem( int id) {
        // Ids 1 through maxIndex return the entry, while 0, negative and larger ids give null.
        // With three items, only ids 1 and 2 are served.
        return id > 0
                && id <= maxIndex ? items[id] : null;
    }

    @Override
    public EntryBase[] getItems() {
        return items;
    }

    @Override
    public EventTrigger getElement( int id) {
        AppMethodBeat.i(97847);
        if (source == null) {
            AppMethodBeat.o(97847);
            return null;
        }
        EventTrigger eventTrigger = source.getStyleSource(id);
        AppMethodBeat.o(97847);
        return eventTrigger;
    }

    @Override
    public TintableDrawable getProperty( int id) {
        AppMethodBeat.i(97852);
        if (source == null) {
            AppMethodBeat.o(97852);
            return null;
        }
        TintableDrawable property = source.findRule(id);
        AppMethodBeat.o(97852);
        return property;
    }

    @Override
    public FacadeDrawer getNodeAt( int id) {
        AppMethodBeat.i(97867);
        if (source == null) {
            AppMethodBeat.o(97867);
            return null;
        }
        // getNodeAt and getNode both resolve through source.getStyle, so they return the same
        // result for an id.
        FacadeDrawer facadeDrawer = source.getStyle(id);
        AppMethodBeat.o(97867);
        return facadeDrawer;
    }

    @Override
    public FacadeDrawer getNode( int id) {
        AppMethodBeat.i(97861);
        if (source == null) {
            AppMethodBeat.o(97861);
            return null;
        }
        FacadeDrawer facadeDrawer = source.getStyle(id);
        AppMethodBeat.o(97861);
        return facadeDrawer;
    }

    @Override
    public LayoutSpec findFirst( int id , EventTrigger eventTrigger) {
        AppMethodBeat.i(97893);
        if (source == null) {
            AppMethodBeat.o(97893);
            return null;
        }
        LayoutSpec layout = source.getLayout(id, eventTrigger);
        AppMethodBeat.o(97893);
        return layout;
    }

    @Override
    public List<LayoutSpec> findNodes( int id , EventTrigger eventTrigger) {
        AppMethodBeat.i(97910);
        if (source == null) {
            AppMethodBeat.o(97910);
            return null;
        }
        // Wraps the single layout lookup into a list of zero or one element; a null source gives
        // null rather than an empty list.
        LayoutSpec layout = source.getLayout(id, eventTrigger);
        List<LayoutSpec> layouts = new ArrayList<>();
        if (layout != null) {
            layouts.add(layout);
        }
        AppMethodBeat.o(97910);
        return layouts;
    }

    public String getSourceName() {
        AppMethodBeat.i(97945);
        if (source == null) {
            AppMethodBeat.o(97945);
            return null;
        }
        String sourceName = source.getBasePath();
        AppMethodBeat.o(97945);
        return sourceName;
    }

    /**
     * Drops the loader and entries, so later lookups return null and getItem returns null for
     * every id.
     */
    public void clear() {
        this.source = null;
        this.items = null;
        this.maxIndex = 0;
    }

    @Override
    public void collect(List<EventTrigger> list , int depth) {
        AppMethodBeat.i(97939);
        if (this.source != null) {
            this.source.collectStyle(list, depth);
        }
        AppMethodBeat.o(97939);
    }

    @Override
    public void addAll(List<EventTrigger> list) {
        AppMethodBeat.i(97943);
        UnsupportedOperationException exception = new UnsupportedOperationException();
        AppMethodBeat.o(97943);
        throw exception;
    }

    @Override
    public ArrayMap<String, List<StyleIndex>> getMap() {
        return null;
    }

    @Override
    public PageDataSource find(EventTrigger eventTrigger , String name) {
        return null;
    }

    @Override
    public PageDataSource getByName( String name) {
        return null;
    }

    @Override
    public PageDataSource getChild( int index) {
        return null;
    }

    @Override
    public List<PageDataSource> getChildren() {
        return null;
    }

    @Override
    public FacadeDrawer getMeasure( int measureMode) {
        return null;
    }

    @Override
    public List<PageDataSource> getAllChildren() {
        return null;
    }

    @Override
    public PageDataSource getParent( int index) {
        return null;
    }

    public Object copy( int mode) throws CloneNotSupportedException {
        AppMethodBeat.i(97961);
        // The loader is cloned with the same mode; when source is null, the copy has no loader.
        CssLoader sourceLoader = source == null ? null : (CssLoader) source
                .cloneStyles( mode);
        ProxyDataNode proxyDataNode = new ProxyDataNode(sourceLoader);
        // maxIndex is copied as is, matching the new array of equal length.
        proxyDataNode.maxIndex = maxIndex;
        if (items != null) {
            proxyDataNode.items = new EntryBase[items.length];
            int index = 0;
            while (index < items.length) {
                // Entries are cloned by type. ScaledPosition and IndexEntry entries are cloned,
                // while any other entry type and null slots stay null in the copy.
                if (items[index] instanceof ScaledPosition) {
                    proxyDataNode.items[index] = (ScaledPosition) ((ScaledPosition) items[index])
                            .clone();
                } else if (items[index] instanceof IndexEntry) {
                    proxyDataNode.items[index] = (IndexEntry) ((IndexEntry) items[index])
                            .clone();
                }
                index++;
            }
        }
        AppMethodBeat.o(97961);
        return proxyDataNode;
    }

}

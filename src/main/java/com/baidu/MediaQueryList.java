/*
 * An ordered, growable list of MediaQuery objects that also serves as a TextProvider. getCount is
 * the number of queries, and getText(i) reads the query at index i through getQuery. addQueryText
 * wraps a string in a new MediaQuery and appends it through addQuery. toString joins the getText
 * results with a comma and a space, so three queries give "a, b, c" and no queries give an empty
 * string.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.template.cssparser.parser.media.MediaQuery;

import java.util.ArrayList;
import java.util.List;

public class MediaQueryList extends LocatorHolder implements TextProvider {
    public final List<MediaQuery> queries = new ArrayList();

    public MediaQueryList() {
        AppMethodBeat.i(108063);
        AppMethodBeat.o(108063);
    }

    public void addQuery(MediaQuery media) {
        AppMethodBeat.i(108087);
        this.queries.add(media);
        AppMethodBeat.o(108087);
    }

    public void addQueryText(String query) {
        AppMethodBeat.i(108081);
        addQuery(new MediaQuery(query));
        AppMethodBeat.o(108081);
    }

    @Override // com.baidu.TextProvider
    public int getCount() {
        AppMethodBeat.i(108068);
        int count = this.queries.size();
        AppMethodBeat.o(108068);
        return count;
    }

    @Override // com.baidu.TextProvider
    public String getText(int i) {
        AppMethodBeat.i(108072);
        String text = getQuery(i).k();
        AppMethodBeat.o(108072);
        return text;
    }

    /**
     * Indexes the backing ArrayList, so an index outside 0..count-1 throws
     * IndexOutOfBoundsException.
     */
    public MediaQuery getQuery(int i) {
        AppMethodBeat.i(108076);
        MediaQuery query = this.queries.get(i);
        AppMethodBeat.o(108076);
        return query;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(108099);
        StringBuilder sb = new StringBuilder();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            sb.append(getText(i));
            if (i < count - 1) {
                sb.append(", ");
            }
        }
        String result = sb.toString();
        AppMethodBeat.o(108099);
        return result;
    }
}

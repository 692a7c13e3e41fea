package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.antlr.v4.runtime.RecognitionException;

/**
 * Tree node whose ordered children live in list d, created on the first add, so a null d means no
 * children. Every append goes through a(T). The msc and fsc overloads first call a(this) on the
 * child and then append it. Lookups by position, by class occurrence, or by token type on msc
 * children return null when the index is out of range or nothing matches. a(Class) returns an
 * empty list instead of null.
 */
public class cpc extends epc {
    public List<hsc> d;
    public RecognitionException g;
    public gpc e;
    public gpc f;

    public void a(isc listener) {
    }

    public void b(isc listener) {
    }

    public cpc() {
    }

    public cpc(cpc parent, int i) {
        super(parent, i);
    }

    public <T extends hsc> T a(T child) {
        AppMethodBeat.i(44205);
        // The list is created on first use; getChildCount and every lookup treat a null list as
        // zero children.
        if (this.d == null) {
            this.d = new ArrayList();
        }
        this.d.add(child);
        AppMethodBeat.o(44205);
        return child;
    }

    public epc b(epc child) {
        AppMethodBeat.i(44207);
        a((hsc) child);
        AppMethodBeat.o(44207);
        return child;
    }

    public void d() {
        AppMethodBeat.i(44231);
        List<hsc> list = this.d;
        if (list != null) {
            // Drops the most recently appended child; with a null list nothing happens.
            list.remove(list.size() - 1);
        }
        AppMethodBeat.o(44231);
    }

    @Override // com.baidu.epc
    public int getChildCount() {
        AppMethodBeat.i(44281);
        List<hsc> list = this.d;
        int size = list != null ? list.size() : 0;
        AppMethodBeat.o(44281);
        return size;
    }

    /**
     * Delegates to a(Class, int), narrowing the result type to cpc subtypes.
     */
    public <T extends cpc> T b(Class<? extends T> cls, int index) {
        AppMethodBeat.i(44268);
        T child = a(cls, index);
        AppMethodBeat.o(44268);
        return child;
    }

    public msc a(msc terminal) {
        AppMethodBeat.i(44211);
        terminal.a(this);
        a((hsc) terminal);
        AppMethodBeat.o(44211);
        return terminal;
    }

    public fsc a(fsc errorNode) {
        AppMethodBeat.i(44213);
        errorNode.a(this);
        a((hsc) errorNode);
        AppMethodBeat.o(44213);
        return errorNode;
    }

    @Override // com.baidu.epc
    public hsc a(int index) {
        AppMethodBeat.i(44239);
        List<hsc> list = this.d;
        hsc child = null;
        // A negative or too-large index returns null instead of throwing.
        if (list != null && index >= 0 && index < list.size()) {
            child = this.d.get(index);
        }
        AppMethodBeat.o(44239);
        return child;
    }

    public <T extends hsc> T a(Class<? extends T> cls, int index) {
        AppMethodBeat.i(44247);
        List<hsc> list = this.d;
        // The index is checked against the total child count. An index at or above that count can
        // never match, so null is returned early.
        if (list == null || index < 0 || index >= list.size()) {
            AppMethodBeat.o(44247);
            return null;
        }
        int count = -1;
        for (hsc child : this.d) {
            // count starts at -1 and rises only for children of cls, so index 0 is the first
            // match. With children [X, Y, X], cls X and index 1, the third child is returned.
            if (cls.isInstance(child) && (count = count + 1) == index) {
                T cast = cls.cast(child);
                AppMethodBeat.o(44247);
                return cast;
            }
        }
        AppMethodBeat.o(44247);
        return null;
    }

    public msc a(int type, int index) {
        AppMethodBeat.i(44255);
        List<hsc> list = this.d;
        if (list == null || index < 0 || index >= list.size()) {
            AppMethodBeat.o(44255);
            return null;
        }
        int count = -1;
        for (hsc child : this.d) {
            if (child instanceof msc) {
                msc terminal = (msc) child;
                // Only msc children whose b().getType() equals type are counted; other children
                // are skipped without advancing count.
                if (terminal.b().getType() == type && (count = count + 1) == index) {
                    AppMethodBeat.o(44255);
                    return terminal;
                }
            }
        }
        AppMethodBeat.o(44255);
        return null;
    }

    public <T extends cpc> List<T> a(Class<? extends T> cls) {
        AppMethodBeat.i(44275);
        List<hsc> list = this.d;
        List<T> list2 = null;
        // With no children, or no match, a shared immutable empty list comes back. The result list
        // is allocated only on the first match.
        if (list == null) {
            List<T> emptyList = Collections.emptyList();
            AppMethodBeat.o(44275);
            return emptyList;
        }
        for (hsc child : list) {
            if (cls.isInstance(child)) {
                if (list2 == null) {
                    list2 = new ArrayList<>();
                }
                list2.add(cls.cast(child));
            }
        }
        if (list2 == null) {
            List<T> emptyList2 = Collections.emptyList();
            AppMethodBeat.o(44275);
            return emptyList2;
        }
        AppMethodBeat.o(44275);
        return list2;
    }
}

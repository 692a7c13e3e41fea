/*
 * Pager adapter whose pages are the list's elements, added to and removed from the container by
 * position. Positions are clamped into range before any lookup, and getCount reports zero for a
 * null list. isViewFromObject matches by identity because instantiateItem returns the page element
 * itself. Each removal first builds an AspectJ join point from a call-site descriptor created in
 * the static initializer and hands it to ViewRemovalAspect.
 */
package com.baidu;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddrListPagerAdapter extends hq {
    public static JoinPoint.StaticPart removeViewCallSite = null;
    public List<Address> addresses;

    public AddrListPagerAdapter(List<Address> list) {
        this.addresses = list;
    }

    /**
     * Clamps into [0, size-1]; for example, with 3 items, -2 gives 0 and 7 gives 2. An empty list
     * gives -1, and a null list gives 0.
     */
    public final int clampPosition(int i) {
        AppMethodBeat.i(87686);
        if (this.addresses == null) {
            AppMethodBeat.o(87686);
            return 0;
        }
        if (i < 0) {
            i = 0;
        }
        if (i >= this.addresses.size()) {
            i = this.addresses.size() - 1;
        }
        AppMethodBeat.o(87686);
        return i;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        try {
            AppMethodBeat.i(87692);
            View view = this.addresses.get(clampPosition(i));
            JoinPoint joinPoint = Factory.makeJP(removeViewCallSite, this, viewGroup, view);
            ViewRemovalAspect.getInstance().onRemoveView(joinPoint);
            viewGroup.removeView(view);
            AppMethodBeat.o(87692);
        } catch (Throwable thrown) {
            // Checked throwables from the aspect pass through unchanged rather than being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getCount() {
        return this.addresses == null ? 0 : this.addresses.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(87698);
        int position = clampPosition(i);
        viewGroup.addView(this.addresses.get(position));
        Object obj = this.addresses.get(position);
        AppMethodBeat.o(87698);
        return obj;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    static {
        AppMethodBeat.i(87712);
        ajc$preClinit();
        AppMethodBeat.o(87712);
    }

    public static void ajc$preClinit() {
        AppMethodBeat.i(87718);
        Factory factory = new Factory("AddrListPagerAdapter.java", AddrListPagerAdapter.class);
        // Describes the call site as ViewGroup.removeView taking one View parameter named view and
        // returning void.
        removeViewCallSite = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 3);
        AppMethodBeat.o(87718);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

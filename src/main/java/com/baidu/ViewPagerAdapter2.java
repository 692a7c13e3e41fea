/*
 * Pager adapter over a list of views, where each page's key object is its view. instantiateItem
 * inserts the view at index 0 of the container and returns it, and isViewFromObject compares by
 * identity. destroyItem dispatches a join point describing its removeView call to TraceDispatcher,
 * then removes the view. The static initializer runs ajc$preClinit, which builds the descriptor
 * destroyItem needs.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerAdapter2 extends ViewPagerAdapterBase {
    
    public List<View> views;
    
    public ViewPagerAdapter2(List<View> views){
        this.views = views;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(47321);
        // A null list yields zero pages.
        int count = views == null ? 0:views.size();
        AppMethodBeat.o(47321);
        return count;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        AppMethodBeat.i(47337);
        // The container must be a ViewPager, or this cast throws ClassCastException.
        ViewPager v = (ViewPager)container;
        View view = views.get(position);
        JoinPoint point = Factory.makeJP(removeViewJoinPoint, (Object)this, (Object)v, (Object)view);
        TraceDispatcher.getInstance().dispatch(point);
        v.removeView(view);
        AppMethodBeat.o(47337);
    }

    public static JoinPoint.StaticPart removeViewJoinPoint = null;

    static {
        AppMethodBeat.i(47352);
        ajc$preClinit();
        AppMethodBeat.o(47352);
    }

    public static void ajc$preClinit() {
        AppMethodBeat.i(47360);
        Factory factory = new Factory("ViewPagerAdapter.java", ViewPagerAdapter2.class);
        removeViewJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeView", "com.baidu.input.layout.widget.ViewPager", "android.view.View", "view", "", "void"), 30);
        AppMethodBeat.o(47360);
    }
  
    @Override
    public Object instantiateItem(View container, int position) {
        AppMethodBeat.i(47342);
        ((ViewPager)container).addView(views.get(position),0);
        Object thisView = views.get(position);
        AppMethodBeat.o(47342);
        return thisView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}

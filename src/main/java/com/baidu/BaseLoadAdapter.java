/*
 * A RecyclerView adapter for a paged list that adds one footer row after its content items.
 * According to loadState, the footer shows a loading animation, a "no more" tip, an error tip that
 * retries on tap, or nothing. Subclasses supply content view types, holders and binding through
 * the three abstract methods, while the footer uses view type 1282 and a BottomViewHolder. Data
 * arrives through updateData and insertItem, and a pending currentItem is moved to the top of the
 * list. The attached RecyclerView is kept for posting refreshes; on detach, release empties the
 * list and removes that view from its parent.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseLoadAdapter<T extends ArBaseBean> extends ContextRecyclerAdapter {
    public static JoinPoint.StaticPart removeAllViewsPoint = null;
    public static JoinPoint.StaticPart removeViewPoint = null;
    public static final String TAG;
    /**
     * Footer holder from the latest footer bind; the delayed hide in state 19 and
     * setHasMore(false) act on whatever it holds at that moment.
     */
    public RecyclerView.ViewHolder currentHolder;
    /**
     * Item waiting to be placed at index 0 by moveCurrentToTop; it is cleared only once placed, so
     * it stays pending while the list is empty or its id is -1.
     */
    public T currentItem;
    public boolean hasMore = true;
    /**
     * The list from the constructor or updateData is kept by reference and changed in place by
     * clear, addAll, add and remove; it may be null.
     */
    public List<T> items;
    // footer state: 18 loading, 19 no more data, 20 load error, 21 hidden
    public int loadState = 18;
    public RecyclerView recyclerView;

    static {
        initJoinPoints();
        TAG = BaseLoadAdapter.class.getSimpleName() + "_log";
    }

    public BaseLoadAdapter(Context context, List<T> list) {
        super(context);
        this.items = list;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("ArBaseLoadAdapter.java", BaseLoadAdapter.class);
        removeAllViewsPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "androidx.recyclerview.widget.RecyclerView", "", "", "", "void"), 315);
        removeViewPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 316);
    }

    /**
     * Starts the animation only when the view is not already visible, so rebinding a loading
     * footer does not restart it.
     */
    public final void showAnimation(LottieAnimationView lottieAnimationView) {
        if (lottieAnimationView.getVisibility() != View.VISIBLE) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
        }
    }

    public abstract void bindContentHolder(RecyclerView.ViewHolder viewHolder, int i);

    public void clearItems() {
        if (!CollectionUtils2.isEmpty(this.items)) {
            this.items.clear();
        }
    }

    public abstract RecyclerView.ViewHolder createContentHolder(ViewGroup viewGroup, int i);

    public abstract int getContentItemViewType(int i);

    public T getItem(int i) {
        if (CollectionUtils2.isEmpty(this.items)) {
            return null;
        }
        return this.items.get(i);
    }

    /**
     * A null or empty list gives 0, so no footer appears; with 5 items the count is 6.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<T> list = this.items;
        if (list == null || list.isEmpty()) {
            return 0;
        }
        // one extra row for the footer
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // The footer is the position equal to the item count, e.g. position 5 of 5 items; subclass
        // content types must differ from 1282, which onCreateViewHolder reserves for the footer.
        if (i == this.items.size()) {
            return 1282;
        }
        return getContentItemViewType(i);
    }

    public int getLoadState() {
        return this.loadState;
    }

    public final void hideAnimation(LottieAnimationView lottieAnimationView) {
        if (lottieAnimationView.getVisibility() != View.GONE) {
            lottieAnimationView.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * Sets state 21 even for a null holder, so later binds keep the footer hidden until another
     * state is set; the hide itself is posted, so it runs after the current call returns.
     */
    public void hideItemView(RecyclerView.ViewHolder viewHolder) {
        this.loadState = 21;
        if (viewHolder == null) {
            return;
        }
        View view = viewHolder.itemView;
        if (view != null && view.getVisibility() != View.GONE) {
            viewHolder.itemView.post(new Runnable() {
                public final void run() {
                    viewHolder.itemView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * With an existing list, moveCurrentToTop adds the item only when it is a ContentItem2 with an
     * id other than -1 and the list is non-empty; otherwise it waits in currentItem. A null list
     * becomes a new list holding just the item, with currentItem left set.
     */
    public void insertItem(T t) {
        this.currentItem = t;
        List<T> list = this.items;
        if (list != null) {
            moveCurrentToTop();
        } else {
            list = new ArrayList<>();
            this.items = list;
            list.add(0, t);
        }
        RecyclerView attachedView = this.recyclerView;
        if (attachedView != null) {
            attachedView.post(this::notifyDataSetChanged);
        }
    }

    public boolean isHasMore() {
        return this.hasMore;
    }

    /**
     * Finds the first item with the same id, removes it and inserts currentItem at index 0 even
     * without a match; e.g. ids [3, 7, 9] with currentItem id 7 become [7, 3, 9]. Items that are
     * not ContentItem2 get id -1 and stay pending.
     */
    public final void moveCurrentToTop() {
        ArBaseBean arBaseBean = this.currentItem;
        if (arBaseBean != null) {
            long id = arBaseBean instanceof ContentItem2 ? ((ContentItem2) arBaseBean).getId() : -1;
            if (this.items.size() != 0 && id != -1) {
                Iterator<T> it = this.items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        arBaseBean = null;
                        break;
                    }
                    arBaseBean = it.next();
                    if (arBaseBean.getId() == id) {
                        break;
                    }
                }
                if (arBaseBean != null) {
                    this.items.remove(arBaseBean);
                }
                this.items.add(0, this.currentItem);
                this.currentItem = null;
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView attachedView) {
        super.onAttachedToRecyclerView(attachedView);
        this.recyclerView = attachedView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only a footer-type position with a BottomViewHolder is bound as a footer; any other pair
        // goes to bindContentHolder.
        if (getItemViewType(i) != 1282 || !(viewHolder instanceof BottomViewHolder)) {
            bindContentHolder(viewHolder, i);
            return;
        }
        BottomViewHolder bottomViewHolder = (BottomViewHolder) viewHolder;
        LottieAnimationView lottieAnimationView = bottomViewHolder.loadingView;
        TextView textView = bottomViewHolder.titleView;
        View view = viewHolder.itemView;
        if (view != null) {
            this.currentHolder = viewHolder;
            int state = this.loadState;
            if (state == 18) {
                showItemView(viewHolder);
                showAnimation(lottieAnimationView);
                if (textView.getVisibility() != View.GONE) {
                    textView.setVisibility(View.GONE);
                }
                // Dropping the listener stops a retry listener left from an earlier error bind
                // from firing.
                viewHolder.itemView.setOnClickListener(null);
            } else if (state == 19) {
                showItemView(viewHolder);
                hideAnimation(lottieAnimationView);
                textView.setText(StringResIds.ar_load_nomore_tip);
                if (textView.getVisibility() != View.VISIBLE) {
                    textView.setVisibility(View.VISIBLE);
                }
                viewHolder.itemView.setOnClickListener(null);
                // After 2000 ms the footer is hidden and the state becomes 21; the holder is read
                // when the task runs, not when it is scheduled.
                MainHandler.getDispatcher().postDelayed2(new Runnable() {
                    public final void run() {
                        BaseLoadAdapter.this.hideItemView(BaseLoadAdapter.this.currentHolder);
                    }
                }, 2000);
            } else if (state == 20) {
                showItemView(viewHolder);
                hideAnimation(lottieAnimationView);
                textView.setText(StringResIds.ar_load_err_tip);
                if (textView.getVisibility() != View.VISIBLE) {
                    textView.setVisibility(View.VISIBLE);
                }
                // A tap restarts the animation and calls retryLoad; since onLoadError cleared
                // hasMore, retryLoad sets state 18 and rebinds the footer as loading.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View clickedView) {
                        if (lottieAnimationView.getVisibility() != View.VISIBLE) {
                            lottieAnimationView.setVisibility(View.VISIBLE);
                            lottieAnimationView.playAnimation();
                        }
                        retryLoad();
                    }
                });
            } else if (state == 21) {
                hideItemView(viewHolder);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1282) {
            return new BottomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds5.ar_bottom_layout, viewGroup, false));
        }
        return createContentHolder(viewGroup, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onDetachedFromRecyclerView(RecyclerView detachedView) {
        super.onDetachedFromRecyclerView(detachedView);
        release();
    }

    public void release() {
        clearItems();
        if (this.context != null) {
            this.context = null;
        }
        RecyclerView attachedView = this.recyclerView;
        if (attachedView != null) {
            // each view removal is reported to the tracing aspect before it happens
            JoinPoint removeAllViewsJoinPoint = Factory.makeJP(removeAllViewsPoint, this, attachedView);
            StackTraceRecorder.getInstance().record(removeAllViewsJoinPoint);
            attachedView.removeAllViews();
            // The parent is read after removeAllViews and cast to ViewGroup before removeView is
            // called on it, so the RecyclerView must still have a parent here.
            ViewGroup parent = (ViewGroup) this.recyclerView.getParent();
            RecyclerView removedView = this.recyclerView;
            JoinPoint removeViewJoinPoint = Factory.makeJP(removeViewPoint, this, parent, removedView);
            StackTraceRecorder.getInstance().record(removeViewJoinPoint);
            parent.removeView(removedView);
            this.recyclerView = null;
        }
    }

    /**
     * Acts only when hasMore is false; setHasMore(true) then resets the state to 18 and rebinds
     * the footer.
     */
    public void retryLoad() {
        if (!isHasMore()) {
            setHasMore(true);
        }
    }

    /**
     * Turning hasMore off while loading hides the footer and leaves state 21, while states 19 and
     * 20 stay as they are; turning it on always resets to 18. The footer at items.size() is then
     * rebound, so items must not be null.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (!this.hasMore && this.loadState == 18) {
            hideItemView(this.currentHolder);
        }
        if (hasMore) {
            this.loadState = 18;
        }
        notifyItemChanged(this.items.size(), TAG);
    }

    /**
     * Rebinding in state 19 shows the tip and schedules the footer to hide 2000 ms later.
     */
    public void showNoMore() {
        this.hasMore = false;
        this.loadState = 19;
        notifyItemChanged(this.items.size(), TAG);
    }

    public final void showItemView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.itemView.getVisibility() == View.GONE) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With an existing list, new items are appended, the pending item is placed, and
     * setHasMore(false) stops a loading footer; z also posts a full refresh. Without a list, the
     * passed list is adopted and nothing is notified.
     */
    @Override
    public void updateData(List list, boolean z) {
        List<T> currentItems = this.items;
        if (currentItems != null) {
            currentItems.addAll(list);
            moveCurrentToTop();
            setHasMore(false);
            if (z) {
                RecyclerView attachedView = this.recyclerView;
                if (attachedView != null) {
                    attachedView.post(new Runnable() {
                        public final void run() {
                            BaseLoadAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            }
        } else {
            this.items = list;
        }
    }

    /**
     * Sets state 20, so the next footer bind shows the error tip, which a touch turns into another
     * load.
     */
    public void onLoadError() {
        this.hasMore = false;
        this.loadState = 20;
        if (this.items != null) {
            notifyItemChanged(this.items.size(), TAG);
        }
    }
}

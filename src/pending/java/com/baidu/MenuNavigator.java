/*
 * Shows the items of an Android Menu as a vertical RecyclerView list, one row per item with title,
 * condensed title as summary, icon and an optional arrow. createRecyclerView builds the view and
 * adapter once; the adapter snapshots the menu into MenuItemData when built and on refresh. Row
 * clicks pass through the shared clickListener to the OnMenuItemClickListener, with the adapter's
 * refreshing flag raised meanwhile so a reload requested inside the callback is skipped. Padding
 * is read on every layout pass, layoutRes only when new rows are created.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.meeting.ui.view.navigation.NavigationMenuItemView;
import com.baidu.input_vivo.R;

import java.util.ArrayList;

public class MenuNavigator {

    /**
     * Root view must be a NavigationMenuItemView, since bindItem and the click listener cast to
     * it, and must contain the ids MenuItemBaseHolder looks up.
     */
    public int layoutRes = R.layout.meeting_nav_item_view;
    public MenuAdapter menuAdapter;
    public Menu menu;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;
    /**
     * Insets applied around each row by ItemSpacingDecoration; paddingBottom also serves as the
     * first row's top inset.
     */
    public int paddingLeft, paddingRight, paddingBottom;

    public MenuNavigator(Context context, Menu menu) {
        AppMethodBeat.i(147542);
        // The inflater is kept for every row; view and adapter come later from createRecyclerView.
        inflater = LayoutInflater.from(context);
        this.menu = menu;
        AppMethodBeat.o(147542);
    }

    public OnMenuItemClickListener itemListener;

    public void setSelecting(boolean selecting) {
        // Drives the adapter's refreshing flag, which makes loadMenuItems return early while true;
        // without an adapter it does nothing.
        AppMethodBeat.i(147543);
        if (menuAdapter != null) {
            menuAdapter.setRefreshing(selecting);
        }
        AppMethodBeat.o(147543);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem item);
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingLeft(final int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
            AppMethodBeat.i(144318);
            outRect.left = paddingLeft;
            outRect.right = paddingRight;
            outRect.bottom = paddingBottom;
            // Only position 0 gets a top inset, equal to paddingBottom, so the first row has the
            // same gap above as every row has below.
            if (parent.getChildPosition(view) == 0) {
                outRect.top = paddingBottom;
            }
            AppMethodBeat.o(144318);
        }
    }

    public RecyclerView createRecyclerView(Context context) {
        AppMethodBeat.i(147544);
        // View and decoration are created once, so repeated calls do not stack decorations, but a
        // new layout manager is set each time.
        if (recyclerView == null) {
            this.recyclerView = new RecyclerView(context);
            recyclerView.addItemDecoration(new ItemSpacingDecoration());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter constructor already loads the menu, so no refresh is needed here.
        if (menuAdapter == null) {
            menuAdapter = new MenuAdapter();
        }
        recyclerView.setAdapter(menuAdapter);
        AppMethodBeat.o(147544);
        return recyclerView;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void refresh() {
        // Before createRecyclerView there is no adapter and this does nothing.
        AppMethodBeat.i(147545);
        if (menuAdapter != null) {
            menuAdapter.refresh();
        }
        AppMethodBeat.o(147545);
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppMethodBeat.i(119524);
            NavigationMenuItemView item = (NavigationMenuItemView) view;
            // Raising the flag makes a refresh from inside the callback skip the reload but still
            // call notifyDataSetChanged.
            setSelecting(true);
            if (itemListener != null) {
                itemListener.onMenuItemClick(item.getItemData());
            }
            setSelecting(false);
            AppMethodBeat.o(119524);
        }
    };

    public void setItemListener(OnMenuItemClickListener l) {
        this.itemListener = l;
    }

    public class MenuAdapter extends RecyclerView.Adapter<MenuItemBaseHolder> {
        /**
         * Rows read from this snapshot, not the menu, so menu changes show only after refresh.
         */
        public final ArrayList<MenuItemData> items;
        public boolean refreshing;

        public MenuAdapter() {
            AppMethodBeat.i(151917);
            items = new ArrayList<>();
            refreshing = false;
            loadMenuItems();
            AppMethodBeat.o(151917);
        }

        public MenuItemBaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
            AppMethodBeat.i(151918);
            final MenuItemViewHolder holder = new MenuItemViewHolder(inflater, parent, layoutRes, clickListener);
            AppMethodBeat.o(151918);
            return holder;
        }

        public void bindItem(MenuItemBaseHolder holder, int position) {
            AppMethodBeat.i(151919);
            // Binding ties the row to its MenuItem, which the click listener reads back through
            // getItemData.
            final NavigationMenuItemView item = (NavigationMenuItemView) holder.itemView;
            holder.title.setText(items.get(position).getTitle());
            holder.summary.setText(items.get(position).getSummary());
            holder.arrow.setVisibility(items.get(position).isShowArrow() ? View.VISIBLE : View.GONE);
            ((MenuItemViewHolder) holder).icon.setBackgroundDrawable(items.get(position).getIcon());
            item.initialize(items.get(position).getMenuItem());
            AppMethodBeat.o(151919);
        }

        public final void loadMenuItems() {
            AppMethodBeat.i(151921);
            // Re-entry guard, also set through setSelecting during clicks; items keep their
            // previous contents when skipped.
            if (refreshing) {
                AppMethodBeat.o(151921);
                return;
            }
            refreshing = true;
            // Cleared first, so an empty menu yields an empty list.
            items.clear();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                MenuItemData data = new MenuItemData();
                data.setTitle(item.getTitle());
                data.setSummary(item.getTitleCondensed());
                data.setIcon(item.getIcon());
                data.setMenuItem(item);
                // The arrow marks only the item whose title equals a fixed string resource; a null
                // title throws NullPointerException here.
                data.setShowArrow(item.getTitle().equals(
                    AppConfig3.getApplication().getString(R.string.meeting_note_main_more_title)));
                items.add(data);
            }
            refreshing = false;
            AppMethodBeat.o(151921);
        }

        public void refresh() {
            AppMethodBeat.i(151922);
            loadMenuItems();
            notifyDataSetChanged();
            AppMethodBeat.o(151922);
        }

        /**
         * Ids are positions, so an item's id changes when items before it are added or removed.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            AppMethodBeat.i(151920);
            int size = items.size();
            AppMethodBeat.o(151920);
            return size;
        }

        @Override
        public void onBindViewHolder(MenuItemBaseHolder holder, int position) {
            AppMethodBeat.i(151923);
            bindItem(holder, position);
            AppMethodBeat.o(151923);
        }

        @Override
        public MenuItemBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AppMethodBeat.i(151924);
            MenuItemBaseHolder holder = createItemViewHolder(parent, viewType);
            AppMethodBeat.o(151924);
            return holder;
        }

        public void setRefreshing(boolean refreshing) {
            this.refreshing = refreshing;
        }
    }

    public abstract static class MenuItemBaseHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImeTextView title;
        public ImeTextView summary;
        public ImageView arrow;

        /**
         * Views are found once per holder; icon and title ids come from com.baidu.speech.R,
         * summary and arrow from the app's R.
         */
        public MenuItemBaseHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(com.baidu.speech.R.id.icon);
            title = (ImeTextView) itemView.findViewById(com.baidu.speech.R.id.title);
            summary = (ImeTextView) itemView.findViewById(R.id.summary);
            arrow = (ImageView) itemView.findViewById(R.id.meeting_preview_arrow);
        }
    }

    public static class MenuItemViewHolder extends MenuItemBaseHolder {
        public MenuItemViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes,
            final View.OnClickListener clickListener) {
            // attachToRoot is false so RecyclerView attaches the row itself; the shared listener
            // then covers the whole row.
            super(inflater.inflate(layoutRes, parent, false));
            AppMethodBeat.i(145825);
            itemView.setOnClickListener(clickListener);
            AppMethodBeat.o(145825);
        }

    }
}

/*
 * Shows an editable list of corpus entries from LazyCorpusManger, leaving out the first two
 * entries of the list. The panel works in two modes kept in mode: 1 is the plain list and 2 is
 * editing, where rows show hide and drag-sort icons. setCurrentPage stores the mode and calls
 * refreshView, which reloads corpusList from the manager only in mode 1. The title button, run and
 * release ask for a mode change through notifyPageChange instead of setting mode directly. Hide
 * toggles and drag drops change corpusList in place and save it at once through saveCorpus, with
 * list positions shifted by two to reach corpus indexes.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeLayoutActivity;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.widget.VivoCustomActivityTitle;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input.lazy.LazyInfo;
import com.baidu.input_vivo.R;

import java.util.ArrayList;

@SuppressLint({"InflateParams"})
public final class LazyCorpusManagePanel extends PageNavigator implements View.OnClickListener, DragSortController.DragSortCallback, Runnable {
   public TextView titleButton;
   public View contentRoot;
   public View rootView;
   public ListView listView;
   public LazyCorpusManagePanel.LazyListAdapter adapter;
   public ArrayList<LazyInfo> corpusList;
   public DragSortController dragSorter;
   // 1 is the plain list and 2 is edit mode; refreshView finishes the activity for any other
   // value.
   public int mode = 1;
   public LazyCorpusManger corpusManager;
   public Activity activity2;
   // Set only by onDrop, so refresh reports its statistic only after at least one reorder.
   public boolean changed = false;

   public LazyCorpusManagePanel(ImeLayoutActivity _activity) {
      super(_activity);
      AppMethodBeat.i(136979);
      this.activity2 = _activity;
      // Resources and version info are set up before the layout is inflated, so the layout and the
      // strings below can use them.
      ResourceStrings.init(_activity, true);
      AppInitializer.initIfNeeded(_activity);
      AppInitializer.applyResources(_activity.getResources());
      AppInitializer.initVersionInfo(_activity);
      // Inflated with no parent; getView2 hands this root to the page host.
      this.rootView = LayoutInflater.from(this.activity2).inflate(R.layout.lazy_corpus_cate_manage, (ViewGroup)null);
      this.contentRoot = this.rootView.findViewById(R.id.my_lazy_corpus_root);
      View myLazy = this.rootView.findViewById(R.id.my_lazy_corpus);
      myLazy.setOnClickListener(this);
      // corpusList is still null here, so the adapter reports zero rows until refreshView runs in
      // mode 1.
      this.corpusManager = LazyCorpusManger.getInstance();
      this.initTitleBar();
      this.initListView();
      // When BitmapUtils.isEnabled() is true, this row and the title bar (see initTitleBar) take
      // the default candidate color instead of their layout backgrounds.
      if (BitmapUtils.isEnabled()) {
         myLazy.setBackgroundColor(ColorResolver2.getDefaultCandidateColor());
      }

      AppMethodBeat.o(136979);
   }

   // Hides the banner image, makes the panel the action bar's listener and sends title button
   // clicks to onClick, where they switch modes.
   public final void initTitleBar() {
      AppMethodBeat.i(136980);
      this.rootView.findViewById(R.id.banner_imageview).setVisibility(View.INVISIBLE);
      VivoCustomActivityTitle actionBar = (VivoCustomActivityTitle)this.rootView.findViewById(com.baidu.speech.R.id.action_bar);
      actionBar.setListener(this);
      actionBar.setHeading(this.activity2.getString(R.string.lazy_corpus_manger_title));
      this.titleButton = (ImeTextView)this.rootView.findViewById(R.id.bt_title);
      this.titleButton.setOnClickListener(this);
      this.titleButton.setVisibility(View.VISIBLE);
      if (BitmapUtils.isEnabled()) {
         actionBar.setBackgroundColor(ColorResolver2.getDefaultCandidateColor());
         this.titleButton.setBackgroundColor(ColorResolver2.getDefaultCandidateColor());
         this.rootView.findViewById(R.id.banner_back).setBackgroundColor(ColorResolver2.getDefaultCandidateColor());
      }

      AppMethodBeat.o(136980);
   }

   // The adapter gets this panel as its click listener, so clicks on row names and hide icons
   // reach onClick.
   public final void initListView() {
      AppMethodBeat.i(136993);
      this.adapter = this.new LazyListAdapter(this, this.activity2.getLayoutInflater());
      this.listView = (ListView)this.rootView.findViewById(R.id.item_list);
      this.listView.setFocusable(false);
      this.listView.setVerticalScrollBarEnabled(false);
      this.listView.setAnimationCacheEnabled(false);
      // -1 is opaque white as an ARGB color int, used for both the background and the cache color
      // hint.
      this.listView.setBackgroundColor(-1);
      this.listView.setCacheColorHint(-1);
      this.listView.setDividerHeight(0);
      // The drag controller wraps the list and starts drags only from a row's sort_button; with
      // this panel as callback, a finished drag reaches onDrop.
      this.dragSorter = new DragSortController(this.listView);
      this.dragSorter.setAdapter(this.adapter);
      this.dragSorter.setDragHandleId(R.id.sort_button);
      this.dragSorter.attach();
      this.dragSorter.setCallback(this);
      AppMethodBeat.o(136993);
   }

   // Sorting is turned off only when corpusList holds exactly one entry; that size includes the
   // two leading entries the adapter hides.
   public void updateSortState() {
      AppMethodBeat.i(136986);
      if (this.corpusList.size() == 1) {
         this.dragSorter.setSortEnabled(false);
      } else {
         this.dragSorter.setSortEnabled(true);
      }

      AppMethodBeat.o(136986);
   }

   public void loadCorpus() {
      AppMethodBeat.i(136981);
      // The list from the manager becomes the one that toggleHide and onDrop change and that
      // saveCorpus writes back.
      this.corpusList = this.corpusManager.getLazyInfos();
      AppMethodBeat.o(136981);
   }

   public final void saveCorpus() {
      AppMethodBeat.i(136990);
      LazyCorpusManger.saveCorpusList(this.corpusList);
      AppMethodBeat.o(136990);
   }

   // Mode 1 reloads from the manager, so the rows show the saved state. Mode 2 keeps the current
   // list and hides the my_lazy_corpus block. In both modes the adapter is told to redraw, because
   // getView picks which icons to show from the mode.
   public final void refreshView() {
      AppMethodBeat.i(136984);
      switch(this.mode) {
      case 1:
         this.loadCorpus();
         this.updateSortState();
         this.contentRoot.setVisibility(View.VISIBLE);
         this.adapter.notifyDataSetChanged();
         this.titleButton.setText(R.string.edit);
         break;
      case 2:
         this.contentRoot.setVisibility(View.GONE);
         this.updateSortState();
         this.adapter.notifyDataSetChanged();
         this.titleButton.setText(R.string.mini_map_complete);
         break;
      default:
         this.activity2.finish();
      }

      AppMethodBeat.o(136984);
   }

   @Override
   public void onClick(View blockView) {
      AppMethodBeat.i(137003);
      // Item name views also send their clicks here, but their id matches no case, so those clicks
      // do nothing.
      switch(blockView.getId()) {
      case R.id.banner_back:
         this.activity2.finish();
         break;
      case R.id.bt_title:
         // Goes through setVisible, which picks the next mode from the current one, so the same
         // button both enters and leaves edit mode.
         this.setVisible(true);
         break;
      case R.id.delete_button:
         // Hide toggles count only in edit mode. The tag is the adapter position that bindItem
         // stored on the icon.
         if (this.mode == 2) {
            this.toggleHide(((Integer)blockView.getTag()).intValue());
         }
         break;
      case R.id.my_lazy_corpus:
         // Records statistic 286, then opens another page through the router with code 80.
         StatisticsManager.getInstance().addCount(286);
         ActivityRouter2.navigate(AppConfig3.getApplication(), (byte)80, (String)null);
      }

      AppMethodBeat.o(137003);
   }

   // position is an adapter position; adding 2 turns it into a corpusList index, so position 0
   // flips the entry at index 2. The change is saved at once and the icons are redrawn.
   public final void toggleHide(int position) {
      AppMethodBeat.i(137006);
      LazyInfo info = this.corpusList.get(position + 2);
      this.corpusList.get(position + 2).mIsHide = !info.mIsHide;
      this.saveCorpus();
      this.adapter.notifyDataSetChanged();
      AppMethodBeat.o(137006);
   }

   @Override
   public void refresh() {
      AppMethodBeat.i(137001);
      if (this.changed) {
         StatisticsManager.getInstance().addCount(284);
      }

      AppMethodBeat.o(137001);
   }

   @Override
   public int getPageCount() {
      return this.mode;
   }

   @Override
   public void release() {
      AppMethodBeat.i(136998);
      this.notifyPageChange(this.getPageCount());
      AppMethodBeat.o(136998);
   }

   @Override
   public void run() {
      AppMethodBeat.i(137011);
      this.notifyPageChange(1);
      AppMethodBeat.o(137011);
   }

   @Override
   public void onDrag(int position) {
   }

   @Override
   public void onDrop(int _from, int _to) {
      AppMethodBeat.i(137008);
      this.corpusList.add(_to + 2, this.corpusList.remove(_from + 2));
      this.adapter.notifyDataSetChanged();
      this.changed = true;
      this.saveCorpus();
      AppMethodBeat.o(137008);
   }

   @Override
   public void setCurrentPage(int position) {
      AppMethodBeat.i(136983);
      this.mode = position;
      this.refreshView();
      AppMethodBeat.o(136983);
   }

   @Override
   public View getView2() {
      AppMethodBeat.i(136982);
      // Hides the soft keyboard if the input view is showing, before the page root is returned.
      if (ImeGlobal.imeService != null && ImeGlobal.imeService.isInputViewShown()) {
         ImeGlobal.imeService.hideSoft(true);
      }

      View view = this.rootView;
      AppMethodBeat.o(136982);
      return view;
   }

   @Override
   public void setVisible(boolean edit) {
      AppMethodBeat.i(136989);
      // From mode 1 it asks for mode 2 when edit is true, and for mode 0 otherwise, which
      // refreshView handles by finishing the activity. From any other mode it asks for mode 1.
      this.notifyPageChange(this.mode == 1 ? (edit ? 2 : 0) : 1);
      AppMethodBeat.o(136989);
   }

   // Reads the outer panel's corpusList directly and shows it from index 2 on, so adapter position
   // p is corpus index p + 2.
   public class LazyListAdapter extends BaseAdapter {
      public View.OnClickListener clickListener;
      public LayoutInflater inflater;

      public LazyListAdapter(View.OnClickListener _click, LayoutInflater _inflater) {
         super();
         this.clickListener = _click;
         this.inflater = _inflater;
      }

      /**
       * Takes a raw corpusList index with no offset; callers add the 2 themselves.
       */
      public final LazyInfo getItemAt(int position) {
         AppMethodBeat.i(141692);
         LazyInfo info = LazyCorpusManagePanel.this.corpusList.get(position);
         AppMethodBeat.o(141692);
         return info;
      }

      // The first two corpus entries are not shown in the list.
      @Override
      public int getCount() {
         AppMethodBeat.i(141693);
         int count = LazyCorpusManagePanel.this.corpusList != null ? LazyCorpusManagePanel.this.corpusList.size() - 2 : 0;
         AppMethodBeat.o(141693);
         return count;
      }

      /**
       * Always null; rows are bound through getItemAt.
       */
      @Override
      public Object getItem(int position) {
         return null;
      }

      @Override
      public long getItemId(int position) {
         return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         AppMethodBeat.i(141697);
         LazyCorpusManagePanel.LazyListAdapter.ItemViewHolder holder;
         if (convertView == null) {
            convertView = this.inflateItemView(parent);
            holder = new ItemViewHolder();
            holder.nameText = (ImeTextView)convertView.findViewById(R.id.lazy_item);
            holder.deleteIcon = (ImageView)convertView.findViewById(R.id.delete_button);
            holder.sortIcon = (ImageView)convertView.findViewById(R.id.sort_button);
            convertView.setTag(holder);
         } else {
            holder = (LazyCorpusManagePanel.LazyListAdapter.ItemViewHolder)convertView.getTag();
         }

         convertView.setId(position + 2);
         this.bindItem(position, holder);
         // In edit mode both icons are shown. Outside it only the sort icon is hidden; the hide
         // icon's visibility is not changed here.
         if (2 == LazyCorpusManagePanel.this.mode) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.sortIcon.setVisibility(View.VISIBLE);
         } else {
            holder.sortIcon.setVisibility(View.GONE);
         }

         AppMethodBeat.o(141697);
         return convertView;
      }

      public View inflateItemView(ViewGroup parent) {
         AppMethodBeat.i(141695);
         View view = this.inflater.inflate(R.layout.lazy_list_item_delete_1, parent, false);
         AppMethodBeat.o(141695);
         return view;
      }

      /**
       * Reads the entry at position + 2. Both tags store the adapter position, which toggleHide
       * shifts again. The icon image shows whether the entry is hidden.
       */
      public void bindItem(int position, LazyCorpusManagePanel.LazyListAdapter.ItemViewHolder holder) {
         AppMethodBeat.i(141696);
         LazyInfo info = this.getItemAt(position + 2);
         holder.nameText.setText(info.mName);
         holder.nameText.setOnClickListener(this.clickListener);
         holder.deleteIcon.setOnClickListener(this.clickListener);
         holder.deleteIcon.setTag(position);
         holder.nameText.setTag(position);
         if (info.mIsHide) {
            holder.deleteIcon.setImageResource(R.drawable.lazy_cate_hide);
         } else {
            holder.deleteIcon.setImageResource(R.drawable.lazy_cate_normal);
         }

         AppMethodBeat.o(141696);
      }

      /**
       * Caches the three row views so recycled rows skip the view lookups.
       */
      public class ItemViewHolder {
         public TextView nameText;
         public ImageView deleteIcon;
         public ImageView sortIcon;
      }
   }
}

/*
 * Holds the emoticon recommendation groups that this query store exposes. loadData reads saved
 * JSON from the external symbol directory, falling back to a bundled asset, and builds a category
 * list plus a category-to-items map that getEntries and query serve. fetchRecommend pulls fresh
 * groups from the server, converts the response beans into RecommendData through toRecommendData
 * and parseSymbols, and writes the result to the same file on an IO thread. The new file is read
 * only the next time loadData runs, for example through clear. Reading and writing the local file
 * both synchronize on the static LOCK, so these two steps never overlap.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmoticonRecommendManager implements QueryStore {
   /**
    * Static, so every instance and the static save path share one lock around the recommend file.
    */
   public static final Object LOCK;
   public final Context context;
   /**
    * Raw groups from the last successful parse; a load that yields no data leaves this unchanged,
    * so an earlier list survives unless clearCache ran first.
    */
   public List<RecommendData.Group> recommendList;
   public List<Category> recommendGroups;
   /**
    * Keys are the Category objects built in loadData, and query looks them up by equals and
    * hashCode.
    */
   public Map<Category, List<ARCellItem>> recommendItems;

   static {
      AppMethodBeat.i(133592);
      LOCK = new Object();
      AppMethodBeat.o(133592);
   }

   public EmoticonRecommendManager(Context context) {
      this.context = context;
   }

   public final String getRemotePath() {
      return "newEmoticon/emoticon_recommend";
   }

   public final void loadData() {
      AppMethodBeat.i(133571);
      File file = new File(getRecommendFilePath());
      RecommendData data;
      // Only the local-file read is under the lock; the asset fallback below runs outside it.
      synchronized(LOCK) {
         if(file.exists()) {
            try (FileInputStream stream = FileUtils.openFileInput(getRecommendFilePath());
                 InputStreamReader reader = new InputStreamReader(stream)) {
               // Any exception while opening or parsing the file is logged and treated as no data,
               // which leads to the asset fallback.
               data = new Gson().fromJson(reader, RecommendData.class);
            } catch (Exception e) {
               Logger5.e("SymRecommend", Log.getStackTraceString(e));
               data = null;
            }
         } else {
            data = null;
         }
      }

      // Falls back to the bundled asset when no usable local file exists
      if(data == null) {
         try {
            String path = this.getRemotePath();
            try (InputStream stream = FileUtils.openAssetStream(this.context, path);
                 InputStreamReader reader = new InputStreamReader(stream)) {
               data = new Gson().fromJson(reader, RecommendData.class);
            }
         } catch (Exception e) {
            Logger5.e("SymRecommend", Log.getStackTraceString(e));
         }
      }

      if(data != null) {
         this.recommendList = data.getGroups();
      }

      // Each load rebuilds both structures from scratch, so groups from an earlier load do not
      // pile up.
      if(this.recommendList != null) {
         this.recommendGroups = new ArrayList<>();
         this.recommendItems = new ArrayMap<>();

         for(RecommendData.Group group : this.recommendList) {
            if(group != null) {
               int type;
               // Featured groups become type 102 categories and all others type 103; each category
               // carries the group title.
               if(group.isFeatured()) {
                  type = 102;
               } else {
                  type = 103;
               }

               Category category = new Category(type, group.getTitle(), null);
               List<ARCellItem> items = this.toRecommendItems(group.getEmojis());
               // A group is added to both the list and the map, or to neither, which keeps
               // getEntries and query in step.
               if(!CollectionUtils2.isEmpty(items)) {
                  this.recommendGroups.add(category);
                  this.recommendItems.put(category, items);
               }
            }
         }
      }

      AppMethodBeat.o(133571);
   }

   public final void clearCache() {
      // After this, getEntries and query return null until the next loadData.
      this.recommendList = null;
      this.recommendItems = null;
      this.recommendGroups = null;
   }

   public static void fetchRecommend(boolean force) {
      AppMethodBeat.i(133572);
      if(shouldFetch(force)) {
         SymbolApiClient.getInstance().fetchEmoticonRecommend(new RequestCallback() {
            public void handleResult(ApiResponse5<List<RecommendGroupBean>> response) {
               AppMethodBeat.i(122147);
               // A null data list makes buildRecommendData return null, and that null is still
               // handed to save.
               EmoticonRecommendManager.save(EmoticonRecommendManager.buildRecommendData(response.data));
               AppMethodBeat.o(122147);
            }

            @Override
            public void onFail(int code, String message) {
               AppMethodBeat.i(122144);
               Logger5.e("SymRecommend", "fetch error: " + code + ", " + message);
               AppMethodBeat.o(122144);
            }

            @Override
            public void onSuc(Object result) {
               AppMethodBeat.i(122149);
               handleResult((ApiResponse5<List<RecommendGroupBean>>) result);
               AppMethodBeat.o(122149);
            }
         });
         // The timestamp is stored when the request is sent, not when it succeeds, so a failed
         // fetch still blocks the next unforced fetch for 15 minutes.
         AppPrefs.defaultLog.putLong("pref_key_last_emoticon_recommend_time", System.currentTimeMillis()).apply();
      }

      AppMethodBeat.o(133572);
   }

   public static String getRecommendFilePath() {
      AppMethodBeat.i(133567);
      String path = getSymbolDir() + "emoticon_recommend";
      AppMethodBeat.o(133567);
      return path;
   }

   public static String getSymbolDir() {
      AppMethodBeat.i(133566);
      String dir = FilePathManager.getInstance().getExternalFilesPath(".sym/");
      AppMethodBeat.o(133566);
      return dir;
   }

   // Fetches when forced or when more than 15 minutes passed since the last fetch, and only with a known network type
   public static boolean shouldFetch(boolean force) {
      AppMethodBeat.i(133574);
      boolean fetch = true;
      long lastTime = AppPrefs.defaultLog.getLong("pref_key_last_emoticon_recommend_time", 0L);
      long elapsed = System.currentTimeMillis() - lastTime;
      // Example: a fetch 10 minutes ago gives elapsed 600000 ms, which is at most 900000, so an
      // unforced call is skipped. A stored time of 0 (never fetched) gives an elapsed value well
      // past the window.
      if(!force && elapsed <= 900000L) {
         fetch = false;
      }

      // Even a forced fetch is refused when the network type is not known.
      if(fetch && NetworkUtil.isNetworkTypeKnown()) {
         fetch = true;
      } else {
         fetch = false;
      }

      AppMethodBeat.o(133574);
      return fetch;
   }

   public static void save(RecommendData data) {
      AppMethodBeat.i(133590);
      saveAsync(data);
      AppMethodBeat.o(133590);
   }

   public static RecommendData buildRecommendData(List beans) {
      AppMethodBeat.i(133589);
      RecommendData data = toRecommendData(beans);
      AppMethodBeat.o(133589);
      return data;
   }

   public static void saveAsync(RecommendData data) {
      AppMethodBeat.i(133575);
      // The write runs inside map on the io scheduler, so save returns at once; the emitted
      // Boolean is not used.
      Observable.just(Boolean.valueOf(true)).map(value -> {
         AppMethodBeat.i(133587);
         writeLocalFile(data);
         Boolean result = true;
         AppMethodBeat.o(133587);
         return result;
      }).subscribeOn(Schedulers.io()).subscribe();
      AppMethodBeat.o(133575);
   }

   public static List<ClipEntry> parseSymbols(RecommendGroupBean bean) {
      AppMethodBeat.i(133580);
      List<ClipEntry> emojis = new ArrayList<>();
      List<ItemListBean> itemList = bean.getItemList();
      if(itemList != null) {
         for(ItemListBean item : itemList) {
            // Only non-null items of type 4 are searched for emoticons; every other item type is
            // skipped.
            if(item == null || item.getItemType() != 4) {
               continue;
            }

            ItemListBean.EmoticonItems items = item.getItems();
            if(items != null && items.getEmoticons() != null) {
               for(ResourceWrapper<ContentItem> wrapper : items.getEmoticons()) {
                  if(wrapper == null) {
                     continue;
                  }

                  ContentItem content = wrapper.getResourceTargetInfo();
                  if(content == null) {
                     continue;
                  }

                  // Each emoticon becomes a ClipEntry built from its id and content, tagged with
                  // its pack info, which may be null.
                  ClipEntry emoji = new ClipEntry(content.getId(), content.getContent());
                  emoji.setParentPackInfo(convertSymbol(wrapper.getEmoticonPackInfo()));
                  emojis.add(emoji);
               }
            }
         }
      }

      AppMethodBeat.o(133580);
      return emojis;
   }

   public static ClipEntry.ParentPackInfo convertSymbol(EmoticonPackInfo packInfo) {
      AppMethodBeat.i(133582);
      if(packInfo == null) {
         AppMethodBeat.o(133582);
         return null;
      } else {
         // Copies the id as a string, the title and the five lock flags into a new ParentPackInfo.
         ClipEntry.ParentPackInfo info = new ClipEntry.ParentPackInfo();
         info.setId(String.valueOf(packInfo.id));
         info.setTitle(packInfo.title);
         UnlockState lock = new UnlockState();
         lock.isLockAll = packInfo.lockAll;
         lock.shareLock = packInfo.shareLock;
         lock.viewVideoLock = packInfo.viewVideoLock;
         lock.payLock = packInfo.payLock;
         lock.userUnlock = packInfo.userUnlock;
         info.setLock(lock);
         AppMethodBeat.o(133582);
         return info;
      }
   }

   public static void writeLocalFile(RecommendData data) {
      AppMethodBeat.i(133577);
      synchronized(LOCK) {
         // The symbol directory is created before the writer opens, so FileWriter has a parent
         // directory to create the file in.
         FileUtils.forceMkdir(new File(getSymbolDir()));
         String path = getRecommendFilePath();
         FileWriter writer = null;

         try {
            // FileWriter truncates any existing file, so each save fully replaces the previous
            // data.
            writer = new FileWriter(path);
            new Gson().toJson(data, writer);
         } catch (Exception e) {
            Logger5.e("SymRecommend", "save local data error: " + Log.getStackTraceString(e));
         } finally {
            if(writer != null) {
               StreamUtils.closeQuietly((Closeable) writer);
            }

         }
      }

      AppMethodBeat.o(133577);
   }

   public static RecommendData toRecommendData(List<RecommendGroupBean> beans) {
      AppMethodBeat.i(133578);
      if(beans == null) {
         AppMethodBeat.o(133578);
         return null;
      }

      RecommendData data = new RecommendData();
      List<RecommendData.Group> groups = new ArrayList<>();
      // Null beans are skipped. Every other bean becomes a group even if it has no emoticons, and
      // loadData later leaves such groups out.
      for(RecommendGroupBean bean : beans) {
         if(bean == null) {
            continue;
         }

         RecommendData.Group group = new RecommendData.Group();
         group.setTitle(bean.getTitle());
         group.setFeatured(bean.isFeatured());
         group.setEmojis(parseSymbols(bean));
         groups.add(group);
      }

      data.setGroups(groups);
      AppMethodBeat.o(133578);
      return data;
   }

   @Override
   public void clear() {
      AppMethodBeat.i(133568);
      // Dropping the cache and then reloading from disk makes a newly saved file visible.
      this.clearCache();
      this.loadData();
      AppMethodBeat.o(133568);
   }

   @Override
   public List<Category> getEntries() {
      return this.recommendGroups;
   }

   @Override
   public List<ARCellItem> query(Category category) {
      AppMethodBeat.i(133585);
      Map<Category, List<ARCellItem>> items = this.recommendItems;
      List<ARCellItem> result;
      // Returns null both before any load and when the category has no entry.
      if(items == null) {
         result = null;
      } else {
         result = items.get(category);
      }

      AppMethodBeat.o(133585);
      return result;
   }

   public final List<ARCellItem> toRecommendItems(List<ClipEntry> emojis) {
      AppMethodBeat.i(133583);
      // A null input returns null rather than an empty list; null entries inside the list are
      // skipped.
      if(emojis == null) {
         AppMethodBeat.o(133583);
         return null;
      } else {
         List<ARCellItem> items = new ArrayList<>();

         for(ClipEntry emoji : emojis) {
            if(emoji != null) {
               items.add(new ARCellItem(emoji));
            }
         }

         AppMethodBeat.o(133583);
         return items;
      }
   }
}

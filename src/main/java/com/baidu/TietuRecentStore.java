/*
 * Keeps the recent-sticker list in the TietuRecentBean greenDAO table, ordered by timestamp with a
 * reported maximum size of 16, and converts between those rows and ImageItem. loadAll first, under
 * a class-wide lock, imports a one-shot info.ini package file and runs a one-time migration of old
 * rows, then refreshes the list through the base loader. addRecent checks an item on the io thread
 * and, if it passes, hands it to removeItem and refresh on the main thread.
 */
package com.baidu;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.TietuRecentBeanDao;
import com.baidu.input.emotion.type.tietu.bean.TietuInfo;
import com.baidu.input.emotion.type.tietu.bean.TietuPkgInfo;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;

public class TietuRecentStore extends AbstractImageListLoader {

	/**
	 * The context argument is not kept.
	 */
	public TietuRecentStore(Context context) {
	}

	@Override
	public ImageItem toItemFromObject(Object obj) {
		AppMethodBeat.i(139621);
		ImageItem item = toItem((TietuRecentBean) obj);
		AppMethodBeat.o(139621);
		return item;
	}

	public final void migrateLegacyEntry(TietuRecentBean info) {
		AppMethodBeat.i(139609);
		// The path comes from the stored description, or is rebuilt from tag, text and message
		// under the IMAGES_DIR recent path; a row with no path either way is deleted.
		String oldUrl = info.getDescription();
		if (TextUtils.isEmpty(oldUrl)) {
			oldUrl = ConfigManager.buildPath(getRecentPath(IMAGES_DIR), info.getTag(), info.getText(), info.getMessage());
		}

		if (TextUtils.isEmpty(oldUrl)) {
			getDao().delete(info);
			AppMethodBeat.o(139609);
			return;
		}
		// Prefer an existing .gif file with the same name.
		String newUrl = oldUrl.replaceFirst("\\.(\\w){3}\\b", ".gif");
		File file = new File(newUrl);
		if (!oldUrl.equals(newUrl) && file.exists()) {
			oldUrl = newUrl;
		}

		// The row is deleted while it still holds its old values, then inserted again with the
		// rewritten description, url and name.
		getDao().delete(info);
		info.setDescription(oldUrl);
		info.setUrl(oldUrl);

		info.setName(toLocalUri(oldUrl));
		getDao().insert(info);
		AppMethodBeat.o(139609);
	}

	public final void migrateRecord(TietuRecentBean info) {
		AppMethodBeat.i(139608);
		getDao().delete(info);
		info.setName(normalizeKey(info.getDescription()));
		getDao().insert(info);
		AppMethodBeat.o(139608);
	}

	@Override
	public Object toDbObject(ImageItem item) {
		AppMethodBeat.i(139620);
		TietuRecentBean info = toBean(item);
		AppMethodBeat.o(139620);
		return info;
	}

	@Override
	public List<ImageItem> getItems() {
		AppMethodBeat.i(139618);
		List<ImageItem> items = super.getItems();
		AppMethodBeat.o(139618);
		return items;
	}

	@Override
	public Property getDefaultOrderProperty() {
		return TietuRecentBeanDao.Properties.TimeStamp;
	}

	public void addRecent(final ImageItem item) {
		AppMethodBeat.i(139612);
		if (item == null) {
			AppMethodBeat.o(139612);
			return;
		}

		// checkItem reads the disk, so it runs on the io thread; removeItem and refresh run on the
		// main thread, and only when the check passes.
		Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
			AppMethodBeat.i(139623);
			emitter.onNext(checkItem(item));
			AppMethodBeat.o(139623);
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> {
					AppMethodBeat.i(139622);
					if (result) {
						removeItem(item);
						refresh();
					}
					AppMethodBeat.o(139622);
				});
		AppMethodBeat.o(139612);
	}

	public final void upgradeRecentData() {
		AppMethodBeat.i(139607);
		// The preference flag makes this run once: it is set even when the migration throws, since
		// the exception is swallowed and rows not yet migrated stay as they were.
		if (!AppPrefs.defaultLog.getBoolean("pref_key_tietu_recent_upgraded", false)) {
			try {
				List<TietuRecentBean> infos = getDao().queryBuilder().list();
				for (TietuRecentBean info : infos) {
					// Type 1 rows get their file path repaired, type 2 rows get their name
					// recomputed by normalizeKey, and other types are left alone.
					if (info.getType() == 1) {
						migrateLegacyEntry(info);
					} else if (info.getType() == 2) {
						migrateRecord(info);
					}
				}
			} catch (Exception e) {
			}

			AppPrefs.defaultLog.putBoolean("pref_key_tietu_recent_upgraded", true).apply();
		}
		AppMethodBeat.o(139607);
	}

	public final void loadInfoFile() {
		AppMethodBeat.i(139602);
		String info = getRecentPath("info.ini");

		if (FileUtils8.exists4(info)) {
			importPackage(info);
		}
		AppMethodBeat.o(139602);
	}

	public List<ImageItem> loadAll() {
		AppMethodBeat.i(139601);
		// The lock is on the class, so two store instances cannot import or migrate at the same
		// time; refresh runs outside it.
		synchronized (TietuRecentStore.class) {
			loadInfoFile();
			upgradeRecentData();
		}
		List<ImageItem> items = refresh();
		AppMethodBeat.o(139601);
		return items;
	}

	public final void importPackage(String filepath) {
		AppMethodBeat.i(139604);
		TietuPkgInfo infos = readPackageInfo(filepath);
		if (infos != null) {
			List<TietuInfo> list = infos.mTietuInfos;
			if (list != null) {
				// Keeps only the first 16 entries, matching getMaxSize, by deleting from the end.
				if (list.size() > 16) {
					for (int i = list.size() - 1; i >= 16; i--) {
						list.remove(i);
					}
				}

				// Walks from last to first, so the first entry in the file is passed to removeItem
				// last.
				for (int i = list.size() - 1; i >= 0; i--) {
					TietuInfo tiet = list.get(i);
					ImageItem item = infoToItem(tiet);
					if (item != null) {
						removeItem(item);
					}
				}
			}
		}
		AppMethodBeat.o(139604);
	}

	public final TietuPkgInfo readPackageInfo(String filepath) {
		AppMethodBeat.i(139606);
		Gson parser = new Gson();
		TietuPkgInfo infos = null;
		Reader input = null;
		// Parse errors return null and are logged only in debug builds; the finally block closes
		// the reader and always deletes the file, so a broken package is not read again.
		try {
			input = new FileReader(filepath);
			infos = parser.fromJson(input, TietuPkgInfo.class);
		} catch (Exception e) {
			if (DebugFlags2.isDebug) {
				Logger11.log(e);
			}
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
			FileUtils8.forceDelete(filepath);
		}
		AppMethodBeat.o(139606);
		return infos;
	}

	public String getRecentPath(String filename) {
		AppMethodBeat.i(139613);
		// The result is the external files path for /.emoji/recent/ followed by the file name.
		String path = FilePathManager.getInstance().getExternalFilesPath("/.emoji/recent" + File.separator);
		AppMethodBeat.o(139613);
		return path + filename;
	}

	public ImageItem toItem(TietuRecentBean record) {
		AppMethodBeat.i(139615);
		if (record == null) {
			AppMethodBeat.o(139615);
			return null;
		}

		ImageItem item = new ImageItem();
		item.setDisplayMode(record.getType());

		// Type 1 rows keep a single local path for both URLs and the token as title; other rows
		// map size and flags to the original dimensions and priority and state to the display
		// ones.
		if (record.getType() == 1) {
			String oldUrl = record.getDescription();
			item.setOriginUrl(oldUrl);
			item.setThumbnail(oldUrl);
			item.setTitle(record.getToken());
		} else {
			item.setOriginUrl(record.getDescription());
			item.setOriginWidth(record.getSize());
			item.setOriginHeight(record.getFlags());
			item.setThumbnail(record.getUrl());
			item.setWidth(record.getPriority());
			item.setHeight(record.getState());
			item.setKeyword(record.getPath());
			item.setId(record.getTitle());
		}

		item.setSourceType(ImageItem.toLegacyCode(record.getType()));

		AppMethodBeat.o(139615);
		return item;
	}

	@Override
	public AbstractDao<TietuRecentBean, String> getDao() {
		AppMethodBeat.i(139614);
		TietuRecentBeanDao dao = DatabaseManager2.getInstance().getSession().getTietuRecentBeanDao();
		AppMethodBeat.o(139614);
		return dao;
	}

	public boolean existsRecent(ImageItem item) {
		AppMethodBeat.i(139610);
		boolean contains = contains(item);
		AppMethodBeat.o(139610);
		return contains;
	}

	public TietuRecentBean toBean(ImageItem item) {
		AppMethodBeat.i(139616);
		TietuRecentBean bean = new TietuRecentBean();
		bean.setName(getKey(item));
		bean.setType(item.getDisplayMode());
		bean.setTitle(item.getId());
		bean.setDescription(item.getOriginUrl());
		bean.setPriority(item.getWidth());
		bean.setState(item.getHeight());
		bean.setUrl(item.getThumbnail());
		// Width and height are written twice, so a row read back by toItem has original dimensions
		// equal to its display dimensions.
		bean.setSize(item.getWidth());
		bean.setFlags(item.getHeight());
		bean.setPath(item.getKeyword());
		bean.setToken(item.getTitle());
		// The current time feeds the TimeStamp ordering used by getDefaultOrderProperty.
		bean.setTimestamp(System.currentTimeMillis());

		AppMethodBeat.o(139616);
		return bean;
	}

	@Override
	public Object getClassKey() {
		return TietuRecentStore.class;
	}

	// Tietu Emotion ImageItem
	public final ImageItem infoToItem(TietuInfo info) {
		AppMethodBeat.i(139617);
		ImageItem item = new ImageItem();
		// Package entries always become local pictures, display mode 1, with one path for both
		// original and thumbnail.
		item.setDisplayMode(1);

		String path = ConfigManager.buildPath(getRecentPath(IMAGES_DIR), info.name, info.cand, info.size);
		item.setOriginUrl(path);
		item.setThumbnail(path);
		item.setKeyword(info.des);

		AppMethodBeat.o(139617);
		return item;
	}

	@Override
	public int getMaxSize() {
		return 16;
	}

	/**
	 * Whether the sticker may go into the recent list: the store accepts it and, for a local
	 * picture (display mode 1), its file is still there. Reads the disk, so it runs off the main
	 * thread.
	 */
	public final boolean checkItem(ImageItem item) {
		if (item == null || !canAdd(item)) {
			return false;
		}
		if (item.getDisplayMode() == 1) {
			String path = item.getOriginUrl();
			return !TextUtils.isEmpty(path) && new File(path).exists();
		}
		return !TextUtils.isEmpty(item.getOriginUrl());
	}
}

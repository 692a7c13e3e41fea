/*
 * Keeps a user's collected emoticon texts in a database table through a DAO. The indexOf override
 * inserts an item under a 300-row cap, register deletes rows by text, and replaceAll reorders rows
 * by rewriting their timestamps. clear migrates legacy file data once, guarded by a preference
 * flag, and then reloads items sorted by ascending timestamp. Every write runs inside a lock on
 * the class object. Listeners come from the emotion manager's tab list, or are empty when
 * silentMode is on.
 */
package com.baidu;

import com.baidu.input.emotion.cocomodule.IEmotion;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.EmoticonCollectionBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class EmoticonCollectionManager implements ItemRegistry
{
	public final Context context;
	public List<ClipEntry> items;
	public boolean silentMode;
	
	public EmoticonCollectionManager(Context context)
	{
		this(context, false);
	}
	
	public EmoticonCollectionManager(Context context, boolean silentMode)
	{
		this.context = context;
		this.silentMode = silentMode;
	}
	
	/**
	 * Result codes are 1 for a null or empty item, 0 once inserted and notified, and 3 when the
	 * table already holds 300 rows. The count and the insert share the class lock, so two callers
	 * cannot both pass the check on the last free slot.
	 */
	@Override
	public int indexOf(ClipEntry emojiItem)
	{
		AppMethodBeat.i(136417);
		if (emojiItem == null || TextUtils.isEmpty(emojiItem.content))
		{
			AppMethodBeat.o(136417);
			return 1;
		}
		synchronized (EmoticonCollectionManager.class)
		{
			if (DatabaseManager2.getInstance().getSession().getEmoticonCollectionBeanDao().queryBuilder().count() < 300L)
			{
				EmoticonCollectionEntity bean = new EmoticonCollectionEntity(emojiItem.id, emojiItem.content, System.currentTimeMillis());
				DatabaseManager2.getInstance().getSession().getEmoticonCollectionBeanDao().insert(bean);
				notifyAdded(emojiItem);
				AppMethodBeat.o(136417);
				return 0;
			}
			else
			{
				//达到300则不能再添加
				AppMethodBeat.o(136417);
				return 3;
			}
		}
	}
	
	public List<ClipEntry> getCollection()
	{
		return items;
	}
	
	/**
	 * True when at least one row's text equals the item's content exactly. This method does not
	 * take the class lock.
	 */
	@Override
	public boolean contains(ClipEntry emojiItem)
	{
		AppMethodBeat.i(136422);
		boolean contains;
		QueryBuilder<EmoticonCollectionEntity> queryBuilder = DatabaseManager2.getInstance().getSession().getEmoticonCollectionBeanDao().queryBuilder();
		queryBuilder.where(EmoticonCollectionBeanDao.Properties.Text.eq(emojiItem.content));
		List<EmoticonCollectionEntity> emoticonCollectionBeans = queryBuilder.list();
		if (CollectionUtils2.isEmpty(emoticonCollectionBeans))
		{
			contains = false;
		}
		else
		{
			contains = true;
		}
		AppMethodBeat.o(136422);
		return contains;
	}
	
	public final void notifyRemoved(ClipEntry item)
	{
		AppMethodBeat.i(136429);
		for (CollectionListener listener : getListeners())
		{
			listener.onRemoved(item);
		}
		AppMethodBeat.o(136429);
	}
	
	/**
	 * Deletes every row whose text matches the item's content in one transaction, then notifies
	 * listeners of the removal. It throws IllegalArgumentException for empty content or when no
	 * row matches.
	 */
	@Override
	public void register(ClipEntry emojiItem)
	{
		AppMethodBeat.i(136420);
		if (emojiItem == null || TextUtils.isEmpty(emojiItem.content))
		{
			IllegalArgumentException illegalArgumentException = new IllegalArgumentException("emoticonContent cannot be null:" + emojiItem);
			AppMethodBeat.o(136420);
			throw illegalArgumentException;
		}
		synchronized (EmoticonCollectionManager.class)
		{
			QueryBuilder<EmoticonCollectionEntity> queryBuilder = DatabaseManager2.getInstance().getSession().getEmoticonCollectionBeanDao().queryBuilder();
			queryBuilder.where(EmoticonCollectionBeanDao.Properties.Text.eq(emojiItem.content));
			List<EmoticonCollectionEntity> eList = queryBuilder.list();
			if (CollectionUtils2.isEmpty(eList))
			{
				IllegalArgumentException e = new IllegalArgumentException("emoticonContent is not in collection, cannot delete:" + emojiItem);
				AppMethodBeat.o(136420);
				throw e;
			}
			DatabaseManager2.getInstance().getSession().getEmoticonCollectionBeanDao().deleteInTx(eList);
			notifyRemoved(emojiItem);
		}
		AppMethodBeat.o(136420);
	}
	
	public final void notifyAdded(ClipEntry item)
	{
		AppMethodBeat.i(136428);
		for (CollectionListener listener : getListeners())
		{
			listener.onAdded(item);
		}
		AppMethodBeat.o(136428);
	}
	
	/**
	 * Rows whose text is in the list are fetched oldest first and then walked from the end,
	 * getting now, now+1, and so on. Rows A(t=1) and B(t=5) become B=now and A=now+1, which
	 * reverses their relative order. Listeners then get every given item with its list index,
	 * including items that matched no row. An empty list returns without any notification.
	 */
	public void replaceAll(List<ClipEntry> emojiItems)
	{
		AppMethodBeat.i(136424);
		if (CollectionUtils2.isEmpty(emojiItems))
		{
			AppMethodBeat.o(136424);
			return;
		}
		
		synchronized (EmoticonCollectionManager.class)
		{
			AbstractDao<EmoticonCollectionEntity, ?> dao = DatabaseManager2.getInstance().getSession().getEmoticonCollectionBeanDao();
			
			QueryBuilder<EmoticonCollectionEntity> queryBuilder = dao.queryBuilder();
			queryBuilder.where(EmoticonCollectionBeanDao.Properties.Text.in(extractTexts(emojiItems)));
			queryBuilder.orderAsc(EmoticonCollectionBeanDao.Properties.TimeStamp);
			List<EmoticonCollectionEntity> list = queryBuilder.list();
			if (!CollectionUtils2.isEmpty(list))
			{
				ListIterator<EmoticonCollectionEntity> it = list.listIterator(list.size());
				long timeStamp = System.currentTimeMillis();
				while (it.hasPrevious()) {
					EmoticonCollectionEntity bean = it.previous();
					bean.setTimeStamp(timeStamp++);
					dao.update(bean);
				}
			}
			for (int i = 0; i < emojiItems.size(); i++) {
				notifyInserted(emojiItems.get(i), i);
			}
		}
		AppMethodBeat.o(136424);
	}
	
	/**
	 * Null entries are skipped, but a non-null entry's content is added even if it is null.
	 */
	public final List<String> extractTexts(List<ClipEntry> emojiItems)
	{
		AppMethodBeat.i(136427);
		List<String> texts = new ArrayList<>();
		for (ClipEntry entry : emojiItems)
		{
			if (entry == null)
			{
				continue;
			}
			texts.add(entry.content);
		}
		AppMethodBeat.o(136427);
		return texts;
	}
	
	public final void notifyInserted(ClipEntry item, int index)
	{
		AppMethodBeat.i(136430);
		for (CollectionListener listener : getListeners())
		{
			listener.onInserted(item, index);
		}
		AppMethodBeat.o(136430);
	}
	
	/**
	 * The silent path returns an immutable empty list, so no notify method reaches any listener.
	 */
	public final List<CollectionListener> getListeners()
	{
		AppMethodBeat.i(136431);
		if (silentMode)
		{
			List<CollectionListener> emptyList = Collections.emptyList();
			AppMethodBeat.o(136431);
			return emptyList;
		}
		List<CollectionListener> listeners = ServiceLocator2.get(IEmotion.class).getEmotionManager().getTabList();
		AppMethodBeat.o(136431);
		return listeners;
	}
	
	/**
	 * The preference flag is set only after migrateLegacyData returns, so a migration that throws
	 * is tried again on the next call. items is reloaded outside the lock.
	 */
	@Override
	public void clear()
	{
		AppMethodBeat.i(136410);
		synchronized (EmoticonCollectionManager.class)
		{
			if (!AppPrefs.defaultLog.getBoolean("pref_key_sym_collection_inheritated_v2", false))
			{
				migrateLegacyData();
				AppPrefs.defaultLog.putBoolean("pref_key_sym_collection_inheritated_v2", true).apply();
			}
		}
		items = loadFromDatabase();
		AppMethodBeat.o(136410);
	}
	
	/**
	 * Each item is stamped with now minus its index. With three items at now=1000 they get 1000,
	 * 999 and 998, so the first legacy item sorts last in the ascending load. Items that are null
	 * or have empty content are skipped, and each row is given a null id.
	 */
	public final void migrateLegacyData()
	{
		AppMethodBeat.i(136412);
		CollectionInfo info = CollectionRepository.read(context, "collection", false);
		List<EmojiItem> items = info == null ? null : info.items;
		if (items == null)
		{
			AppMethodBeat.o(136412);
			return;
		}
		List<EmoticonCollectionEntity> beans = new ArrayList<EmoticonCollectionEntity>();
		long timeStamp = System.currentTimeMillis();
		for (int i = 0; i < items.size(); i++) {
			EmojiItem item = items.get(i);
			if (item == null || TextUtils.isEmpty(item.content))
			{
				continue;
			}
			EmoticonCollectionEntity bean = new EmoticonCollectionEntity((Long) null, item.content, timeStamp - i);
			beans.add(bean);
		}
		DatabaseManager2.getInstance().getSession().getEmoticonCollectionBeanDao().insertInTx(beans);
		AppMethodBeat.o(136412);
	}
	
	/**
	 * Ids are turned into strings, or null when absent. Returns null only if the query returns
	 * null.
	 */
	public final List<ClipEntry> loadFromDatabase()
	{
		AppMethodBeat.i(136414);
		QueryBuilder<EmoticonCollectionEntity> queryBuilder = DatabaseManager2.getInstance().getSession().getEmoticonCollectionBeanDao().queryBuilder();
		queryBuilder.orderAsc(EmoticonCollectionBeanDao.Properties.TimeStamp);
		List<EmoticonCollectionEntity> beans = queryBuilder.list();
		List<ClipEntry> items = null;
		if (beans != null)
		{
			items = new ArrayList<ClipEntry>();
			for (EmoticonCollectionEntity bean : beans)
			{
				items.add(new ClipEntry(bean.getId() == null ? null : String.valueOf(bean.getId()), bean.getText()));
			}
		}
		AppMethodBeat.o(136414);
		return items;
	}
}

/*
 * Reads the device contacts and, for each named contact, builds parallel arrays of type names and
 * values, then hands them to the cache manager. Afterwards it saves the cache, records the
 * processed count and time in the config, and reports the count to the callback. The static
 * uploading flag turns away a second run while one is active. The static typeNames array is filled
 * by every constructor and read by buildPairs. ContactDeleteCache is a singleton list decrypted
 * line by line from a file, and it is wiped when clearCacheFirst is set.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ContactUploadTask extends DelayedTask
{
	public Context context;
	public static boolean uploading = false;
	public static String[] typeNames;
	public boolean clearCacheFirst = false;
	
	public ContactUploadTask(SizeChangeListener2 listener, byte type, Context ctx, boolean clearCache)
	{
		super(listener, type);
		AppMethodBeat.i(123201);
		context = ctx;
		BaseDialogOptions.loadDeleteOptions(context);
		// The array is rebuilt on each construction and shared by all instances through the static
		// field.
		ContactUploadTask.typeNames = new String[6];
		for (byte i = 0; i < 6; i = (byte) (i + 1))
		{
			ContactUploadTask.typeNames[i] = BaseDialogOptions.getDeleteOption(i);
		}
		clearCacheFirst = clearCache;
		AppMethodBeat.o(123201);
	}
	
	/**
	 * The position of a set in tagSets picks its type name, which is why typeId advances even for
	 * null sets. For example, [{"a"}, null, {"b", ""}] gives row 0 [typeNames[0], typeNames[2]]
	 * and row 1 ["a", "b"]. Null and empty strings are skipped. Returns null when nothing is kept.
	 */
	public final String[][] buildPairs(HashSet<String>[] tagSets, String name)
	{
		AppMethodBeat.i(123219);
		List<String> ls = new ArrayList<String>();
		List<String> le = new ArrayList<String>();
		byte typeId = 0;
		for (final HashSet<String> tagSet : tagSets)
		{
			if (tagSet != null)
			{
				for (final String entry : tagSet)
				{
					if (entry != null && !entry.equals(""))
					{
						ls.add(ContactUploadTask.typeNames[typeId]);
						le.add(this.truncateValue(entry, name));
					}
				}
			}
			++typeId;
		}
		if (ls.size() == 0 || le.size() == 0)
		{
			AppMethodBeat.o(123219);
			return null;
		}
		String[][] types = null;
		final int BACK_SEARCH = 2;
		final int size = ls.size();
		if (size > 0)
		{
			types = new String[BACK_SEARCH][size];
			for (int i = 0; i < size; ++i)
			{
				types[0][i] = ls.get(i);
				types[1][i] = le.get(i);
			}
		}
		AppMethodBeat.o(123219);
		return types;
	}
	
	@Override
	public final void execute()
	{
		AppMethodBeat.i(123213);
		// Returns without calling back when the config switch is off or the contacts permission is
		// not granted.
		if (!ImeGlobal.abTestConfig.getBoolean(2439))
		{
			AppMethodBeat.o(123213);
			return;
		}
		if (!PermissionUtils4.isPermissionGrantedChecked("android.permission.READ_CONTACTS"))
		{
			AppMethodBeat.o(123213);
			return;
		}
		
		// If an upload is already running, the callback gets errorCode with a count of 0 and no
		// work is done.
		if (uploading)
		{
			final SizeChangeListener2 listener = callback;
			if (listener != null)
			{
				listener.onSizeChanged(errorCode, 0);
			}
			AppMethodBeat.o(123213);
			return;
		}
		if (clearCacheFirst)
		{
			ContactUploadTask.ContactDeleteCache.getInstance().clear();
		}
		uploading = true;
		HashMap<String, InputTagHolder> map = null;
		try
		{
			// If loading fails, the flag is reset and map stays null, so the early return below
			// ends the run.
			map = CleanState.loadContacts(context);
		} catch(Exception ex)
		{
			uploading = false;
		}
		
		ImeSettingsLoader.enableSpell = false;
		ImeGlobal.getCacheManager().prepareTypes(typeNames);
		
		CleanState.updateFailed = false;
		
		if (map == null)
		{
			AppMethodBeat.o(123213);
			return;
		}
		int idx = 0;
		for (final Map.Entry<String, InputTagHolder> entry : map.entrySet())
		{
			if (cancelled)
			{
				break;
			}
			try
			{
				InputTagHolder holder = entry.getValue();
				// Whitespace is stripped from the name, and contacts left with an empty name are
				// skipped without being counted.
				String name = holder.getName().replaceAll("\\s+", "");
				if (name == null || name.length() <= 0)
				{
					continue;
				}
				HashSet<String>[] tagSets = holder.getTagSets();
				String[][] phraseInfo = buildPairs(tagSets, name);
				String [] types = null;
				String [] elements = null;
				if (phraseInfo != null)
				{
					types = phraseInfo[0];
					elements = phraseInfo[1];
					// A failed add only marks updateFailed; the loop still goes on to the
					// remaining contacts.
					if (!ImeGlobal.getCacheManager().addContact(name, types, elements))
					{
						CleanState.updateFailed = true;
					}
				}
				++idx;
			} catch (Exception e)
			{
				continue;
			}
		}
		// The second argument is true only when the cache was not cleared at the start of this
		// run.
		ImeGlobal.getCacheManager().save(context, !clearCacheFirst);
		ImeGlobal.isEnabledFlag = true;
		ImeGlobal.isSplitMode = true;
		if (map != null)
		{
			map.clear();
		}
		// idx counts contacts that reached the end of the loop body, including those with no
		// usable tags.
		if (idx > 10)
		{
			ImeGlobal.abTestConfig.setBoolean(1909, true);
		}
		else
		{
			ImeGlobal.abTestConfig.setBoolean(1909, false);
		}
		ImeGlobal.abTestConfig.setLong((short) 1826, System.currentTimeMillis());
		
		// A cancelled run still saves and updates the config, but it does not report the count.
		if (!cancelled)
		{
			final SizeChangeListener2 listener = callback;
			if (listener != null)
			{
				listener.onSizeChanged(errorCode, idx);
			}
		}
		uploading = false;
		AppMethodBeat.o(123213);
	}
	
	/**
	 * Keeps the first 100 characters, so a 150-character value comes back as 100. Null, empty or
	 * short values are returned unchanged. splitStr is not used by the shown body.
	 */
	public final String truncateValue(final String src, String splitStr)
	{
		AppMethodBeat.i(123222);
		String result = src;
		if (!TextUtils.isEmpty(src) && src.length() > 100)
		{
			result = src.substring(0, 100);
		}
		AppMethodBeat.o(123222);
		return result;
	}
	
	public static class ContactDeleteCache
	{
		public String filePath;
		public ArrayList<String> entries;
		public static ContactUploadTask.ContactDeleteCache instance = null;
		
		public static ContactUploadTask.ContactDeleteCache getInstance()
		{
			AppMethodBeat.i(115670);
			if (instance == null)
			{
				instance = new ContactUploadTask.ContactDeleteCache();
			}
			ContactUploadTask.ContactDeleteCache cache = instance;
			AppMethodBeat.o(115670);
			return cache;
		}
		
		public ContactDeleteCache()
		{
			AppMethodBeat.i(115677);
			this.filePath = FilePathManager.getInstance().getInternalFilesPath("CONTACT_DEL");
			this.load();
			AppMethodBeat.o(115677);
		}
		
		/**
		 * Each line of the file is decrypted on its own. Any failure sets entries to null, so
		 * getEntries then returns null. A missing file leaves an empty list.
		 */
		public final void load()
		{
			AppMethodBeat.i(115694);
			File wrFile = new File(this.filePath);
			this.entries = new ArrayList<String>();
			if (wrFile.exists())
			{
				BufferedReader reader = null;
				try
				{
					reader = new BufferedReader(new FileReader(wrFile));
					if (AppConfig3.cipher == null)
					{
						AppConfig3.initCipher();
					}
					while (true)
					{
						String line = reader.readLine();
						if (line == null)
						{
							break;
						}
						this.entries.add(AppConfig3.cipher.AESB64Decrypt(line, "UTF-8"));
					}
				}
				catch (Exception e)
				{
					this.entries = null;
				}
				finally
				{
					if (reader != null)
					{
						try
						{
							reader.close();
						}
						catch (IOException e2)
						{
						}
					}
				}
			}
			AppMethodBeat.o(115694);
		}
		
		/**
		 * Returns the live list itself, or null when it is null or empty.
		 */
		public final ArrayList<String> getEntries()
		{
			AppMethodBeat.i(115722);
			if (entries != null && entries.size() > 0)
			{
				ArrayList<String> result = entries;
				AppMethodBeat.o(115722);
				return result;
			}
			AppMethodBeat.o(115722);
			return null;
		}
		
		/**
		 * Empties the in-memory list and deletes the backing file, so a later load starts empty.
		 */
		public final void clear()
		{
			AppMethodBeat.i(115732);
			if (entries != null)
			{
				entries.clear();
			}
			File wrFile = new File(this.filePath);
			if (wrFile.exists())
			{
				wrFile.delete();
			}
			AppMethodBeat.o(115732);
		}
	}
}

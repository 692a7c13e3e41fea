/*
 * Keeps the input method's data files in place and reads and writes several file formats.
 * prepareFiles resolves each name to an internal path and validates it; when a file is absent or
 * fails validation, it copies a replacement from the "ipt/" assets. hasMissingFile and copyFiles
 * build on prepareFiles. readRecord and writeRecord work on sysFiles[0], and the secondary pair
 * works on sysFiles[4]; both files use one tagged, length-prefixed layout ended by a -1 byte.
 * copySkinAssets calls deleteEmptySkins before pruning and copying skins, then clears option 1836.
 * Most methods bracket their bodies with AppMethodBeat.i and AppMethodBeat.o under one number per
 * method.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input_vivo.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public final class FileUtils4 extends FileUtil {
	/**
	 * Set by copySkinAssets from the preference stored under key 149, or null when that preference
	 * is absent. While it is set, the old-skin cleanup spares the entry whose full external path
	 * equals this value plus ".bdt".
	 */
	public static String currentSkinName;

	static {
		int[] iArr = new int[1];
		iArr[0] = 3151380;
		int[] iArr2 = new int[1];
		iArr2[0] = 5;
	}

	/**
	 * Passes a null validator, so an existing file counts as valid whenever its length is above
	 * zero.
	 */
	public static final int[] prepareFiles(Context context, String[] strArr) {
		AppMethodBeat.i(88773);
		int[] prepareFiles = prepareFiles(context, strArr, null);
		AppMethodBeat.o(88773);
		return prepareFiles;
	}

	/**
	 * True when any slot of prepareFiles is 0, including slots left empty on purpose. Needs at
	 * least three names, since slots 1 and 2 also set cached ImeGlobal paths.
	 */
	public static final boolean hasMissingFile(Context context, String[] strArr) {
		AppMethodBeat.i(88745);
		int[] prepareFiles = prepareFiles(context, strArr);
		// A positive size in slot 2, whether the file was found or copied, sets this flag. A zero
		// there, from a skipped, rejected or failed file, clears it.
		ImeGlobal.isLoggedIn = prepareFiles[2] > 0;
		ImeGlobal.cachedThemeName = FilePathManager.getInstance().getInternalFilesPath(strArr[1]);
		ImeGlobal.cachedInputType = FilePathManager.getInstance().getInternalFilesPath(strArr[2]);
		boolean z = false;
		// For example, sizes {120, 0, 48} give true and {120, 64, 48} give false.
		for (int i = 0; i < prepareFiles.length; i++) {
			if (prepareFiles[i] == 0) {
				z = true;
			}
		}
		AppMethodBeat.o(88745);
		return z;
	}

	/**
	 * Deserializes the single object that writeObjectToFile stores in sysFiles[5]. Any Exception,
	 * such as a missing file, a bad stream or an unknown class, leaves the result null. Any other
	 * Throwable closes both streams and is rethrown.
	 */
	public static final Object readObjectFromFile() {
		AppMethodBeat.i(88901);
		String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.sysFiles[5]);
		FileInputStream fileInputStream = null;
		ObjectInputStream objectInputStream = null;
		Object obj = null;
		try {
			fileInputStream = new FileInputStream(new File(internalFilesPath));
			objectInputStream = new ObjectInputStream(fileInputStream);
			obj = objectInputStream.readObject();
		} catch (Exception e) {
		} catch (Throwable th) {
			IoUtils4.closeQuietly((Closeable) fileInputStream);
			IoUtils4.closeQuietly((Closeable) objectInputStream);
			AppMethodBeat.o(88901);
			throw th;
		}
		// Reached both on success and after a swallowed Exception; in the second case obj is still
		// null.
		IoUtils4.closeQuietly((Closeable) fileInputStream);
		IoUtils4.closeQuietly((Closeable) objectInputStream);
		AppMethodBeat.o(88901);
		return obj;
	}

	/**
	 * Sizes the buffer from available(), the byte count the stream reports as readable without
	 * blocking, and fills it with a single read() call. Any Exception, including a missing file,
	 * closes the stream and returns null.
	 */
	public static final byte[] readFileBytes(String str) {
		AppMethodBeat.i(88860);
		FileInputStream fileInputStream = null;
		byte[] bArr = null;
		try {
			fileInputStream = new FileInputStream(str);
			bArr = new byte[fileInputStream.available()];
			fileInputStream.read(bArr);
		} catch (Exception e) {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e2) {
				}
			}
			AppMethodBeat.o(88860);
			return null;
		} catch (Throwable th) {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e3) {
				}
			}
			AppMethodBeat.o(88860);
			throw th;
		}
		try {
			fileInputStream.close();
		} catch (IOException e32) {
		}
		AppMethodBeat.o(88860);
		return bArr;
	}

	/**
	 * Returns null when the file can't be read; otherwise returns whatever
	 * FileUtil.parseStringTable extracts from its bytes.
	 */
	public static final String[] readStringArrayFile(String fileName) {
		AppMethodBeat.i(88857);
		byte[] readFileBytes = readFileBytes(fileName);
		if (readFileBytes == null) {
			AppMethodBeat.o(88857);
			return null;
		}
		String[] parseStringTable = FileUtil.parseStringTable(readFileBytes);
		AppMethodBeat.o(88857);
		return parseStringTable;
	}

	/**
	 * Tests for the sibling skin file that differs only in extension: a path ending in
	 * extensions[23] is tried with extensions[1], and the reverse. String.replace swaps every
	 * occurrence of the extension text, not only the trailing one. A path ending in neither
	 * extension gives false.
	 */
	public static boolean hasAlternateSkinFile(String str) {
		AppMethodBeat.i(88873);
		File file;
		if (str.endsWith(SkinResourcePaths.extensions[23])) {
			str = str.replace(SkinResourcePaths.extensions[23], SkinResourcePaths.extensions[1]);
			file = new File(str);
			if (file.exists()) {
				AppMethodBeat.o(88873);
				return true;
			}
		} else if (str.endsWith(SkinResourcePaths.extensions[1])) {
			str = str.replace(SkinResourcePaths.extensions[1], SkinResourcePaths.extensions[23]);
			file = new File(str);
			if (file.exists()) {
				AppMethodBeat.o(88873);
				return true;
			}
		}
		AppMethodBeat.o(88873);
		return false;
	}

	/**
	 * Static synchronized, so callers of this method are serialized on the FileUtils4 class lock.
	 */
	public static final synchronized void clearSkinCache(String str) {
		AppMethodBeat.i(88840);
		ImeGlobal.getCacheManager().evict(str);
		AppMethodBeat.o(88840);
	}

	/**
	 * Returns one size per name, in the order of strArr. A slot holds the length of a valid
	 * existing file, else the length of the asset copied from "ipt/" plus the name, else 0. A
	 * validator must accept the file through both verifyFileAt and checkIptLength under its index
	 * cast to a byte, so indexes above 127 wrap to negative values. verifyAllFiles runs once,
	 * after every name has been handled.
	 */
	public static final int[] prepareFiles(Context context, String[] strArr, CoreFileValidator coreFileValidator) {
		AppMethodBeat.i(88825);
		int length = strArr.length;
		String[] strArr2 = new String[length];
		int[] iArr = new int[length];
		for (int i = 0; i < length; i++) {
			// Empty names, and the file returned by ResourceStrings.getIptFile(24) while option 1937
			// is on, are left at 0 without touching disk.
			if (!(TextUtils.isEmpty(strArr[i]) || (strArr[i].equals(ResourceStrings.getIptFile(24)) && ImeGlobal.abTestConfig != null && ImeGlobal.abTestConfig.getBoolOption(1937)))) {
				strArr2[i] = FilePathManager.getInstance().getInternalFilesPath(strArr[i]);
				File file = new File(strArr2[i]);
				if (file.exists()) {
					boolean verifyFileAt;
					if (coreFileValidator != null) {
						verifyFileAt = coreFileValidator.verifyFileAt(file, (byte) i);
						if (verifyFileAt && !coreFileValidator.checkIptLength(file, (byte) i)) {
							verifyFileAt = false;
						}
					} else {
						verifyFileAt = file.length() > 0;
					}
					if (verifyFileAt) {
						// For example, a valid 4096-byte file yields 4096 and skips the asset copy
						// entirely.
						iArr[i] = (int) file.length();
						continue;
					} else {
						// Deleted so that a fresh asset copy replaces it. If the copy is skipped
						// or fails, the file stays missing and the slot stays 0.
						file.delete();
					}
				}
				// When option 2517 is on, index 13 is never restored from assets, so its slot
				// stays 0 if the file was missing or rejected.
				if (i == 13 && ImeGlobal.abTestConfig != null && ImeGlobal.abTestConfig.getBoolOption(2517)) {
					continue;
				} else {
					FileOutputStream fileOutputStream = null;
					try {
						byte[] readAssetBytes = AssetUtils.readAssetBytes(context, "ipt/" + strArr[i]);
						if (readAssetBytes != null) {
							// The size is recorded before writing; if the write throws, the catch
							// resets it to 0. A missing asset writes nothing and leaves the slot
							// at 0.
							iArr[i] = readAssetBytes.length;
							// A name containing a separator is written to the path FilePathManager
							// resolves. A plain name goes through openFileOutput with mode 0,
							// Context.MODE_PRIVATE, into the app's files directory.
							if (strArr[i].contains(File.separator)) {
								fileOutputStream = new FileOutputStream(new File(FilePathManager.getInstance().getInternalFilesPath(strArr[i])));
							} else {
								fileOutputStream = context.openFileOutput(strArr[i], 0);
							}
							fileOutputStream.write(readAssetBytes);
						}
						if (fileOutputStream != null) {
							try {
								fileOutputStream.close();
							} catch (Exception e) {
							}
						}
					} catch (Exception e2) {
						// The partial file is removed, and the stack trace is logged together with
						// the file's details.
						iArr[i] = 0;
						file.delete();
						TraceLogHelper.appendFileInfo(context, file, Log.getStackTraceString(e2));
						if (fileOutputStream != null) {
							try {
								fileOutputStream.close();
							} catch (Exception e3) {
							}
						}
					} catch (Throwable th) {
						if (fileOutputStream != null) {
							try {
								fileOutputStream.close();
							} catch (Exception e4) {
							}
						}
						AppMethodBeat.o(88825);
						throw th;
					}
				}
			}
		}
		if (coreFileValidator != null) {
			coreFileValidator.verifyAllFiles();
		}
		AppMethodBeat.o(88825);
		return iArr;
	}

	/**
	 * Tries the asset path formed by prefixing ImeGlobal.cachedAppName, then the same name under
	 * "zh/", and returns null only when both are absent. For example, with prefix P and name n, it
	 * reads P + n first and "zh/" + n second.
	 */
	public static final String[] readLocalizedStringArray(Context context, String str) {
		AppMethodBeat.i(88862);
		byte[] readAssetBytes = AssetUtils.readAssetBytes(context, ImeGlobal.cachedAppName + str);
		if (readAssetBytes == null) {
			readAssetBytes = AssetUtils.readAssetBytes(context, "zh/" + str);
		}
		if (readAssetBytes == null) {
			AppMethodBeat.o(88862);
			return null;
		}
		String[] parseStringTable = FileUtil.parseStringTable(readAssetBytes);
		AppMethodBeat.o(88862);
		return parseStringTable;
	}

	/**
	 * Returns false for a fixed set of names: 22 entries of getCoreIptFiles(), five entries of
	 * sysFiles, and item 2 of the INSTALLFILES array resource. Every other name returns true. True
	 * is also returned when either table is null, or when any Throwable occurs, such as an index
	 * outside a table or a null str.
	 */
	public static boolean isWhitelistedFile(String str) {
		boolean z;
		AppMethodBeat.i(88907);
		try {
			String[] coreIptFiles = ResourceStrings.getCoreIptFiles();
			if (ResourceStrings.sysFiles == null || coreIptFiles == null) {
				z = true;
			} else if (str.equals(coreIptFiles[2]) || str.equals(coreIptFiles[5]) || str.equals(coreIptFiles[31]) || str.equals(coreIptFiles[32]) || str.equals(coreIptFiles[39]) || str.equals(coreIptFiles[42]) || str.equals(coreIptFiles[14]) || str.equals(coreIptFiles[9]) || str.equals(coreIptFiles[10]) || str.equals(coreIptFiles[13]) || str.equals(coreIptFiles[16]) || str.equals(coreIptFiles[17]) || str.equals(coreIptFiles[18]) || str.equals(coreIptFiles[19]) || str.equals(coreIptFiles[52]) || str.equals(coreIptFiles[26]) || str.equals(coreIptFiles[29]) || str.equals(coreIptFiles[34]) || str.equals(coreIptFiles[35]) || str.equals(coreIptFiles[36]) || str.equals(coreIptFiles[41]) || str.equals(coreIptFiles[45]) || str.equals(ResourceStrings.sysFiles[2]) || str.equals(ResourceStrings.sysFiles[4]) || str.equals(ResourceStrings.sysFiles[5]) || str.equals(ResourceStrings.sysFiles[3]) || str.equals(ResourceStrings.sysFiles[0])) {
				z = false;
			} else if (str.equals(AppConfig3.getApplication().getResources().getStringArray(R.array.INSTALLFILES)[2])) {
				z = false;
			} else {
				z = true;
			}
		} catch (Throwable th) {
			AppMethodBeat.o(88907);
			return true;
		}
		AppMethodBeat.o(88907);
		return z;
	}

	/**
	 * Deletes depth first: File.delete removes only empty directories, so each child directory
	 * must be emptied before the parent. The trailing "/" lets child paths be built by plain
	 * concatenation. A null path, a missing path or a regular file leaves everything as it is.
	 */
	public static final void deleteDirectory(String str) {
		AppMethodBeat.i(88878);
		if (str == null) {
			AppMethodBeat.o(88878);
			return;
		}
		if (!str.endsWith("/")) {
			str = str + "/";
		}
		File file = new File(str);
		if (!file.exists() || !file.isDirectory()) {
			AppMethodBeat.o(88878);
			return;
		}
		String[] list = file.list();
		// When the listing fails, the directory itself is left in place.
		if (list == null) {
			AppMethodBeat.o(88878);
		} else {
			for (int i = 0; i < list.length; i++) {
				String str2 = str + list[i];
				File file2 = new File(str2);
				if (file2.isDirectory()) {
					deleteDirectory(str2);
				} else {
					file2.delete();
				}
			}
			file.delete();
			AppMethodBeat.o(88878);
		}
	}

	/**
	 * Matches with equals, so str must be non-null whenever the array has entries; a null array
	 * gives false.
	 */
	public static boolean containsString(String str, String[] strArr) {
		AppMethodBeat.i(88880);
		if (strArr == null) {
			AppMethodBeat.o(88880);
			return false;
		}
		for (int i = 0; i < strArr.length; i++) {
			if (str.equals(strArr[i])) {
				AppMethodBeat.o(88880);
				return true;
			}
		}
		AppMethodBeat.o(88880);
		return false;
	}

	public static final String getDeviceToken() {
		AppMethodBeat.i(88882);
		String format = DensityScaler.toScaleString(AppConfig3.getTextSize());
		AppMethodBeat.o(88882);
		return format;
	}

	/**
	 * Each byte becomes one char without decoding, so bytes above 127 sign-extend into chars above
	 * U+FF7F. The loop starts at byte 3 with i2 at -1, so it reads byte 3 as the first entry's
	 * length.
	 */
	public static final String[] loadStringTable(Context context, String str) {
		AppMethodBeat.i(88865);
		byte[] readAssetBytes = AssetUtils.readAssetBytes(context, str);
		if (readAssetBytes == null) {
			AppMethodBeat.o(88865);
			return null;
		}
		// Header: string count (two bytes, low byte first) and first string length; then length-prefixed strings.
		int count = readAssetBytes[0] & 0xff | readAssetBytes[1] << 8;
		// This value only sizes the shared char buffer, so no entry may be longer than it.
		byte entryLength = readAssetBytes[2];
		String[] strArr = new String[count];
		char[] cArr = new char[entryLength];
		int i = 0;
		int i2 = -1;
		// Example: bytes 02 00 03, then 03 'a' 'b' 'c', then 02 'h' 'i' give {"abc", "hi"}. Byte 3
		// sets length 3 and fills "abc"; byte 7 sets length 2 and fills "hi".
		for (int i3 = 3; i3 < readAssetBytes.length; i3++) {
			if (i2 < 0) {
				entryLength = readAssetBytes[i3];
				i3++;
				i2 = 0;
			}
			cArr[i2] = (char) readAssetBytes[i3];
			if (++i2 >= entryLength) {
				strArr[i] = new String(cArr, 0, entryLength);
				i++;
				i2 = -1;
			}
		}
		AppMethodBeat.o(88865);
		return strArr;
	}

	/**
	 * Returns a copy of the data in the first record tagged b in sysFiles[0], or null. A match is
	 * accepted only when at least one byte follows its data, because the bound test is strict
	 * less-than. A matching record that fails that test is skipped, and the walk goes on. Example:
	 * bytes 07 02 00 AA BB FF with b = 7 give length 2, and 0 + 3 + 2 = 5 < 6, so the result is
	 * {AA, BB}.
	 */
	public static final byte[] readRecord(byte b) {
		byte[] bArr = null;
		AppMethodBeat.i(88887);
		byte[] readFile = FileUtil.readFile(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.sysFiles[0]), false);
		int i = 0;
		// Records: one type byte, two length bytes (low byte first), then the data; a -1 type ends the list.
		while (readFile != null) {
			try {
				if (i >= readFile.length || readFile[i] == (byte) -1) {
					break;
				}
				// Masking with 0xff stops high bytes from sign-extending. For example, 0x2C then
				// 0x01 gives 44 + 256 = 300.
				int recordLength = (readFile[i + 1] & 0xff) + ((readFile[i + 2] & 0xff) << 8);
				if (readFile[i] == b && (i + 3) + recordLength < readFile.length) {
					bArr = new byte[recordLength];
					System.arraycopy(readFile, i + 3, bArr, 0, recordLength);
					break;
				}
				i = (i + 3) + recordLength;
			} catch (Exception e) {
				// An index past the end, from a header or length that runs beyond the array, is
				// taken as a corrupt file, which is deleted.
				FileUtil.deleteFile(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.sysFiles[0]));
				break;
			}
		}
		AppMethodBeat.o(88887);
		return bArr;
	}

	/**
	 * Rebuilds the whole file. The new record comes first, then each old record with a different
	 * tag that passes the bound test, then a -1 terminator. A null bArr stores a zero-length
	 * record. write(int) keeps only the low eight bits, so the two writes store the length's low
	 * byte and then its high byte. Example: writeRecord(7, {AA}) on 03 00 00 FF produces 07 01 00
	 * AA 03 00 00 FF. Any Exception is swallowed.
	 */
	public static final void writeRecord(byte b, byte[] bArr) {
		byte[] bArr2 = null;
		AppMethodBeat.i(88892);
		try {
			bArr2 = FileUtil.readFile(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.sysFiles[0]), false);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byteArrayOutputStream.write(b);
			if (bArr != null) {
				byteArrayOutputStream.write(bArr.length);
				byteArrayOutputStream.write(bArr.length >> 8);
				byteArrayOutputStream.write(bArr);
			} else {
				byteArrayOutputStream.write(0);
				byteArrayOutputStream.write(0);
			}
			int i = 0;
			while (bArr2 != null && i < bArr2.length && bArr2[i] != (byte) -1) {
				int recordLength = (bArr2[i + 1] & 0xff) + ((bArr2[i + 2] & 0xff) << 8);
				if (bArr2[i] != b && (i + 3) + recordLength < bArr2.length) {
					byteArrayOutputStream.write(bArr2, i, recordLength + 3);
				}
				i = (i + 3) + recordLength;
			}
			byteArrayOutputStream.write(-1);
			FileUtil.writeFile(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.sysFiles[0]), byteArrayOutputStream.toByteArray());
			byteArrayOutputStream.close();
		} catch (Exception e) {
		}
		AppMethodBeat.o(88892);
	}

	/**
	 * Runs only when the external files directory exists and is readable and option 1836 is on. It
	 * calls initVersionInfo, records the current skin, removes empty skins and old skins, and then
	 * copies the bundled skin pairs.
	 */
	public static final void copySkinAssets(Context context) {
		AppMethodBeat.i(88871);
		File file = new File(FilePathManager.getInstance().getExternalFilesPath(""));
		if (!file.exists() || !file.canRead()) {
			AppMethodBeat.o(88871);
		} else {
			AppInitializer.initVersionInfo(context);
			if (!ImeGlobal.abTestConfig.getBoolOption(1836)) {
				AppMethodBeat.o(88871);
				return;
			}
			currentSkinName = AppPrefs.legacyLog.getString(PreferenceKeys.getInstance().getKey(149), null);
			ArrayList arrayList = new ArrayList();
			deleteEmptySkins();
			String[] stringArray = AppConfig3.getApplication().getResources().getStringArray(R.array.copyskin);
			int length = stringArray.length;
			// The first 35 entries are old skins to remove, the rest are pairs of target path and asset name.
			for (int i = 0; i < Math.min(35, length); i++) {
				String externalFilesPath = FilePathManager.getInstance().getExternalFilesPath(stringArray[i]);
				File file2 = new File(externalFilesPath);
				if (currentSkinName != null) {
					String str = currentSkinName + ".bdt";
					if (file2.exists() && !externalFilesPath.equals(str)) {
						file2.delete();
					}
				} else if (file2.exists()) {
					file2.delete();
				}
			}
			// Each skin copied afterwards is dated one second earlier than the one before it, so
			// earlier array entries get newer times. The first copy gets now minus 1000 ms, the
			// second now minus 2000 ms.
			long currentTimeMillis = System.currentTimeMillis();
			int i2 = 35;
			while (i2 < length) {
				String externalFilesPath2 = FilePathManager.getInstance().getExternalFilesPath(stringArray[i2]);
				int lastIndexOf = externalFilesPath2.lastIndexOf('/');
				int lastIndexOf2 = externalFilesPath2.lastIndexOf('.');
				// Takes the base name without its extension: "skins/abc.bds" gives "abc". When the
				// last dot sits before the last slash, or there is no dot, the whole last segment
				// is kept, so "a.b/c" gives "c".
				String substring = (lastIndexOf2 < 0 || lastIndexOf >= lastIndexOf2) ? externalFilesPath2.substring(lastIndexOf + 1) : externalFilesPath2.substring(lastIndexOf + 1, lastIndexOf2);
				// Which of two fixed names is skipped depends on whether AppConfig3.baseSize is
				// below 3.0.
				if (AppConfig3.baseSize < 3.0d ? "ed840e3b5e853bc14a9d72e05df165a8".equals(substring) : "65032e782f12dfdf946800d87ef317c3".equals(substring)) {
					i2 += 2;
				} else {
					if (arrayList.size() > 0 && ((!arrayList.contains("com.sohu.inputmethod.sogou") && substring.equals("92576e4011f1bf55168f3a84570231df")) || ((!arrayList.contains("com.samsung.inputmethod") && substring.equals("496d14145444e8439507c472595c65f4")) || ((!arrayList.contains("com.iflytek.inputmethod") && substring.equals("1bae12bf5bdd937572ed64beeb94123a")) || (!arrayList.contains("com.cootek.smartinputv5") && substring.equals("227def481fcbf5f9c612e35304966920")))))) {
						i2 += 2;
					} else if (MechanicalKbUtils.isMechanicalKbSkin(substring)) {
						i2 += 2;
					} else {
						file = new File(externalFilesPath2);
						// An existing target is left untouched, and its pair is skipped.
						if (file.exists()) {
							i2 += 2;
						} else {
							currentTimeMillis -= 1000;
							if (file.exists() && file.length() > 0) {
								// From index 43 on, an existing skin is only re-dated instead of replaced.
								if (i2 < 43) {
									file.delete();
								} else {
									file.setLastModified(currentTimeMillis);
									i2 += 2;
									continue;
								}
							}
							FileOutputStream fileOutputStream = null;
							try {
								// The asset name is the second element of the pair. A null asset
								// writes nothing, and a failed write deletes the partial file;
								// either way the loop moves on to the next pair.
								byte[] readAssetBytes = AssetUtils.readAssetBytes(context, stringArray[i2 + 1]);
								if (readAssetBytes != null) {
									fileOutputStream = new FileOutputStream(file);
									fileOutputStream.write(readAssetBytes);
									file.setLastModified(currentTimeMillis);
								}
								if (fileOutputStream != null) {
									try {
										fileOutputStream.close();
									} catch (IOException e) {
									}
								}
								i2 += 2;
							} catch (Exception e2) {
								file.delete();
								if (fileOutputStream != null) {
									try {
										fileOutputStream.close();
									} catch (IOException e3) {
									}
								}
								i2 += 2;
							} catch (Throwable th) {
								if (fileOutputStream != null) {
									try {
										fileOutputStream.close();
									} catch (IOException e4) {
									}
								}
								AppMethodBeat.o(88871);
								throw th;
							}
						}
					}
				}
			}
			// Clearing the option makes later calls return before doing any work.
			ImeGlobal.abTestConfig.setBoolOption(1836, false);
			AppMethodBeat.o(88871);
		}
	}

	/**
	 * In "skins/", deletes files that end in extensions[1] or extensions[23] and are shorter than
	 * 200 bytes; one fixed name gets a limit of Integer.MAX_VALUE instead. When the sibling with
	 * the other extension is also gone, the companion with extensions[6] and the bare stem are
	 * deleted too. Example: a 150-byte "x" + extensions[1] is deleted, and if "x" + extensions[23]
	 * is absent, "x" + extensions[6] and "x" follow.
	 */
	public static void deleteEmptySkins() {
		AppMethodBeat.i(88872);
		int i;
		File file;
		File file2;
		File file3;
		String externalFilesPath = FilePathManager.getInstance().getExternalFilesPath("skins/");
		File file4 = new File(externalFilesPath);
		if (file4.exists() && file4.isDirectory()) {
			String[] list = file4.list();
			for (i = 0; list != null && i < list.length; i++) {
				String str = list[i];
				if (list[i].endsWith(SkinResourcePaths.extensions[1]) || list[i].endsWith(SkinResourcePaths.extensions[23])) {
					file = new File(externalFilesPath + str);
					long j = TextUtils.equals(str, "43ce94c9e4db940fe6ef66a5a7d613de.bds") ? 2147483647L : 200L;
					if (file.exists() && file.length() < j) {
						file.delete();
						Logger17.log("FileSys", "deleteEmptySkin:" + file.getAbsolutePath());
						if (!hasAlternateSkinFile(file.getAbsolutePath())) {
							file2 = new File(externalFilesPath + str.substring(0, str.lastIndexOf(".")) + SkinResourcePaths.extensions[6]);
							file3 = new File(externalFilesPath + str.substring(0, str.lastIndexOf(".")));
							if (file2.exists()) {
								file2.delete();
								Logger17.log("FileSys", "deleteEmptySkin:" + file2.getAbsolutePath());
							}
							if (file3.exists()) {
								file3.delete();
								Logger17.log("FileSys", "deleteEmptySkin:" + file3.getAbsolutePath());
							}
						}
					}
				}
			}
		}
		externalFilesPath = FilePathManager.getInstance().getExternalFilesPath("theme/");
		file4 = new File(externalFilesPath);
		if (file4.exists() && file4.isDirectory()) {
			String[] list2 = file4.list();
			String str2 = SkinResourcePaths.extensions[11];
			for (int i2 = 0; list2 != null && i2 < list2.length; i2++) {
				String str3 = list2[i2];
				if (list2[i2].endsWith(str2)) {
					file = new File(externalFilesPath + str3);
					// Here the limit is inclusive, so a file of exactly 200 bytes is also removed.
					// Its companions go without any sibling check.
					if (file.exists() && file.length() <= 200) {
						file.delete();
						file2 = new File(externalFilesPath + str3.substring(0, str3.lastIndexOf(".")) + SkinResourcePaths.extensions[6]);
						file3 = new File(externalFilesPath + str3.substring(0, str3.lastIndexOf(".")));
						if (file2.exists()) {
							file2.delete();
						}
						if (file3.exists()) {
							file3.delete();
						}
					}
				}
			}
		}
		AppMethodBeat.o(88872);
	}

	/**
	 * Works like deleteDirectory but spares any path listed in strArr. Directories are compared
	 * with a trailing "/" and files without one. A spared file keeps its directory non-empty, so
	 * the final File.delete on that directory fails and the directory stays.
	 */
	public static final void deleteDirectoryExcept(String str, String[] strArr) {
		AppMethodBeat.i(88879);
		if (str == null) {
			AppMethodBeat.o(88879);
			return;
		}
		if (!str.endsWith("/")) {
			str = str + "/";
		}
		if (containsString(str, strArr)) {
			AppMethodBeat.o(88879);
			return;
		}
		File file = new File(str);
		if (!file.exists() || !file.isDirectory()) {
			AppMethodBeat.o(88879);
		} else {
			String[] list = file.list();
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					String str2 = str + list[i];
					File file2 = new File(str2);
					if (file2.isDirectory()) {
						deleteDirectoryExcept(str2, strArr);
					} else if (!containsString(str2, strArr)) {
						file2.delete();
					}
				}
			}
			file.delete();
			AppMethodBeat.o(88879);
		}
	}

	/**
	 * Always wipes the directory first. When z is true, it recreates the directory and a "res/"
	 * child. That child lands inside the directory only if the resolved path ends in "/". The path
	 * is returned even when a step failed.
	 */
	public static final String getSkinDirectory(boolean z, String str) {
		AppMethodBeat.i(88881);
		String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath(str);
		try {
			deleteDirectory(internalFilesPath);
			if (z) {
				new File(internalFilesPath).mkdirs();
				File file = new File(internalFilesPath + "res/");
				if (!file.exists()) {
					file.mkdirs();
				}
			}
		} catch (Exception e) {
		}
		AppMethodBeat.o(88881);
		return internalFilesPath;
	}

	/**
	 * Same walk and corruption handling as readRecord, applied to sysFiles[4].
	 */
	public static final byte[] readSecondaryRecord(byte b) {
		byte[] bArr = null;
		AppMethodBeat.i(88891);
		byte[] readFile = FileUtil.readFile(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.sysFiles[4]), false);
		int i = 0;
		while (readFile != null) {
			try {
				if (i >= readFile.length || readFile[i] == (byte) -1) {
					break;
				}
				int recordLength = (readFile[i + 1] & 0xff) + ((readFile[i + 2] & 0xff) << 8);
				if (readFile[i] == b && (i + 3) + recordLength < readFile.length) {
					bArr = new byte[recordLength];
					System.arraycopy(readFile, i + 3, bArr, 0, recordLength);
					break;
				}
				i = (i + 3) + recordLength;
			} catch (Exception e) {
				FileUtil.deleteFile(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.sysFiles[4]));
				break;
			}
		}
		AppMethodBeat.o(88891);
		return bArr;
	}

	/**
	 * Same rebuild as writeRecord, applied to sysFiles[4]: the new record first, then the other
	 * tags, then -1.
	 */
	public static final void writeSecondaryRecord(byte b, byte[] bArr) {
		byte[] bArr2 = null;
		AppMethodBeat.i(88894);
		try {
			String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.sysFiles[4]);
			bArr2 = FileUtil.readFile(internalFilesPath, false);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byteArrayOutputStream.write(b);
			if (bArr != null) {
				byteArrayOutputStream.write(bArr.length);
				byteArrayOutputStream.write(bArr.length >> 8);
				byteArrayOutputStream.write(bArr);
			} else {
				byteArrayOutputStream.write(0);
				byteArrayOutputStream.write(0);
			}
			int i = 0;
			while (bArr2 != null && i < bArr2.length && bArr2[i] != (byte) -1) {
				int recordLength = (bArr2[i + 1] & 0xff) + ((bArr2[i + 2] & 0xff) << 8);
				if (bArr2[i] != b && (i + 3) + recordLength < bArr2.length) {
					byteArrayOutputStream.write(bArr2, i, recordLength + 3);
				}
				i = (i + 3) + recordLength;
			}
			byteArrayOutputStream.write(-1);
			FileUtil.writeFile(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.sysFiles[4]), byteArrayOutputStream.toByteArray());
			byteArrayOutputStream.close();
		} catch (Exception e) {
		}
		AppMethodBeat.o(88894);
	}

	/**
	 * Copies in 4 KB chunks until the end of input and then flushes. Closing the buffered wrappers
	 * also closes the caller's two streams. An IOException ends the copy silently, so a partial
	 * copy can't be told apart from a complete one.
	 */
	public static final void copyStream(InputStream inputStream, FileOutputStream fileOutputStream) {
		AppMethodBeat.i(88898);
		byte[] bArr = new byte[4096];
		BufferedInputStream bufferedInputStream = null;
		BufferedOutputStream bufferedOutputStream = null;
		try {
			bufferedInputStream = new BufferedInputStream(inputStream);
			bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
			while (true) {
				int read = bufferedInputStream.read(bArr);
				if (read == -1) {
					break;
				}
				bufferedOutputStream.write(bArr, 0, read);
			}
			bufferedOutputStream.flush();
		} catch (IOException e) {
			try {
				if (bufferedInputStream != null) {
					bufferedInputStream.close();
				}
				if (bufferedOutputStream != null) {
					bufferedOutputStream.close();
				}
			} catch (IOException e2) {
			}
			AppMethodBeat.o(88898);
			return;
		} catch (Throwable th) {
			try {
				if (bufferedInputStream != null) {
					bufferedInputStream.close();
				}
				if (bufferedOutputStream != null) {
					bufferedOutputStream.close();
				}
			} catch (IOException e3) {
			}
			AppMethodBeat.o(88898);
			throw th;
		}
		try {
			bufferedInputStream.close();
			bufferedOutputStream.close();
		} catch (IOException e4) {
		}
		AppMethodBeat.o(88898);
	}

	/**
	 * Replaces the contents of sysFiles[5] with obj's serialized form, which readObjectFromFile
	 * reads back. An Exception such as NotSerializableException is swallowed after both streams
	 * are closed.
	 */
	public static final void writeObjectToFile(Object obj) {
		AppMethodBeat.i(88903);
		String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.sysFiles[5]);
		FileOutputStream fileOutputStream = null;
		ObjectOutputStream objectOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(new File(internalFilesPath));
			objectOutputStream = new ObjectOutputStream(fileOutputStream);
			objectOutputStream.writeObject(obj);
			// The object stream is closed first so that its buffered data reaches the file.
			IoUtils4.closeQuietly((Closeable) objectOutputStream);
			IoUtils4.closeQuietly((Closeable) fileOutputStream);
			AppMethodBeat.o(88903);
		} catch (Exception e) {
			IoUtils4.closeQuietly((Closeable) objectOutputStream);
			IoUtils4.closeQuietly((Closeable) fileOutputStream);
			AppMethodBeat.o(88903);
		} catch (Throwable th) {
			IoUtils4.closeQuietly((Closeable) objectOutputStream);
			IoUtils4.closeQuietly((Closeable) fileOutputStream);
			AppMethodBeat.o(88903);
			throw th;
		}
	}

	/** The backup copy of a record (the secondary record file). */
	public static final byte[] readBackupRecord(byte b) {
		return readSecondaryRecord(b);
	}

	/** Copies the given system files into place where they are missing (see prepareFiles). */
	public static final int[] copyFiles(Context context, String[] strArr) {
		return prepareFiles(context, strArr);
	}

    /** Logs that reading the cached value of the named entry failed. */
    public static void reportFailure(String name) {
        // Logged under the same "FileSys" tag that deleteEmptySkins uses.
        Logger17.log("FileSys", "cache value failed:" + name);
    }
}

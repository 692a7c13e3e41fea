/*
 * Builds ZIP archives from files and directory trees, deflates byte arrays in memory, and extracts
 * ZIP data read from a resettable stream either into memory or to disk. Every static compress
 * overload ends in compress(File, ZipOutputStream, String, long), which recurses through
 * directories. A non-zero time tag is stamped on each entry. Extraction uses instance state: set
 * filestream, call ready() to wrap it in zis, then call getNextEntry or getNextEntryForTheme
 * repeatedly (each loads one entry's bytes into filedata), and finally call clean(). Every entry
 * name returned passes through zipLoaderRemoveTwoDotsInPath.
 */
package com.baidu.input.common.utils;

import com.baidu.FileIo;
import com.baidu.FileUtils;
import com.baidu.IoUtils2;
import com.baidu.Logger13;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * ZIP 压缩/解压缩工具类
 */
public final class ZipLoader {

	// 缓冲的大小
	public static final int BUFFER = 8192;

	/**
	 * Appended to the destination path to name the temporary archive; that archive is moved onto
	 * the destination only after writing finishes without an IOException.
	 */
	public static final String SUFFIX = ".temp";

	public static final String TAG = "ZipLoader";

	/**
	 * Bytes of the most recently loaded entry; null after clean(), at the end of the entries, when
	 * getByName finds no match, or after a read error.
	 */
	public byte[] filedata;

	/**
	 * ZIP source; ready() and getByName call reset() on it to start from the beginning, which a
	 * ByteArrayInputStream (as built by unzipPackage(String, String)) supports.
	 */
	public InputStream filestream;

	public File zipFile;

	/**
	 * Created by ready() or getByName; the getNextEntry methods dereference it, so ready() must
	 * succeed before they are called.
	 */
	public ZipInputStream zis;

	/**
	 * 压缩文件/文件夹
	 * @param srcPathName 目标路径
	 */
	public static void compress(String srcPathName, String... paths) {
		// A time tag of 0 leaves each entry with the time ZipOutputStream assigns when it is
		// written.
		compress(srcPathName, 0, paths);
	}

	/**
	 * 压缩文件/文件夹
	 * @param srcPathName 压缩为的文件路径
	 * @param timeTag  时间戳, 非0时作为条目时间 ||  为0时, 输出使用系统时间
	 */
	public static void compress(String srcPathName, long timeTag, String... paths) {
		// Any existing archive is removed first so createFile starts from an absent file.
		File file = new File(srcPathName);
		if (file.exists()) {
			file.delete();
		}
		try {
			// When the file cannot be created, or anything throws, this returns silently without
			// logging.
			if(!FileUtils.createFile(file))
				return;
			compress(file, timeTag, paths);
		} catch (Exception e) {
		}
	}

	/**
	 * 压缩文件/文件夹
	 * @param dest 压缩为的文件路径
	 * @param srcFile 待压缩文件夹路径
	 */
	public static void compress(File dest, String... srcFile) {
		compress(dest, 0, srcFile);
	}

	/**
	 * 压缩文件/文件夹
	 * @param dest 压缩为的文件路径
	 * @param timeTag  时间戳, 非0时作为条目时间 ||  为0时, 输出使用系统时间
	 * @param srcFile 待压缩文件夹路径
	 */
	public static void compress(File dest, long timeTag, String... srcFile) {
		// Output goes to dest + ".temp". An IOException raised in this method skips the move, so
		// dest is not replaced in that case.
		File tempDest = new File(dest.getPath() + SUFFIX);
		CheckedOutputStream cos = null;
		ZipOutputStream out = null;
		FileOutputStream fos = null;
		try
		{
			fos = new FileOutputStream(tempDest);
			cos = new CheckedOutputStream(fos , new CRC32());
			out = new ZipOutputStream(cos);
			// 逐个压缩源路径
			for (int i = 0; i < srcFile.length; i++)
				compress(new File(srcFile[i]), out, "", timeTag);
			// Closing writes the ZIP central directory, so it must happen before the move or the
			// moved file would be incomplete.
			out.close();
			// 临时文件, 前面执行成功, 后面再生成目标文件
			FileUtils.move(tempDest, dest);
		} catch (IOException e) {
			Logger13.error(TAG, "error: " + e.toString());
		} finally {
			// On the error path the chain is still open; it is closed outermost first, and the
			// inner closes follow.
			IoUtils2.closeQuietly(out);
			IoUtils2.closeQuietly(cos);
			IoUtils2.closeQuietly(fos);
		}
	}

	/**
	 * 压缩文件/文件夹
	 *
	 * @param srcFile
	 *            压缩目标文件
	 * @param dest
	 *            待压缩文件路径
	 */
	public static void compress(File srcFile, String dest) {
		compress(srcFile, dest, 0);
	}

	/**
	 * 压缩文件/文件夹
	 *
	 * @param srcFile
	 *            压缩目标文件
	 * @param dest
	 *            待压缩文件路径
	 * @param timeTag
	 */
	public static void compress(File srcFile, String dest, long timeTag) {
		// Here srcFile is the archive being written and dest is the path being compressed. If that
		// path is missing, nothing is created. No temporary file is used.
		File outFile = new File(dest);
		if (!outFile.exists()) {
			return;
		}
		CheckedOutputStream cos = null;
		ZipOutputStream out = null;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(srcFile);
			cos = new CheckedOutputStream(fos , new CRC32());
			out = new ZipOutputStream(cos);
			// No explicit close happens before finally; closeQuietly(out) there is what finishes
			// the archive.
			compress(outFile, out, "", timeTag);
		} catch (IOException e) {
			Logger13.error(TAG, "error: " + e.toString());
		} finally {
			IoUtils2.closeQuietly(out);
			IoUtils2.closeQuietly(cos);
			IoUtils2.closeQuietly(fos);
		}

	}

	/**
	 * 压缩文件/文件夹
	 *
	 * @param file
	 *            待压缩路径
	 * @param out
	 *            zip输出流
	 * @param basedir
	 *            路径前缀
	 */
	public static void compress(File file, ZipOutputStream out, String basedir, long timetag) {
		// 判断是目录还是文件
		if (file.isDirectory()) {
			compressDirectory(file, out, basedir, timetag);
		} else {
			compressFile(file, out, basedir, timetag);
		}
	}

	/** 压缩一个目录 */
	public static void compressDirectory(File dir, ZipOutputStream out, String basedir, long timetag) {
		// A missing directory contributes nothing. An empty directory also produces no entry,
		// because only files create entries.
		if (!dir.exists()) {
			return;
		}
		File[] files = dir.listFiles();
		for (int i = 0; i < files.length; i++) {
			// Each level appends its own name. For example, compressing "res" with basedir ""
			// gives "res/a.txt" and "res/img/b.png".
			compress(files[i], out, basedir + dir.getName() + "/", timetag);
		}
	}

	/** 压缩一个文件 */
	public static void compressFile(File file, ZipOutputStream out, String basedir, long timetag) {
		if (!file.exists()) {
			return;
		}
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		try {
			fis = new FileInputStream(file);
			bis = new BufferedInputStream(fis);
			// A file passed at top level gets just its name, e.g. "a.txt". An IOException here is
			// logged, and the archive continues with the next source.
			ZipEntry entry = new ZipEntry(basedir + file.getName());
			if (timetag != 0)
				entry.setTime(timetag);
			out.putNextEntry(entry);
			int count;
			byte data[] = new byte[BUFFER];
			// Copies in 8192-byte chunks. The entry is left open and is closed by the next
			// putNextEntry or by closing the stream.
			while ((count = bis.read(data, 0, BUFFER)) != -1) {
				out.write(data, 0, count);
			}

		} catch (IOException e) {
			Logger13.error(TAG, "error: " + e.toString());
		} finally {
			IoUtils2.closeQuietly(bis);
			IoUtils2.closeQuietly(fis);

		}
	}

	/**
	 * 用 Deflater 压缩数据
	 *
	 * @param data
	 *            待压缩数据
	 * @param withLength
	 *            是否在结果前写入原始长度(4字节, 小端)
	 * @return 压缩后的数据, 出错时返回null
	 */
	public static byte[] seal(byte[] data, boolean withLength) {
		int length;
		if (withLength) {
			// The length is only used for the optional prefix.
			length = data.length;
		} else {
			length = 0;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// The default Deflater writes zlib-wrapped output, not a raw deflate stream.
			Deflater deflater = new Deflater();
			deflater.setStrategy(Deflater.DEFAULT_STRATEGY);
			deflater.setInput(data);
			deflater.finish();
			byte[] buffer = new byte[1024];
			if (withLength) {
				// Little-endian prefix; a length of 300 (0x12C) writes bytes 0x2C, 0x01, 0x00,
				// 0x00.
				out.write(length & 0xff);
				out.write(length >> 8 & 0xff);
				out.write(length >> 16 & 0xff);
				out.write(length >> 24 & 0xff);
			}
			// Each call fills up to 1024 bytes; the loop runs until all the finished input has
			// been emitted.
			while (!deflater.finished()) {
				out.write(buffer, 0, deflater.deflate(buffer));
			}
			deflater.end();
			return out.toByteArray();
		} catch (Exception e) {
			Logger13.error(TAG, "error: " + e.toString());
			return null;
		} finally {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 解压缩一个文件
	 *
	 * @param srcFile
	 *            压缩文件路径
	 * @param destPath
	 *            目标文件夹
	 */
	public static boolean unzipPackage(String srcFile, String destPath) {
		if (srcFile == null)
			return false;
		// The whole archive is read into memory so the resulting stream can be reset by ready().
		byte[] array = FileIo.readBytes(srcFile, false);
		if (array == null) {
			return false;
		}
		return unzipPackage(new ByteArrayInputStream(array), destPath);
	}

	/**
	 * 解压缩流
	 *
	 * @param istream
	 *            :压缩zip文件流
	 * @param destPath
	 *            :解压出的文件目录
	 * */
	public static boolean unzipPackage(InputStream istream, String destPath) {
		// Guarantees that the prefix concatenation and folder comparison below work; "out" becomes
		// "out/".
		if (!destPath.endsWith("/")) {
			destPath = destPath + "/";
		}
		File destPathFile = new File(destPath);
		if (!destPathFile.exists()) {
			destPathFile.mkdirs();
		}
		boolean result = true;
		ZipLoader loader = new ZipLoader();
		try {
			loader.filestream = istream;
			if (loader.ready()) {
				// Holds the last folder created so consecutive entries in the same folder skip the
				// exists/mkdirs checks.
				String path = destPath;
				String name;
				while ((name = loader.getNextEntry()) != null) {
					String targetFileName = destPath + name;
					// With destPath "out/" and name "img/a.png", targetFolder is "out/img/". A
					// directory entry "img/" gives "out/img/", which exists after mkdirs and is
					// skipped below.
					String targetFolder = targetFileName.substring(0, targetFileName.lastIndexOf("/") + 1);
					if (!path.equals(targetFolder)) {
						File file = new File(targetFolder);
						if (!file.exists()) {
							file.mkdirs();
						}
						path = targetFolder;
					}
					if (new File(targetFileName).isDirectory()) {
						continue;
					}
					// The first failed write stops extraction and makes the result false.
					if (!FileIo.writeBytes(targetFileName, loader.filedata)) {
						result = false;
						break;
					}
				}

			} else
				result = false;
		} catch (Exception e) {
			Logger13.error(TAG, "error: " + e.toString());
			result = false;
		}
		// Runs on every path; closing zis also closes the caller's istream.
		loader.clean();
		return result;
	}

	/**
	 * 用已设置的zip流建立读取流，准备读取
	 *
	 * @return 没有设置zip流时返回false
	 */
	public final boolean ready() {
		// Without a stream there is nothing to read, so false.
		if (filestream == null)
			return false;
		// 重置流到开头
		try {
			// If reset fails, for example on a stream without mark support, the error is only
			// logged and reading starts from the current position.
			filestream.reset();
		} catch (Exception e) {
			Logger13.error(TAG, "error: " + e.toString());
		}
		zis = new ZipInputStream(filestream);
		return true;
	}

	/**
	 * 得到下一个条目的名字
	 *
	 * @return 条目名字，如果不存在则返回null
	 * @exception IOException
	 *                读取条目失败时
	 */
	public final String getNextEntryName() throws IOException{
		// Reads only the header; filedata keeps its previous contents.
		ZipEntry zipEntry = zis.getNextEntry();
		if (zipEntry != null) {
			return zipLoaderRemoveTwoDotsInPath(zipEntry.getName());
		} else {
			return null;
		}
	}

	/**
	 * 释放所有资源
	 */
	public final void clean() {
		// filestream is kept, so ready() or getByName can start another pass over the same data.
		IoUtils2.closeQuietly(zis);
		zis = null;
		filedata = null;
	}

	/**
	 * 读取当前条目的内容到 filedata，出错时 filedata 为 null
	 */
	private void loadFile() {
		final int BUFFER = 4096;
		byte[] tempArray = new byte[BUFFER];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			while (true) {
				// Reads until the end of the current entry, not the end of the archive.
				int count = zis.read(tempArray);
				if (count == -1)
					break;
				out.write(tempArray, 0, count);
			}
			filedata = out.toByteArray();
		} catch (Exception e) {
			filedata = null;
			Logger13.error(TAG, "error: " + e.toString());
		} finally {
			IoUtils2.closeQuietly(out);
		}
	}

	/**
	 * 读取条目的内容到内存中，不要忘了在最后调用clean
	 *
	 * @param entryName
	 *            : 条目名字
	 */
	public final void getByName(String entryName) {
		if (filestream == null) {
			filedata = null;
			return;
		}
		// Cleared first so that a name that is not found leaves filedata null.
		filedata = null;
		try {
			ZipEntry entry = null;
			filestream.reset();
			zis = new ZipInputStream(filestream);
			while ((entry = zis.getNextEntry()) != null) {
				String name = entry.getName();
				name = zipLoaderRemoveTwoDotsInPath(name);
				// Only the stored name is lowercased (with Locale.US, so casing does not depend on
				// the device locale), so entryName must already be lowercase: "Res/A.PNG" matches
				// "res/a.png" but not "Res/A.PNG".
				if (name.toLowerCase(Locale.US).equals(entryName)){
					break;
				}
			}
			// entry is null when the loop ran out of entries without a match.
			if (entry != null) {
				loadFile();
				zis.closeEntry();
			}
		} catch (Exception e) {
			Logger13.error(TAG, "error: " + e.toString());
		} finally {
			IoUtils2.closeQuietly(zis);
		}
	}

	/**
	 * 读取下一个条目的内容到 filedata
	 *
	 * @return 条目名字，如果不存在则返回null
	 * @exception IOException
	 *                读取条目失败时
	 */
	public final String getNextEntry() throws IOException{
		ZipEntry zipEntry = zis.getNextEntry();
		if (zipEntry != null) {
			loadFile();
			zis.closeEntry();
		} else {
			filedata = null;
			return null;
		}
		// Name cleanup happens after the data is loaded, so filedata belongs to the name returned.
		String path = zipLoaderRemoveTwoDotsInPath(zipEntry.getName());

		return path;
	}

	/**
	 * load the current entry from zipfile
	 * @return false if reading failed or a read returned no bytes
	 */
	private boolean loadFileForTheme() {
		final int BUFFER = 4096;
		byte[] tempArray = new byte[BUFFER];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			while (true) {
				int count = zis.read(tempArray);
				if (count == -1) {
					break;
				} else if (count == 0) {
					filedata = null;
					return false;
				}
				out.write(tempArray, 0, count);
			}
			filedata = out.toByteArray();
		} catch (Exception e) {
			filedata = null;
			Logger13.error(TAG, "error: " + e.toString());
			return false;
		} finally {
			IoUtils2.closeQuietly(out);
		}
		return true;
	}

	/**
	 * Same as getNextEntry, but an entry whose content cannot be read fully throws
	 * ZipLoaderException instead of returning its name with filedata null.
	 */
	public final String getNextEntryForTheme() throws IOException, ZipLoaderException {
		ZipEntry zipEntry = zis.getNextEntry();
		if (zipEntry != null) {
			if (!loadFileForTheme())
				throw new ZipLoaderException("Zip File Error");
			zis.closeEntry();
		} else {
			filedata = null;
			return null;
		}
		return zipLoaderRemoveTwoDotsInPath(zipEntry.getName());
	}

	/**
	 * Extends IOException, so callers that catch IOException also receive it.
	 */
	public static class ZipLoaderException extends IOException {
		public static final long serialVersionUID = 6479699326789445550L;

		public ZipLoaderException(String detailMessage) {
			super(detailMessage);
		}
	}

	/**
	 * 去掉路径中的 ..：将 /../ 替换为 /，去掉开头和结尾的 ..
	 */
	public static final String zipLoaderRemoveTwoDotsInPath(String path) {
		if (path == null) {
			return path;
		}
		// A name of exactly "/.." would otherwise be left as "/" by the later steps.
		if (path.equals("/..")) {
			return "";
		}
		// Repeated because replace works on non-overlapping matches: "a/../../b" becomes "a/../b"
		// on the first pass and "a/b" on the second.
		while (path.contains("/../")) {
			path = path.replace("/../", "/");
		}
		// "../x" becomes "/x". A bare ".." becomes empty rather than being cut to nothing by
		// substring.
		while (path.startsWith("..")) {
			if (path.length() == 2) {
				return "";
			}
			path = path.substring(2);
		}
		// Trailing dots are stripped in pairs: "a/.." becomes "a/".
		while (path.endsWith("..")) {
			if (path.length() == 2) {
				return "";
			}
			path = path.substring(0, path.length() - 2);
		}
		return path;
	}

}

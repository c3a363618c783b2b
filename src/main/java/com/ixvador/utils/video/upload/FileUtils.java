package com.ixvador.utils.video.upload;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.utils.OperateUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.FileUtil;

public class FileUtils {
	/**
	 * Reads up to blockSize bytes starting at offset; returns a shorter array near the end of the file
	 * and null at end of file or on I/O error.
	 */
	public static byte[] getBlock(long offset, File file, int blockSize) {
		// Allocated before the try, so a negative blockSize throws instead of returning null.
		byte[] result = new byte[blockSize];
		RandomAccessFile accessFile = null;
		try {
			accessFile = new RandomAccessFile(file, "r");
			accessFile.seek(offset);
			int readSize = accessFile.read(result);
			// An offset at or past the end of the file reads -1, which yields null.
			if (readSize == -1) {
				return null;
			} else if (readSize == blockSize) {
				return result;
			} else {
				byte[] tmp = new byte[readSize];
				System.arraycopy(result, 0, tmp, 0, readSize);
				return tmp;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (accessFile != null) {
				try {
					accessFile.close();
				} catch (IOException e1) {
				}
			}
		}
		return null;
	}

	/** The text after the last dot of a file name or url, or "" when there is none. */
	public static String getExtensionName(String filename) {
		if (filename == null) return "";
		int dot = filename.lastIndexOf('.');
		return dot > -1 && dot < filename.length() - 1 ? filename.substring(dot + 1) : "";
	}

	/** The file path behind a file:// or content:// uri (a plain path comes back as it is). */
	public static String getFilePathByUri_BELOWAPI11(Uri uri, Context context) {
		if (uri == null) return null;
		String scheme = uri.getScheme();
		if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
		if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			String[] projection = {MediaStore.MediaColumns.DATA};
			try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
				if (cursor != null && cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
					if (index > -1) return cursor.getString(index);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/** The file path behind a shared uri (file:// or content://), or null. */
	public static String getPath(Context context, Uri uri) {
		return getFilePathByUri_BELOWAPI11(uri, context);
	}

	/** A byte count with a unit, e.g. 1536 gives "1.50KB". */
	public static String getSizeString(long size) {
		return formatFileSize(size);
	}

	public static String formatFileSize(long size) {
		if (size <= 0) return "0B";
		String[] units = {"B", "KB", "MB", "GB", "TB"};
		int unit = 0;
		double value = size;
		while (value >= 1024 && unit < units.length - 1) {
			value /= 1024;
			unit++;
		}
		return unit == 0 ? size + "B" : String.format(Locale.US, "%.2f%s", value, units[unit]);
	}

	/** A time in milliseconds as "yyyy-MM-dd HH:mm". */
	public static String formatDate(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
	}

	/**
	 * The entries of a folder that the filter accepts: folders, and files of at most maxSize bytes
	 * (no limit when maxSize is 0 or less); hidden ones only when showHidden is set.
	 */
	public static List<File> getFileList(String path, FileFilter filter, boolean showHidden, long maxSize) {
		List<File> list = new ArrayList<>();
		File[] files = path == null ? null : new File(path).listFiles(filter);
		if (files == null) return list;
		for (File file : files) {
			if (!showHidden && file.isHidden()) continue;
			if (file.isFile() && maxSize > 0 && file.length() > maxSize) continue;
			list.add(file);
		}
		return list;
	}

	/** A folder named name under base that does not exist yet: name, then name(1), name(2)... */
	public static File getUniqueUnzipFolder(File base, String name) {
		File folder = new File(base, name);
		for (int i = 1; folder.exists(); i++) {
			folder = new File(base, name + "(" + i + ")");
		}
		return folder;
	}

	/** The cache folder single archive entries are unpacked into for preview. */
	public static String getPreviewTempDir() {
		File dir = new File(getAppTempPath(), "preview");
		if (!dir.exists()) dir.mkdirs();
		return dir.getAbsolutePath();
	}

	/** The app's temporary folder in its (external, else internal) cache. */
	public static String getAppTempPath() {
		Context context = MyApplication.getInstance();
		File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
		File dir = new File(cache, "temp");
		if (!dir.exists()) dir.mkdirs();
		return dir.getAbsolutePath();
	}

	/** The path with the characters a file name cannot hold replaced by "_". */
	public static String isContainSpecials(String path) {
		return FileUtil.isContainSpecials(path == null ? "" : path);
	}

	/** The list icon of a folder or of a file by its extension. */
	public static int getFileIcon(boolean isDir, String path) {
		return isDir ? R.drawable.icon_file_fold : OperateUtil.getFileHeaderImgById(path);
	}
}

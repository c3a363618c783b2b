package com.ixvador.utils.video.upload;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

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
}

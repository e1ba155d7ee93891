/*
 * Packs plugin files into one zip archive and unpacks an archive into a directory. onZip writes an
 * "activities" folder from one directory, a "services" folder from another, and root-level entries
 * from a file or a directory. Each of these goes through a helper that streams one file in 4 KB
 * chunks under a fixed name prefix. unZip walks the archive's entries, recreating directories and
 * files under the target and skipping any entry whose resolved path leaves it.
 */
package com.velralio.mobile.plugin.zip;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

	/**
	 * path is the archive; parentDir supplies the activities entries, sdcardDexsPath the services
	 * entries and p_path the root entries. Only regular files directly inside each directory are
	 * added, and subdirectories are skipped. Any failure, including a missing directory whose
	 * listFiles returns null, makes this return false and may leave a partial archive.
	 */
	public static boolean onZip(String path, String parentDir,
			String sdcardDexsPath, String p_path) {

		ZipOutputStream zos = null;
		try {
			File zipFile = new File(path);
			if (!zipFile.exists()) {
				zipFile.createNewFile();
			}
			// Truncate mode: when path already exists, its old content is replaced by the new archive.
			zos = new ZipOutputStream(new FileOutputStream(
					zipFile, false));
			File pd = new File(parentDir);
			File psd = new File(sdcardDexsPath);
			File ad = new File(p_path);
			// A directory entry is written before the files, so the folder exists in the archive
			// even when its source directory is empty.
			ZipEntry entry = new ZipEntry("activities" + File.separator);
			zos.putNextEntry(entry);
			for (File f : pd.listFiles()) {
				if (f.isFile()) {
					onZipItems(zos, f);
				}
			}
			entry = new ZipEntry("services" + File.separator);
			zos.putNextEntry(entry);
			for (File f : psd.listFiles()) {
				if (f.isFile()) {
					onZipItemss(zos, f);
				}
			}
			if (ad.isDirectory()) {
				for (File f : ad.listFiles()) {
					if (f.isFile()) {
						onZipItem(zos, f);
					}
				}
			} else {
				onZipItem(zos, ad);
			}
			// true is returned only after close has written the archive's central directory.
			zos.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (zos != null) {
				try {
					zos.close();
				} catch (Exception ignored) {
				}
			}
		}
		return false;
	}

	private static void onZipItems(ZipOutputStream zos, File f)
			throws Exception {
		FileInputStream fis = new FileInputStream(f);
		BufferedInputStream bis = new BufferedInputStream(fis);
		try {
			byte[] buffer = new byte[1024 * 4];
			ZipEntry entry = new ZipEntry("activities" + File.separator + f.getName());
			zos.putNextEntry(entry);
			int len = 0;
			// read may fill only part of the buffer, so exactly len bytes are written on each
			// pass; -1 ends the file.
			while ((len = bis.read(buffer)) != -1) {
				zos.write(buffer, 0, len);
			}
		} finally {
			fis.close();
			bis.close();
		}
	}

	private static void onZipItemss(ZipOutputStream zos, File f)
			throws Exception {
		FileInputStream fis = new FileInputStream(f);
		BufferedInputStream bis = new BufferedInputStream(fis);
		try {
			byte[] buffer = new byte[1024 * 4];
			ZipEntry entry = new ZipEntry("services" + File.separator + f.getName());
			zos.putNextEntry(entry);
			int len = 0;
			while ((len = bis.read(buffer)) != -1) {
				zos.write(buffer, 0, len);
			}
		} finally {
			fis.close();
			bis.close();
		}
	}

	/**
	 * The entry is named by the bare file name, so two root sources with the same name give a
	 * duplicate entry, which ZipOutputStream rejects, and onZip then returns false.
	 */
	private static void onZipItem(ZipOutputStream zos, File f) throws Exception {
		FileInputStream fis = new FileInputStream(f);
		BufferedInputStream bis = new BufferedInputStream(fis);
		try {
			byte[] buffer = new byte[1024 * 4];
			ZipEntry entry = new ZipEntry(f.getName());
			zos.putNextEntry(entry);
			int len = 0;
			while ((len = bis.read(buffer)) != -1) {
				zos.write(buffer, 0, len);
			}
		} finally {
			fis.close();
			bis.close();
		}
	}

	/**
	 * fPath is the destination directory and tPath is the archive. Nothing is extracted when the
	 * archive is missing or is a directory. Returns false when the extraction failed.
	 */
	public static boolean unZip(String fPath, String tPath) {
		try {
			File toDir = new File(fPath);
			if (!toDir.exists()) {
				toDir.mkdirs();
			}
			// The trailing separator makes the prefix check exact: with root /data/out/, an entry
			// resolving to /data/outside/x fails, while /data/out/a/b passes.
			String rootPath = toDir.getCanonicalPath() + File.separator;
			File frompath = new File(tPath);
			if (frompath != null && frompath.exists()) {
				if (!frompath.isDirectory()) {
					ZipInputStream zis = new ZipInputStream(new FileInputStream(
							frompath));
					try {
						ZipEntry ze = null;
						// Each read on zis stops at the end of the current entry, so one pass of
						// the inner copy loop covers exactly one file.
						while ((ze = zis.getNextEntry()) != null) {
							File tmp = new File(toDir, ze.getName());
							// skip entries that would land outside the target directory
							if (!tmp.getCanonicalPath().startsWith(rootPath)) {
								continue;
							}
							if (!ze.isDirectory()) {
								// The parent is created here if no earlier directory entry made it.
								tmp.getParentFile().mkdirs();
								tmp.createNewFile();
								FileOutputStream fos = new FileOutputStream(tmp);
								try {
									byte[] buffer = new byte[1024 * 4];
									int len = 0;
									while ((len = zis.read(buffer)) != -1) {
										fos.write(buffer, 0, len);
									}
									fos.flush();
								} finally {
									fos.close();
								}
							} else {
								tmp.mkdirs();
							}
						}
					} finally {
						zis.close();
					}
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

}

package com.velralio.mobile.plugin.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil
{
	/**
	 * Copies the stream into the file, replacing its content. The caller closes the stream.
	 */
	public static void writeToFile1(InputStream is, File file) throws IOException
	{
		FileOutputStream fos = new FileOutputStream(file);
		try
		{
			byte[] buffer = new byte[1024 * 4];
			int len;
			while((len = is.read(buffer)) != -1)
			{
				fos.write(buffer, 0, len);
			}
		}
		finally
		{
			fos.close();
		}
	}
}

/*
 * Contract for writing a URL's content into a caller-supplied stream, reporting the outcome as a
 * boolean.
 */
package com.velralio.infrastructure.cache;

import java.io.OutputStream;

public interface BitmapDownloader {

	public boolean downloadToLocalStreamByUrl(String url, OutputStream outputStream);
}

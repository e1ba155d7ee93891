/*
 * Describes one image by its paths and id, with a selection flag that starts false.
 */
package com.velralio.auth.entity;

import java.io.Serializable;

public class ImageItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imagePath;

	public String thumbnailPath;

	public String imageId;

	public boolean isSelected = false;

}

/*
 * Holds a named image list; count is set separately and is not derived from imageList.
 */
package com.velralio.auth.entity;

import java.util.List;

public class ImageBucket {
  public int count = 0;
  public String bucketName;
  public List<ImageItem> imageList;
}

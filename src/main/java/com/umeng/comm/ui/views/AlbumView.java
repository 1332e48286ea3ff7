/*
 * Lets album loading hand fetched images to the album screen and read back its adapter's current
 * items.
 */
package com.umeng.comm.ui.views;

import com.umeng.comm.core.beans.ImageItem;

import java.util.List;

/**
 * 相册界面对外提供的方法.
 *
 */
public interface AlbumView {

	public void fetchedAlbums(List<ImageItem> itemList);

	public List<ImageItem> getAdapterDataSet();
}

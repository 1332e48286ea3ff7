/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * one entry of an album.
 */
package com.umeng.comm.core.beans;

import java.util.ArrayList;
import java.util.List;

public class AlbumItem {

    public List<ImageItem> images = new ArrayList<ImageItem>();
}

/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a page of an album.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.AlbumItem;

import java.util.List;

public class AlbumResponse extends AbsResponse<List<AlbumItem>> {
}

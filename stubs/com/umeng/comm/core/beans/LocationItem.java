/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a place a feed can be posted from (its content is not read by the UI layer).
 */
package com.umeng.comm.core.beans;

public class LocationItem {
}

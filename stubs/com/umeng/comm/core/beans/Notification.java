/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a notification (its content is not read by the UI layer).
 */
package com.umeng.comm.core.beans;

public class Notification {
}

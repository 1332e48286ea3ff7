/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * the session: who is logged in (an empty user, without id, until someone is).
 */
package com.umeng.comm.core.beans;

public class CommConfig {

    private static final CommConfig CONFIG = new CommConfig();

    public CommUser loginedUser = new CommUser();

    public static CommConfig getConfig() {
        return CONFIG;
    }
}

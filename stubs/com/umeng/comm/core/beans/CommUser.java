/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a member of the community.
 */
package com.umeng.comm.core.beans;

import android.os.Bundle;

import java.io.IOException;
import java.io.ObjectInputStream;

public class CommUser extends BaseBean {

    public enum Gender {
        MALE, FEMALE
    }

    public String name;
    public String iconUrl;
    public String customField;
    public String levelTitle;
    public Source source;
    public Gender gender;
    public int age;
    public int score;
    public int level;
    /** Display state kept beside the user; not carried through an Intent. */
    public transient Bundle extraData = new Bundle();

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        extraData = new Bundle();
    }
}

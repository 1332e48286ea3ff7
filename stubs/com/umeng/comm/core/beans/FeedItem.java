/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a feed, with its comments and likes as the UI last saw them.
 */
package com.umeng.comm.core.beans;

import android.os.Bundle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

public class FeedItem extends BaseBean implements Cloneable {

    public String text;
    public String locationAddr;
    public String addTime;
    /** 2 and above: deleted. */
    public int status;
    public int commentCount;
    public int type;
    public CommUser creator;
    /** The forwarded feed, or null. */
    public FeedItem sourceFeed;
    public List<CommUser> atFriends = new ArrayList<CommUser>();
    public List<Topic> topics = new ArrayList<Topic>();
    public List<Comment> comments = new ArrayList<Comment>();
    public List<Like> likes = new ArrayList<Like>();
    /** Display state kept beside the feed; not carried through an Intent. */
    public transient Bundle extraData = new Bundle();

    /** A copy with its own lists and extras. */
    @Override
    public FeedItem clone() {
        try {
            FeedItem copy = (FeedItem) super.clone();
            copy.atFriends = new ArrayList<CommUser>(atFriends);
            copy.topics = new ArrayList<Topic>(topics);
            copy.comments = new ArrayList<Comment>(comments);
            copy.likes = new ArrayList<Like>(likes);
            copy.extraData = new Bundle(extraData);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        extraData = new Bundle();
    }
}

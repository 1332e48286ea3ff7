/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * base of the beans that the community knows by id.
 */
package com.umeng.comm.core.beans;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {

    public String id;

    /** Two beans of one kind are the same when their ids are. */
    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && id != null && id.equals(((BaseBean) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}

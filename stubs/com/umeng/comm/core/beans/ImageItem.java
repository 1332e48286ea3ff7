/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * an image, known by its address.
 */
package com.umeng.comm.core.beans;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String originImageUrl;

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && originImageUrl != null
                && originImageUrl.equals(((ImageItem) o).originImageUrl);
    }

    @Override
    public int hashCode() {
        return originImageUrl == null ? 0 : originImageUrl.hashCode();
    }
}

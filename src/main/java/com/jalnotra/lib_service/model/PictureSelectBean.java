/*
 * Pairs a LocalMedia from the picture selection library with a String. Both are set by the one
 * constructor and can be replaced later.
 */
package com.jalnotra.lib_service.model;

import com.luck.picture.lib.entity.LocalMedia;

public class PictureSelectBean {

    private LocalMedia localMedia;
    private String addPictureItem;

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    /**
     * This constructor removes the implicit no-argument one. Each instance needs both values up
     * front, though either may be null.
     */
    public PictureSelectBean(LocalMedia localMedia, String addPictureItem) {
        this.localMedia = localMedia;
        this.addPictureItem = addPictureItem;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public String getAddPictureItem() {
        return addPictureItem;
    }

    public void setAddPictureItem(String addPictureItem) {
        this.addPictureItem = addPictureItem;
    }
}

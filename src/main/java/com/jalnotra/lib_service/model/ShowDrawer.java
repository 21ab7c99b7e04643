/*
 * Carries one boolean flag, which is false until setShow(true) runs.
 */
package com.jalnotra.lib_service.model;

public class ShowDrawer {

    boolean isShow ;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}

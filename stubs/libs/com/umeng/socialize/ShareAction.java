// Stand-in for Umeng share (com.umeng.socialize): hands the text and link to the system share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private String text;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction withText(String text) { this.text = text; return this; }

    public ShareAction withMedia(UMWeb web) { this.web = web; return this; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction setDisplayList(SHARE_MEDIA... list) { displayList = list; return this; }

    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    /** No share board is drawn: the system chooser stands for it, and the first listed platform is reported. */
    public void open() { share(platform != null ? platform : displayList.length > 0 ? displayList[0] : null); }

    public void share() { share(platform); }

    private void share(SHARE_MEDIA p) {
        StringBuilder sb = new StringBuilder();
        if (web != null && web.getTitle() != null) sb.append(web.getTitle()).append('\n');
        if (text != null) sb.append(text).append('\n');
        else if (web != null && web.getDescription() != null) sb.append(web.getDescription()).append('\n');
        if (web != null) sb.append(web.toUrl());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, sb.toString().trim());
        if (web != null && web.getTitle() != null) send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        if (listener != null) listener.onStart(p);
        try {
            activity.startActivity(Intent.createChooser(send, null));
            // In this stub onResult fires as soon as the chooser opens, before anything is shared,
            // and onCancel is never called; Umeng reports the result only after the platform
            // returns.
            if (listener != null) listener.onResult(p);
        } catch (RuntimeException e) {
            if (listener != null) listener.onError(p, e);
        }
    }
}

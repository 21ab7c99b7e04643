/*
 * Sets up Umeng analytics with automatic page collection. It then registers the WeChat, QQ and
 * Alipay platform credentials and the file provider authority that the share and login SDKs use.
 */
package com.jalnotra.loveplatform.utils

import com.cyrovo.lib_core.application.Core
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

object UmengUtil {
    fun initConfig(){
        UMConfigure.init(Core.context, 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //微信登录
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // This authority must match the FileProvider declared for the app. The QQ setup below uses
        // the same one.
        PlatformConfig.setWXFileProvider("com.jalnotra.loveplatform.fileprovider");
        //qq登录
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.jalnotra.loveplatform.fileprovider");
        //  支付宝appId
        PlatformConfig.setAlipay("YOUR_ALIPAY_APP_ID");
    }
}

/*
 * Shows a web page in a dialog and lets the page's JavaScript drive the dialog's toolbar and the
 * hosting activity. Construction runs initView with the URL unchanged, which calls initConfig
 * first and then adds a JS object named appMethod. That object's listener maps page requests for a
 * title, right-side text or icon, a loading indicator, a toast and closing onto this dialog or the
 * activity. The toolbar's left image steps back through web history and dismisses the dialog only
 * when no step back happens.
 */
package com.jalnotra.lib_service.web

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.listener.OnToolBarClickListener
import com.cyrovo.lib_core.web.SonicWebDialog
import com.cyrovo.lib_core.widget.CyroVoToolBarView
import com.just.agentweb.AgentWeb
import com.jalnotra.lib_service.web.js.AndroidInterface
import com.jalnotra.lib_service.web.js.JSBridgeLifeCycleListener

class CommonWebDialog(private val activity: BaseActivity<*, *>, url: String) :
    SonicWebDialog(activity) {
    override fun indicatorColor(): Int {
        return Color.parseColor("#FFA9C4")
    }

    private fun hostUrl(url: String): String {
        return url
    }

    private fun initView(url: String) {
        initConfig(url)
        // agentWeb!! throws if agentWeb is still null here, so initConfig has to run before the JS
        // object is added.
        addJavaObject("appMethod",
            AndroidInterface(context, agentWeb!!).apply{
                setJSBridgeLifeCycleListener(object :JSBridgeLifeCycleListener{

                    override fun setTitle(title:String?){
                        setDialogTitle(title)
                    }

                    override fun setBarRightText(name:String?){
                        setDialogRightText(name)
                    }
                    override fun setBarRightIcon(url: String?) {
                        // Coil loads the icon asynchronously, and the target lambda sets the
                        // bitmap only after a successful load, so the button changes some time
                        // after this call returns.
                        context.imageLoader.enqueue(ImageRequest.Builder(context).data(url)
                            .target { setDialogRightImage(it.toBitmap()) }.build())
                    }

                    override fun showLoadingDialog() {
                        activity.showLoadingDialog()
                    }

                    override fun hideLoadingDialog() {
                        activity.hideLoadingDialog()
                    }

                    override fun showToast(msg: String?){
                        msg.showToast()
                    }

                    override fun finish() {
                        dismiss()
                    }

                })
            })

        setToolbarClickListener(object : OnToolBarClickListener {
            override fun onClickToolBarView(view: View, event: CyroVoToolBarView.ViewType) {
                when (event) {
                    CyroVoToolBarView.ViewType.LEFT_IMAGE -> {
                        if (agentWeb != null) {
                            // back() returns false when the web view did not go back, so the
                            // dialog closes instead.
                            if (!agentWeb!!.back()) {
                                dismiss()
                            }
                        } else {
                            dismiss()
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    init {
        initView(hostUrl(url))
    }
}

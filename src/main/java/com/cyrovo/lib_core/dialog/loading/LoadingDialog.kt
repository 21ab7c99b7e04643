/*
 * Shows an AppCompat dialog in the CustomDialog style with a Lottie progress view playing the
 * animation set in the core config. The layout and animation are set in onCreate, and showLoading
 * applies the two cancel flags before showing the dialog.
 */
package com.cyrovo.lib_core.dialog.loading

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.airbnb.lottie.LottieAnimationView
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.config.CyroVoCoreConfig

class LoadingDialog(context: Context):AppCompatDialog(context, R.style.CustomDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
    }

    private fun initUI(){
        setContentView(R.layout.dialog_common_loading)
        // The safe call means a layout without this view shows no animation instead of failing.
        findViewById<LottieAnimationView>(R.id.lottie_progress)?.run {
            //动画
            setAnimation(CyroVoCoreConfig.defaultProgressLottie)
        }
    }

    private fun setCancel(onTouchOutside: Boolean, backCanceled: Boolean){
        setCancelable(backCanceled)
        setCanceledOnTouchOutside(onTouchOutside)
    }

    fun showLoading(onTouchOutside: Boolean, backCanceled: Boolean){
        setCancel(onTouchOutside,backCanceled)
        show()
    }

}

/*
 * Sizes a single rounded image from the source image's width and height, then loads the URL into
 * it with Coil. Sizes come from a three-column grid across a base width of 80% of the screen minus
 * 68dp. Square images take two cells by two, wide ones take the full base width, and tall ones
 * take two cells by three.
 */
package com.jalnotra.loveplatform.widgets.nineimage

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import coil.Coil
import coil.request.ImageRequest
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.widthAndHeight
import com.cyrovo.lib_core.util.ScreenUtils

@SuppressLint("CheckResult")
class Wrap4ImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Corner4ImageView(context, attrs, defStyleAttr) {
    private var gap = dp2px(6f)

    fun pushData(url: String, curWidth: Int, curHeight: Int) {
        // Three cells plus two gaps fill the base width W, so gridSize = (W - 2*gap)/3. It stays a
        // Float until each final size is truncated.
        val gridSize =
            ((ScreenUtils.getScreenWidth(context) * 0.8f).toInt() - dp2px(68f) - gap * 2) / 3f
        // A curHeight of 0 gives an infinite rate, which takes the wide branch. The exception is
        // when curWidth is also 0: the equality check picks the square case before the NaN rate is
        // compared.
        val rate = curWidth.toFloat() / curHeight
        if (rate == 1f || curWidth == curHeight) {
            //1、正方形
            widthAndHeight(
                this,
                (2 * gridSize + gap).toInt(),
                (2 * gridSize + gap).toInt()
            )
        } else if (rate > 2) {
            //2、大于2
            widthAndHeight(
                this,
                ((ScreenUtils.getScreenWidth(context) * 0.8f).toInt() - dp2px(68f)),
                gridSize.toInt()
            )
        } else if (rate < 1 / 2f) {
            //3、小于0.5
            widthAndHeight(
                this,
                (2 * gridSize + gap).toInt(),
                ((3 * gridSize + 2 * gap).toInt())
            )
        } else if (rate >= 1 / 2f && rate < 1f) {
            //4、大于等于0.5且小于1
            widthAndHeight(
                this,
                (2 * gridSize + gap).toInt(),
                (3 * gridSize + 2 * gap).toInt()
            )
        } else {
            //5、大于1且不大于2
            widthAndHeight(
                this,
                ((ScreenUtils.getScreenWidth(context) * 0.8f).toInt() - dp2px(68f)),
                (2 * gridSize + gap).toInt()
            )
        }
        // Loading is queued after sizing, and target(this) delivers the loaded image into this
        // view.
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context).data(url.safe()).target(this).build()
        )
    }
}

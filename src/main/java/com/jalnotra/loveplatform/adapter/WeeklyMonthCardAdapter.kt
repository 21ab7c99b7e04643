/*
 * Binds week and month card entries and handles taps on each row's tv_get button according to the
 * entry's state. State 1 only shows a toast, state 2 claims the gift through receive, and state 3
 * opens a PayDialog whose chosen pay type starts PayUtil.pay with the card's goods and price. The
 * owning fragment supplies the coroutine scope, the loading dialog and the activity used for
 * payment.
 */
package com.jalnotra.loveplatform.adapter

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.WeekMonthCardList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.pay.PayListener
import com.jalnotra.lib_service.pay.PayUtil
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.dialog.PayDialog
import com.jalnotra.loveplatform.utils.DataUtils

class WeeklyMonthCardAdapter(private val baseFragment: SusheBaseFragment<*, *>) :
    BaseQuickAdapter<WeekMonthCardList, BaseViewHolder>(R.layout.item_weekly_month_card) {
    /**
     * Built lazily on the first paid-card tap and then reused, so every later purchase shares one
     * dialog.
     */
    private val payDialog by lazy {
        PayDialog(context)
    }

    init {
        // Registering the id is what makes the child-click listener below fire for tv_get.
        addChildClickViewIds(R.id.tv_get)
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.tv_get -> {
                    // Any other state value is ignored.
                    when (item.state) {
                        1 -> {
                            showToast("已领取")
                        }
                        2 -> {
                            receive(item,position)
                        }
                        3 -> {
                            // The callback is reassigned on each tap, so a payment uses the item
                            // tapped last.
                            payDialog.callback = { payType ->
                                PayUtil.pay(
                                    baseFragment.activity as BaseActivity<*, *>,
                                    payType,
                                    item.goodsId,
                                    item.goodsType,
                                    item.money,
                                    object : PayListener {}
                                )
                            }
                            payDialog.showPopupWindow()
                        }
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WeekMonthCardList) {
        val imageView = holder.getView<ImageView>(R.id.img_image)
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(item.imgUrl.safe())
                .target(imageView)
                .build()
        )
        holder.setText(R.id.tv_month_title, item.title.safe())
        holder.setText(R.id.tv_month_content, item.remark.safe())
        holder.setText(R.id.tv_left, item.isShow.safe())
        holder.setText(R.id.tv_get, DataUtils.isPayCardState(item.state))
        holder.setText(R.id.tv_money,DataUtils.showMoney(item.state,item.money))
    }

    //领取
    private fun receive(item: WeekMonthCardList, position: Int) {
        // The loading dialog is shown first and hidden on both success and failure. On success the
        // item is set to state 1 in place and only its row is rebound, so convert redraws the
        // button and price from the new state.
        baseFragment.lifecycleScope.netLaunch(before = { baseFragment.showLoadingDialog() }, async = {
            AppRepository.getWeekMonthCardGift(item.cardId)
        }, success = { _, _ ->
            baseFragment.hideLoadingDialog()
            showToast("领取成功")
            item.state = 1
            notifyItemChanged(position)

        }, fail = { _, s ->
            baseFragment.hideLoadingDialog()
            showToast(s)
        })
    }
}

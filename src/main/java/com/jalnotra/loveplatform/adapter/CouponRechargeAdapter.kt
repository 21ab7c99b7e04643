/*
 * Lists coin-recharge packages and starts a payment when a row is tapped. Each row shows an icon,
 * the coin amount with the 影券 suffix and a formatted price. A tap first passes a double-click
 * filter. It then points the callback of the one shared PayDialog at the tapped item and shows the
 * dialog. The chosen pay code is passed with the item's id and money to PayUtil.pay, which runs on
 * the host fragment's activity.
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatImageView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.RechargeCoinList
import com.jalnotra.lib_service.pay.PayListener
import com.jalnotra.lib_service.pay.PayUtil
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.dialog.PayDialog
import com.jalnotra.loveplatform.utils.DataUtils
import com.cyrovo.lib_core.activity.BaseActivity

/**
 * description 影券充值
 */
class CouponRechargeAdapter(val baseFragment: SusheBaseFragment<*, *>) :
    BaseQuickAdapter<RechargeCoinList, BaseViewHolder>(R.layout.item_coupon_recharge), LoadMoreModule {
    init {
        // 点击充值弹窗
        setOnItemClickListener { adapter, view, position ->
            if (DoubleClickUtil.getInstance().isInvalidClick()) {
                return@setOnItemClickListener
            }
            val item = getItem(position)
            // The callback is replaced on every tap, so the shared dialog always pays for the row
            // that was tapped last.
            payDialog.callback = { payCode ->
                PayUtil.pay(baseFragment.activity as BaseActivity<*, *>, payCode, item.id, 1, item.money, object : PayListener {})
            }
            payDialog.showPopupWindow()
        }
    }

    /**
     * The dialog is built on the first tap only. The listener reads it after construction has
     * finished, so it can be declared below the init block.
     */
    private val payDialog by lazy { PayDialog(context) }

    override fun convert(holder: BaseViewHolder, item: RechargeCoinList) {
        val itemImg = holder.getView<AppCompatImageView>(R.id.img_icon)
        // 创建Coil请求对象
        val request = ImageRequest.Builder(itemImg.context)
            .data(item.imgUrl.safe()) // 图片url链接
            .target(itemImg)
            .build()

        // 使用ImageLoader加载图片
        Coil.imageLoader(itemImg.context).enqueue(request)

        holder.setText(R.id.tv_money_num, "${item.coin}影券")
        holder.setText(R.id.tv_money, DataUtils.getMoneyNum(item.money))
    }
}

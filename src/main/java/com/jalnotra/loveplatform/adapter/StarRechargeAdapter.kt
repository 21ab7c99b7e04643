/*
 * Shows recharge packages as a paging list, with each row showing an icon loaded by Coil, a coin
 * label and a price formatted by DataUtils. A row tap that passes the double-click guard does two
 * things. First it points the one shared PayDialog's callback at that row's package. Then it shows
 * the dialog. When the dialog calls back, its value goes to PayUtil.pay along with the package id
 * and money. A toast reports the result, and only a successful payment also posts an UPDATE_WALLET
 * event on EventBus.
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.RechargeCoinList
import com.jalnotra.lib_service.pay.PayListener
import com.jalnotra.lib_service.pay.PayUtil
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.dialog.PayDialog
import com.jalnotra.loveplatform.utils.DataUtils
import org.greenrobot.eventbus.EventBus

/**
 * 星币充值列表
 */
class StarRechargeAdapter(private val baseFragment: SusheBaseFragment<*, *>) : BaseQuickAdapter<RechargeCoinList, BaseViewHolder>(
    R.layout.item_star_recharge
), LoadMoreModule {

    /**
     * Built lazily on the first tap and then reused for every row, so only one dialog exists per
     * adapter.
     */
    private val payDialog: PayDialog by lazy {
        PayDialog(context)
    }

    init {
        setOnItemClickListener { adapter, view, position ->
            if (DoubleClickUtil.instance.isInvalidClick())return@setOnItemClickListener
            val data = getItem(position)
            // The callback is replaced on every tap, so it always pays for the row tapped most
            // recently.
            payDialog.callback = {
                PayUtil.pay(baseFragment.activity as BaseActivity<*,*>,it,data.id,1,data.money,object :PayListener{
                    override fun onPaySuccess(message: String) {
                        showToast(message)
                        // Other EventBus subscribers learn that the wallet changed; cancel and
                        // failure only show the message.
                        EventBus.getDefault().post(EventMessage<Any>(EventMessage.Code.UPDATE_WALLET))
                    }
                    override fun onPayCancel(message: String) {
                        showToast(message)
                    }
                    override fun onPayFail(code: String, message: String) {
                        showToast(message)
                    }

                })
            }
            payDialog.showPopupWindow()
        }
    }


    /**
     * The coin count is embedded in the label text, while the price goes through
     * DataUtils.getMoneyNum.
     */
    override fun convert(holder: BaseViewHolder, item: RechargeCoinList) {
        val imgIcon = holder.getView<AppCompatImageView>(R.id.img_icon)
        Coil.imageLoader(imgIcon.context)
            .enqueue(ImageRequest.Builder(imgIcon.context)
                .data(item.imgUrl.safe())
                .target(imgIcon)
                .build())
        holder.setText(R.id.tv_money_num,"获得${item.coin}星币")
        holder.setText(R.id.tv_money,DataUtils.getMoneyNum(item.money))

    }
}

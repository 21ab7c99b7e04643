/*
 * Lists gift packs, each with its own horizontal nested list of props, and handles the buy button
 * according to the pack's state. A tap on tv_buy branches on item.state. State 1 only shows a
 * toast. State 2 claims the pack over the network, then marks it as 1 and redraws the row. State 3
 * opens a shared pay dialog whose callback starts payment for that pack. The owning fragment
 * supplies the coroutine scope and the loading dialog, and its activity hosts the payment.
 */
package com.jalnotra.loveplatform.adapter

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.GiftPackList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.pay.PayListener
import com.jalnotra.lib_service.pay.PayUtil
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.dialog.PayDialog

class SuperBagAdapter(private val baseFragment: SusheBaseFragment<*, *>) :
    BaseQuickAdapter<GiftPackList, BaseViewHolder>(R.layout.item_super_bag) {

    init {
        // The adapter only reports child clicks for registered view ids, so tv_buy must be
        // registered before the listener below can see its taps.
        addChildClickViewIds(R.id.tv_buy)

        setOnItemChildClickListener { _, view, position ->
            val item: GiftPackList = getItem(position)
            when (view.id) {
                R.id.tv_buy -> {
                    // Any state other than 1, 2 or 3 falls through with no action.
                    when (item.state) {
                        1 -> {
                            R.string.received.showToast()
                        }

                        2 -> {
                            receive(item, position)
                        }

                        3 -> {
                            // The callback is reassigned on every tap because one dialog serves
                            // all rows. The value the dialog passes (it) goes to PayUtil.pay along
                            // with this row's pack id, goods type and amount.
                            payDialog.callback = {
                                PayUtil.pay(
                                    baseFragment.activity as BaseActivity<*, *>,
                                    it,
                                    item.giftPackId,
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


    override fun convert(holder: BaseViewHolder, item: GiftPackList) {
        val rv = holder.getView<RecyclerView>(R.id.rv_super)
        holder.setText(R.id.tv_title, item.title.safe())
        holder.setText(R.id.tv_desc, item.remark.safe())
        holder.setText(R.id.tv_show, item.isShow.safe())
        holder.setText(R.id.tv_buy, item.button.safe())
        // A new layout manager and a new SuperBagGiftAdapter are set on every bind, so a recycled
        // nested list never keeps the previous pack's props.
        rv.layoutManager = CyroVoLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The nested RecyclerView is reused across binds, and each add would stack another 5dp
        // gap, so the decoration is added only when none exists.
        if (rv.itemDecorationCount == 0) rv.addItemDecoration(CyroVoSpaceDecoration(5f.dp2px()))
        val adapter = SuperBagGiftAdapter()
        adapter.setList(item.propList)
        rv.adapter = adapter

    }


    /**
     * Built on the first state-3 tap and then reused by every row, so only the most recently set
     * callback is live.
     */
    private val payDialog by lazy {
        PayDialog(context)
    }

    /**领取礼包*/
    private fun receive(data: GiftPackList, position: Int) {
        // The loading dialog is shown before the request and hidden in both outcomes. On success
        // the local item becomes state 1 and only its row is redrawn, so a second tap takes the
        // state-1 branch instead of claiming again. On failure the state stays 2 and the message
        // is toasted.
        baseFragment.lifecycleScope.netLaunch(
            before = { baseFragment.showLoadingDialog() },
            async = { AppRepository.getGiftPack(data.giftPackId) },
            success = { t, msg ->
                baseFragment.hideLoadingDialog()
                "领取成功".showToast()

                data.state = 1
                notifyItemChanged(position)
            },
            fail = { code, msg ->
                baseFragment.hideLoadingDialog()
                msg.showToast()
            }
        )
    }


}

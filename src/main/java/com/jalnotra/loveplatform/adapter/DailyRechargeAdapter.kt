/*
 * Shows daily-recharge tiers, each with a title, an action button, a record text and a horizontal
 * strip of reward props. Taps on the button are routed by the item's state. State 1 only reports
 * that the reward was already received. State 2 claims it through AppRepository, with a loading
 * dialog around the request. State 3 opens the wallet to recharge, and any other value does
 * nothing. A successful claim marks the item as 1 in memory and rebinds its row, so the button
 * label from DataUtils.isPayState and the next tap both follow the new state.
 */
package com.jalnotra.loveplatform.adapter

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.DailyRechargeList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.WalletActivity
import com.jalnotra.loveplatform.utils.DataUtils

/**
 * description 日充活动
 */
class DailyRechargeAdapter(private val baseFragment: SusheBaseFragment<*, *>) :
    BaseQuickAdapter<DailyRechargeList, BaseViewHolder>(R.layout.item_daily_recharge) {
    init {
        // Registering this id is what lets the child click listener below receive taps on the
        // button.
        addChildClickViewIds(R.id.tv_recharge)
        // 领取或充值
        setOnItemChildClickListener { adapter, view, position ->
            val item = getItem(position)
            if (view.id == R.id.tv_recharge) {
                when (item.state) {
                    1 -> {
                        showToast(R.string.received)
                    }

                    2 -> {
                        // 领取
                        receive(item, position)
                    }

                    3 -> {
                        // 充值
                        WalletActivity.start(context)
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: DailyRechargeList) {
        val gift = holder.getView<RecyclerView>(R.id.rv_gift)
        holder.setText(R.id.tv_title, item.name.safe())
            .setText(R.id.tv_recharge, DataUtils.isPayState(item.state))
            .setText(R.id.tv_record, item.isShow.safe())

        gift.layoutManager = CyroVoLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Rows are recycled, so the spacing is added only when it is missing. Adding it on every
        // bind would stack the gaps.
        if (gift.itemDecorationCount == 0) gift.addItemDecoration(CyroVoSpaceDecoration(dp2px(5f))) // 间隔
        // A new nested adapter is created on each bind, so the strip shows this item's propList
        // and not that of a recycled row.
        val adapter = DailyRechargeGiftAdapter()
        adapter.setList(item.propList)
        gift.adapter = adapter
    }

    /**
     * 领取
     */
    private fun receive(item: DailyRechargeList, position: Int) {
        baseFragment.lifecycleScope.netLaunch(
            before = { // 开始网络请求调用
                baseFragment.showLoadingDialog()
            },
            async = { AppRepository.getDailyRechargeGift(item.dailyRechargeId) },
            success = { _, _ -> // 网络请求成功，并且更新UI
                baseFragment.hideLoadingDialog()
                showToast("领取成功")
                item.state = 1
                notifyItemChanged(position)
            },
            fail = { _, msg -> // 网络请求未成功
                baseFragment.hideLoadingDialog()
                showToast(msg)
            },
        )
    }
}

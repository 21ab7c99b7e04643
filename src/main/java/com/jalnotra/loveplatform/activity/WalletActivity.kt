/*
 * Shows the user's coin balance and subscription state above two tabbed pages, and lets an active
 * subscription be refunded with a tap. initData asks the view model for user data and subscription
 * info, and the observers set up in initUIChangeLiveDataCallBack write the results into the
 * layout. From initData until onDestroy the activity is registered with the default EventBus, and
 * each wallet-update event it receives starts another balance fetch.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrovo.lib_core.adapter.SimpleListAdapter
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.ext.visible
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.databinding.ActivityWalletBinding
import com.jalnotra.loveplatform.fragment.CouponRechargeFragment
import com.jalnotra.loveplatform.fragment.MyAssetFragment
import com.jalnotra.loveplatform.viewmodel.WalletViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletActivity : SusheBaseActivity<ActivityWalletBinding, WalletViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WalletActivity::class.java))
        }
    }

    /**
     * Delivered on the main thread. Events with any other code are ignored, and a matching one
     * only re-requests user data, which reaches the screen through the updateUserInfoMuLd
     * observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun eventMessage(eventMessage: EventMessage<Any>) {
        // 1006: wallet data changed, reload the balance
        if(eventMessage.code == EventMessage.Code.UPDATE_WALLET){
            viewModel.getUserData()
        }
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        setToolBarTitle("我的钱包")
        initTabAndPager()
    }

    override fun initData() {
        viewModel.getUserData()
        viewModel.getSubscribeInfo()
        // Each register must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.updateUserInfoMuLd.observe(this) {
            binding.tvWalletNum.text = it.coin.toString()
        }

        viewModel.updateSubscribeInfo.observe(this) {
            // Each result makes the label visible. Type codes 0 to 4 pick the not-subscribed,
            // weekly, monthly, three-month or yearly card text, and any other code leaves the
            // label's current text.
            binding.tvSubscribe.visible()
            when (it.type) {
                0 -> binding.tvSubscribe.text = "未订阅"
                1 -> binding.tvSubscribe.text = "订阅周卡"
                2 -> binding.tvSubscribe.text = "订阅月卡"
                3 -> binding.tvSubscribe.text = "订阅三月卡"
                4 -> binding.tvSubscribe.text = "订阅年卡"
            }
            // Only status 1 gets the f276bc background and a click handler. Statuses 0, 2 and 3
            // get the c1b4bc background and clear any earlier handler, so a later result can turn
            // refunding off.
            when (it.status) {
                0 -> {
                    binding.tvSubscribe.setBackgroundResource(R.drawable.btn_pink_radius6_c1b4bc)
                    binding.tvSubscribe.setOnClickListener(null)
                }
                1 -> {
                    binding.tvSubscribe.setBackgroundResource(R.drawable.btn_pink_radius6_f276bc)
                    binding.tvSubscribe.setOnClickListener {
                        // Both outcomes hide the loading dialog. On success the label is reset to
                        // the not-subscribed text and look without refetching subscription info.
                        // On failure the message is toasted, and the handler stays in place so the
                        // user can try again.
                        lifecycleScope.netLaunch(before = {
                            showLoadingDialog()
                        }, async = {
                            AppRepository.refundSubscribe()
                        }, success = { _, _ ->
                            hideLoadingDialog()
                            binding.tvSubscribe.text = "未订阅"
                            binding.tvSubscribe.setBackgroundResource(R.drawable.btn_pink_radius6_c1b4bc)
                            binding.tvSubscribe.setOnClickListener(null)
                        }, fail = { _, msg ->
                            hideLoadingDialog()
                            showToast(msg)
                        })
                    }
                }
                2 -> {
                    binding.tvSubscribe.setBackgroundResource(R.drawable.btn_pink_radius6_c1b4bc)
                    binding.tvSubscribe.setOnClickListener(null)
                }
                3 -> {
                    binding.tvSubscribe.setBackgroundResource(R.drawable.btn_pink_radius6_c1b4bc)
                    binding.tvSubscribe.setOnClickListener(null)
                }
            }
        }

    }


    /**
     * The lists are paired by index, with page i titled pagerList[i], so they must stay the same
     * length and order. Setting offscreenPageLimit to the page count keeps both fragments alive
     * while the user switches tabs.
     */
    private fun initTabAndPager() {
        val pagerList: MutableList<String> = ArrayList()
        pagerList.add("影券充值")
        pagerList.add("我的资产")

        val fragList: MutableList<Fragment> = ArrayList()
        fragList.add(CouponRechargeFragment())
        fragList.add(MyAssetFragment())

        binding.viewPager2.adapter = SimpleListAdapter(this, fragList)
        binding.viewPager2.offscreenPageLimit = fragList.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab: TabLayout.Tab,
                                                                     i: Int ->
            tab.text = pagerList[i]
            tab.hideLongClickTipText()
        }.attach()
    }
}

/*
 * Shows the star-coin balance above a single recharge tab, with its own back button in place of
 * the base toolbar. initData requests user data and registers with the default EventBus, and
 * onDestroy unregisters. While it is registered, wallet-update events trigger another fetch, and
 * the updateUserInfoMuLd observer writes the result into the balance text.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrovo.lib_core.adapter.SimpleListAdapter
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.loveplatform.databinding.ActivityWalletDarkBinding
import com.jalnotra.loveplatform.fragment.StarRechargeFragment
import com.jalnotra.loveplatform.viewmodel.WalletViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletDarkActivity : SusheBaseActivity<ActivityWalletDarkBinding, WalletViewModel>(),
    View.OnClickListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WalletDarkActivity::class.java))
        }
    }

    /**
     * Runs on the main thread. Events with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun eventMessage(eventMessage: EventMessage<Any>) {
        // 1006: wallet data changed, reload the balance
        if(eventMessage.code == EventMessage.Code.UPDATE_WALLET){
            viewModel.getUserData()
        }
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        initTabAndPager()
        // The activity is its own click listener. In onClick only this button does anything, and
        // it finishes the screen.
        binding.imgBackBtn.setOnClickListener(this)
    }

    override fun initData() {
        viewModel.getUserData()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.updateUserInfoMuLd.observe(this) {
            binding.tvStarCoinBalance.text = it.coin.toString()
        }
    }


    /**
     * With one title and one fragment, offscreenPageLimit becomes 1. The mediator is still
     * attached so the single title appears in the tab strip, and titles are matched to pages by
     * index.
     */
    private fun initTabAndPager() {
        val pagerList: MutableList<String> = ArrayList()
        pagerList.add("星币充值")

        val fragList: MutableList<Fragment> = ArrayList()
        fragList.add(StarRechargeFragment())

        binding.viewPager2.adapter = SimpleListAdapter(this, fragList)
        binding.viewPager2.offscreenPageLimit = fragList.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab: TabLayout.Tab,
                                                                     i: Int ->
            tab.text = pagerList[i]
            tab.hideLongClickTipText()
        }.attach()
    }

    override fun enabledVisibleToolBar(): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        if (v == binding.imgBackBtn) {
            finish()
        }
    }

}

/*
 * Offers two fixed tabs for one story: a FilmListFragment built from storyId and coin, and a
 * SideStoryListFragment built from storyId. The sheet subscribes to EventBus in initData and
 * unsubscribes in onDestroyView. While subscribed, it dismisses itself when an UPDATE_NEXT_CHAPTER
 * message arrives.
 */
package com.jalnotra.loveplatform.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrovo.lib_core.adapter.SimpleListAdapter
import com.cyrovo.lib_core.dialog.bottom_sheet.BaseBottomSheetDialogFragment
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.viewmodel.SusheDefaultViewModel
import com.jalnotra.loveplatform.databinding.BottomSheetSelectStoryBinding
import com.jalnotra.loveplatform.fragment.FilmListFragment
import com.jalnotra.loveplatform.fragment.SideStoryListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectStoryBottomSheet() :
    BaseBottomSheetDialogFragment<BottomSheetSelectStoryBinding, SusheDefaultViewModel>() {

    /**
     * Both values go into arguments so the no-argument constructor can restore them.
     */
    constructor(storyId: Int, coin: Int) : this() {
        arguments = bundleOf("arg1" to storyId, "arg2" to coin)
    }

    // Kept in the arguments, so a sheet that the system re-creates has them too.
    private val storyId by lazy { requireArguments().getInt("arg1") }
    /**
     * If the key is absent, getInt returns 0.
     */
    private val coin by lazy { requireArguments().getInt("arg2") }


    /**
     * Delivery happens on the main thread, so dismiss can safely touch the UI. Messages with any
     * other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(eventMessage: EventMessage<Any>) {
        // 收到关闭选集弹窗的事件
        if (eventMessage.code == EventMessage.Code.UPDATE_NEXT_CHAPTER) {
            dismiss()
        }
    }


    override fun initSheetHeight(): Int {
        // 200 dp converted to pixels.
        return 200f.dp2px()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initTabAndPager()
    }

    override fun initData() {
        // This registration is paired with the unregister in onDestroyView. Registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Unregistering before super stops messages from reaching a sheet whose view is being
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * 初始化TabLayout和ViewPager2
     */
    private fun initTabAndPager() {
        // 1. 准备数据源
        val tabTitles = listOf("正片", "番外")
        // The page order must match tabTitles, so the film list is first and the side-story list
        // is second.
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(
            FilmListFragment(
                storyId,
                coin
            )
        )
        fragmentList.add(SideStoryListFragment(storyId))

        // 2. 初始化ViewPager2的Adapter
        binding.viewPager2.adapter = SimpleListAdapter(childFragmentManager, lifecycle, fragmentList)
        // 这里两个都加载出来
        binding.viewPager2.offscreenPageLimit = fragmentList.size

        // Swiping is turned off, so pages change only when a tab is tapped.
        binding.viewPager2.isUserInputEnabled = false

        // 3. 将TabLayout与ViewPager2关联
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2
        ) { tab, position ->
            tab.text = tabTitles[position]
            tab.hideLongClickTipText()
        }.attach()
    }

    override fun initRound(): FloatArray? {
        // Returns no radius array and leaves the corner handling to the base class.
        return null
    }

}

/*
 * Shows a three-page ViewPager2 of recharge and gift fragments under a tab strip, with a banner
 * image above it that follows the selected page. initView builds the pager and tabs and jumps to
 * the page passed in the "position" extra. initData then asks the view model for banners. Each
 * emission is kept in list and loads the banner whose index matches the current page. While the
 * user swipes, the page callback reloads the banner from that same stored list.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrovo.lib_core.adapter.SimpleListAdapter
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.visible
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.constant.Constant
import com.jalnotra.lib_service.model.FindBannersListBean
import com.jalnotra.loveplatform.databinding.ActivityEventBinding
import com.jalnotra.loveplatform.fragment.DailyRechargeFragment
import com.jalnotra.loveplatform.fragment.SuperBagFragment
import com.jalnotra.loveplatform.fragment.WeeklyMonthCardFragment
import com.jalnotra.loveplatform.viewmodel.EventViewModel

class EventActivity : SusheBaseActivity<ActivityEventBinding, EventViewModel>() {
    /**
     * Read lazily from the launching intent, defaulting to page 0 when the extra is absent.
     */
    private val extraPosition by lazy { intent.getIntExtra("position", 0) }
    /**
     * Last banner list delivered by the view model, shared with the page callback; it stays null
     * until the first emission arrives.
     */
    private var list: List<FindBannersListBean>? = null
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setToolBarTitle("活动")
        initTabAndPager()
    }

    override fun initData() {
        viewModel.eventBanner()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Page index i uses banner list[i]. If the list is shorter than the current index, for
        // example two banners while page 2 is showing, the index throws, the exception is printed,
        // and the banner keeps its previous state.
        viewModel.eventBannerMuLd.observe(this, Observer { it ->
            list = it
            try {
                when (binding.viewPager2.currentItem) {
                    0 -> {
                        binding.shapeBanner.load(it[0].imgUrl.safe())
                    }
                    1 -> {
                        binding.shapeBanner.load(it[1].imgUrl.safe())
                    }
                    2 -> {
                        binding.shapeBanner.load(it[2].imgUrl.safe())
                    }
                }
                // Reached only when one of the three pages matched and the load call did not
                // throw.
                binding.shapeBanner.visible()
            }catch (ex:Exception){
                ex.printStackTrace()
            }

        })
    }

    private fun initTabAndPager() {
        val titles:MutableList<String> = mutableListOf("每日充值", "周卡月卡", "超值礼包")
        val fragments = mutableListOf<Fragment>(
            DailyRechargeFragment(),
            WeeklyMonthCardFragment(),
            SuperBagFragment(),
        )
        binding.viewPager2.apply {
            adapter = SimpleListAdapter(this@EventActivity, fragments)
            // A limit equal to the fragment count (3) keeps every page attached instead of
            // recreating them on swipe.
            offscreenPageLimit = fragments.size
            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
                // Called on every scroll frame, with position being the page at the left edge.
                // Dragging from page 0 toward 1 therefore reports 0 until the drag passes, so the
                // banner can be reloaded many times during a single swipe.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    try {
                        // Before the first banner emission there is nothing to show, so scrolling
                        // leaves the banner untouched.
                        if (list.isNullOrEmpty()) return
                        when (position) {
                            0 -> {
                                binding.shapeBanner.load(list!![0].imgUrl.safe())
                            }
                            1 -> {
                                binding.shapeBanner.load(list!![1].imgUrl.safe())
                            }
                            2 -> {
                                binding.shapeBanner.load(list!![2].imgUrl.safe())
                            }
                        }
                        binding.shapeBanner.visible()
                    }catch (ex:Exception){
                        ex.printStackTrace()
                    }
                }
            })
        }
        // Tab titles are looked up by position, so titles must stay in the same order and count as
        // fragments.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2)
        { tab, position ->
            tab.text = titles[position]
            tab.hideLongClickTipText()
        }.attach()
        binding.viewPager2.setCurrentItem(extraPosition)
        binding.viewPager2.setCurrentItem(extraPosition)
    }

    companion object {
        /**
         * The annotation limits callers to the index constants declared by Constant.EventIndex.
         * The value travels as the "position" extra that extraPosition reads.
         */
        fun start(context: Context, @Constant.EventIndex position: Int) {
            val intent = Intent(context, EventActivity::class.java)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
}

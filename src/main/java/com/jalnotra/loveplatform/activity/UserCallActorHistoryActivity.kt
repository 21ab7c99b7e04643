/*
 * Shows a performer's support history. The header holds the avatar, name and total hot value, and
 * below it two tabs show a reward ranking and a support record list. Both tabs are built for the
 * same performer id. The performer arrives as a Serializable extra that start puts under "arg1"
 * and extraData reads lazily, so start is the expected way to open this screen.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import coil.load
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrovo.lib_core.adapter.SimpleListAdapter
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.model.FindPerformerRewardByUserIdList
import com.jalnotra.lib_service.viewmodel.SusheDefaultViewModel
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.databinding.ActivityUserCallActorHistoryBinding
import com.jalnotra.loveplatform.fragment.ActorRewardFragment
import com.jalnotra.loveplatform.fragment.UserCallActorHistoryFragment

class UserCallActorHistoryActivity : SusheBaseActivity<ActivityUserCallActorHistoryBinding, SusheDefaultViewModel>() {
    companion object {
        fun start(context: Context, data: FindPerformerRewardByUserIdList) {
            val intent = Intent(context, UserCallActorHistoryActivity::class.java)
            intent.putExtra("arg1", data)
            context.startActivity(intent)
        }
    }

    /**
     * The cast is to a non-null type, so reading extraData throws when the activity was launched
     * without the arg1 extra.
     */
    private val extraData by lazy {
        intent.getSerializableExtra("arg1") as FindPerformerRewardByUserIdList
    }


    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        setToolBarTitle("应援记录")
        initTabAndPager()
        // The default avatar is shown while the image loads and also when loading fails.
        binding.shapeAvatar.load(extraData.avatar.safe()) {
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
        binding.tvTitle.text = extraData.realName.safe()
        binding.tvTotalHot.text = extraData.totalHot.toString()
    }

    private fun initTabAndPager() {
        // Titles are looked up by tab position and must stay in the same order as the fragments
        // list.
        val titles = arrayListOf("打赏榜", "应援记录")
        val fragments = arrayListOf<Fragment>()
        fragments.add(ActorRewardFragment(extraData.id))
        fragments.add(UserCallActorHistoryFragment(extraData.id))
        binding.viewPager2.adapter = SimpleListAdapter(this, fragments)
        // The limit equals the page count, so both pages stay alive and switching tabs does not
        // recreate them.
        binding.viewPager2.offscreenPageLimit = fragments.size
        // attach links the tab layout to the pager, and the callback sets each tab's title and
        // hides its long-press tooltip.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, index ->
            tab.text = titles[index]
            tab.hideLongClickTipText()
        }.attach()
    }
}

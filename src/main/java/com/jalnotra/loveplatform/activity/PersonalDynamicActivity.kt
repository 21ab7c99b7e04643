/*
 * Shows a user's profile header with their works and posts in two swipeable tabs, and lets the
 * viewer follow or unfollow that user. The target user id arrives as an Int extra. initData and
 * the retry handler both ask PersonalDynamicViewModel for the profile, and the result comes back
 * through updatePersonalDynamicMuLd to fill the header. Tapping the follow button calls
 * changeFocus, whose outcome arrives on updateFocusMuLd to relabel the button and show a toast.
 * Both LiveData observers are bound to this activity's lifecycle, so results are only delivered
 * while it is at least started.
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
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.model.UserPersonalDetailsPageList
import com.jalnotra.lib_service.user.User
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.databinding.ActivityPersonalDynamicBinding
import com.jalnotra.loveplatform.fragment.DynamicListFragment
import com.jalnotra.loveplatform.fragment.ProductionListFragment
import com.jalnotra.loveplatform.utils.DataUtils
import com.jalnotra.loveplatform.viewmodel.PersonalDynamicViewModel

class PersonalDynamicActivity : SusheBaseActivity<ActivityPersonalDynamicBinding,
        PersonalDynamicViewModel>(), View.OnClickListener {

    private val extraFocusUserId: Int by lazy {
        // A missing extra falls back to 0, and that value is passed unchanged to both fragments
        // and to every view-model request.
        intent.getIntExtra("arg1", 0)
    }



    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        // Hides the error or empty state before requesting again, so the retry reloads the profile
        // for the same user id as the first load.
        hideStatusLayout()
        viewModel.getPersonalDynamic(extraFocusUserId)
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setToolBarTitle("动态")
        initTabAndPager()
        binding.tvFocus.setOnClickListener(this)
    }

    override fun initData() {
        viewModel.getPersonalDynamic(extraFocusUserId)
    }


    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.updatePersonalDynamicMuLd.observe(this) {
            updatePersonDynamic(it)
        }
        viewModel.updateFocusMuLd.observe(this) {
            binding.tvFocus.text = DataUtils.getFollowState(it.state)
            // Only state 1 counts as followed; any other value shows the unfollow toast.
            if (it.state == 1) {
                showToast("关注成功")
            } else {
                showToast("取消关注")
            }
        }

    }

    private fun initTabAndPager() {
        // Titles are matched to pages by index in the mediator callback, so this order must follow
        // the fragments list: works first, posts second.
        val titles = arrayListOf("作品", "动态")
        val fragments = arrayListOf<Fragment>()
        fragments.add(ProductionListFragment.newInstance(extraFocusUserId))
        fragments.add(DynamicListFragment.newInstanceMine(extraFocusUserId))
        binding.viewPager2.adapter = SimpleListAdapter(this, fragments)
        // A limit equal to the page count, here 2, keeps both fragments alive, so switching tabs
        // does not recreate them.
        binding.viewPager2.offscreenPageLimit = fragments.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
            tab.hideLongClickTipText()
        }.attach()
    }

    private fun updatePersonDynamic(model: UserPersonalDetailsPageList) {

        binding.shapeAvatar.load(model.avatar.safe()) {
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
        binding.tvName.text = model.nickname.safe()
        binding.tvJob.text = model.performerJob.safe()
        // A null or empty signature is replaced by a prompt text; otherwise the signature is shown
        // after the label prefix.
        if (model.personalSign.isNullOrEmpty()) {
            binding.tvSign.text = "签名:填写个人简介更容易获得关注哦"
        } else {
            binding.tvSign.text = "签名:"+model.personalSign
        }
        // The follow button is hidden when the profile's user id matches the logged-in user's id.
        if (model.userId == User.getInstance().userId()) {
            binding.tvFocus.gone()
        } else {
            binding.tvFocus.visible()
        }
        binding.tvFocus.text = DataUtils.getFollowState(model.followState)
        binding.tvDynamicFansNum.text = model.fans.toString()
        binding.tvDynamicFollowNum.text = model.followers.toString()
        binding.tvDynamicRankNum.text = model.ranks.toString()
    }

    override fun onClick(v: View) {
        if (v == binding.tvFocus) {
            // The button's new label is not set here; it is updated only when the result arrives
            // through updateFocusMuLd.
            viewModel.changeFocus(extraFocusUserId)
        }
    }

    companion object {

        fun start(context: Context, focusUserId: Int) {
            val intent = Intent(context, PersonalDynamicActivity::class.java)
            intent.putExtra("arg1", focusUserId)
            context.startActivity(intent)
        }
    }
}

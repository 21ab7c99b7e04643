/*
 * Shows the signed-in user's profile header, three tabbed content lists and navigation to the
 * profile, wallet and settings screens. initData registers with EventBus and calls
 * viewModel.getUserData(). The result arrives through the updateUserDataMuLd observer, which fills
 * the whole header in updateUserData. Later EventBus messages patch single fields (nickname,
 * signature, avatar) without a reload. An AppBarLayout offset listener keeps currentState so that
 * the tab strip corners, the immersion view background and the status bar are restyled as the
 * header expands and collapses.
 */
package com.jalnotra.loveplatform.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.setImmersionBar
import com.cyrovo.lib_core.adapter.SimpleListAdapter
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.constant.Constant.State
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.FindUserByIdEntity
import com.jalnotra.lib_service.user.User
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.PersonalInfoActivity
import com.jalnotra.loveplatform.activity.SettingActivity
import com.jalnotra.loveplatform.activity.WalletActivity
import com.jalnotra.loveplatform.databinding.FragmentMineBinding
import com.jalnotra.loveplatform.viewmodel.MineViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * 我的
 */
class MineFragment : SusheBaseFragment<FragmentMineBinding, MineViewModel>(), View.OnClickListener {
    /**
     * Last app bar state seen by the offset listener. Each branch compares against it, so
     * ImmersionBar is re-initialised only on a state change and not on every scroll pixel; it
     * starts as IDLE, so the first partial scroll reapplies nothing.
     */
    private var currentState = State.IDLE
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        // The overlay is hidden before the retry, and the fresh data comes back through the
        // updateUserDataMuLd observer, not through this method.
        hideStatusLayout()
        viewModel.getUserData()
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        setImmersionBar(binding.viewImmersion)
        initAppbar()
        initTabAndPager()
        binding.run {
            ivUserIcon.setOnClickListener(this@MineFragment)
            linearShop.setOnClickListener(this@MineFragment)
            ivSetting.setOnClickListener(this@MineFragment)
            tvEditInfo.setOnClickListener(this@MineFragment)
            tvUsername.setOnClickListener(this@MineFragment)
            tvSuShe.setOnClickListener(this@MineFragment)
            tvProfile.setOnClickListener(this@MineFragment)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(eventMessage: EventMessage<Any?>) {
        when (eventMessage.code) {
            // username updated
            EventMessage.Code.UPDATE_NICKNAME -> {
                // Each handled code must carry a String payload, otherwise the cast throws a
                // ClassCastException.
                val username = eventMessage.t as String
                binding.tvUsername.text = username
            }
            // personal signature updated
            EventMessage.Code.UPDATE_PROFILE -> {
                val signature = eventMessage.t as String
                binding.tvProfile.text = signature
            }
            // avatar updated
            EventMessage.Code.UPDATE_AVATAR -> {
                val avatar = eventMessage.t as String
                // Same Coil request as in updateUserData: the default avatar shows while loading
                // and again if the URL fails.
                val imageLoader = Coil.imageLoader(binding.ivUserIcon.context)
                val request = ImageRequest.Builder(binding.ivUserIcon.context)
                    .data(avatar)
                    .target(binding.ivUserIcon)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .build()
                imageLoader.enqueue(request)
            }
        }
    }

    override fun initData() {
        // Paired with the unregister in onDestroyView, so events are received only while this view
        // and its binding are in use.
        EventBus.getDefault().register(this@MineFragment)
        viewModel.getUserData()
    }

    override fun onDestroyView() {
        // Unregistering before super.onDestroyView stops further events from reaching the binding
        // while the view is being torn down.
        EventBus.getDefault().unregister(this@MineFragment)
        super.onDestroyView()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Scoped to viewLifecycleOwner, so the observer is removed with the view and a late result
        // cannot touch a destroyed binding.
        viewModel.updateUserDataMuLd.observe(viewLifecycleOwner) {
            updateUserData(it)
        }
    }

    private fun initAppbar() {
        // verticalOffset is 0 when fully expanded and grows more negative while collapsing. With
        // totalScrollRange 300, an offset of -300 gives COLLAPSED, -120 gives IDLE, and 0 gives
        // EXPANDED. The EXPANDED branch leaves the corners and background unchanged.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset == 0) {
                if (currentState != State.EXPANDED) {
                    ImmersionBar.with(this@MineFragment)
                        .statusBarColor(R.color.transparent)
                        .statusBarDarkFont(true, 0.2f)
                        .init()
                }
                currentState = State.EXPANDED
            } else if (abs(verticalOffset) >= binding.appBar.totalScrollRange) {
                if (currentState != State.COLLAPSED) {
                    ImmersionBar.with(this@MineFragment)
                        .statusBarColor(R.color.transparent)
                        .statusBarDarkFont(true, 0.2f)
                        .init()
                }
                // When the bar is pinned, the tab strip gets square top corners (0dp) and the
                // immersion view turns white.
                binding.rlTab.setRoundTopLeft(0f.dp2px().toFloat())
                binding.rlTab.setRoundTopRight(0f.dp2px().toFloat())
                binding.viewImmersion.setBackgroundColor(Color.WHITE)
                currentState = State.COLLAPSED
            } else {
                if (currentState != State.IDLE) {
                    ImmersionBar.with(this@MineFragment)
                        .statusBarColor(R.color.transparent)
                        .statusBarDarkFont(true, 0.2f)
                        .init()
                }
                // While partly scrolled, the corners are rounded to 12dp and the immersion view is
                // transparent again.
                binding.rlTab.setRoundTopLeft(12f.dp2px().toFloat())
                binding.rlTab.setRoundTopRight(12f.dp2px().toFloat())
                binding.viewImmersion.setBackgroundColor(Color.TRANSPARENT)
                currentState = State.IDLE
            }
        })
    }

    private fun updateUserData(bean: FindUserByIdEntity) {
        // bean.avatar.safe() replaces a null avatar before loading; the placeholder and error
        // images are the same default avatar.
        val imageLoader = Coil.imageLoader(binding.ivUserIcon.context)
        val request = ImageRequest.Builder(binding.ivUserIcon.context)
            .data(bean.avatar.safe())
            .target(binding.ivUserIcon)
            .placeholder(R.mipmap.ic_default_avatar)
            .error(R.mipmap.ic_default_avatar)
            .build()
        imageLoader.enqueue(request)
        binding.tvUsername.text = bean.nickname.safe()
        binding.tvDiamondNum.text = "${bean.coin}"
        binding.tvSuShe.text = bean.uniqueId.safe()
        // When personalSign is missing, the user_signature_hint string is shown as the fallback.
        binding.tvProfile.text = bean.personalSign.safe(getString(R.string.user_signature_hint))
        binding.tvLikeNum.text = "${bean.supportNum}"
        binding.tvFollowNum.text = "${bean.followers}"
        binding.tvFansNum.text = "${bean.fans}"
    }

    private fun initTabAndPager() {
        // The titles are matched to the fragments by index through tabs[position], so both lists
        // must keep the same length and order.
        val tabs = arrayListOf<String>("追番", "动态", "应援")
        val fragments = arrayListOf<Fragment>(
            ScriptListFragment(),
            DynamicListFragment.newInstanceMine(focusUserId = User.getInstance().userId()),
            ActorListFragment()
        )
        binding.viewPager2.adapter = SimpleListAdapter(requireActivity(), fragments)
        // Setting the limit to the page count keeps all three pages alive, so switching tabs does
        // not rebuild them.
        binding.viewPager2.offscreenPageLimit = fragments.size
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2
        ) { tab, position ->
            tab.text = tabs[position]
            tab.hideLongClickTipText()
        }.attach()
    }

    override fun onClick(v: View) {
        // Matches by view identity. All five header views open PersonalInfoActivity, and unlisted
        // views do nothing.
        when (v) {
            binding.ivUserIcon, binding.tvUsername, binding.tvSuShe, binding.tvProfile, binding.tvEditInfo -> {
                PersonalInfoActivity.start(requireContext())
            }
            binding.linearShop -> {
                WalletActivity.start(requireContext())
            }
            binding.ivSetting -> {
                SettingActivity.start(requireContext())
            }
        }
    }
}

/*
 * Shows the user's profile header (avatar, nickname, signature, coin count) above a one-tab pager,
 * and sends header taps to the profile, wallet and settings screens. Data arrives two ways. The
 * view model's getUserData result is observed through updateUserDataMuLd and written by
 * updateUserData. EventBus messages patch single fields in place. The bus subscription opens in
 * initData and closes in onDestroyView, and user data is requested again on every resume and on
 * status-layout retry.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import coil.load
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrovo.lib_core.adapter.SimpleListAdapter
import com.cyrovo.lib_core.ext.setImmersionBar
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.FindUserByIdEntity
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.PersonalInfoActivity
import com.jalnotra.loveplatform.activity.SettingActivity
import com.jalnotra.loveplatform.activity.WalletDarkActivity
import com.jalnotra.loveplatform.databinding.FragmentCenterBinding
import com.jalnotra.loveplatform.viewmodel.MineViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：个人中心
 */
class CenterFragment : SusheBaseFragment<FragmentCenterBinding, MineViewModel>(), View.OnClickListener {

    /**
     * Runs on the main thread because each branch writes to views; codes the when does not match
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(eventMessage: EventMessage<Any>) {
        when (eventMessage.code) {
            // nickname changed
            EventMessage.Code.UPDATE_NICKNAME -> {
                // The payload is cast to String without a check, so senders of these three codes
                // must post a String.
                val nickname = eventMessage.t as String
                binding.tvUsername.text = nickname
            }
            // signature changed
            EventMessage.Code.UPDATE_PROFILE -> {
                val signature = eventMessage.t as String
                binding.tvProfile.text = signature
            }
            // avatar changed
            EventMessage.Code.UPDATE_AVATAR -> {
                // The same default avatar is the placeholder while the image loads and the
                // fallback if the load fails.
                binding.ivUserIcon.load(eventMessage.t as String) {
                    placeholder(R.mipmap.ic_default_avatar)
                    error(R.mipmap.ic_default_avatar)
                }
            }
        }
    }

    /**
     * A retry from any status clears the status overlay first, then refetches the user; the result
     * arrives through updateUserDataMuLd.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
        viewModel.getUserData()
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        this.setImmersionBar(binding.viewImmersion)
        initTabAndPager()

        binding.apply {
            ivUserIcon.setOnClickListener(this@CenterFragment)
            tvUsername.setOnClickListener(this@CenterFragment)
            iconEdit.setOnClickListener(this@CenterFragment)
            iconStar.setOnClickListener(this@CenterFragment)
            iconSetup.setOnClickListener(this@CenterFragment)
        }
    }

    override fun initData() {

        // Paired with the unregister in onDestroyView, so no event handler writes to binding after
        // the view is destroyed.
        EventBus.getDefault().register(this)

        viewModel.getUserData()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on each resume, so data changed while another screen was on top shows when the
        // user returns.
        viewModel.getUserData()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()

        viewModel.apply {
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a
            // re-created view does not keep a stale observer.
            updateUserDataMuLd.observe(viewLifecycleOwner) { updateUserData(it) }
        }
    }

    private fun updateUserData(model: FindUserByIdEntity) {
        binding.apply {
            ivUserIcon.load(model.avatar.safe()) {
                placeholder(R.mipmap.ic_default_avatar)
                error(R.mipmap.ic_default_avatar)
            }
            tvUsername.text = model.nickname.safe()
            // safe is given the signature hint string as its fallback text for this field.
            tvProfile.text = model.personalSign.safe(getString(R.string.user_signature_hint))
            // The coin value is shown through toString with no formatting.
            coin.text = model.coin.toString()
        }
    }

    private fun initTabAndPager() {
        val titles = arrayListOf("我的追番")
        val fragments = arrayListOf<Fragment>(BingeWatchingFragment())

        binding.apply {
            viewPager2.adapter = SimpleListAdapter(requireActivity(), fragments)
            // Set to the page count, one here, so every page stays created while offscreen.
            viewPager2.offscreenPageLimit = fragments.size
            TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                tab.text = titles[position]
                // Each tab also has its long-press tooltip text hidden.
                tab.hideLongClickTipText()
            }.attach()
        }
    }

    override fun onClick(v: View?) {
        // The avatar, the name and the edit icon all open the same personal info screen; taps on
        // any other view do nothing.
        if (v == binding.ivUserIcon || v == binding.tvUsername || v == binding.iconEdit) {
            // 个人资料
            PersonalInfoActivity.start(requireContext())
        } else if (v == binding.iconStar) {
            // 黑化钱包
            WalletDarkActivity.start(requireContext())
        } else if (v == binding.iconSetup) {
            // 设置
            SettingActivity.start(requireContext())
        }
    }
}

/*
 * Hosts the app's main screen: a bottom tab bar that swaps three fragments, and a side drawer with
 * the user's profile, shortcut links, badge counts and a sign-in entry. initData sends the view
 * model's startup requests and registers with EventBus, and initUIChangeLiveDataCallBack turns the
 * view model's LiveData results into badges and dialogs. Opening the drawer posts an OPEN_DRAWER
 * event that this activity also receives, and that event requests the sidebar red points again.
 * The EventBus registration made in initData is released in onDestroy, along with all GSY video
 * players.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import coil.load
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.setImmersionBar
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.util.AppUtils
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.constant.Constant
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.model.RedPointEntity
import com.jalnotra.lib_service.model.ShowDrawer
import com.jalnotra.lib_service.user.User
import com.jalnotra.lib_service.web.WebViewActivity
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.databinding.ActivityHomeBinding
import com.jalnotra.loveplatform.dialog.AdDialog
import com.jalnotra.loveplatform.dialog.SignDialog
import com.jalnotra.loveplatform.dialog.UpgradeDialog
import com.jalnotra.loveplatform.fragment.CenterFragment
import com.jalnotra.loveplatform.fragment.RecommendFragment
import com.jalnotra.loveplatform.fragment.TheaterFragment
import com.jalnotra.loveplatform.utils.VersionUtil
import com.jalnotra.loveplatform.viewmodel.HomeViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity :
    SusheBaseActivity<ActivityHomeBinding, HomeViewModel>() {

    companion object {
        fun start(context: Context) {
            Intent(context, HomeActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    /**
     * Hold the last positive badge counts received, because sidebarRedPoint writes them only when
     * a count is above zero.
     */
    private var cardRedPoints = 0
    private var giftPackRedPoints = 0
    /**
     * The fragment shown now, or null before the first tab change; changeFragment compares against
     * it and hides it.
     */
    private var curFragment: Fragment? = null

    private lateinit var recommendFragment: RecommendFragment
    private lateinit var theaterFragment: TheaterFragment
    private lateinit var centerFragment: CenterFragment

    private val upgradeDialog: UpgradeDialog by lazy {
        UpgradeDialog(this)
    }
    /**
     * Built lazily on the first tap, so the dialog text is copied from tvSignInDay only once;
     * later changes to that view do not reach an existing dialog. Confirming calls the view
     * model's sign().
     */
    private val signDialog: SignDialog by lazy {
        SignDialog(this).apply {
            setText(binding.tvSignInDay.text.toString())
            callback = {
                this@HomeActivity.viewModel.sign()
            }
        }
    }

    override fun enabledVisibleToolBar() = false

    override fun initView(rootView: View, savedInstanceState: Bundle?) {

        setImmersionBar(binding.viewImmersion)

        initTabLayout()
        // safe() is applied to the avatar before loading, and the default avatar is shown both
        // while loading and on error.
        binding.ivUserIcon.load(User.instance.avatar().safe()) {
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
        binding.tvUsername.text = User.instance.nickname()
        binding.tvSuShe.text = "随心号：${User.instance.uniqueId()}"
        binding.tvProfile.text = User.instance.personalSign()
        // Each drawer shortcut closes the drawer before opening its screen; the EventActivity
        // index picks the section: 1 here, 2 for the super bag, 0 for daily recharge.
        binding.tvWeeklyMonthlyCard.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            EventActivity.start(this, 1)
        }
        binding.tvSuperBag.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            EventActivity.start(this, 2)
        }
        binding.relativeDailyRecharge.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            EventActivity.start(this, 0)
        }
        binding.tvWallet.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            WalletActivity.start(this)
        }
        binding.tvTask.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            TaskActivity.start(this)
        }
        binding.tvConversionCode.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            ConversionCodeActivity.start(this)
        }
        // Unlike the other shortcuts, this one leaves the drawer open when the web page opens.
        binding.linearContact.setOnClickListener {//客户中心
            WebViewActivity.start(
                this,
                "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1"
            )
        }
        binding.linearFeedback.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            FeedbackActivity.start(this)
        }
        binding.tvSignInDay.setOnClickListener {
            signDialog.showPopupWindow()
        }
        // Drawer open and close are posted on EventBus rather than handled here, so other
        // subscribers and eventMessage below all see them.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) = postDrawer(true)

            override fun onDrawerClosed(drawerView: View) = postDrawer(false)
        })
    }

    private fun postDrawer(show: Boolean) {
        EventBus.getDefault().post(EventMessage(EventMessage.Code.OPEN_DRAWER, ShowDrawer().apply { isShow = show }))
    }

    override fun initData() {
        viewModel.getUserData()
        // 检查更新
        viewModel.update()
        //-侧边栏小红点
        viewModel.getSidebarRedPoint()
        //-消息中心小红点
        viewModel.getMessageRedPoint()
        //-弹窗接口
        viewModel.getPopList()

        // Registration comes after the requests are sent; eventMessage gets events only from this
        // point until onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        this.viewModel.upgradeMuLd.observe(this@HomeActivity) {
            // A null upgrade model is ignored, and the dialog opens only when VersionUtil reports
            // that lastVersion is newer than the installed version name.
            val upgradeModel = it ?: return@observe
            if (VersionUtil.isExistNewVersion(
                    upgradeModel.lastVersion.safe(),
                    AppUtils.getAppVersionName()
                )
            ) {
                upgradeDialog.pushData(upgradeModel, true)
            }
        }

        viewModel.sidebarRedPointMuLd.observe(this) { red ->
            sidebarRedPoint(red)
        }

        viewModel.messageRedPointMuLd.observe(this) { red ->
            messageRedPoint(red)
        }

        // Each emission builds a new AdDialog, so two list emissions open two dialogs.
        viewModel.popListMuLd.observe(this) { list ->
            AdDialog(this@HomeActivity).apply {
                pushData(list)
            }.showPopupWindow()
        }
    }


    /**
     * A count of zero leaves its badge and stored field as they were. For example, cardRedpoints =
     * 3 shows the monthly-card badge with "3" and stores 3. The sign-in label, by contrast, is set
     * on every call: signRedpoints > 0 shows un_sign_in, anything else shows is_sign_in.
     */
    private fun sidebarRedPoint(data: RedPointEntity) {
        if (data.cardRedpoints > 0) {
            binding.tvPointMonthlyCard.visible()
            binding.tvPointMonthlyCard.text = data.cardRedpoints.toString()
            this.cardRedPoints = data.cardRedpoints
        }
        if (data.giftpackRedpoints > 0) {
            binding.tvPointValuePackage.visible()
            binding.tvPointValuePackage.text = data.giftpackRedpoints.toString()
            this.giftPackRedPoints = data.giftpackRedpoints
        }

        if (data.signRedpoints > 0) {
            binding.tvSignInDay.setText(R.string.un_sign_in)
        } else {
            binding.tvSignInDay.setText(R.string.is_sign_in)
        }
    }

    /**
     * The three fragments are created once here and reused for every tab switch; the tab layout
     * reports the selected index to changeFragment.
     */
    private fun initTabLayout() {
        recommendFragment = RecommendFragment()
        theaterFragment = TheaterFragment()
        centerFragment = CenterFragment()
        binding.tabLayout.initTab {
            changeFragment(it)
        }
    }

    /**
     * Fragments are hidden and shown, not replaced, so each keeps its state. For example,
     * switching from tab 0 to tab 1 hides RecommendFragment and looks up the tag
     * "TheaterFragment". The first time, that lookup finds nothing, so the fragment is added to
     * the container. Selecting the current tab again, or an index with no fragment, does nothing.
     */
    private fun changeFragment(tabIndex: Int) {
        val fragment = getFragment(tabIndex) ?: return
        if (this.curFragment == fragment) {
            return
        }
        // The tag is the class's simple name, so each fragment type can be held only once in this
        // container.
        val tag = fragment.javaClass.simpleName
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        this.curFragment?.run {
            if (!isHidden) {
                transaction.hide(this)
            }
        }
        val mFragment = supportFragmentManager.findFragmentByTag(tag)
        mFragment?.run {
            transaction.show(this)
        }
        if (mFragment == null) {
            if (!fragment.isAdded) {
                transaction.add(binding.container.id, fragment, tag)
            }
        }

        // commitAllowingStateLoss lets a switch go through even after state would normally be
        // saved.
        transaction.commitAllowingStateLoss()
        this.curFragment = fragment
    }

    /**
     * Indexes 0 to 2 map to the three tabs; any other index yields null.
     */
    private fun getFragment(@Constant.TabIndex tabIndex: Int): Fragment? {
        return when (tabIndex) {
            0 -> this.recommendFragment
            1 -> this.theaterFragment
            2 -> this.centerFragment
            else -> null
        }
    }

    /**
     * Opening the drawer re-requests sidebar red points, so its badges get refreshed each time the
     * drawer opens.
     */
    private fun showDrawer() {
        this.viewModel.getSidebarRedPoint()
    }

    /**
     * Delivered on the main thread. Each branch casts the payload to the type its code expects, so
     * a payload of another type throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(eventMessage: EventMessage<Any>) {
        when (eventMessage.code) {
            // new avatar url
            EventMessage.Code.UPDATE_AVATAR -> {
                val path = eventMessage.t as String
                binding.ivUserIcon.load(path) {
                    placeholder(R.mipmap.ic_default_avatar)
                    error(R.mipmap.ic_default_avatar)
                }
            }

            EventMessage.Code.UPDATE_MESSAGE_UNREAD -> {
                val redPoint = eventMessage.t as RedPointEntity
                messageRedPoint(redPoint)
            }

            EventMessage.Code.OPEN_DRAWER -> {
                val showData = eventMessage.t as ShowDrawer
                // A close event (isShow false) triggers no refresh.
                if (showData.isShow) {
                    showDrawer()
                }
            }

            else -> {}
        }
    }

    private fun messageRedPoint(data: RedPointEntity) {
    }

    // Intentionally does not save instance state
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Videos are released and this activity is unregistered from EventBus before the base class
     * finishes destruction.
     */
    override fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

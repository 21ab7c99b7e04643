/*
 * Shows one circle's details above two tabs of dynamic lists, and lets the user join or leave the
 * circle, read its introduction or open publishing. The circle id arrives as an int extra.
 * initData asks GroupViewModel for the detail, and the updateGroupDetailMuLd observer stores the
 * result in model and fills the header. A tap on join reads joinState from model to choose between
 * joining and leaving, and updateJoinStateMuLd writes the new state back into model and the button
 * text.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import coil.load

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrovo.lib_core.adapter.SimpleListAdapter
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.model.FindAllCircleList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.databinding.ActivityGroupDetailBinding
import com.jalnotra.loveplatform.dialog.GroupIntroduceDialog
import com.jalnotra.loveplatform.fragment.DynamicListFragment
import com.jalnotra.loveplatform.utils.DataUtils
import com.jalnotra.loveplatform.viewmodel.GroupViewModel

class GroupDetailActivity : SusheBaseActivity<ActivityGroupDetailBinding, GroupViewModel>(),
    View.OnClickListener {

    companion object {
        /**
         * Puts the id under "arg1", the same key extraGroupId reads back.
         */
        fun start(context: Context, groupId: Int) {
            val intent = Intent(context, GroupDetailActivity::class.java)
            intent.putExtra("arg1", groupId)
            context.startActivity(intent)
        }
    }

    /**
     * Retrying after a status-layout error hides that layout and requests the detail again for the
     * same id.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
        viewModel.getGroupDetail(extraGroupId)
    }

    /**
     * Read once on first use; a missing extra yields 0, which is then sent to the view model and
     * both fragments.
     */
    private val extraGroupId: Int by lazy {
        intent.getIntExtra("arg1", 0)
    }
    /**
     * Null until the first detail arrives; it holds the latest loaded circle for click handling
     * and join updates.
     */
    private var model:FindAllCircleList ?=null
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        setToolBarTitle("圈子")
        initTabAndPager()
        binding.imgSend.setOnClickListener(this)
        binding.tvJoin.setOnClickListener(this)
        binding.tvIntroduce.setOnClickListener(this)
    }

    override fun initData() {
        viewModel.getGroupDetail(extraGroupId)
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.updateGroupDetailMuLd.observe(this) {
            updateDynamicDetail(it)
        }
        // Also updating model means the next tap on join picks the opposite request; if model is
        // still null, only the text changes.
        viewModel.updateJoinStateMuLd.observe(this){
            if(it){
                model?.joinState =1
                binding.tvJoin.text="已加入"
            }else{
                model?.joinState =0
                binding.tvJoin.text="加入"
            }
        }
    }


    private fun initTabAndPager() {
        val titles = arrayListOf<String>().apply {
            add("最新")
            add("最热")
        }

        val fragments = arrayListOf<DynamicListFragment>().apply {
            add(DynamicListFragment.newInstanceCircleLatest(extraGroupId))
            add(DynamicListFragment.newInstanceHottest(extraGroupId))
        }
        binding.viewPager2.adapter = SimpleListAdapter(this, fragments)
        // The limit equals the page count (2), so both fragments stay alive while switching tabs.
        binding.viewPager2.offscreenPageLimit = fragments.size
        // Each tab takes its label from titles at the same position, so titles and fragments must
        // keep the same length and order.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = titles[position]
            tab.hideLongClickTipText()
        }.attach()
    }

    private fun updateDynamicDetail(model: FindAllCircleList) {
        this.model = model
        // Uses the first image URL as the avatar, with the default avatar as placeholder and on
        // error.
        binding.shapeAvatar.load(DataUtils.getFirstImageUrl(model.imgUrls).safe()) {
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
        binding.tvName.text=model.name.safe()
        binding.tvTopic.text="话题数：${model.topicNum}"
        binding.tvMembers.text="成员数：${model.memberNum}"
        // Only a joinState of 1 counts as joined; any other value shows the join text.
        if(model.joinState==1){
            binding.tvJoin.text="已加入"
        }else{
            binding.tvJoin.text="加入"
        }
        binding.tvIntroduce.text="圈子简介：${model.introduction}"
    }

    override fun onClick(v: View) {
        if(v==binding.tvIntroduce){
            val introduce = model?.introduction.safe()
            GroupIntroduceDialog(this,introduce).showPopupWindow()
        }else  if(v==binding.tvJoin){
            // A state of 1 sends a leave request; anything else sends a join request.
            if( model?.joinState.safe()==1){
                viewModel.userLeaveCircle(extraGroupId)
            }else{
                viewModel.userJoinCircle(extraGroupId)
            }

        }else if(v==binding.imgSend){
            // Passes the loaded name and id; a tap before loading passes whatever safe() yields
            // for absent values.
            PublishDynamicActivity.start(this, model?.name.safe(), model?.id.safe())
        }
    }
}

/*
 * Shows a fixed-size, centered dialog with two tabs that switch between a picture list and a video
 * list for one story. The story id is stored in the fragment arguments and read lazily, then
 * passed to both child list fragments when the view is set up. Tab clicks restyle both tab headers
 * and call changeFragment, which hides the current child and shows or adds the target. The
 * children are hidden rather than removed, so each keeps its state across switches.
 */
package com.jalnotra.loveplatform.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.cyrovo.lib_core.dialog.dialog_fragment.BaseDialogFragment
import com.cyrovo.lib_core.ext.dp2px
import com.jalnotra.lib_service.constant.Constant
import com.jalnotra.lib_service.viewmodel.SusheDefaultViewModel
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.databinding.DialogMemoryBinding
import com.jalnotra.loveplatform.fragment.CollectionPicListFragment
import com.jalnotra.loveplatform.fragment.CollectionVideoListFragment

class MemoryDialog() : BaseDialogFragment<DialogMemoryBinding, SusheDefaultViewModel>(), View.OnClickListener {

    /**
     * The no-argument primary constructor lets the system re-create the dialog; this one is the
     * only place the story id enters.
     */
    constructor(storyId: Int) : this() {
        arguments = bundleOf("arg1" to storyId)
    }

    // Kept in the arguments, so a fragment that the system re-creates has it too.
    private val storyId by lazy { requireArguments().getInt("arg1") }

    private var curFragment: Fragment? = null
    private lateinit var picListFragment: CollectionPicListFragment
    private lateinit var videoListFragment: CollectionVideoListFragment

    /**
     * The dialog is 320 by 450 dp, and 0 means no window animation.
     */
    override fun initHeight(): Int = dp2px(450f)

    override fun initWidth(): Int = dp2px(320f)

    override fun initWindowAnimations(): Int = 0

    override fun initGravity(): Int = Gravity.CENTER

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        initTabLayout()
        binding.rlTabPic.setOnClickListener(this)
        binding.rlTabVideo.setOnClickListener(this)
    }

    private fun initTabLayout() {
        // Both children are built here, so getFragment must not run before this, since the
        // lateinit fields would throw.
        picListFragment = CollectionPicListFragment(storyId)
        videoListFragment = CollectionVideoListFragment(storyId)
        changeFragment(0)
    }

    private fun changeFragment(@Constant.MemoryIndex tabIndex: Int) {
        val targetFragment = getFragment(tabIndex) ?: return
        // Tapping the tab that is already showing does nothing.
        if (curFragment == targetFragment) return

        // Each tab's class name is its tag, so a later lookup can find the instance added earlier.
        val targetTag = targetFragment.javaClass.simpleName
        val fm = childFragmentManager
        val ft = fm.beginTransaction()

        // Hiding rather than removing keeps the old tab's view and data alive.
        curFragment?.let {
            if (!it.isHidden) ft.hide(it)
        }

        // An instance already in the manager is shown again. Otherwise it is added once, which
        // guards against a double add.
        val fragmentOld = fm.findFragmentByTag(targetTag)
        if (fragmentOld == null) {
            if (!targetFragment.isAdded) {
                ft.add(binding.container.id, targetFragment, targetTag)
            }
        } else {
            ft.show(fragmentOld)
        }
        // This commit does not throw after the state is saved, but the change can be lost then.
        ft.commitAllowingStateLoss()

        curFragment = targetFragment
    }

    // 0: picture tab, 1: video tab
    private fun getFragment(@Constant.TabIndex tabIndex: Int): Fragment? {
        return when (tabIndex) {
            0 -> picListFragment
            1 -> videoListFragment
            else -> null
        }
    }

    override fun onClick(v: View) {
        when (v) {
            // Each branch restyles both tabs so that only the tapped one looks selected.
            binding.rlTabPic -> {
                binding.rlTabPic.setBackgroundResource(R.mipmap.xz_select)
                binding.ivPic.setImageResource(R.mipmap.xz1)

                binding.rlTabVideo.setBackgroundResource(R.mipmap.xz_unselect)
                binding.ivVideo.setImageResource(R.mipmap.sp2)

                changeFragment(0)
            }

            binding.rlTabVideo -> {
                binding.rlTabPic.setBackgroundResource(R.mipmap.xz_unselect)
                binding.ivPic.setImageResource(R.mipmap.xz2)

                binding.rlTabVideo.setBackgroundResource(R.mipmap.xz_select)
                binding.ivVideo.setImageResource(R.mipmap.sp1)

                changeFragment(1)
            }
        }
    }
}

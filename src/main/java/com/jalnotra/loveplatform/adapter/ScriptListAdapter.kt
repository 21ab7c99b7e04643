/*
 * Lists the user's stories with a background image, a state label, a title, a chapter count and a
 * watched-chapter count, paged through LoadMoreModule. The hosting BaseFragment supplies the
 * coroutine scope and the loading dialog. A row tap fetches the user's story progress through
 * AppRepository.userGetStorySpeed. On success it opens StoryActivity at the position from the
 * first progress entry. On failure it shows the error message as a toast.
 */
package com.jalnotra.loveplatform.adapter

import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.fragment.BaseFragment
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.model.UserStorieList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.StoryActivity
import com.jalnotra.loveplatform.utils.DataUtils
import androidx.appcompat.widget.AppCompatImageView

class ScriptListAdapter(private val fragment: BaseFragment<*, *>):
    BaseQuickAdapter<UserStorieList,BaseViewHolder>(R.layout.item_script_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UserStorieList) {
        val ivItemBg = holder.getView<AppCompatImageView>(R.id.iv_main)

        Coil.imageLoader(ivItemBg.context).enqueue(
            ImageRequest.Builder(ivItemBg.context).data(item.bgImageUrl.safe()).target(ivItemBg).build()
        )
        // Both the label and the chapter text are derived by DataUtils from the story state; the
        // chapter text also uses the total and updated chapter counts.
        holder.setText(R.id.tv_label,DataUtils.isScriptState(item.state))
        holder.setText(R.id.tv_title,item.name.safe())
        holder.setText(R.id.tv_chaper_num,DataUtils.chapterNum(item.state,item.chapterNum,item.updateChapterNum))
        // The watched_chapter_num string resource is used as a format pattern and filled with
        // watchedChapterNum.
        holder.setText(R.id.tv_watch_progress,String.format(context.getString(R.string.watched_chapter_num),item.watchedChapterNum))
    }

    init {

        setOnItemClickListener{_,_,position->
            if (DoubleClickUtil.getInstance().isInvalidClick()) return@setOnItemClickListener
            val item = getItem(position)
            enterStory(item.id)
        }
    }

    /**
     * Runs in the fragment's lifecycleScope, so the request is bound to the fragment's lifecycle.
     * The loading dialog shown in before is hidden in both the success path and the fail path.
     */
    private fun enterStory(storyId:Int){
        fragment.lifecycleScope.netLaunch(
            async = {
                AppRepository.userGetStorySpeed(storyId)
            },

            before = {
                fragment.showLoadingDialog()
            },

            success = {it,_->
                fragment.hideLoadingDialog()
                it?.list?.let {itList->
                    if (itList.isNotEmpty()){
                        // Only the first progress entry is used. If the list is null or empty,
                        // nothing opens, but the dialog has already been hidden.
                        val speedList = itList[0]
                        // Arguments go in the order last chapter seq id, last chapter node id,
                        // story id, name and chapter seq, each passed through safe().
                        StoryActivity.start(context,speedList.lastChapterSeqId.safe(),speedList.lastChapterNodeId.safe(),speedList.storyId.safe(),speedList.name.safe(),speedList.chapterSeq.safe())
                    }
                }

            },

            fail = { _,msg ->
                fragment.hideLoadingDialog()
                msg.showToast()
            }
        )
    }

}

/*
 * Binds UserStorieList items into ranking cards with a poster, name and description, paged through
 * LoadMoreModule. A tap fetches the user's saved progress for that story through AppRepository and
 * opens StoryActivity at the position in the first returned record. Requests run in the given
 * fragment's lifecycleScope and use its loading dialog.
 */
package com.jalnotra.loveplatform.adapter

import android.widget.ImageView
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

class BoxOfficeRankAdapter(private val fragment: BaseFragment<*, *>) :
    BaseQuickAdapter<UserStorieList, BaseViewHolder>(R.layout.item_box_office_rank),
    LoadMoreModule {
    init {
        // DoubleClickUtil's invalid-click check returns before any request, so repeated taps open
        // one screen.
        setOnItemClickListener { _, _, position ->
            if (DoubleClickUtil.getInstance().isInvalidClick) return@setOnItemClickListener
            val item = getItem(position)
            enterStory(item.id)
        }
    }

    override fun convert(holder: BaseViewHolder, item: UserStorieList) {
        val ivFilm = holder.getView<ImageView>(R.id.iv_film)
        Coil.imageLoader(ivFilm.context).enqueue(
            ImageRequest.Builder(ivFilm.context).data(item.bgImageUrl.safe()).target(ivFilm).build()
        )

        holder.setText(R.id.tv_name, item.name.safe())
        holder.setText(R.id.tv_hot, item.description.safe())
    }

    /**
     * 进入故事
     * */
    private fun enterStory(storyId: Int) {
        // The loading dialog is hidden on both outcomes; on failure the message passed to the fail
        // callback is shown as a toast.
        fragment.lifecycleScope.netLaunch(before = {
            fragment.showLoadingDialog()
        }, async = {
            AppRepository.userGetStorySpeed(storyId)
        }, success = { entity, _ ->
            fragment.hideLoadingDialog()
            entity?.list?.let { list ->
                if (list.isNullOrEmpty()) return@let
                val userGetStorySpeed = list[0]

                // Only the first progress record is read. Each id goes through safe(0), and the
                // name and chapter sequence through safe(), before reaching StoryActivity.start.
                StoryActivity.start(
                    context,
                    userGetStorySpeed.lastChapterSeqId.safe(0),
                    userGetStorySpeed.lastChapterNodeId.safe(0),
                    userGetStorySpeed.storyId.safe(0),
                    userGetStorySpeed.name.safe(),
                    userGetStorySpeed.chapterSeq.safe()
                )
            }
        }, fail = { _, msg ->
            fragment.hideLoadingDialog()
            showToast(msg)
        })
    }
}

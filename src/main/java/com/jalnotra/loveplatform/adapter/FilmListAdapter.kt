/*
 * Binds chapter cards with a Coil-loaded cover, a title joined from chapterIdName and chapterName,
 * and up to three branch labels. The labels for indexes 0, 1 and 2 of userChapterFinishes are each
 * handled by the same DataUtils calls. chapterPayBranchIcon picks the highlighted or plain icon.
 * isEmptyOrNull decides whether the label gets its text from chapterPayBranch and is shown, or is
 * hidden.
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.setDrawableLeft
import com.cyrovo.lib_core.ext.visible
import com.jalnotra.lib_service.model.ChapterReviewList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.utils.DataUtils

class FilmListAdapter : BaseQuickAdapter<ChapterReviewList, BaseViewHolder>(R.layout.item_film_list) {


    override fun convert(holder: BaseViewHolder, item: ChapterReviewList) {

        val ivIvItemBg = holder.getView<AppCompatImageView>(R.id.iv_item_bg)
        val tvBranchName1 = holder.getView<AppCompatTextView>(R.id.tv_branch_name1)
        val tvBranchName2 = holder.getView<AppCompatTextView>(R.id.tv_branch_name2)
        val tvBranchName3 = holder.getView<AppCompatTextView>(R.id.tv_branch_name3)



        Coil.imageLoader(ivIvItemBg.context).enqueue(
            ImageRequest.Builder(ivIvItemBg.context)
                .data(item.chapterImgUrl.safe())
                .target(ivIvItemBg)
                .build()
        )

        // The two parts are joined with no separator, so "EP3" and "Return" give "EP3Return".
        holder.setText(
            R.id.tv_chapter_title, "${item.chapterIdName.safe()}${item.chapterName.safe()}"
        )


        // The icon is set before the visibility check, so it is applied even to a label that ends
        // up hidden.
        tvBranchName1.setDrawableLeft(
            if (DataUtils.chapterPayBranchIcon(item.userChapterFinishes, 0)) R.drawable.chongwen_icon_pre else R.drawable.chongwen_icon
        )

        // The label is shown only when isEmptyOrNull returns true for this index. On false the
        // view is hidden and keeps whatever text it had before.
        if (DataUtils.isEmptyOrNull(item.userChapterFinishes, 0)){
            tvBranchName1.text=DataUtils.chapterPayBranch(item.userChapterFinishes, 0)
            tvBranchName1.visible()
        }else{
            tvBranchName1.gone()
        }

        tvBranchName2.setDrawableLeft(
            if (DataUtils.chapterPayBranchIcon(item.userChapterFinishes, 1)) R.drawable.chongwen_icon_pre else R.drawable.chongwen_icon
        )

        if (DataUtils.isEmptyOrNull(item.userChapterFinishes, 1)){
            tvBranchName2.text=DataUtils.chapterPayBranch(item.userChapterFinishes, 1)
            tvBranchName2.visible()
        }else{
            tvBranchName2.gone()
        }

        // Index 2 is the last slot, so any entries of userChapterFinishes beyond the third have no
        // label.
        tvBranchName3.setDrawableLeft(
            if (DataUtils.chapterPayBranchIcon(item.userChapterFinishes, 2)) R.drawable.chongwen_icon_pre else R.drawable.chongwen_icon
        )

        if (DataUtils.isEmptyOrNull(item.userChapterFinishes, 2)){
            tvBranchName3.text=DataUtils.chapterPayBranch(item.userChapterFinishes, 2)
            tvBranchName3.visible()
        }else{
            tvBranchName3.gone()
        }



    }
}

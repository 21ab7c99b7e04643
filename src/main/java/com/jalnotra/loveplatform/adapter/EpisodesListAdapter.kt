/*
 * Binds episode rows and marks the one whose chapterId matches currentVideoIndex as playing. That
 * row is selected, swaps its number for a play flag and animates three bars. The animator fields
 * are shared by the whole adapter, so each bind of a playing row cancels the previous set before
 * starting new ones, and detaching from the RecyclerView cancels the running set. Every other row
 * shows its chapterId as text, and a lock icon depends only on the price fields.
 */
package com.jalnotra.loveplatform.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.ChapterReviewList
import com.jalnotra.loveplatform.R

/**
 * currentVideoIndex defaults to -1, so no row is marked playing unless some chapterId.safe()
 * equals the value passed in.
 */
class EpisodesListAdapter(private val currentVideoIndex: Int = -1) : BaseQuickAdapter<ChapterReviewList,BaseViewHolder>(R.layout.item_episodes_list) {


    /**
     * These hold the bar animators of the playing row so that detach can cancel them. Each bind of
     * that row cancels them and makes new ones.
     */
    private var animator1: ValueAnimator? = null
    private var animator2: ValueAnimator? = null
    private var animator3: ValueAnimator? = null


    override fun convert(holder: BaseViewHolder, item: ChapterReviewList) {

        // Each branch sets every state of each view because holders are reused; leaving one out
        // would carry the last row's selection or visibility into this one.
        if (item.chapterId.safe() == currentVideoIndex) {
            holder.getView<ConstraintLayout>(R.id.warp).isSelected=true
            holder.setGone(R.id.ll_play_flag,false)

            holder.setGone(R.id.tv_num, true)

            // Cancelling before reassigning stops the old animators, which would otherwise keep
            // resizing bars the fields no longer point to.
            animator1?.cancel()
            animator2?.cancel()
            animator3?.cancel()
            // The outer bars run from 14dp to 9dp while the middle one runs from 9dp to 14dp, so
            // with equal timing the middle bar moves opposite the outer ones.
            animator1 = createHeightAnimator(holder.getView(R.id.v_1), 14,9)
            animator2 = createHeightAnimator(holder.getView(R.id.v_2), 9,14)
            animator3 = createHeightAnimator(holder.getView(R.id.v_3), 14,9)

            animator1?.start()
            animator2?.start()
            animator3?.start()

        } else {
            holder.getView<ConstraintLayout>(R.id.warp).isSelected=false
            holder.setGone(R.id.ll_play_flag,true)
            holder.setGone(R.id.tv_num, false)
            holder.setText(R.id.tv_num, item.chapterId.safe().toString())
        }

        // For example, pay=5 and isPayed=0 shows the lock, while pay=0 or isPayed=1 hides it.
        if (item.pay>0 && item.isPayed==0){
            holder.setGone(R.id.ico_unlock, false)
        } else {
            holder.setGone(R.id.ico_unlock, true)
        }

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        animator1?.cancel()
        animator2?.cancel()
        animator3?.cancel()
    }




    /**
     * The animator is returned unstarted. Each update writes the current int into
     * layoutParams.height and reassigns layoutParams so the view lays out again. One pass takes
     * 800 ms and then runs backwards, repeating until cancel.
     */
    private fun createHeightAnimator(view: View, startHeight: Int, endHeight: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(
            view.context.dpToPx(startHeight),
            view.context.dpToPx(endHeight)
        )
        animator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = animatedValue
            view.layoutParams = layoutParams
        }
        animator.duration = 800
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        return animator
    }

    // 辅助函数：将 dp 转换为 px
    private fun Context.dpToPx(dp: Int): Int {
        // The result is truncated: at density 2.75, 9dp gives 24.75, which becomes 24px.
        val scale = resources.displayMetrics.density
        return (dp * scale).toInt()
    }

}

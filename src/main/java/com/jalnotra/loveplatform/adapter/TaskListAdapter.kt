/*
 * Binds daily tasks as rows with an icon, name, description, a progress count and a tv_receive
 * button styled by the task's state.
 */
package com.jalnotra.loveplatform.adapter

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.FindDailyTasksList
import com.jalnotra.loveplatform.R

class TaskListAdapter :
    BaseQuickAdapter<FindDailyTasksList, BaseViewHolder>(R.layout.item_task_list) {


    override fun convert(holder: BaseViewHolder, item: FindDailyTasksList) {
        val iv = holder.getView<AppCompatImageView>(R.id.iv_task)
        iv.load(item.imgUrl.safe())
        holder.setText(R.id.tv_title, item.taskName.safe())
        holder.setText(R.id.tv_msg_title, item.desc.safe())
        // Progress reads done/total; for example, 2/5 when two of five are finished.
        holder.setText(R.id.tv_task_num, "${item.userFinishTaskNum}/${item.taskNum}")
        // State 1 shows a blue "go complete" button and state 2 a "claim" button. Any other state
        // shows a grey "completed" label. Each branch sets background, colour and text, so a
        // recycled row keeps nothing from an earlier state.
        if (item.state == 1) {
            holder.setBackgroundResource(R.id.tv_receive, R.drawable.select_bg_round_blue)
            holder.setTextColor(R.id.tv_receive, Color.WHITE)
            holder.setText(R.id.tv_receive, "去完成")
        } else if (item.state == 2) {
            holder.setBackgroundResource(R.id.tv_receive, R.drawable.colour_btn1)
            holder.setTextColor(R.id.tv_receive, Color.WHITE)
            holder.setText(R.id.tv_receive, "领取")
        } else {
            // Resource 0 clears the background, dropping any drawable left by the other branches.
            holder.setBackgroundResource(R.id.tv_receive, 0)
            holder.setTextColor(R.id.tv_receive, Color.parseColor("#999999"))
            holder.setText(R.id.tv_receive, "已完成")
        }

    }

}

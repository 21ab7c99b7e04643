/*
 * Binds a ranked list of performers: each row shows an avatar, a name, a hot value, a rank number
 * and up to three avatars taken from the item's reward records. LoadMoreModule is mixed in so
 * further pages can be appended to the same list. The init block wires two click paths. A tap on
 * the tv_pink child opens CheerActorBottomSheet for the performer id. A tap on the row opens
 * PersonalDynamicActivity for the item's userId.
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.model.PerformerHotList
import com.jalnotra.lib_service.util.KyUtils
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.PersonalDynamicActivity
import com.jalnotra.loveplatform.dialog.CheerActorBottomSheet

class RoleRankAdapter: BaseQuickAdapter<PerformerHotList,BaseViewHolder>(R.layout.item_role_rank),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PerformerHotList) {
        with(holder){
            val imageView = getView<AppCompatImageView>(R.id.iv_film)
            val shapeTop1 = getView<ShapeableImageView>(R.id.shape_top_1)
            val shapeTop2 = getView<ShapeableImageView>(R.id.shape_top_2)
            val shapeTop3 = getView<ShapeableImageView>(R.id.shape_top_3)

            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(item.avatar.safe()).target(imageView).build()
            )
            setText(R.id.tv_name,item.realName.safe())
            setText(R.id.tv_hot,item.totalHot.toString())
            // The rank comes from the bound position plus one, not from item data, so position 0
            // shows "1" and position 4 shows "5".
            setText(R.id.tv_rank_num,(holder.bindingAdapterPosition+1).toString())
            val rewardRecordParamList = item.rewardRecordParams
            // The first slot needs at least one reward record. Both the iv_top_1 view and the
            // avatar are toggled on every bind because rows are recycled, and a row that showed
            // avatars can be rebound to an item without records.
            if (rewardRecordParamList.isNullOrEmpty()){
                setGone(R.id.iv_top_1,true)
                shapeTop1.gone()
            }else{
                setGone(R.id.iv_top_1,false)
                Coil.imageLoader(shapeTop1.context).enqueue(
                    ImageRequest.Builder(shapeTop1.context).data(rewardRecordParamList[0].avatar).target(shapeTop1).build()
                )
                shapeTop1.visible()
            }
            // The null/empty check runs first, so size is read only from a non-null list. The
            // second slot needs two or more records; with exactly one record this branch hides it.
            if (rewardRecordParamList.isNullOrEmpty() || rewardRecordParamList.size<=1){
                setGone(R.id.iv_top_2,true)
                setGone(R.id.shape_top_2,true)
                shapeTop2.gone()
            }else{
                setGone(R.id.iv_top_2,false)
                setGone(R.id.shape_top_2,false)
                Coil.imageLoader(shapeTop2.context).enqueue(
                    ImageRequest.Builder(shapeTop2.context).data(rewardRecordParamList[1].avatar.safe()).target(shapeTop2).build()
                )
                shapeTop2.visible()
            }
            // The third slot needs three or more records. With two records, slots one and two are
            // shown and this one is hidden.
            if (rewardRecordParamList.isNullOrEmpty() || rewardRecordParamList.size<=2){
                setGone(R.id.iv_top_3,true)
                setGone(R.id.shape_top_3,true)
                shapeTop3.gone()
            }else{
                setGone(R.id.iv_top_3,false)
                setGone(R.id.shape_top_3,false)
                Coil.imageLoader(shapeTop3.context).enqueue(
                    ImageRequest.Builder(shapeTop3.context).data(rewardRecordParamList[2].avatar.safe()).target(shapeTop3).build()
                )
                shapeTop3.visible()
            }
        }
    }

    init {
        addChildClickViewIds(R.id.tv_pink)
        setOnItemChildClickListener{_,view,position->
            if (DoubleClickUtil.getInstance().isInvalidClick()) return@setOnItemChildClickListener
            val item = getItem(position)
            val sheet = CheerActorBottomSheet(item.id, 0)
            // The fragment manager comes from the activity that hosts the clicked view, and the
            // sheet's simple class name serves as the fragment tag.
            val supportFragmentManager =
                KyUtils.getActivityFromView(view).supportFragmentManager
            sheet.show(
                supportFragmentManager,
                CheerActorBottomSheet::class.simpleName
            )
        }
        // A row tap uses userId, while the cheer sheet above uses the performer's id.
        setOnItemClickListener{_,_,position->
            val item = getItem(position)
            PersonalDynamicActivity.start(context,item.userId)
        }
    }
}

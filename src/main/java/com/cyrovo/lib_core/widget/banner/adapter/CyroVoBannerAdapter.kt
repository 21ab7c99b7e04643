/*
 * Base RecyclerView adapter for banner pages. Subclasses create and bind the holders, while this
 * class sizes the list for looping, maps each adapter position back to a data index and sends page
 * clicks to a listener.
 */
package com.cyrovo.lib_core.widget.banner.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.lib_core.widget.banner.listener.CyroVoOnBannerListener
import com.cyrovo.lib_core.widget.banner.util.BannerUtil

/**
 * Banner pages. With more than one item it adds [increaseCount] mirror pages (last item first,
 * first item last) so the pager can loop.
 */
abstract class CyroVoBannerAdapter<T, VH : RecyclerView.ViewHolder>(private val datas: List<T>) :
    RecyclerView.Adapter<VH>() {

    private var increaseCount = 2
    private var listener: CyroVoOnBannerListener<T>? = null

    val realCount: Int get() = datas.size

    fun setIncreaseCount(count: Int) {
        increaseCount = count
    }

    fun setOnBannerListener(listener: CyroVoOnBannerListener<T>) {
        this.listener = listener
    }

    /**
     * Three items with the default of 2 give 5 positions; one item gives 1, and none gives 0.
     */
    override fun getItemCount(): Int = if (realCount > 1) realCount + increaseCount else realCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Any positive increaseCount turns on loop mapping; with 3 items, positions 0 to 4 bind
        // items 2, 0, 1, 2, 0.
        val realPosition = BannerUtil.getRealPosition(increaseCount > 0, position, realCount)
        val data = datas[realPosition]
        onBindView(holder, data, realPosition, realCount)
        holder.itemView.setOnClickListener { listener?.onBannerClick(data, realPosition) }
    }

    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindView(holder: VH, data: T, position: Int, size: Int)
}

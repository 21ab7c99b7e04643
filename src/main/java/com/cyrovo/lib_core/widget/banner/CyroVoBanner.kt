/*
 * Pages through an adapter in a full-size ViewPager2, advancing on a timer and, in infinite mode,
 * jumping silently from the edge positions back into the real range once a scroll settles. Touch
 * dispatch pauses the timer on press and restarts it on release, while interception decides from
 * slop and direction whether the parent may take the gesture. Window attach and detach, the data
 * observer and an optional LifecycleOwner all drive the same start/stop pair, and destroy
 * unregisters the callbacks. The page callback converts pager positions with BannerUtil before
 * passing them to the indicator and the external listener. Configuration calls such as
 * setStartPosition only take effect if made before setAdapter, which applies the start position at
 * once.
 */
package com.cyrovo.lib_core.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.widget.banner.adapter.CyroVoBannerAdapter
import com.cyrovo.lib_core.widget.banner.listener.CyroVoBannerLifecycleObserver
import com.cyrovo.lib_core.widget.banner.observer.BannerLifecycleObserverAdapter
import com.cyrovo.lib_core.widget.banner.util.BannerUtil
import com.cyrovo.lib_core.widget.dot.PagerIndicator
import java.lang.ref.WeakReference
import kotlin.math.abs

class CyroVoBanner<T, BA : CyroVoBannerAdapter<T, *>> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), CyroVoBannerLifecycleObserver {

    // 轮播时间
    private var loopTime = 3000

    // 滚动时间
    private var scrollTime = 600

    // 循环模式
    private var isInfiniteLoop: Boolean = true

    // 自动循环
    private var isAutoLoop: Boolean = true

    // 是否拦截
    private var isIntercept: Boolean = true

    // 起始页
    private var startPosition: Int = 1

    // 起始位置
    private var startX: Float = 0f

    // 起始位置
    private var startY: Float = 0f

    // 意图判断原则
    private var touchSlop: Int = 0

    // Adapter
    private var adapter: BA? = null

    // 重叠的自定义圆点
    private var indicatorCallback: PagerIndicator? = null

    // 是否已经拖拽了
    private var isViewPager2Drag = false

    // 切换监听
    private var onPageChangeCallback: ViewPager.OnPageChangeListener? = null

    // 循环任务
    private val loopTask = AutoLoopTask(this)

    // 切换监听
    private val pageChangeCallback = BannerOnPageChangeCallback()

    // viewpager2对象
    private val viewPager2: ViewPager2

    // 数据变化监听
    private val adapterDataObserver: RecyclerView.AdapterDataObserver

    // 已注册数据变化监听的Adapter
    private var observedAdapter: BA? = null

    /**
     * 初始化属性
     * @param context 上下文
     * @param attrs   属性
     */
    init {
        initTypedArray(context, attrs)
        // Halving the system slop lets a horizontal drag be claimed sooner; e.g. a scaled slop of
        // 16 px gives 8 px here.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2
        viewPager2 = ViewPager2(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Keeps one page on each side of the current one laid out, so a smooth step to the
            // next page has it ready.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(pageChangeCallback)
        }
        // Runs after initTypedArray so the XML infinite_loop value picks the start position and,
        // when false, turns auto loop off.
        setInfiniteLoop()
        addView(viewPager2)
        // Only a whole-data-set change is handled; range notifications leave the timer alone. With
        // zero or one item the timer stops, otherwise it restarts with a fresh delay.
        adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (getItemCount() <= 1) {
                    stop()
                } else {
                    start()
                }
            }
        }
    }

    /**
     * 初始化属性
     * @param context 上下文
     * @param attrs   属性
     */
    private fun initTypedArray(context: Context, attrs: AttributeSet?) {
        // Without attributes the field initializers stay as the defaults.
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CyroVoBanner)
        // These fallback values match the field initializers, so an attribute missing from XML
        // behaves like having no attrs.
        loopTime = typedArray.getInt(R.styleable.CyroVoBanner_cyrovo_banner_loop_time, 3000)
        scrollTime = typedArray.getInt(R.styleable.CyroVoBanner_cyrovo_banner_scroll_time, 600)
        isInfiniteLoop = typedArray.getBoolean(R.styleable.CyroVoBanner_cyrovo_banner_infinite_loop, true)
        isAutoLoop = typedArray.getBoolean(R.styleable.CyroVoBanner_cyrovo_banner_auto_loop, true)
        typedArray.recycle()
    }

    /**
     * 分发-触摸
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // viewPager2禁止滑动时，不控制自动循环
        if (!viewPager2.isUserInputEnabled) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Pausing on press keeps the timer from moving the page under the finger; start on
                // release restarts the full loopTime delay.
                stop()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                start()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 拦截-触摸事件，判断是否由自己拦截
     * @param event 触摸事件
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // viewPager2禁止滑动时，父容器不拦截
        if (!viewPager2.isUserInputEnabled || !isIntercept) {
            return super.onInterceptTouchEvent(event)
        }
        when (event.action) {
            // 按下时禁止父容器拦截
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            //判断切换类型 水平方向，则由viewPager2处理，否则由父容器处理
            MotionEvent.ACTION_MOVE -> {
                val offsetX: Float = event.x
                val offsetY: Float = event.y
                val dx = abs(offsetX - startX)
                val dy = abs(offsetY - startY)
                // E.g. touchSlop 8, dx 10, dy 4 gives true and the parent is barred from
                // intercepting; dx 6 or dy 12 gives false and the parent may take the gesture,
                // such as a vertical list scroll.
                isViewPager2Drag = dx > touchSlop && dx > dy
                parent.requestDisallowInterceptTouchEvent(isViewPager2Drag)
            }
            // 抬手时由父容器处理
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The decision is expressed only through the parent's disallow flag; this view itself
        // keeps the default interception result.
        return super.onInterceptTouchEvent(event)
    }

    /**
     * 依附
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    /**
     * 解管-依附
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    /**
     * 设置无限循环
     */
    private fun setInfiniteLoop() {
        // Auto loop is switched off for non-infinite mode; infinite mode starts at 1 because
        // position 0 is the edge the idle handler jumps away from.
        if (!isInfiniteLoop) {
            isAutoLoop(false)
        }
        setStartPosition(if (isInfiniteLoop) 1 else 0)
    }

    /**
     * 禁止拦截
     * @param intercept 是否拦截[true：拦截；false：禁止拦截][true: intercept; false: disable intercept]
     */
    fun setIntercept(intercept: Boolean): CyroVoBanner<*, *> {
        this.isIntercept = intercept
        return this
    }

    /**
     * 是否自动循环[true: automatic loop; false: manual loop]
     * @param isAutoLoop 是否自动循环[true：自动循环；false：手动滚动][true: automatic loop; false: manual loop]
     */
    fun isAutoLoop(isAutoLoop: Boolean): CyroVoBanner<*, *> {
        this.isAutoLoop = isAutoLoop
        return this
    }

    /**
     * 设置起始位置[The beginning position]
     * @param startPosition 起始位置[The beginning position]
     */
    fun setStartPosition(startPosition: Int): CyroVoBanner<*, *> {
        this.startPosition = startPosition
        return this
    }

    /**
     * 设置适配器[Set the adapter]
     * @param adapter 适配器[The adapter]
     */
    fun setAdapter(adapter: BA): CyroVoBanner<*, *> {
        // For a non-infinite banner the adapter's increase count is set to 0 before it is attached
        // to the pager.
        this.adapter = adapter
        if (!isInfiniteLoop) {
            adapter.setIncreaseCount(0)
        }
        // Unregistering the previously observed adapter stops a replaced adapter from still
        // starting or stopping this banner.
        observedAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
        adapter.registerAdapterDataObserver(adapterDataObserver)
        observedAdapter = adapter
        viewPager2.adapter = adapter
        //设置起始位置
        setCurrentItem(startPosition, false)
        return this
    }

    /**
     * 设置当前显示位置[Set the current position]
     * @param position     位置[The position]
     * @param smoothScroll 是否平滑滚动[Whether to scroll smoothly]
     */
    fun setCurrentItem(position: Int, smoothScroll: Boolean): CyroVoBanner<*, *> {
        viewPager2.setCurrentItem(position, smoothScroll)
        return this
    }

    /**
     * 开启
     */
    fun start(): CyroVoBanner<*, *> {
        if (isAutoLoop) {
            // Removing any pending task first means repeated start calls never stack several
            // posted tasks, and each call resets the delay.
            stop()
            postDelayed(loopTask, loopTime.toLong())
        }
        return this
    }

    /**
     * 停止
     */
    fun stop(): CyroVoBanner<*, *> {
        // When auto loop is off this does nothing, but a task already posted then exits on its own
        // isAutoLoop check without reposting.
        if (isAutoLoop) {
            removeCallbacks(loopTask)
        }
        return this
    }

    /**
     * 切换监听
     * @param pageListener 页面切换监听
     */
    fun addOnPageChangeListener(pageListener: ViewPager.OnPageChangeListener?): CyroVoBanner<*, *> {
        // Replaces rather than adds: only one external listener is kept, and null clears it.
        this.onPageChangeCallback = pageListener
        return this
    }

    /**
     * 生命周期监听
     * @param owner 生命周期持有者
     */
    fun addBannerLifecycleObserver(owner: LifecycleOwner?): CyroVoBanner<*, *> {
        // A null owner is ignored; otherwise lifecycle events reach onStart, onStop and onDestroy
        // through the adapter object.
        owner?.lifecycle?.addObserver(BannerLifecycleObserverAdapter(owner, this))
        return this
    }

    /**
     * 重叠的自定义圆点
     * @param indicatorCallback 重叠的自定义圆点
     */
    fun bindingIndicator(indicatorCallback: PagerIndicator?, numb: Int): CyroVoBanner<*, *> {
        // The dot count comes from the caller's numb, not from the adapter, so the two must be
        // kept in step by the caller.
        this.indicatorCallback = indicatorCallback
        this.indicatorCallback?.setNum(numb)
        return this
    }

    /**
     * 当前位置
     * @return 当前位置[current index]
     */
    fun getCurrentItem(): Int {
        return viewPager2.currentItem
    }

    /**
     * Item数量[Number of Items]
     * @return 返回数量[Return quantity]
     */
    fun getItemCount(): Int {
        return adapter?.itemCount ?: 0
    }

    /**
     * 真实Item数量[Number of Items]
     * @return 返回数量[Return quantity]
     */
    fun getRealCount(): Int {
        return adapter?.realCount ?: 0
    }

    /**
     * 解管
     */
    private fun destroy() {
        pageChangeCallback?.also {
            viewPager2.unregisterOnPageChangeCallback(it)
        }
        // After this the data observer no longer restarts the timer and, with the page callback
        // gone, edge jumps stop happening.
        observedAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
        observedAdapter = null
        stop()
    }

    /**
     * 开启-生命周期
     */
    override fun onStart(owner: LifecycleOwner) {
        start()
    }

    /**
     * 停止-生命周期
     */
    override fun onStop(owner: LifecycleOwner) {
        stop()
    }

    /**
     * 销毁-生命周期
     */
    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
    }

    /**
     * 循环任务
     * @param banner 轮播控件
     */
    class AutoLoopTask(banner: CyroVoBanner<*, *>) : Runnable {
        /**
         * A weak reference lets a still-posted task skip its work instead of keeping a released
         * banner reachable.
         */
        private val reference: WeakReference<CyroVoBanner<*, *>> = WeakReference(banner)

        override fun run() {
            val banner: CyroVoBanner<*, *>? = reference.get()
            if (banner != null && banner.isAutoLoop) {
                val count = banner.getItemCount()
                // An empty adapter ends the chain without reposting.
                if (count == 0) return
                // The modulo wraps to 0; e.g. count 5 and current 4 scroll smoothly to 0,
                // otherwise current 2 goes to 3.
                banner.setCurrentItem((banner.getCurrentItem() + 1) % count, true)
                // The task reposts itself, so the loop continues until stop removes it or auto
                // loop is turned off.
                banner.postDelayed(banner.loopTask, banner.loopTime.toLong())
            }
        }
    }

    /**
     * Banner的切换监听
     */
    inner class BannerOnPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        private var isScrolled = false
        private val INVALID_VALUE = -1
        private var mTempPosition = INVALID_VALUE
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Scroll offsets are forwarded with the position mapped by BannerUtil from the pager
            // position and the real count.
            val realPosition = BannerUtil.getRealPosition(isInfiniteLoop, position, getRealCount())
            onPageChangeCallback?.onPageScrolled(realPosition, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING -> {
                    // isScrolled marks selections that come from a drag or settle; only those are
                    // recorded and forwarded.
                    isScrolled = true
                }
                ViewPager2.SCROLL_STATE_IDLE -> {
                    isScrolled = false
                    // E.g. with a real count of 3, settling on position 0 jumps to 3 and settling
                    // on the last pager position jumps to 1, both without animation. isScrolled is
                    // cleared first, so the selection caused by that jump is not recorded or
                    // forwarded.
                    if (mTempPosition != INVALID_VALUE && isInfiniteLoop) {
                        if (mTempPosition == 0) {
                            setCurrentItem(getRealCount(), false)
                        } else if (mTempPosition == getItemCount() - 1) {
                            setCurrentItem(1, false)
                        }
                    }
                }
            }
            // The external listener gets every state after any edge jump has already been made.
            onPageChangeCallback?.onPageScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
            if (isScrolled) {
                // The raw pager position is kept for the idle handler to test against the edges.
                mTempPosition = position
                val realPosition = BannerUtil.getRealPosition(isInfiniteLoop, position, getRealCount())
                indicatorCallback?.setSelected(realPosition)
                onPageChangeCallback?.onPageSelected(realPosition)
            }
        }
    }
}

/*
 * Lays out images in a three-column grid, with fixed arrangements for 2, 3, 4 and 6 images and a
 * uniform grid for every other count. setImagesData trims the list to maxSize when that is
 * positive, keeps the untrimmed list for callbacks, and adds or removes children so the child
 * count matches the trimmed list. Children come from the adapter and are cached by position for
 * reuse. onMeasure derives the cell size from the measured width, and onLayout positions each
 * child and asks the adapter to bind its item, so binding reruns on every layout pass. An adapter
 * must be set before the first setImagesData call, or no views are created.
 */
package com.jalnotra.loveplatform.widgets.nineimage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.cyrovo.lib_core.ext.widthAndHeight
import com.cyrovo.lib_core.log.CyroVoLogger
import com.jalnotra.loveplatform.R

class GridImageView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Views made by the adapter, indexed by position. They are kept even after removeViews
     * detaches them, so a later, longer list reuses the same view and its click listener instead
     * of generating a new one.
     */
    private val imageViewList = mutableListOf<View>()

    private var gap = 0
    private var maxSize = 0
    /**
     * rowCount and columnCount are set by calculateGridParam in setImagesData and drive only the
     * uniform-grid branch of measure and layout.
     */
    private var rowCount = 0
    private var columnCount = 0
    /**
     * Side of one small cell in pixels. It is recomputed in each onMeasure from the current width
     * and read by onLayout, so layout relies on a measure pass having run first.
     */
    private var gridSize = 0
    private var adapter: GridImageViewAdapter<T>? = null

    /**
     * The displayed, trimmed items. This is null until the first non-empty setImagesData, which is
     * how that method tells a first fill from an update; after it, its size equals childCount.
     */
    private var imgDataList: List<T>? = null
    private var imageThumb: List<T>? = null
    /**
     * The full list as passed in. It is handed to the adapter untrimmed, so callbacks can see
     * images beyond maxSize.
     */
    private var originList: List<T>? = null

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CyroVoNineImageView)
        // Without these attributes there is no gap and at most six images are shown.
        gap = array.getDimension(R.styleable.CyroVoNineImageView_cyrovo_img_gap, 0f).toInt()
        maxSize = array.getInt(R.styleable.CyroVoNineImageView_cyrovo_max_size, 6)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first, but its result is replaced by setMeasuredDimension below.
        // Only the width spec's size is used; the height always follows from the cell size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (childCount > 0) {
            // Two images get cells of 1.5 small cells each, so two cells plus one gap fill the
            // width. With width 300 and gap 6, gridSize is 98, each cell is 147 and the row is 147
            // tall.
            if (childCount == 2) {
                //2 1-1
                gridSize = (width - gap) / 3
                setMeasuredDimension(width, getGrid1Point5Width())
                for (i in 0 until childCount) {
                    val childAt = getChildAt(i)
                    // Each child's size goes to widthAndHeight before measureChild measures that
                    // child against this view's specs.
                    widthAndHeight(childAt, getGrid1Point5Width(), getGrid1Point5Width())
                    measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
                }
            } else if (childCount == 3) {
                //3 2-1
                gridSize = (width - 2 * gap) / 3
                setMeasuredDimension(width, 2 * gridSize + gap)
                for (i in 0 until childCount) {
                    if (i == 0) {
                        val childAt = getChildAt(i)
                        widthAndHeight(childAt, getGrid2Width(), getGrid2Width())
                        measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
                    } else {
                        val childAt = getChildAt(i)
                        widthAndHeight(childAt, gridSize, gridSize)
                        measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
                    }
                }
            } else if (childCount == 4) {
                //4 2-2
                gridSize = (width - 2 * gap) / 3
                // Four images form a 2x2 block of small cells on the left and leave the third
                // column empty. Width 300 and gap 6 give a 198 by 198 block.
                setMeasuredDimension(width, 2 * gridSize + gap)
                for (i in 0 until childCount) {
                    val childAt = getChildAt(i)
                    widthAndHeight(childAt, gridSize, gridSize)
                    measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
                }
            } else if (childCount == 6) {
                //6 3-2-1
                gridSize = (width - 2 * gap) / 3
                // Six images place a large cell and two small ones above a row of three, so the
                // height is three cells plus two gaps. Width 300 and gap 6 give 3*96+12 = 300.
                setMeasuredDimension(width, 3 * gridSize + 2 * gap)
                for (i in 0 until childCount) {
                    if (i == 0) {
                        val childAt = getChildAt(i)
                        widthAndHeight(childAt, getGrid2Width(), getGrid2Width())
                        measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
                    } else {
                        val childAt = getChildAt(i)
                        widthAndHeight(childAt, gridSize, gridSize)
                        measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
                    }
                }
            } else {
                // Every other count (1, 5, 7 or more) uses a uniform grid. columnCount is always 3
                // from calculateGridParam, so a single image gets one small cell rather than the
                // full width.
                gridSize = (width - gap * (columnCount - 1)) / columnCount
                setMeasuredDimension(width, gridSize * rowCount + gap * (rowCount - 1))
                for (i in 0 until childCount) {
                    val childAt = getChildAt(i)
                    widthAndHeight(childAt, gridSize, gridSize)
                    measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
                }
            }
        } else {
            // With no children, the view reports a square of the full width.
            setMeasuredDimension(width, width)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The l, t, r, b arguments are not used; children are placed relative to this view's own
        // top-left corner.
        layoutChildrenView()
    }

    private fun layoutChildrenView() {
        if (childCount > 0) {
            if (childCount == 2) {
                for (i in 0 until childCount) {
                    val childAt = getChildAt(i)
                    // The adapter binds each child on every layout pass, receiving the item at the
                    // child's index plus both lists. imgDataList is assigned in setImagesData
                    // before the requestLayout that leads here.
                    adapter?.apply {
                        onDisplayImage(
                            context,
                            childAt,
                            originList,
                            imgDataList!!,
                            imgDataList!![i],
                            maxSize,
                            i
                        )
                    }

                    when (i) {
                        0 -> {
                            childAt.layout(
                                0,
                                0,
                                getGrid1Point5Width(),
                                getGrid1Point5Width()
                            )
                        }
                        1 -> {
                            // The second cell starts one gap after the first. With gridSize 98 and
                            // gap 6, it spans x 153 to 300.
                            childAt.layout(
                                gap + getGrid1Point5Width(),
                                0,
                                gap + getGrid1Point5Width() + getGrid1Point5Width(),
                                0 + getGrid1Point5Width()
                            )
                        }
                    }
                }
            } else if (childCount == 3) {
                for (i in 0 until childCount) {
                    val childAt = getChildAt(i)
                    adapter?.apply {
                        onDisplayImage(
                            context,
                            childAt,
                            originList,
                            imgDataList!!,
                            imgDataList!![i],
                            maxSize,
                            i
                        )
                    }

                    when (i) {
                        0 -> {
                            childAt.layout(
                                0,
                                0,
                                getGrid2Width(),
                                getGrid2Width()
                            )
                        }
                        1 -> {
                            // The small cells to the right of the large one start at its width
                            // plus one gap. With gridSize 96 and gap 6, they span x 204 to 300,
                            // and the lower one spans y 102 to 198.
                            childAt.layout(
                                gap + getGrid2Width(),
                                0,
                                gap + getGrid2Width() + gridSize,
                                0 + gridSize
                            )
                        }
                        2 -> {
                            childAt.layout(
                                gap + getGrid2Width(),
                                gap + gridSize,
                                gap + getGrid2Width() + gridSize,
                                gap + gridSize + gridSize
                            )
                        }
                    }
                }
            } else if (childCount == 4) {
                for (i in 0 until childCount) {
                    val childAt = getChildAt(i)
                    adapter?.apply {
                        onDisplayImage(
                            context,
                            childAt,
                            originList,
                            imgDataList!!,
                            imgDataList!![i],
                            maxSize,
                            i
                        )
                    }

                    when (i) {
                        0 -> {
                            childAt.layout(
                                0,
                                0,
                                gridSize,
                                gridSize
                            )
                        }
                        1 -> {
                            childAt.layout(
                                gap + gridSize,
                                0,
                                gap + gridSize + gridSize,
                                0 + gridSize
                            )
                        }
                        2 -> {
                            childAt.layout(
                                0,
                                gap + gridSize,
                                gridSize,
                                gap + gridSize + gridSize
                            )
                        }
                        3 -> {
                            childAt.layout(
                                gap + gridSize,
                                gap + gridSize,
                                gap + gridSize + gridSize,
                                gap + gridSize + gridSize
                            )
                        }
                    }
                }
            } else if (childCount == 6) {
                for (i in 0 until childCount) {
                    val childAt = getChildAt(i)
                    adapter?.apply {
                        onDisplayImage(
                            context,
                            childAt,
                            originList,
                            imgDataList!!,
                            imgDataList!![i],
                            maxSize,
                            i
                        )
                    }

                    when (i) {
                        0 -> {
                            childAt.layout(
                                0,
                                0,
                                getGrid2Width(),
                                getGrid2Width()
                            )
                        }
                        1 -> {
                            childAt.layout(
                                gap + getGrid2Width(),
                                0,
                                gap + getGrid2Width() + gridSize,
                                0 + gridSize
                            )
                        }
                        2 -> {
                            childAt.layout(
                                gap + getGrid2Width(),
                                gap + gridSize,
                                gap + getGrid2Width() + gridSize,
                                gap + gridSize + gridSize
                            )
                        }
                        // The bottom row starts one gap below the large cell. With gridSize 96 and
                        // gap 6, its top is 204 and its three cells begin at x 0, 102 and 204.
                        3 -> {
                            childAt.layout(
                                0,
                                gap + getGrid2Width(),
                                gridSize,
                                gap + getGrid2Width() + gridSize
                            )
                        }
                        4 -> {
                            childAt.layout(
                                gap + gridSize,
                                gap + getGrid2Width(),
                                gap + gridSize + gridSize,
                                gap + getGrid2Width() + gridSize
                            )
                        }
                        5 -> {
                            childAt.layout(
                                gap + gridSize + gridSize + gap,
                                gap + getGrid2Width(),
                                gap + gridSize + gridSize + gap + gridSize,
                                gap + getGrid2Width() + gridSize
                            )
                        }
                    }
                }
            } else {
                for (i in 0 until childCount) {
                    val childAt = getChildAt(i)
                    adapter?.onDisplayImage(
                        context,
                        childAt,
                        originList,
                        imgDataList!!,
                        imgDataList!![i],
                        maxSize,
                        i
                    )
                    // Placement is row-major. With three columns, index 4 is row 1, column 1, at
                    // (gridSize+gap, gridSize+gap).
                    val row = i / columnCount
                    val column = i % columnCount
                    val imageViewLeft = column * (gridSize + gap)
                    val imageViewTop = row * (gridSize + gap)
                    childAt.layout(
                        imageViewLeft,
                        imageViewTop,
                        imageViewLeft + gridSize,
                        imageViewTop + gridSize
                    )
                }
            }
        }
    }

    /**
     *  Cell size for the two-image layout
     */
    private fun getGrid1Point5Width(): Int {
        // The result is truncated toward zero, so an odd gridSize loses half a pixel: 97 gives
        // 145.
        return (1.5f * gridSize).toInt()
    }

    /**
     *  Size of the large first cell in the 3 and 6 image layouts
     */
    private fun getGrid2Width(): Int {
        // Spans two small cells and the gap between them, so its right and bottom edges line up
        // with the end of the second column and second row.
        return (2f * gridSize + gap).toInt()
    }

    /**
     * Setting placeHolder images
     * @param mImageThumb
     */
    fun setImageThumb(mImageThumb: ArrayList<T>) {
        // Stored only to be passed to onItemImageClick; it has no effect on measure or layout.
        imageThumb = mImageThumb
    }

    /***
     * Setting display image
     * @param images ourImages
     */
    fun setImagesData(images: List<T>?) {
        // A null or empty list only hides the view; existing children, imgDataList and originList
        // stay as they were.
        if (images.isNullOrEmpty()) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }
        originList = images
        // A maxSize of zero or less means no limit. Otherwise, for example, 8 images with maxSize
        // 6 show the first 6, while originList keeps all 8; subList is a view over the caller's
        // list.
        val listImages = if (maxSize > 0 && images.size > maxSize) {
            images.subList(0, maxSize)
        } else {
            images
        }
        val gridParam = calculateGridParam(listImages.size)
        rowCount = gridParam[0]
        columnCount = gridParam[1]
        // Children are reconciled by count, not by identity. Views at surviving positions are kept
        // and rebound with the new items during the next layout.
        if (imgDataList == null) {
            //1, Insert image if the data is empty
            for (i in listImages.indices) {
                // Without an adapter, getImageView returns null and the method returns here,
                // before imgDataList is assigned or layout is requested.
                val imageView = getImageView(i) ?: return
                addView(imageView, generateDefaultLayoutParams())
            }
        } else {
            // removeViews detaches only the trailing children; they stay in imageViewList for
            // later reuse.
            if (imgDataList!!.size > listImages.size) {
                //2, Delete image if data is redundant
                removeViews(listImages.size, imgDataList!!.size - listImages.size)
            } else if (imgDataList!!.size < listImages.size) {
                //3, Add image if there is not enough data
                for (i in imgDataList!!.size until listImages.size) {
                    val imageView = getImageView(i) ?: return
                    addView(imageView, generateDefaultLayoutParams())
                }
            }
        }
        // Assigned only after the child count matches listImages, so the next layout pass can
        // index it by child position.
        imgDataList = listImages
        requestLayout()
    }

    /**
     * Returns the cached view for a position, or creates, caches and wires a new one. Because new
     * positions are requested in increasing order from the current size, an imageViewList index
     * equals its position.
     */
    private fun getImageView(position: Int): View? {
        val imageView: View?
        if (position < imageViewList.size) {
            imageView = imageViewList[position]
        } else {
            if (adapter == null) {
                CyroVoLogger.e(
                    "NineImageView",
                    "Your must set a NineImageViewAdapter for NineImageView"
                )
                return null
            }
            imageView = adapter!!.generateImageView(context, position)
            imageViewList.add(imageView)
            // The listener captures only the position and reads the lists when clicked, so it
            // reports the data current at click time, even after setImagesData has replaced it.
            imageView.setOnClickListener {
                adapter!!.onItemImageClick(
                    context,
                    imageView,
                    position,
                    imgDataList,
                    originList,
                    imageThumb
                )
            }
        }
        return imageView
    }

    fun setAdapter(adapter: GridImageViewAdapter<T>) {
        this.adapter = adapter
    }

    fun setGap(gap: Int) {
        // The value is only stored, with no requestLayout, so the new gap shows on the next
        // measure pass.
        this.gap = gap
    }

    fun setMaxSize(maxSize: Int) {
        // The value is only stored; it trims the list on the next setImagesData and is passed to
        // onDisplayImage on the next layout.
        this.maxSize = maxSize
    }

    private fun calculateGridParam(imagesSize: Int): IntArray {
        // Rows are the image count divided by three, rounded up: 5 images give 2 rows, 6 give 2
        // and 7 give 3.
        var rowCount = imagesSize / 3
        if (imagesSize % 3 != 0) {
            rowCount += 1
        }
        val columnCount = 3
        return intArrayOf(rowCount, columnCount)
    }
}

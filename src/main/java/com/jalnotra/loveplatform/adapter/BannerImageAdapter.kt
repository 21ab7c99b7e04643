/*
 * Adapts a list of image URLs to banner pages. onCreateHolder builds every page as a full-size,
 * center-cropped ShapeableImageView with 10dp rounded corners. onBindView then loads the page's
 * URL into that view with Coil. ImageHolder keeps only that view and casts the item view to it, so
 * it depends on onCreateHolder always supplying a ShapeableImageView.
 */
package com.jalnotra.loveplatform.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.widget.banner.adapter.CyroVoBannerAdapter

class BannerImageAdapter(
	imageUrls: List<String>
) : CyroVoBannerAdapter<String, BannerImageAdapter.ImageHolder>(imageUrls) {

	override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
		return ImageHolder(ShapeableImageView(parent.context).apply {
			// MATCH_PARENT in both directions makes the image fill the whole banner page.
			layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
			scaleType = ImageView.ScaleType.CENTER_CROP
			// 10 dp is converted with dp2px and then to Float, because setAllCorners takes a float
			// size. The same rounding applies to all four corners.
			shapeAppearanceModel = ShapeAppearanceModel.builder()
				.setAllCorners(CornerFamily.ROUNDED, 10f.dp2px().toFloat())
				.build()
		})
	}

	/**
	 * Only data, the URL, decides what is shown. position and size are not used here.
	 */
	override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
		val imageView = holder.imageView
		Coil.imageLoader(imageView.context).enqueue(
			ImageRequest.Builder(imageView.context)
				.data(data)
				.target(imageView)
				.build()
		)
	}

	class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
		/**
		 * The cast throws ClassCastException if the holder is ever given a view that is not a
		 * ShapeableImageView.
		 */
		var imageView: ShapeableImageView = view as ShapeableImageView
	}
}

/*
 * Crops without any crop screen: the decode and write run on the IO dispatcher in the fragment's
 * lifecycleScope, then the fragment receives onActivityResult with RESULT_OK. The picture is read
 * twice, first for its bounds only, then downsampled, so a large picture is never decoded at full
 * size. If the fragment's lifecycle ends first, the coroutine is cancelled and no result arrives.
 */
package com.cyrovo.lib_core.pictureSelect

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.engine.CropFileEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Crops the picture to its centre square (at most [MAX_SIZE] px) into the destination and hands the
 * result back to PictureSelector as a crop result; on failure the original picture is kept.
 */
class ImageFileCropEngine : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        val resolver = fragment.requireContext().contentResolver
        fragment.lifecycleScope.launch {
            // Any exception during decode or write becomes false, so a result is still delivered,
            // only without EXTRA_OUTPUT.
            val cropped = withContext(Dispatchers.IO) { runCatching { cropSquare(resolver, srcUri, destinationUri) }.getOrDefault(false) }
            val data = Intent()
            if (cropped) data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
        }
    }

    private fun cropSquare(resolver: ContentResolver, src: Uri, dest: Uri): Boolean {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(src)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles the sample while the shorter side, halved once more, still reaches MAX_SIZE.
        // Example: 4000x3000 gives 3000/2 = 1500, then 3000/4 = 750 < 800, so sample 2 decodes
        // 2000x1500.
        while (minOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIZE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val bitmap = resolver.openInputStream(src)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return false
        val size = minOf(bitmap.width, bitmap.height)
        val square = Bitmap.createBitmap(bitmap, (bitmap.width - size) / 2, (bitmap.height - size) / 2, size, size)
        // Continuing the example, the 1500 square is scaled to 800x800; a square of 800 or less is
        // written unchanged.
        val out = if (size > MAX_SIZE) Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true) else square
        return resolver.openOutputStream(dest)?.use { out.compress(Bitmap.CompressFormat.JPEG, 90, it) } ?: false
    }

    companion object {
        private const val MAX_SIZE = 800
    }
}

/*
 * Loads an installed app's icon into an ImageView through Coil, cropped to a circle, with the
 * package manager lookup done off the main thread.
 */
package com.melnovio.booster.ui.image

import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImageView.loadAppIcon(packageName: String) {
    val icon = withContext(Dispatchers.IO) {
        // Any lookup failure, such as a package that is not installed, falls back to the
        // platform's default app icon.
        runCatching {
            context.packageManager.getApplicationIcon(packageName)
        }.getOrElse {
            ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon)
        }
    }
    val loader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(icon)
        .target(this)
        .transformations(coil.transform.CircleCropTransformation())
        .build()
    loader.enqueue(request)
}

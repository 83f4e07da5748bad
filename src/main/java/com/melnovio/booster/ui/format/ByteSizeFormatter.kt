/*
 * Turns a byte count into readable text using 1024-step units, with two decimals for every unit
 * above bytes.
 */
package com.melnovio.booster.ui.format

object ByteSizeFormatter {

    fun formatSize(size: Long): String {
        val kb = size / 1024.0
        val mb = kb / 1024.0
        val gb = mb / 1024.0
        val tb = gb / 1024.0
        // Example: 1536 gives "1.50 KB" because 1536 / 1024 = 1.5, and 1023 stays "1023 Bytes".
        // Negative sizes fall into the first branch. String.format uses the default locale, so the
        // decimal separator can vary.
        return when {
            size < 1024L -> "$size Bytes"
            size >= 1024 && size < 1024 * 1024 -> String.format("%.2f", kb) + " KB"
            size >= 1024 * 1024 && size < 1024 * 1024 * 1024 -> String.format(
                "%.2f",
                mb
            ) + " MB"
            size >= 1024 * 1024 * 1024 && size < 1024L * 1024 * 1024 * 1024 -> String.format(
                "%.2f",
                gb
            ) + " GB"
            size >= 1024L * 1024 * 1024 * 1024 -> String.format(
                "%.2f",
                tb
            ) + " TB"
            else -> ""
        }
    }
}

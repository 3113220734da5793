/*
 * Measures and empties the app's cache folders; both operations walk the same list from cacheDirs.
 */
package com.miririo.mod_base.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's caches: the internal cache folder and, where there is one, the external one.
 */
object DataCleanManagerUtils {
    /**
     * externalCacheDir is null when external storage is unavailable, and listOfNotNull drops it.
     */
    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /**
     * Recurses through folders; a folder whose listFiles returns null counts as 0.
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0 else file.length()

    /**
     * The total size as text, e.g. "0K", "12.50K", "3.20M".
     */
    fun getTotalCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { sizeOf(it) }.toDouble()
        val kb = size / 1024
        return when {
            kb < 1 -> "0K"
            // For example, 13,107 bytes is 12.8 KB and prints 12.80K, and 3,355,443 bytes is
            // 3276.8 KB and prints 3.20M. Anything under 1024 bytes prints 0K.
            kb < 1024 -> String.format(Locale.US, "%.2fK", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.2fM", kb / 1024)
            else -> String.format(Locale.US, "%.2fG", kb / 1024 / 1024)
        }
    }

    /**
     * Deletes what the cache folders hold; the folders themselves stay.
     */
    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}

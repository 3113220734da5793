/*
 * Loads JSON resources bundled in per-locale asset folders and parses them with Gson into the
 * caller's type. A lookup tries the exact language_country folder first, then the bare language
 * folder, then the default Chinese folder. If none of them opens, it returns null. loadResource
 * closes the stream after parsing.
 */
package com.miririo.lib_repository.local.impl

import android.content.Context
import com.google.gson.Gson
import com.miririo.lib_repository.RepositoryModule
import com.miririo.lib_repository.local.LocalResourceRepository
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.util.Locale

class LocalResourceRepositoryImpl(val context: Context) : LocalResourceRepository {
    companion object {
        /**
         * Locale.CHINESE has language "zh" and no country, so its folder name is "zh".
         */
        private val defaultLocale = Locale.CHINESE
    }

    private val resourceDir = File(RepositoryModule.application.filesDir, "resource")
    private val gson = Gson()

    @Suppress("UNCHECKED_CAST")
    override fun <T> loadResource(fileName: String, locale: Locale?, type: Type): T? {
        val input = openResourceStream(fileName, locale)
        // use closes the stream even if Gson throws. A missing file gives null, not an exception.
        return input?.use {
            gson.fromJson<T>(InputStreamReader(it), type)
        }
    }

    override fun saveResource(fileName: String, locale: Locale?, data: Any) {
    }

    private fun openResourceStream(fileName: String, locale: Locale?): InputStream? {
        val assetManager = RepositoryModule.application.resources.assets
        // A null locale, or any locale with language zh and an empty country, goes straight to the
        // default folder.
        return if (locale == null || isSameLocale(locale, defaultLocale)) {
            try {
                assetManager.open("${toFolderName(defaultLocale)}/$fileName")
            } catch (_: Exception) {
                null
            }
        } else {
            var stream: InputStream? = null
            try {
                stream = assetManager.open("${toFolderName(locale)}/$fileName")
            } catch (_: Exception) {
            }
            // open throws when the asset is missing, so a null stream here means the previous
            // attempt failed.
            if (stream == null) {
                // Skipped when the locale has no country, because the bare language folder was
                // already the first try.
                if (locale.country.isNotEmpty()) try {
                    stream = assetManager.open("${locale.language}/$fileName")
                } catch (_: Exception) {
                }
            }
            if (stream == null) {
                try {
                    // Last resort; the stream stays null if the default folder lacks the file too.
                    stream = assetManager.open("${toFolderName(defaultLocale)}/$fileName")
                } catch (_: Exception) {
                }
            }
            stream
        }
    }

    /**
     * Builds "language_country", or just "language" when the country is empty, or "" when the
     * language is empty.
     */
    private fun toFolderName(locale: Locale): String {
        val language = locale.language
        val country = locale.country
        return StringBuilder().apply {
            if (language.isNotEmpty()) {
                append(language)
                if (country.isNotEmpty()) {
                    append("_").append(country)
                }
            }
        }.toString()
    }

    /**
     * Compares only language and country; script and variant are ignored.
     */
    private fun isSameLocale(locale1: Locale?, locale2: Locale?): Boolean {
        return if (locale2 == null) {
            locale1 == null
        } else {
            locale1 != null && locale1.language == locale2.language && locale1.country == locale2.country
        }
    }
}

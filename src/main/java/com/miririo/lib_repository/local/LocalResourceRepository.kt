/*
 * Loads and saves data by file name and locale, decoding into a caller-given Type.
 */
package com.miririo.lib_repository.local

import java.lang.reflect.Type
import java.util.Locale

interface LocalResourceRepository {
    fun <T> loadResource(fileName: String, locale: Locale?, type: Type): T?

    fun saveResource(fileName: String, locale: Locale?, data: Any)
}

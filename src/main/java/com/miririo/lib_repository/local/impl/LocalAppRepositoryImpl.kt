/*
 * Keeps one process-wide instance of the app repository, created on the first call to
 * getRepository().
 */
package com.miririo.lib_repository.local.impl

import com.miririo.lib_repository.local.LocalAppRepository

class LocalAppRepositoryImpl : LocalAppRepository {

    @Suppress("unused")
    private val shareAppName = "share_app"

    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first calls still build only one
         * instance.
         */
        private val instanceLazy = lazy(initializer = ::createInstance)

        @JvmStatic
        private fun createInstance(): LocalAppRepositoryImpl = LocalAppRepositoryImpl()

        fun getRepository(): LocalAppRepository {
            return instanceLazy.value
        }
    }
}

package com.miririo.lib_service.exception

/**
 * An error the server reported: its result code and message.
 */
class ServiceException(val code: Int, override val message: String?) : Exception(message)

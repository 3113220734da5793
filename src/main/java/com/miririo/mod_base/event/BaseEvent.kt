package com.miririo.mod_base.event

/**
 * An event posted on EventBus.
 */
open class BaseEvent

/*
 * Immutable holder for one answer string; equality compares that string.
 */
package com.miririo.mod_main.bean

data class AnswerBean(val answer: String)

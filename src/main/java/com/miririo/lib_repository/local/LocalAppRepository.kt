/*
 * Declares an interface with no members, so it only marks a type.
 */
package com.miririo.lib_repository.local

interface LocalAppRepository

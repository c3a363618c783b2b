/*
 * Declares an empty singleton object that has no members.
 */
package com.ixvador.utils

object TestBindAdapter

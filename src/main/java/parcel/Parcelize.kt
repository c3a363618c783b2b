package parcel

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CLASS

/**
 * Marks the class to be Parcelable.
 */
@Target(CLASS)
@Retention(BINARY)
annotation class Parcelize

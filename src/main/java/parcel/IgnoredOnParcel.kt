package parcel

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.PROPERTY

/**
 * Specifies that this property should be ignored for parcelization.
 */
@Target(PROPERTY)
@Retention(SOURCE)
annotation class IgnoredOnParcel

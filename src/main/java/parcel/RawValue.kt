package parcel

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.TYPE

/**
 * When used with [@Parcelize][Parcelize] this type will be written into and read from parcel
 * "as is", as raw value.
 */
@Target(TYPE)
@Retention(BINARY)
annotation class RawValue

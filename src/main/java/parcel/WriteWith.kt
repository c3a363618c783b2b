package parcel

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.TYPE

/**
 * Specifies that this type is parceled with the given [Parceler].
 */
@Target(TYPE)
@Retention(SOURCE)
annotation class WriteWith<P : Parceler<*>>

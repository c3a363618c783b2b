package parcel

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.PROPERTY

/**
 * Specifies that this type is parceled with the given [Parceler].
 */
@Target(CLASS, PROPERTY)
@Retention(SOURCE)
@Repeatable
@MustBeDocumented
annotation class TypeParceler<T, P : Parceler<in T>>

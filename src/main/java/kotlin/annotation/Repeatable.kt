package kotlin.annotation

/**
 * Indicates that the given annotation can be applied repeatedly on a single element.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class Repeatable

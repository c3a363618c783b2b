package kotlin.annotation

/**
 * Indicates that annotations with the given annotation are included in the public API documentation of the source code.
 *
 * @constructor
 * Creates a meta-annotation.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
public annotation class MustBeDocumented

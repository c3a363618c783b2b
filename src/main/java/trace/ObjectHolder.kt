/*
 * Holds one nullable value, exposed as a public Java field.
 */
package trace

class ObjectHolder(@JvmField val value: Any?)

/*
 * Declares a single no-argument callback, showMultiple, returning nothing.
 */
package interfaces

interface IMultipleEvent {
    fun showMultiple(): Unit
}

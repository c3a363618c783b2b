/*
 * Function object that returns a new, distinct Any instance on every call.
 */
package app.upload

object ObjectFactory:()->Any {
    override fun invoke(): Any {
        return Any()
    }

}

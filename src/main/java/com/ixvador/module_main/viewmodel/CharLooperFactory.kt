/*
 * Function object that builds a new CharLooper on every call.
 */
package com.ixvador.module_main.viewmodel

object CharLooperFactory : () -> CharLooper {
    override fun invoke(): CharLooper {
        return CharLooper()
    }
}

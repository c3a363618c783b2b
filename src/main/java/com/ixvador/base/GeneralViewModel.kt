package com.ixvador.base

/**
 * The ViewModel of pages that keep no state of their own.
 */
class GeneralViewModel : BaseViewModel()

package com.ixvador.module_main.viewmodel

/** If the renamed chat is the current one, updates the current title too. */
class TitlePairHandler(
    private val title: String,
    private val model: AiViewModel,
    private val newTitle: String
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (title == model.currencyTitle) {
            model.setCurrencyTitle(newTitle)
            model.editObserver.value = true
        }
        // Published as (old, new) even when the renamed chat is not current.
        model.editRequest.value = Pair(title, newTitle)
    }
}

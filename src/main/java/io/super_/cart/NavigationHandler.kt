package io.super_.cart

import com.github.terrakok.cicerone.ResultListener
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel
import ru.sysavik.cosmetic.base.architecture.ui.IncorrectResultEventDataType

/** Hands a screen result sent under [key] to [viewModel] as an event; any other data is rejected. */
class NavigationHandler<T>(
    private val viewModel: BaseViewModel<*, *, *, *>,
    val key: ScreenResultKey<T>
) : ResultListener {

    override fun onResult(data: Any) {
        if (data !is Event) throw IncorrectResultEventDataType(data)
        viewModel.processEvent(data)
    }
}

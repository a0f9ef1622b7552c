package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** What the main screen shows: loading, its blocks, or an error. */
enum class ScreenMode { LOADING, LOADED, ERROR }

/** The main screen's state: its mode, its blocks and the zero screen of the last failed load. */
data class MainScreenState(
    val mode: ScreenMode,
    val items: List<ListItem>,
    val zeroScreenState: ZeroScreenViewState?,
) {
    val isLoading: Boolean get() = mode == ScreenMode.LOADING

    val isContentVisible: Boolean get() = mode == ScreenMode.LOADED

    val isZeroScreenVisible: Boolean get() = mode == ScreenMode.ERROR
}

/** The user's actions on the main screen. */
sealed class MainScreenUiEvent : Event {

    /** A tap on the search bar: the search screen. */
    object OpenSearch : MainScreenUiEvent()

    object Reload : MainScreenUiEvent()

    /** A banner tap: the products of the banner's category. */
    data class BannerClicked(val banner: Banner) : MainScreenUiEvent()

    /** A brand tap: the brand's products. */
    data class BrandClicked(val brand: Brand) : MainScreenUiEvent()
}

/** The main screen's load steps. */
sealed class MainScreenInternalEvent : Event {

    object Loading : MainScreenInternalEvent()

    data class Loaded(val items: List<ListItem>) : MainScreenInternalEvent()
}

/** The main screen's failures. */
sealed class MainScreenErrorEvent : ErrorEvent {

    /** No block of the main screen could be loaded. */
    data class Failed(override val error: DomainException) : MainScreenErrorEvent()
}

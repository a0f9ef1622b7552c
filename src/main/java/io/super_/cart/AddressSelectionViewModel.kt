package io.super_.cart

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel
import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError
import ru.sysavik.cosmetic.feature.address.domain.AddressApiDomainException.AddressNotFound

/** The address selection screen: the query, its suggestions, and the zero screen of a failure. */
data class AddressSelectionState(
    val query: String,
    val items: List<AddressSuggestItem>,
    val loading: Boolean,
    val zeroScreen: ZeroScreenViewState?,
)

/** One suggestion in the list; [query] is what the user typed. */
data class AddressSuggestItem(val suggest: AddressSuggest, val query: String)

/** The address selection screen's actions. */
sealed class AddressSelectionUiEvent : Event {
    class QueryChanged(val query: String) : AddressSelectionUiEvent()

    /** The keyboard's search action: suggestions for the query at once. */
    object Continue : AddressSelectionUiEvent()

    class SuggestClick(val suggest: AddressSuggest) : AddressSelectionUiEvent()

    /** The zero screen's button. */
    object Triggered : AddressSelectionUiEvent()

    object Back : AddressSelectionUiEvent()
}

/** Results of the suggestion and tariff requests. */
sealed class AddressSelectionResult : Event {
    class Suggests(val query: String, val suggests: List<AddressSuggest>) : AddressSelectionResult()
    object TariffsLoading : AddressSelectionResult()
}

/**
 * Suggests addresses as the user types (after a short pause), and for the picked one loads the
 * delivery tariffs; the address with the first tariff goes back under the result key of [args].
 */
class AddressSelectionViewModel(
    private val args: ResultKeyArgs,
    private val router: Router,
    private val interactor: AddressInteractor,
    private val uiErrorBuilder: UiErrorBuilder,
) : BaseViewModel<AddressSelectionState, AddressSelectionUiEvent, AddressSelectionResult, LoadingFailure>() {

    private var requestJob: Job? = null

    override fun createInitialState() = AddressSelectionState("", emptyList(), false, null)

    override fun reduceUiEvent(event: AddressSelectionUiEvent, state: AddressSelectionState): AddressSelectionState? =
        when (event) {
            is AddressSelectionUiEvent.QueryChanged -> {
                if (event.query != state.query) loadSuggests(event.query, QUERY_DELAY_MS)
                state.copy(query = event.query)
            }
            is AddressSelectionUiEvent.Continue, is AddressSelectionUiEvent.Triggered -> {
                loadSuggests(state.query, 0)
                state.copy(zeroScreen = null)
            }
            is AddressSelectionUiEvent.SuggestClick -> {
                loadTariffs(event.suggest)
                null
            }
            is AddressSelectionUiEvent.Back -> {
                router.exit()
                null
            }
        }

    override fun reduceInternalEvent(event: AddressSelectionResult, state: AddressSelectionState): AddressSelectionState? =
        when (event) {
            is AddressSelectionResult.Suggests -> if (event.query != state.query) null else state.copy(
                items = event.suggests.map { AddressSuggestItem(it, event.query) },
                loading = false,
                zeroScreen = null,
            )
            is AddressSelectionResult.TariffsLoading -> state.copy(loading = true, zeroScreen = null)
        }

    override fun reduceError(event: LoadingFailure, state: AddressSelectionState): AddressSelectionState =
        state.copy(loading = false, zeroScreen = uiErrorBuilder.build(event.error).toZeroScreenViewState())

    private fun loadSuggests(query: String, delayMs: Long) {
        requestJob?.cancel()
        if (query.isBlank()) {
            handleInternalEvent(AddressSelectionResult.Suggests(query, emptyList()))
            return
        }
        requestJob = viewModelScope.launch {
            delay(delayMs)
            when (val result = interactor.getAddressSuggests(query)) {
                is Result.Success -> handleInternalEvent(AddressSelectionResult.Suggests(query, result.value))
                is Result.Failure -> handleError(LoadingFailure.SuggestsLoadingFailed(result.value))
            }
        }
    }

    private fun loadTariffs(suggest: AddressSuggest) {
        requestJob?.cancel()
        handleInternalEvent(AddressSelectionResult.TariffsLoading)
        val address = suggest.toAddress()
        requestJob = viewModelScope.launch {
            when (val result = interactor.getTariffs(address)) {
                is Result.Success -> {
                    val tariff = result.value.firstOrNull()
                    if (tariff == null) {
                        handleError(LoadingFailure.TariffLoadingFailed(noDelivery(IllegalStateException("No tariffs for $address"))))
                    } else {
                        router.sendResult(args.resultKey.key, AddressEditEvent.ScreenEventWrapper(AddressWithTariff(address, tariff)))
                        router.exit()
                    }
                }
                // The backend answers 404 (AddressNotFound) when no tariff reaches the address.
                is Result.Failure -> handleError(LoadingFailure.TariffLoadingFailed(result.value.let { if (it is AddressNotFound) noDelivery(it) else it }))
            }
        }
    }

    /** The zero screen that says no delivery reaches the picked address. */
    private fun noDelivery(cause: Exception) = UiError(cause, R.string.address_no_tariffs, null, null)

    private fun AddressSuggest.toAddress() = Address(
        address, country, postalCode, region, regionFias, area, areaFias, city, cityWithType, cityFias,
        settlement, settlementFias, street, house, block, flat, null, null, null,
    )

    private companion object {
        /** The pause in typing after which suggestions are requested. */
        const val QUERY_DELAY_MS = 300L
    }
}

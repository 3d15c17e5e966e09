/*
 * Base view model that holds one current state in a StateFlow and sends one-off effects through a
 * shared flow; subclasses alone can change either.
 */
package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<S : UiCommand, E : UiEffect>(initialState: S) : ViewModel() {

    private val effectFlow = MutableSharedFlow<E>()
    private val state = MutableStateFlow(initialState)

    val effects: Flow<E> get() = effectFlow

    fun getState(): StateFlow<S> = state

    val uiState: StateFlow<S> get() = state

    protected fun sendEffect(effect: E) {
        // Emission is launched in viewModelScope so callers need not suspend; with no replay, an
        // effect sent while nothing collects is lost.
        viewModelScope.launch { effectFlow.emit(effect) }
    }

    protected fun setState(state: S) {
        this.state.value = state
    }
}

package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel(initialState: UiCommand) : ViewModel() {

    /**
     * No replay buffer, so an effect sent while nothing collects is lost rather than delivered
     * later.
     */
    private val effects = MutableSharedFlow<UiEffect>()
    private val state = MutableStateFlow(initialState)

    fun getEffects(): Flow<UiEffect> = effects

    fun getState(): StateFlow<UiCommand> = state

    protected fun sendEffect(effect: UiEffect) {
        viewModelScope.launch { effects.emit(effect) }
    }

    /**
     * Equal values are not re-emitted, and collectors see only the latest one.
     */
    protected fun setState(state: UiCommand) {
        this.state.value = state
    }
}

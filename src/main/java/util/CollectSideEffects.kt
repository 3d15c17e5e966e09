package util

import androidx.compose.runtime.Composable
import app.util.CollectEffects
import kotlinx.coroutines.flow.Flow

/**
 * Hands each side effect of this flow to onEffect while the caller is in the composition.
 */
@Composable
fun <T> Flow<T>.collectSideEffects(onEffect: suspend (T) -> Unit) = CollectEffects(this, onEffect)

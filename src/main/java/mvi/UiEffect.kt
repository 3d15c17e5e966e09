package mvi

/**
 * A one-off event that BaseViewModel sends to its screen.
 */
interface UiEffect

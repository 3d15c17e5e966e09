package mvi

/**
 * A screen state held by BaseViewModel. Idle is the state of a screen with nothing to show yet.
 */
interface UiCommand {
    object Idle : UiCommand
}

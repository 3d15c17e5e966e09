/*
 * A completion callback that cancels the wrapped handler coroutine with the given cause.
 */
package app.pointer

private class CancelHandler(
    private val task: PointerInputNode.HandlerCoroutine
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        task.cancel(cause)
    }
}

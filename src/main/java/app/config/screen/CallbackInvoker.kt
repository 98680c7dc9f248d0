/*
 * Wraps a no-argument callback as a Function0 whose invoke simply forwards the call.
 */
package app.config.screen

internal class CallbackInvoker(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}

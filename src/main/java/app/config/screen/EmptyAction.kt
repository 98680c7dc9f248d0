/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.config.screen

/** Empty lambda. */
object EmptyAction : () -> Unit {
    override operator fun invoke() {}
}

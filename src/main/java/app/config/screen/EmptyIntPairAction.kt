/*
 * A shared two-int callback that ignores both values and does nothing.
 */
package app.config.screen

/** Empty action. */
object EmptyIntPairAction : (Int, Int) -> Unit {
    override operator fun invoke(input1: Int, input2: Int) {}
}

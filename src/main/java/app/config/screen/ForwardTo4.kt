package app.config.screen

/**
 * Calls [block] with 4 as its first argument, followed by the given arguments.
 */
internal class ForwardTo4(
    private val block: (Int, Int, Boolean) -> Unit,
) : (Int, Boolean) -> Unit {
    /**
     * p1 and p2 become the second and third arguments of block; the first is always 4.
     */
    override fun invoke(p1: Int, p2: Boolean) = block(4, p1, p2)
}

package app.config.screen

/**
 * Calls [block] with 3 as its first argument, followed by the given arguments.
 */
internal class ForwardTo3(
    private val block: (Int, Int, Boolean) -> Unit,
) : (Int, Boolean) -> Unit {
    /**
     * p1 and p2 become the second and third arguments of block; the first is always 3.
     */
    override fun invoke(p1: Int, p2: Boolean) = block(3, p1, p2)
}

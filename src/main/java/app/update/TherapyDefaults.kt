package app.update

/**
 * The four therapy frequencies derived from a lorranor (base) frequency: two below and two above
 * it, at fixed ratios of the base frequency.
 */
class TherapyDefaults {
    companion object {
        fun getTherapyFrequency1(lorranorFrequency: Int): Int = (lorranorFrequency * 0.77).toInt()
        fun getTherapyFrequency2(lorranorFrequency: Int): Int = (lorranorFrequency * 0.90).toInt()
        fun getTherapyFrequency3(lorranorFrequency: Int): Int = (lorranorFrequency * 1.11).toInt()
        fun getTherapyFrequency4(lorranorFrequency: Int): Int = (lorranorFrequency * 1.40).toInt()
    }
}

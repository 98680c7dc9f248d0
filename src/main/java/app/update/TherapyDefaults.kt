package app.update

/**
 * The four therapy frequencies derived from a lorranor (base) frequency: two below and two above
 * it, at fixed ratios of the base frequency (in percent, rounded down).
 */
class TherapyDefaults {
    companion object {
        fun getTherapyFrequency1(lorranorFrequency: Int): Int = lorranorFrequency * 77 / 100
        fun getTherapyFrequency2(lorranorFrequency: Int): Int = lorranorFrequency * 90 / 100
        fun getTherapyFrequency3(lorranorFrequency: Int): Int = lorranorFrequency * 111 / 100
        fun getTherapyFrequency4(lorranorFrequency: Int): Int = lorranorFrequency * 140 / 100
    }
}

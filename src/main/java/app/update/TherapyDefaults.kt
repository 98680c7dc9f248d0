package app.update

import app.database.TherapyEntity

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

        /** Sets the lorranor frequency of a therapy and the four therapy frequencies derived from it. */
        fun setLorranorFrequency(therapy: TherapyEntity, lorranorFrequency: Int) {
            therapy.lorranorFrequency = lorranorFrequency
            therapy.therapyFrequency1 = getTherapyFrequency1(lorranorFrequency)
            therapy.therapyFrequency2 = getTherapyFrequency2(lorranorFrequency)
            therapy.therapyFrequency3 = getTherapyFrequency3(lorranorFrequency)
            therapy.therapyFrequency4 = getTherapyFrequency4(lorranorFrequency)
        }
    }
}

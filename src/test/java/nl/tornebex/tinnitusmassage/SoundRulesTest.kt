/*
 * Plain checks of the sound rules held in SoundService's companion functions, each pinned with
 * worked numbers. They cover which tone indices each therapy mode plays, how a tone's amplitude is
 * scaled, the linear fade-in, and when the play duration ends playback. Index 0 is the lorranor
 * tone and indices 1 to 4 are the therapy tones.
 */
package nl.tornebex.tinnitusmassage

import nl.tornebex.tinnitusmassage.SoundService.Companion.fadeFactor
import nl.tornebex.tinnitusmassage.SoundService.Companion.isPlayDurationOver
import nl.tornebex.tinnitusmassage.SoundService.Companion.playDurationMillis
import nl.tornebex.tinnitusmassage.SoundService.Companion.toneAmplitude
import nl.tornebex.tinnitusmassage.SoundService.Companion.tonesOfMode
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the sound: tones per mode, volume scaling, fade-in, play duration. */
@RunWith(RobolectricTestRunner::class)
class SoundRulesTest {
    @Test
    fun modesOneTwoThreePlayTherapyTonesBothOrTheLorranorTone() {
        // Mode 1 plays the four therapy tones, mode 2 adds index 0, and mode 3 plays index 0
        // alone.
        assertArrayEquals(intArrayOf(1, 2, 3, 4), tonesOfMode(1))
        assertArrayEquals(intArrayOf(0, 1, 2, 3, 4), tonesOfMode(2))
        assertArrayEquals(intArrayOf(0), tonesOfMode(3))
    }

    @Test
    fun toneVolumeTimesSideVolumeSharedByTheTonesTimesGain() {
        // Volume 200 and side 100 give 1, so the volume counts out of 200 and the side out of 100.
        // Next, 40/200 times 50/100 is shared by 4 tones, giving 0.025. A gain of 0.5 then halves
        // the 0.5 that volume 100 gives, and side 0 silences the tone.
        assertEquals(1f, toneAmplitude(200, 100, 1, 1f), 1e-6f)
        assertEquals(0.2f * 0.5f / 4, toneAmplitude(40, 50, 4, 1f), 1e-6f)
        assertEquals(0.25f, toneAmplitude(100, 100, 1, 0.5f), 1e-6f)
        assertEquals(0f, toneAmplitude(100, 0, 1, 1f), 1e-6f)
    }

    @Test
    fun fadeInRisesOverTenSecondsOnlyWhenOn() {
        // The fade-in is linear over 10 000 ms, so 5 000 ms gives 0.5, and it is clamped at 1 (60
        // 000 ms gives 1). With fade-in off the factor is 1 from time 0.
        assertEquals(0f, fadeFactor(0, true), 1e-6f)
        assertEquals(0.5f, fadeFactor(5_000, true), 1e-6f)
        assertEquals(1f, fadeFactor(60_000, true), 1e-6f)
        assertEquals(1f, fadeFactor(0, false), 1e-6f)
    }

    @Test
    fun playDurationEndsPlaybackOnlyWhenOn() {
        // 1 h 5 min is 65 × 60 000 ms, which is 3 900 000 ms. For 0 h 1 min the limit is 60 000 ms
        // and playback is over once elapsed reaches it, not before. With the duration off nothing
        // ends playback, not even Long.MAX_VALUE.
        assertEquals(3_900_000L, playDurationMillis(true, 1, 5))
        assertFalse(isPlayDurationOver(59_999, playDurationMillis(true, 0, 1)))
        assertTrue(isPlayDurationOver(60_000, playDurationMillis(true, 0, 1)))
        assertFalse(isPlayDurationOver(Long.MAX_VALUE, playDurationMillis(false, 0, 1)))
    }
}

/*
 * Test stand-in (a Robolectric shadow of app.update.Security): runs the app's signature check with
 * the test's own public key in place of the placeholder key, so that purchases the test signs with
 * its own private key pass. Used only by the tests that name it in their @Config.
 */
package nl.tornebex.tinnitusmassage

import android.util.Base64
import app.update.Security
import java.security.KeyPair
import java.security.KeyPairGenerator
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static

@Implements(Security::class)
class ShadowSecurityWithTestKey {
    companion object {
        /** The test's own key pair; its private key signs the test purchases. */
        val testKeys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

        @JvmStatic
        @Implementation
        fun verifyPurchase(base64PublicKey: String?, signedData: String?, signature: String?): Boolean =
            reflector(SecurityReflector::class.java).verifyPurchase(
                Base64.encodeToString(testKeys.public.encoded, Base64.NO_WRAP), signedData, signature
            )
    }

    @ForType(Security::class)
    interface SecurityReflector {
        @Static
        @Direct
        fun verifyPurchase(base64PublicKey: String?, signedData: String?, signature: String?): Boolean
    }
}

package app.update;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase was signed by the store: the purchase data must carry a valid RSA
 * signature made with the private half of the app's public key.
 */
public final class Security {

    private Security() {
    }

    /**
     * The key is the Base64 form of an X.509 RSA public key. A key that does not decode throws, so
     * the caller counts it as a failed check.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature)
            throws GeneralSecurityException {
        if (base64PublicKey == null || signedData == null || signature == null || signature.isEmpty()) {
            return false;
        }
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(key);
        verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
        return verifier.verify(signatureBytes);
    }
}

/*
 * Derives the messaging sender id from a Firebase app's options and computes a short id from an
 * RSA public key kept in the app's private shared preferences. The constructor fixes both the
 * preferences handle and the sender id. The preferences are opened once and shared by every later
 * call. computePublicKeyId reads the stored key under a lock on those preferences, so concurrent
 * callers each see one consistent read.
 */
package app.instanceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class AppInstanceId {

    public static final String[] SCOPES = {"*", "FCM", "GCM", ""};

    public final SharedPreferences prefs;
    public final String senderId;

    public AppInstanceId(FirebaseApp firebaseApp) {

        this.prefs = firebaseApp.getApplicationContext()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String str = firebaseApp.getOptions().getGcmSenderId();
        if(str == null) {
            // Without an explicit sender id, take it from the "1:<id>:..." or "2:<id>:..." application id
            str = firebaseApp.getOptions().getApplicationId();
            if(str.startsWith("1:") || str.startsWith("2:")) {
                String[] parts = str.split(":");
                // For an application id such as "1:1234:android:ab", the split gives four parts
                // and the sender id becomes "1234". Any other part count, or an empty second part,
                // leaves the sender id null.
                if(parts.length == 4) {
                    str = parts[1];
                    if(str.isEmpty()) {
                        str = null;
                    }
                }
                else {
                    str = null;
                }
            }
        }
        this.senderId = str;
    }

    /**
     * Returns null when no key is stored, when the stored text fails Base64 or X.509 decoding, or
     * when SHA-1 is unavailable. Otherwise it returns an 11-character id.
     */
    public final String computePublicKeyId() {
        synchronized (this.prefs) {
            String string = this.prefs.getString("|S||P|", null);
            if(string == null) {
                return null;
            }
            PublicKey publicKey = null;
            try {
                // Flag 8 is Base64.URL_SAFE, so the stored key is expected in the URL-safe
                // alphabet.
                byte[] decodedByte = Base64.decode(string, 8);
                X509EncodedKeySpec encodedKeySpec = new X509EncodedKeySpec(decodedByte);
                KeyFactory factory = KeyFactory.getInstance("RSA");
                publicKey = factory.generatePublic(encodedKeySpec);
            }
            catch(IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException ae) {
                ae.toString();
            }
            if(publicKey == null) {
                return null;
            }
            MessageDigest messageDigest = null;
            byte[] array = publicKey.getEncoded();
            try {
                // The id is the first 8 bytes of the key's SHA-1 with the top nibble forced to 0x7
                messageDigest = MessageDigest.getInstance("SHA1");
                byte[] digeset = messageDigest.digest(array);
                // Worked example: a first digest byte of 0xA3 keeps its low nibble 0x03, and
                // adding 112 (0x70) gives 0x73.
                digeset[0] = (byte)(((digeset[0] & 15) + 112 & 255));
                // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING. Eight bytes are 64 bits, so the
                // result is 11 characters with no trailing "=".
                return Base64.encodeToString(digeset, 0, 8, 11);
            }
            catch(NoSuchAlgorithmException noSuchAlgorithmException) {
                return null;
            }
        }
    }
}

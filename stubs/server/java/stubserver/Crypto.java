// Stand-in for the app server's side of the request scheme (the one form field "req" that
// WebService.getBodyParams sends through Controller.encryptText): own code, written from the app's calls.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * req = Base64(IV(16 bytes) || AES/CBC/PKCS5Padding(UTF-8 JSON)), key = first 16 bytes of
 * SHA-256("tripmastercameroon.req").
 */
final class Crypto {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final SecretKeySpec KEY = key();

    private Crypto() {
    }

    private static SecretKeySpec key() {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest("tripmastercameroon.req".getBytes(StandardCharsets.UTF_8));
            return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String req) throws Exception {
        // A '+' decoded as a space by a lenient form decoder is put back.
        byte[] all = Base64.getMimeDecoder().decode(req.trim().replace(' ', '+'));
        if (all.length < 32) throw new IllegalArgumentException("req too short");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    static String encrypt(String plain) throws Exception {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv));
        byte[] enc = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[16 + enc.length];
        System.arraycopy(iv, 0, all, 0, 16);
        System.arraycopy(enc, 0, all, 16, enc.length);
        return Base64.getEncoder().encodeToString(all);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        sb.append((char) ('1' + RANDOM.nextInt(9)));
        while (sb.length() < n) sb.append((char) ('0' + RANDOM.nextInt(10)));
        return sb.toString();
    }

    static String hashPassword(String salt, String password) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return salt + "$" + Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean checkPassword(String stored, String password) {
        if (stored == null || password == null || !stored.contains("$")) return false;
        return MessageDigest.isEqual(stored.getBytes(StandardCharsets.UTF_8),
                hashPassword(stored.substring(0, stored.indexOf('$')), password).getBytes(StandardCharsets.UTF_8));
    }
}

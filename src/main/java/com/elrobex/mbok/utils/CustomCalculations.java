/*
 * Returns the MD5 hash of a string as lowercase hex, or an empty string if MD5 is unavailable.
 */
package com.elrobex.mbok.utils;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CustomCalculations {
    public static String getMd5(String toCipher) {
        String cipherValue = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // US-ASCII encodes one byte per char, so the char count equals the byte count.
            md.update(toCipher.getBytes(Charset.forName("US-ASCII")), 0, toCipher.length());
            byte[] digest = md.digest();
            BigInteger bigInteger = new BigInteger(1, digest);
            // A 16-byte MD5 digest gives "%032x", which keeps leading zero digits that BigInteger
            // drops.
            cipherValue = String.format("%0" + (digest.length << 1) + "x", bigInteger);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return cipherValue;
    }
}

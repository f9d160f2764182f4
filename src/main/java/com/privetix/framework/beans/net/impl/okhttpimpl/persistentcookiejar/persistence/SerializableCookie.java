/*
 * Converts an OkHttp cookie to a hexadecimal string and back. encode writes the fields with
 * DataOutputStream in a fixed order and then hex-encodes the bytes. decode undoes both steps and
 * must read the fields in that same order, so changing either order breaks cookies already stored.
 * decode returns null for any text it cannot read back.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.persistence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import okhttp3.Cookie;

/**
 * Turns a cookie into a text that SharedPreferences can hold, and back: its fields written in a
 * fixed order, as hexadecimal.
 */
public class SerializableCookie {

    public String encode(Cookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF(cookie.name());
            out.writeUTF(cookie.value());
            // A session cookie is written as -1. decode then sets no expiry, so the cookie comes
            // back as a session cookie.
            out.writeLong(cookie.persistent() ? cookie.expiresAt() : -1L);
            out.writeUTF(cookie.domain());
            out.writeUTF(cookie.path());
            out.writeBoolean(cookie.secure());
            out.writeBoolean(cookie.httpOnly());
            out.writeBoolean(cookie.hostOnly());
        } catch (IOException e) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes.toByteArray()) {
            // The shift keeps the sign, so the mask is needed. Byte -1 (0xff) shifts to -1, which
            // masks to 15 and gives "ff". Byte 0x3a gives "3a".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /**
     * @return null when the text is not an encoded cookie
     */
    public Cookie decode(String encoded) {
        // Each byte takes two hex digits, so text of odd length cannot be valid.
        if (encoded == null || encoded.length() % 2 != 0) {
            return null;
        }
        byte[] data = new byte[encoded.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int hi = Character.digit(encoded.charAt(2 * i), 16);
            int lo = Character.digit(encoded.charAt(2 * i + 1), 16);
            // Character.digit returns -1 for a character that is not hex; both upper and lower
            // case digits are accepted.
            if (hi < 0 || lo < 0) {
                return null;
            }
            data[i] = (byte) ((hi << 4) | lo);
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
            Cookie.Builder builder = new Cookie.Builder()
                    .name(in.readUTF())
                    .value(in.readUTF());
            long expiresAt = in.readLong();
            if (expiresAt != -1L) {
                builder.expiresAt(expiresAt);
            }
            // The domain is held back until the host-only flag, the last field, decides which
            // builder call it goes to.
            String domain = in.readUTF();
            builder.path(in.readUTF());
            if (in.readBoolean()) {
                builder.secure();
            }
            if (in.readBoolean()) {
                builder.httpOnly();
            }
            if (in.readBoolean()) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            return builder.build();
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}

package norvora.core.security.util.impl;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;

/**
 * Decrypts the secrets the application stores, such as target system
 * passwords: AES in CBC mode, stored as Base64 of the 16-byte IV followed by
 * the cipher text, with the Base64 key of norvora.security.key.
 */
public class SymmetricEncryption {

  /**
   * Decrypts a stored secret.
   *
   * @param encrypted
   *          the stored value
   * @return the plain text
   * @throws AppException
   *           when the value cannot be decrypted with the configured key
   */
  public String decrypt(final String encrypted) throws AppException {
    try {
      // The first 16 bytes are the IV and the rest is cipher text: 48 stored bytes give a 16-byte
      // IV and 32 bytes of cipher text.
      final byte[] stored = Base64.getDecoder().decode(encrypted);
      final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      // The key is read and decoded on every call. AES needs 16, 24 or 32 key bytes; any other
      // length fails here.
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder()
        .decode(Configuration.getProperty("norvora.security.key")), "AES"),
        new IvParameterSpec(Arrays.copyOf(stored, 16)));
      return new String(cipher.doFinal(stored, 16, stored.length - 16),
        StandardCharsets.UTF_8);
    } catch (final GeneralSecurityException | IllegalArgumentException e) {
      // Malformed Base64 throws IllegalArgumentException, so it is caught with the cipher errors;
      // only the message is kept.
      throw new AppException("A stored secret cannot be decrypted: "
        + e.getMessage());
    }
  }

}

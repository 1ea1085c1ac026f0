/*
 * Stand-in: the real decrypter and its key are not in the project, and the payload it decodes stays hidden.
 * It has no key and decodes nothing: it hands its argument back as it is (see the README).
 */
package app.network;

public class AesDecrypter {
    public static String decrypt(String encoded) {
        return encoded;
    }
}

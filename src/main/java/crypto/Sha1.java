package crypto;

import java.security.MessageDigest;

import app.util.StringChecks;

public final class Sha1 {

    /**
     * Generate SHA-1 hash for a string.
     *
     * @param stringToHash the string to hash.
     * @return the SHA-1 hash of the arg or null in case of error.
     */
    public static String hash(String stringToHash) {
        try {
            if (StringChecks.isEmpty(stringToHash)) {
                return null;
            }
    
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(stringToHash.getBytes("UTF-8"));
            byte[] sha1hash = messageDigest.digest();
    
            StringBuilder convertedHash = new StringBuilder();
            for (int idx = 0; idx < sha1hash.length; idx++) {
                convertedHash.append(String.format("", sha1hash[idx]));
            }
    
            return convertedHash.toString();
        } catch (Exception ex) {
            return null;
        }
    }
}

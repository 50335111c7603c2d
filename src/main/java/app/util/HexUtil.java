/*
 * Decodes hex strings into bytes using a 256-entry table filled once in the static block. In that
 * table, any character that is not a hex digit maps to 0.
 */
package app.util;

import java.util.Arrays;

public class HexUtil {

  public static final String[] HEX_DIGITS = new String[]{
      "0", "1", "2", "3", "4", "5", "6", "7",
      "8", "9", "A", "B", "C", "D", "E", "F"
  };

  public static final int[] HEX_VALUES = new int[256];

  static {
    // Map both upper and lower case digits to their values
    Arrays.fill(HEX_VALUES, 0);
    for (int i = 0, len = HEX_DIGITS.length; i < len; ++i) {
      String digit = HEX_DIGITS[i];
      HEX_VALUES[digit.charAt(0)] = HEX_VALUES[digit.toLowerCase().charAt(0)] = i;
    }
  }

  public static byte[] decodeHex(String string) {
    int len = string == null ? 0 : string.length();
    if (len == 0) {
      return new byte[0];
    }
    // An odd-length string gets a trailing 0 digit, so "ABC" decodes as the bytes AB and C0.
    if (len % 2 != 0) {
      string = string + "0";
      len++;
    }
    byte[] results = new byte[len / 2];
    for (int i = 0; i < len; i += 2) {
      char high = string.charAt(i);
      char low = string.charAt(i + 1);
      // For example, "1A" gives (1 << 4) | 10 = 26, and "FF" gives 255, which the byte cast stores
      // as -1.
      results[i >> 1] = (byte) ((HEX_VALUES[high] << 4) | HEX_VALUES[low]);
    }
    return results;
  }

}

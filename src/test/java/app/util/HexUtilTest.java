/*
 * Checks HexUtil.decodeHex. Upper- and lower-case digits decode alike, an odd final digit becomes
 * a high nibble ("1" gives 0x10), and null gives an empty array.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class HexUtilTest {

    @Test
    public void decodesBothCasesAndPadsAnOddDigit() {
        assertArrayEquals(new byte[] {0x0a, (byte) 0xff, 0x10}, HexUtil.decodeHex("0aFf1"));
        assertArrayEquals(new byte[0], HexUtil.decodeHex(null));
    }
}

/*
 * Static and shared by every screen; AppTest resets it to empty before each test.
 */
package core.fonts.app.billing;

public class Prices {
    // The subscription's price from the store; empty until it is known.
    public static String price = "";
}

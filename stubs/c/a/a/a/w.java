// Stand-in for the Play Billing results.
package c.a.a.a;

public class w {
    public static final g l = new g(0);
    public static final g b = new g(1);
    public static final g c_4 = new g(3);
    public static final g d = new g(5);
    public static final g m = new g(-1);
}

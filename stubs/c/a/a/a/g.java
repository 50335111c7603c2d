// Stand-in for the Play Billing result: a is the response code.
package c.a.a.a;

public class g {
    public final int a;

    public g(int responseCode) {
        a = responseCode;
    }
}

// Stand-in for the Play Billing client's setup listener.
package c.a.a.a;

public interface e {
    void a(g billingResult);
}

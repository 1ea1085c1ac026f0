/*
 * Stand-in for Google Mobile Ads' native ad (not served; an ad service is not rebuilt). There is no ad
 * server, so every load ends unfilled; only a test's own call of c() fills the next load.
 */
package c.c.b.b.a;

public class k {
    private static String filled;

    /** Headline. */
    public final String a;

    private k(String headline) {
        this.a = headline;
    }

    /** Loads a native ad: null when unfilled. */
    public static k b(String adUnitId) {
        k ad = filled == null ? null : new k(filled);
        filled = null;
        return ad;
    }

    /** Fills the next load with this headline: for tests only. */
    public static void c(String headline) {
        filled = headline;
    }
}

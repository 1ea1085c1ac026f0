/*
 * Stand-in for Google Mobile Ads' interstitial (not served; an ad service is not rebuilt). There is no ad
 * server, so every load ends unfilled; only a test's own call of c() marks one loaded.
 */
package c.c.b.b.a;

public class i {
    private boolean loaded;

    public i(String adUnitId) {
    }

    /** Load: unfilled. */
    public void b() {
        loaded = false;
    }

    /** Is an ad loaded. */
    public boolean a() {
        return loaded;
    }

    /** Show: a shown ad is used up. */
    public void f() {
        loaded = false;
    }

    /** Marks an ad loaded: for tests only. */
    public void c() {
        loaded = true;
    }
}

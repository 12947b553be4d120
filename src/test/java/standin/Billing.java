package standin;

/**
 * Test-only: stands in for a payment made to the billing services, which the stand-in server
 * never grants by itself. Kept in system properties so that every class loader of a test run
 * (each Robolectric sandbox has its own) sees the same list.
 */
public final class Billing {
    private Billing() {
    }

    /** The MS subscription of this subscriber (idp_id) answers paid from now on. */
    public static void pay(String idpId) {
        add("standin.paid", idpId);
    }

    /** The MTLBX access check of this customer answers the data file's products from now on. */
    public static void grantAccess(String customerId) {
        add("standin.access", customerId);
    }

    /** Back to nobody paid and nobody with access. */
    public static void reset() {
        System.clearProperty("standin.paid");
        System.clearProperty("standin.access");
    }

    private static synchronized void add(String key, String id) {
        if (!StandInServer.listed(key, id)) {
            System.setProperty(key, System.getProperty(key, "") + "," + id);
        }
    }
}

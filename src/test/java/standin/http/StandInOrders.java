package standin.http;

/** Test-only access to the stand-in's payment orders: which were created, and marking one paid. */
public final class StandInOrders {

    private StandInOrders() {
    }

    public static int count() {
        synchronized (StandInServer.get()) {
            return StandInServer.get().orders.size();
        }
    }

    /** The number of the newest order, or null. */
    public static String last() {
        String last = null;
        synchronized (StandInServer.get()) {
            for (String num : StandInServer.get().orders.keySet()) {
                last = num;
            }
        }
        return last;
    }

    public static boolean isPaid(String orderNum) {
        synchronized (StandInServer.get()) {
            return StandInServer.get().orders.get(orderNum).paid;
        }
    }

    /** Only tests may do this: no stand-in or setting ever reports a payment. */
    public static void setPaid(String orderNum) {
        synchronized (StandInServer.get()) {
            StandInServer.get().orders.get(orderNum).paid = true;
        }
    }
}

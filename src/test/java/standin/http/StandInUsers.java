package standin.http;

/** Test-only access to the stand-in's users: a user's coins, as a test's starting state. */
public final class StandInUsers {

    private StandInUsers() {
    }

    public static void setCoins(String phone, long coins) {
        synchronized (StandInServer.get()) {
            for (StandInServer.User u : StandInServer.get().users.values()) {
                if (phone.equals(u.phone)) {
                    u.coins = coins;
                }
            }
        }
    }
}

package standin.http;

/** Test-only access to the stand-in's data: a switch the server decides, as a test's starting state. */
public final class StandInData {

    private StandInData() {
    }

    public static void set(String object, String key, int value) {
        synchronized (StandInServer.get()) {
            StandInServer.get().data.getAsJsonObject(object).addProperty(key, value);
        }
    }
}

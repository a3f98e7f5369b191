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

    /** The portraits of the players that a room's list entry shows. */
    public static void setRoomPortraits(int roomId, String... portraits) {
        synchronized (StandInServer.get()) {
            for (com.google.gson.JsonElement e : StandInServer.get().data.getAsJsonArray("rooms")) {
                com.google.gson.JsonObject room = e.getAsJsonObject();
                if (room.get("roomId").getAsInt() == roomId) {
                    com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                    for (String portrait : portraits) {
                        list.add(portrait);
                    }
                    room.getAsJsonObject("roomUserCountModel").add("portrait", list);
                }
            }
        }
    }
}

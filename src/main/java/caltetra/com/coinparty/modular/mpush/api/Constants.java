package caltetra.com.coinparty.modular.mpush.api;

import java.nio.charset.Charset;

/**
 * Shared constants of the push client and the command codes of its wire format: each frame is a
 * 4-byte big-endian body length, a 1-byte command code and a UTF-8 JSON body.
 */
public interface Constants {
    Charset UTF_8 = Charset.forName("UTF-8");

    byte[] EMPTY_BYTES = new byte[0];

    byte CMD_HANDSHAKE = 1;
    byte CMD_HEARTBEAT = 2;
    byte CMD_BIND = 3;
    byte CMD_UNBIND = 4;
    byte CMD_KICK = 5;
    byte CMD_PUSH = 6;
    byte CMD_ERROR = 7;
    byte CMD_ROOM_IO = 10;
    byte CMD_START_GAME = 11;
    byte CMD_OPERATE = 12;
    byte CMD_ROOM_EXTEND = 13;
    byte CMD_BARRAGE = 14;
    byte CMD_PERSON_EXTEND = 15;

    String GAME_DOLL = "doll";
    String GAME_MULTI = "multi";
    String GAME_PUSH = "push";
    String GAME_EGG = "egg";
    String GAME_RUN_MEETING = "runMeeting";
    String GAME_DEVIL = "devil";
    String GAME_MAGIC_BALL = "magicBall";
    String GAME_GEM = "gem";
    String GAME_COIN_COW = "coinCow";
}

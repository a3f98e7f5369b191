/*
 * Claw machine command codes, each carried as a single byte in cmd. Taps take 2 to 5, long presses
 * take 7 to 10 and releases take 11 to 14, always in the order front, back, left, right.
 */
package caltetra.com.coinparty.modular.mpush.coreoption;

/**
 * Claw machine commands: start, moves (tap, long press, release) and catch.
 */
public enum OptionEnum {
    OPTION_GAME_START((byte) 1),
    OPTION_FRONT((byte) 2),
    OPTION_BACK((byte) 3),
    OPTION_LEFT((byte) 4),
    OPTION_RIGHT((byte) 5),
    OPTION_CATCH((byte) 6),
    OPTION_FRONT_LONG((byte) 7),
    OPTION_BACK_LONG((byte) 8),
    OPTION_LEFT_LONG((byte) 9),
    OPTION_RIGHT_LONG((byte) 10),
    OPTION_FRONT_CANCEL((byte) 11),
    OPTION_BACK_CANCEL((byte) 12),
    OPTION_LEFT_CANCEL((byte) 13),
    OPTION_RIGHT_CANCEL((byte) 14);

    public final byte cmd;

    OptionEnum(byte cmd) {
        this.cmd = cmd;
    }
}

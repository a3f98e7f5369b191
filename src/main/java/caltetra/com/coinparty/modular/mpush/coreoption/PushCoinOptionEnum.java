/*
 * Coin pusher command codes 1 to 4, each carried as one byte in cmd.
 */
package caltetra.com.coinparty.modular.mpush.coreoption;

/**
 * Coin pusher commands.
 */
public enum PushCoinOptionEnum {
    OPTION_GAME_START((byte) 1),
    OPTION_ADD_COIN((byte) 2),
    OPTION_WIPER((byte) 3),
    OPTION_DEPLANE((byte) 4);

    public final byte cmd;

    PushCoinOptionEnum(byte cmd) {
        this.cmd = cmd;
    }
}

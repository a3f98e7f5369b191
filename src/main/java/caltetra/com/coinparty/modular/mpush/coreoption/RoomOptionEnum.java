/*
 * Room entry code 1 and exit code 2, each carried in cmd.
 */
package caltetra.com.coinparty.modular.mpush.coreoption;

/**
 * Room entry and exit.
 */
public enum RoomOptionEnum {
    OPTION_LOGIN((byte) 1),
    OPTION_LOGOUT((byte) 2);

    public final byte cmd;

    RoomOptionEnum(byte cmd) {
        this.cmd = cmd;
    }
}

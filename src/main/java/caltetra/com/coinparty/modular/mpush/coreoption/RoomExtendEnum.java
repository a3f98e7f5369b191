package caltetra.com.coinparty.modular.mpush.coreoption;

/**
 * Room extension commands: holding the machine while recharging.
 */
public enum RoomExtendEnum {
    OPTION_HOLD_BEGIN((byte) 1),
    OPTION_HOLD_END((byte) 2);

    public final byte cmd;

    RoomExtendEnum(byte cmd) {
        this.cmd = cmd;
    }
}

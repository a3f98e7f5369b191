/*
 * Holds integer request codes, one per screen flow.
 */
package caltetra.com.coinparty.utils;

/**
 * The values 117 to 124 are distinct, so a result handler can tell which request returned.
 */
public class RequestCodeUtils {
    /**任务界面请求码*/
    public static final int REQUEST_CODE_TASK = 117;
    /**
     * Given no description, unlike its neighbours.
     */
    public static final int REQUEST_ROOM_LIST_TYPE = 118;
    /**兑换币支付金币资源请求码*/
    public static final int REQUEST_ROOM_EQU_PAY = 119;
    /**框选云钻直接请求码*/
    public static final int REQUEST_CLOUD_GAME = 120;
    /**框选云钻直接请求码 抓中挑战*/
    public static final int REQUEST_CLOUD_CHALLENGE = 121;
    /**云钻不足请求充值请求码*/
    public static final int REQUEST_GO_CHARGE = 122;
    /**魔法球不足前往充值请求码*/
    public static final int REQUEST_GO_CHARGE_CHALLENGE = 123;

    public static final int REQUEST_GO_CHALLENGE_BOSS =124 ;
}

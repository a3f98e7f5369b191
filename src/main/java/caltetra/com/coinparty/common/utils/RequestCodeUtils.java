/*
 * Integer request codes, kept distinct so a caller matching on a code can tell its requests apart.
 */
package caltetra.com.coinparty.common.utils;

/** code 管理者
 * 请求code 管理者
 */
public class RequestCodeUtils {

    public static final int REQUEST_CODE_TASK=0x75;

    public static final int REQUEST_ROOM_LIST_TYPE=0x76;
    public static final int REQUEST_ROOM_EQU_PAY=0x77;
}

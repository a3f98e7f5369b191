/*
 * Detects evenly timed taps on the coin pusher. Each checkPushCoinClick call stores a timestamp in
 * a six-slot buffer. On every sixth call it compares the five gaps between taps; if no gap grows
 * by more than 70 ms over the previous one, the batch counts as machine-like. The fifth
 * machine-like batch sends "2" to the server and returns the OFTEN state. Counts carry across
 * batches only while the same instance keeps being used.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;

/**
 * 推币机点击判断
 */
public class PushCheckClickUtils {

    public static final int PUSH_CHECK_COUNT = 6;
    public static final int PUSH_CHECK_DIFF_TIME = 70;
    public static final int PUSH_CHECK_REPORT_COUNT = 5;
    public static final int PUSH_RETURN_STATE_NOR = 0;
    public static final int PUSH_RETURN_STATE_MACHINE_CLICK = 1;
    public static final int PUSH_RETURN_STATE_MACHINE_CLICK_OFTEN = 2;

    /**
     * Next slot to fill in clickTimes, from 0 to 5. It wraps to 0 at the end of each batch.
     */
    int index = 0;
    long[] clickTimes = new long[PUSH_CHECK_COUNT];
    /**
     * Number of machine-like batches since the last report. Human-looking batches do not reset it,
     * so the five need not be consecutive.
     */
    private int machineClickCount;
    private boolean isMachineClick = false;


    public PushCheckClickUtils() {
        machineClickCount = 0;
    }

    public int checkPushCoinClick() {

        // 记录每次点击时间
        clickTimes[index] = System.currentTimeMillis();
        index++;

        // 6次点击
        if (index == PUSH_CHECK_COUNT) {

            index = 0;
            isMachineClick = true;

            // 判断1号/0号
            // 判断2号/1号
            // 判断3号/2号
            // 判断4号/3号
            // 判断5号/4号
            long tempTimes = 0;
            for (int i = 0; i < PUSH_CHECK_COUNT - 1; i++) {

                if (i == 0) {

                    tempTimes = clickTimes[i + 1] - clickTimes[i];
                } else {

                    long time = clickTimes[i + 1] - clickTimes[i];
                    // Only growth is tested. Example: gaps of 200, 210, 205 and 300 ms give 300 -
                    // 205 = 95, which exceeds 70, so the batch is human. A gap that shrinks by any
                    // amount passes.
                    if (time - tempTimes > PUSH_CHECK_DIFF_TIME) {

                        isMachineClick = false;
                        break;
                    }

                    tempTimes = time;
                }
            }

            int state = isMachineClick ? PUSH_RETURN_STATE_MACHINE_CLICK : PUSH_RETURN_STATE_NOR;

            if (state == PUSH_RETURN_STATE_MACHINE_CLICK) {
                machineClickCount++;
                // 5次，进行联动
                if (machineClickCount == PUSH_CHECK_REPORT_COUNT) {
                    // Resets after reporting, so the next report needs five more machine-like
                    // batches.
                    machineClickCount = 0;
                    pushDisputeSign();
                    state = PUSH_RETURN_STATE_MACHINE_CLICK_OFTEN;
                }
            }

            return state;
        } else {

            // The first five calls of each batch always return the normal state.
            return PUSH_RETURN_STATE_NOR;
        }
    }


    /**
     * 推币机联动功能发送服务器警告
     */
    private void pushDisputeSign() {

        UserServerAPI.pushDisputeSign(ApplicationEntrance.getInstance(), "2");
    }
}

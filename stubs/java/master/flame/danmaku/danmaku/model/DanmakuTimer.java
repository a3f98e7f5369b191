/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku; not served here): the time
 * of a danmaku view's play.
 */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}

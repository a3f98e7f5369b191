/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku; not served here): yields the
 * items a danmaku view starts with.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
    protected abstract Danmakus parse();

    public Danmakus getDanmakus() {
        Danmakus danmakus = parse();
        return danmakus != null ? danmakus : new Danmakus();
    }
}

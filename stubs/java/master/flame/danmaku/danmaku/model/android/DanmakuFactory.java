/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku; not served here): makes items
 * that carry their context's text scale.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    private static final float DEFAULT_TEXT_SIZE = 25f;
    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    public BaseDanmaku createDanmaku(int type) {
        BaseDanmaku item = new BaseDanmaku(type);
        item.textSize = DEFAULT_TEXT_SIZE * context.scaleTextSize;
        return item;
    }
}

/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku; not served here): a set of
 * danmaku items, as a parser yields them.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class Danmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    public List<BaseDanmaku> getItems() {
        return items;
    }
}

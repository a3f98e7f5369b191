/*
 * Plain stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku; not served here):
 * a View that holds the items added to it and, once started, shows each from its time on,
 * scrolling right to left across the view over four seconds (divided by the context's speed
 * factor) on the lines the context allows, then drops it.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    private static final long SHOW_DURATION = 4000L;

    private final List<BaseDanmaku> items = new ArrayList<>();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private DanmakuContext danmakuContext;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean shown = true;
    private long startUptime;
    private long pausedAt;
    private long pausedTotal;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        danmakuContext = context;
        items.addAll(parser.getDanmakus().getItems());
        prepared = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (prepared && callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void start() {
        started = true;
        paused = false;
        startUptime = SystemClock.uptimeMillis();
        pausedTotal = 0;
        invalidate();
    }

    @Override
    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void resume() {
        if (paused) {
            pausedTotal += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    @Override
    public void hide() {
        shown = false;
        invalidate();
    }

    @Override
    public void show() {
        shown = true;
        invalidate();
    }

    @Override
    public void release() {
        prepared = false;
        started = false;
        paused = false;
        items.clear();
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        long now = paused ? pausedAt : SystemClock.uptimeMillis();
        return now - startUptime - pausedTotal;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item != null) {
            items.add(item);
            invalidate();
        }
    }

    /**
     * In the library this flag turns on bitmap caching of drawn items; this stub only switches the
     * view's layer type.
     */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || danmakuContext == null) {
            return;
        }
        long now = getCurrentTime();
        // Every item scrolls right to left over this one span, TYPE_FIX_TOP items included,
        // whereas the library holds fixed-top items still at the top; a speed factor of 2 gives
        // 2000 ms.
        long duration = (long) (SHOW_DURATION / Math.max(danmakuContext.scrollSpeedFactor, 0.1f));
        int line = 0;
        float top = 0;
        Iterator<BaseDanmaku> iterator = items.iterator();
        while (iterator.hasNext()) {
            BaseDanmaku item = iterator.next();
            long elapsed = now - item.getTime();
            if (elapsed > duration) {
                iterator.remove();
                if (danmakuContext.cacheStufferProxy != null) {
                    danmakuContext.cacheStufferProxy.releaseResource(item);
                }
                continue;
            }
            if (elapsed < 0 || !shown) {
                continue;
            }
            // The line count here is shared by all types, one item per line stacked from the top,
            // and the overlap and duplicate-merging settings are never consulted, unlike the
            // library, which applies them in its layout.
            Integer maxLines = danmakuContext.maximumLines.get(item.type);
            if (maxLines != null && line >= maxLines) {
                continue;
            }
            textPaint.setTextSize(item.textSize);
            textPaint.setColor(item.textColor);
            danmakuContext.cacheStuffer.measure(item, textPaint, false);
            if (top + item.paintHeight > getHeight()) {
                continue;
            }
            if (danmakuContext.cacheStufferProxy != null) {
                danmakuContext.cacheStufferProxy.prepareDrawing(item, false);
            }
            float left = getWidth() - elapsed * (getWidth() + item.paintWidth) / duration;
            float baseline = top + item.padding - textPaint.getFontMetrics().ascent;
            String text = item.text == null ? "" : item.text.toString();
            danmakuContext.cacheStuffer.drawBackground(item, canvas, left, top);
            strokePaint.set(textPaint);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(3f);
            strokePaint.setColor(item.textShadowColor);
            danmakuContext.cacheStuffer.drawStroke(item, text, canvas, left + item.padding, baseline, strokePaint);
            canvas.drawText(text, left + item.padding, baseline, textPaint);
            top += item.paintHeight;
            line++;
        }
        if (!paused && !items.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}

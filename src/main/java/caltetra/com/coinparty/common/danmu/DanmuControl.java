/*
 * Builds one configured danmaku context and drives a danmaku view that starts empty and receives
 * right-to-left scrolling comments one at a time. The constructor reads the current user id,
 * converts the dp and sp sizes to pixels and sets up the context. setDanmakuView must then be
 * called to prepare the view, because addDanmu and the lifecycle methods do nothing while no view
 * is set. Each added comment is timed slightly ahead of the view's clock and coloured by its type
 * string, and the cache stuffer draws only the text, with no stroke or background.
 */
package caltetra.com.coinparty.common.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.TextPaint;

import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * 公共弹幕控制类 -  创建弹幕控制器
 */
public class DanmuControl {
	private final static String TAG = "DanmuControl";

	private int mUserId;
	private Context mContext;
	private IDanmakuView mDanmakuView;
	private DanmakuContext mDanmakuContext;
	/**
	 * Delay in milliseconds between the view's current time and the moment an added comment
	 * appears.
	 */
	private static final long ADD_DANMU_TIME = 1200;
	
	/**
	 * These sizes start as dp or sp values and hold pixels once setSize has run.
	 */
	private int BITMAP_WIDTH=18,BITMAP_HEIGHT=18;
	private float DANMU_TEXT_SIZE=12;
	private int DANMU_PADDING=12,DANMU_PADDING_INNER=7,DANMU_RADIUS=45;

	public DanmuControl(Context context) {
		mContext = context;
		try {
			// If the stored id is not a number, the parse throws, the trace is printed and mUserId
			// keeps its default of 0.
			mUserId = Integer.valueOf(UserUtils.getUserId(mContext));//当前用户ID
		}catch (Exception e){
			e.printStackTrace();
		}
		setSize(mContext);//将尺寸转换为像素
		initDanmuConfig();
	}
	/**
	 * Converts the size fields in place, so it must run only once; a second call would scale
	 * values that are already pixels.
	 */
	private void setSize(Context context){
		BITMAP_WIDTH = DensityUtils.dp2px(context,BITMAP_HEIGHT);
		BITMAP_HEIGHT = DensityUtils.dp2px(context,BITMAP_HEIGHT);
		DANMU_PADDING = DensityUtils.dp2px(context,DANMU_PADDING);
		DANMU_PADDING_INNER = DensityUtils.dp2px(context,DANMU_PADDING_INNER);
		DANMU_RADIUS = DensityUtils.dp2px(context,DANMU_RADIUS);
		DANMU_TEXT_SIZE = DensityUtils.sp2px(context,DANMU_TEXT_SIZE);
	}

	private void initDanmuConfig(){
		// 设置最大显示行数
		HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
		// addDanmu creates only right-to-left scrolling comments, so this three-line limit applies
		// to every comment added here.
		maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
		// 设置是否禁止重叠
		HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
		overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
		overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
		mDanmakuContext = DanmakuContext.create();
		mDanmakuContext.setDanmakuStyle(1,4);
		// Duplicate merging is off, so identical texts sent close together are all shown.
		mDanmakuContext.setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f).setCacheStuffer(new BackgroundCacheStuffer(), mCacheStufferAdapter)
				.setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair); // 设置防弹幕重叠，null为允许重叠,取消重叠
	}

	public void setDanmakuView(IDanmakuView view){
		mDanmakuView = view;
		initDanmuView();
	}

	private void initDanmuView(){
		if(mDanmakuView!=null) {
			mDanmakuView.setCallback(new DrawHandler.Callback() {
				@Override
				public void prepared() {
					// Playback starts only after the view reports it is prepared, not when prepare
					// is called.
					mDanmakuView.start();
				}

				@Override
				public void updateTimer(DanmakuTimer timer) {
				}

				@Override
				public void danmakuShown(BaseDanmaku danmaku) {
				}

				@Override
				public void drawingFinished() {
				}
			});
		}
		// The parser returns an empty collection, so the view starts with no comments and
		// everything shown comes through addDanmu.
		mDanmakuView.prepare(new BaseDanmakuParser() {

			@Override
			protected Danmakus parse() {
				return new Danmakus();
			}
		}, mDanmakuContext);
		mDanmakuView.enableDanmakuDrawingCache(true);
	}

	public void pause(){
		if(mDanmakuView != null && mDanmakuView.isPrepared())
			mDanmakuView.pause();
	}

	public void hide(){
		if(mDanmakuView != null)
			mDanmakuView.hide();
	}
	public void show(){
		if(mDanmakuView != null)
			mDanmakuView.show();
	}

	public void resume()
	{
		if(mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused())
			mDanmakuView.resume();
	}

	public void destroy()
	{
		if(mDanmakuView != null) {
			// dont forget release!
			mDanmakuView.release();
			// Clearing the field turns every later call, including addDanmu, into a no-op until a
			// new view is set.
			mDanmakuView = null;
		}
	}

	/**
	 * 添加Danmu
	 * @param danmu
	 */
	public void addDanmu(Danmu danmu){
		if(mDanmakuView==null) return;
		BaseDanmaku mdDanmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
		if(mdDanmaku == null || danmu == null) return;
		mdDanmaku.text = danmu.content;
		mdDanmaku.userId = danmu.userId;
		mdDanmaku.userHash = danmu.type;
		mdDanmaku.borderColor = Color.TRANSPARENT;//弹幕边框颜色 Color.TRANSPARENT 透明。
		mdDanmaku.padding = DANMU_PADDING;
		mdDanmaku.priority = 0;  // 0 表示可被过滤器隐藏
		mdDanmaku.isLive = false;
		// For example, at a view time of 5000 ms the comment is scheduled for 6200 ms.
		mdDanmaku.setTime(mDanmakuView.getCurrentTime() + ADD_DANMU_TIME);
		mdDanmaku.textSize = DANMU_TEXT_SIZE;

		// Only types 0, 2 and 12 set a text and shadow colour pair; any other type keeps the
		// factory's default colours.
		switch (danmu.type){
			case "0" :
				mdDanmaku.textColor = Color.parseColor("#ffca00");
				mdDanmaku.textShadowColor = Color.parseColor("#444444");
				//黄字
				break;
			case "2" :
				//黑字
				mdDanmaku.textColor = Color.parseColor("#444444");
				mdDanmaku.textShadowColor = Color.parseColor("#ffca00");
				break;
			case "12" ://特殊
				mdDanmaku.textColor = Color.WHITE;
				mdDanmaku.textShadowColor = Color.parseColor("#ffca00");
				break;
		}
		mDanmakuView.addDanmaku(mdDanmaku);
	}

	/**
	 * Measures text like the parent class but overrides stroke and background drawing with empty
	 * bodies, so only the text itself is drawn.
	 */
	private class BackgroundCacheStuffer extends SpannedCacheStuffer{

		final Paint paint = new Paint();

		public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
			super.measure(danmaku, paint, fromWorkerThread);
		}

		@Override
		public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
		}



		@Override
		public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
		}
	}
	private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
		@Override
		public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
		}
		/**
		 * 释放资源：只清空Spanned类型的文本
		 * @param danmaku
		 */
		@Override
		public void releaseResource(BaseDanmaku danmaku) {
			// Only spanned text is cleared; plain string text is left on the comment.
			if(danmaku.text instanceof Spanned){
				danmaku.text = "";
			}
		}
	};
}

/*
 * Abstract FrameLayout base for a room's video player. It holds two stream ids and two
 * SurfaceViews, one per camera angle, plus layout params for the shown and hidden states.
 * Subclasses implement stream playback, angle switching, screen recording, snapshots, game-state
 * handling and the pause, resume and destroy lifecycle. Callers register a LiveCallBack to hear
 * when playback completes. The constructor casts its context to BaseActivity, so the view must be
 * built from one.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.common.base.BaseActivity;

public abstract class BasePlayerLayout extends FrameLayout {
    private static final String TAG = "BasePlayerLayout";
    public static final String PATH_SNAP_SHOT = "snapshots";
    public static final String PATH_SNAP_SHOT_FIX = "snapshots_fix";
    public static final String PATH_SNAP_SHOT_START = "snapshots_start";
    /**
     * Set by subclasses once the video has completed.
     */
    protected boolean isVideoComplete;
    public BaseActivity mContext;
    protected int mRoomId;
    protected int mRoomType;
    protected LiveCallBack liveCallBack;
    protected String mFirstStreamId;
    protected String mSecondStreamId;
    protected SurfaceView mFirstSurfaceView;
    protected SurfaceView mSecondSurfaceView;
    /**
     * Layout params that subclasses apply to show or hide a stream's surface.
     */
    protected LayoutParams showParams;
    protected LayoutParams unShowParams;

    public BasePlayerLayout(@NonNull Context context) {
        super(context);
        // Throws ClassCastException when the context is not a BaseActivity.
        this.mContext = (BaseActivity) context;
    }

    public String getFirstStreamId() {
        return mFirstStreamId;
    }

    public String getSecondStreamId() {
        return mSecondStreamId;
    }

    public abstract void initView(int roomType, int videoType, String gameId);

    public void setLiveCallBack(LiveCallBack liveCallBack) {
        this.liveCallBack = liveCallBack;
    }

    public abstract void stopRecord(String path);

    public abstract void startScreenRecord(String path);

    public abstract void showFirstAngel();

    public abstract void showSecondAngel();

    /**
     * The callback fires once a snapshot has been taken for the given time.
     */
    public abstract void savePushRecord(long time, GetCurrentSnapShotCallBack callBack);

    public abstract void getCurrentBitmap(Handler.Callback callback);

    public abstract void videoComplete();

    public abstract void onGameState(int state);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract void startPlayStream(String firstStreamId, String secondStreamId);

    public abstract void onLevelRoom();

    /**
     * Notified when playback completes.
     */
    public interface LiveCallBack {
        void completed();
    }

    /**
     * Extends the completion callback with a failure notice.
     */
    public interface LiveCallBack2 extends LiveCallBack {
        void failed();
    }

    /**
     * Identifies which of the two camera streams is meant.
     */
    public enum Angle {
        FIRST, SECOND
    }

    public interface GetCurrentSnapShotCallBack {
        void getCurrentSnapShot();
    }
}

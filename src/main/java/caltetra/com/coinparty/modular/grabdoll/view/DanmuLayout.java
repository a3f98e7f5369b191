/*
 * Overlays a room screen with bullet comments, side buttons and a queue of sliding banner
 * messages, and in room type 5 also runs a repair-request flow. The constructor casts its Context
 * to GrabDollDetailActivity and reads and writes that activity's fields throughout, so it can only
 * be hosted there. The layout stays hidden until videoComplete, which positions views for the room
 * type and loads recent comments. A repair request goes from pushFix (snapshot, pick image paths)
 * through compression and per-image uploads that retry failed items, then checkUploadComplete
 * sends a repair call, a first-picture update or a game-over update. Repair state is spread over
 * fixTag, mRepairStatus, mSelfCallFix and mAutoInError, which inFix, canShowFix and showInFix read
 * to choose the fix button's image and visibility.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.ui.widget.DanmakuView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.danmu.Danmu;
import caltetra.com.coinparty.common.danmu.DanmuControl;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.screenRecord.RecordUtils;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BitmapUtil;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.GifUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OSSUploadUtils;
import caltetra.com.coinparty.common.utils.PushFixToastUtils;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.WxUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.collectcoin.CollectCoinDialogUtils;
import caltetra.com.coinparty.modular.collectcoin.CollectionCoinParamsBean;
import caltetra.com.coinparty.modular.grabdoll.bean.WaitUpLoadBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.event.PushPrizePoolEvent;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommDollViewUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DollDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class DanmuLayout extends BaseDanmuLayout {

    public static final String SP_FIRST_PUSH_FIX = "sp_first_push_fix";
    /**
     * Value fixTag takes once showFixerComing reports the repairer on the way.
     */
    public static final int TYPE_FIX_REPAIRING = 1;
    /**
     * Repair-call state of the fix button: 0 when no call is active, 2 while a call is placed or
     * the machine reported an error, TYPE_FIX_REPAIRING when the repairer is coming; the click
     * handler branches on it.
     */
    private int fixTag;
    /**
     * Repair status set from outside: 0 clears the self-called and auto-error flags, 1 makes inFix
     * true, and 2 hides the fix button and makes canShowFix false.
     */
    public int mRepairStatus;
    private GifImageView iv_fun_playing;
    private GifImageView iv_push_fix;
    public RelativeLayout mRlCatchAnim;
    private ImageView iv_push_des;
    private View img_daily_recharge_floating;
    private View flWxServices;
    private TextView tvGift;
    private ImageView iv_record;
    /**
     * Both dialogs are kept so gameOver can dismiss them if they are still showing.
     */
    private Dialog pushFixDlg;
    private Dialog autoCoinDlg;
    private GifImageView mViewCollectCoin;
    private View mViewOnLookers;
    private ImageView iv_auto_coin;

    /**
     * Host activity; the constructor's cast means any other Context throws ClassCastException.
     */
    GrabDollDetailActivity mContext;
    private DanmakuView mDanMuKuView;
    public DanmuControl mDanmuControl;
    private TextView tv_speak_num;
    /**
     * Number of chat messages received while comments are hidden in a level-2-or-higher room;
     * shown on tv_speak_num capped at 99 and reset when comments are shown again.
     */
    private int hideDanmuCount;
    /**
     * Set by a timeout toast that was not triggered by a click; cleared by a successful repair
     * call and by gameOver. While set, clicking the fix button in state 2 repeats the short
     * timeout toast.
     */
    private boolean isPushFixTimeOut;
    /**
     * The 10-second snapshot timer; startRecordPushGame cancels the previous one before replacing
     * it, so at most one runs through this field.
     */
    private Subscription mSubscriptionRecordPush;
    /**
     * Built on a separate thread in videoComplete, and only for room type 5; uploadPushRecord
     * sends every image through it.
     */
    private OSSUploadUtils mOSSUploadUtils;
    /**
     * Seconds of repair wait shown in toasts and the fix animation: the server's wait minus the
     * game time limit, the error countdown from showMachineInError, or a value from setFixTime;
     * reset to 0 when repair ends.
     */
    private int mFixTime;
    private PushFixToastUtils mPushFixToastUtils;

    /**
     * Remembered so the no-argument setShowAutoCoin and setShowFunPlaying can reapply the last
     * value.
     */
    private boolean showAutoCoin;
    private boolean showFunPlaying;

    public DanmuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,0);
        // The cast must come first, because the toast helper and initView both use mContext.
        this.mContext = (GrabDollDetailActivity) context;
        mPushFixToastUtils = new PushFixToastUtils(mContext);
        initView();
    }

    private void initView() {
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children.
        LayoutInflater.from(mContext).inflate(R.layout.room_danmu_layout,this);
        iv_record = (ImageView) findViewById(R.id.iv_record);
        iv_push_des = (ImageView) findViewById(R.id.iv_push_des);
        iv_push_fix = (GifImageView) findViewById(R.id.iv_push_fix);
        iv_fun_playing = (GifImageView) findViewById(R.id.iv_fun_playing);
        mRlCatchAnim = (RelativeLayout) findViewById(R.id.rl_catch_anim);
        mDanMuKuView = (DanmakuView) findViewById(R.id.danmaku_view);
        mViewCollectCoin = (GifImageView) findViewById(R.id.img_collect_coin);
        mViewOnLookers = findViewById(R.id.fyt_ban_onlookers);
        GifUtils.processCollectionCoinGif(mViewCollectCoin);

        mDanmuControl = new DanmuControl(mContext);
        mDanmuControl.setDanmakuView(mDanMuKuView);
        img_daily_recharge_floating = findViewById(R.id.img_daily_recharge_floating);
        // gameOver shows this view only when its tag is "show", so starting as "unshow" keeps it
        // hidden until something retags it.
        img_daily_recharge_floating.setTag("unshow");
        tv_speak_num = (TextView) findViewById(R.id.tv_speak_num);
        iv_auto_coin = (ImageView) findViewById(R.id.iv_auto_coin);
        flWxServices = findViewById(R.id.flWxServices);
        tvGift = (TextView) findViewById(R.id.tvGift);

        // All buttons share one single-click listener that branches on the view id.
        iv_record.setOnClickListener(singleClickListener);
        fixTag = 0;
        iv_push_fix.setOnClickListener(singleClickListener);
        iv_push_des.setOnClickListener(singleClickListener);
        iv_fun_playing.setOnClickListener(singleClickListener);
        mViewCollectCoin.setOnClickListener(singleClickListener);
        iv_auto_coin.setOnClickListener(singleClickListener);

        GifUtils.checkShowCollectionCoin(mViewCollectCoin);
        initListener();
        // The whole layout stays GONE until videoComplete makes it visible.
        setVisibility(GONE);
        if(UserUtils.isInApply(mContext)){
            mViewCollectCoin.setVisibility(GONE);
        }
    }

    public void videoComplete() {
        setVisibility(VISIBLE);

        // isVideoComplete is set before the super call, and getLastDanmu runs last, after the
        // room-specific layout is applied.
        WxUtils.initWxSmallView(mContext,flWxServices,tvGift);
        isVideoComplete = true;
        super.videoComplete(mContext.mRoomId,mContext.mRoomType);
        if (mContext.mRoomType == 5){
            // Constructs the uploader on a new thread; later uploads read the field this thread
            // assigns.
            new Thread() {
                @Override
                public void run() {
                    mOSSUploadUtils = new OSSUploadUtils(mContext, Constans.REPAIR_DIR);
                }
            }.start();

            iv_push_des.setVisibility(VISIBLE);
            iv_record.setVisibility(GONE);
            ((ViewGroup.MarginLayoutParams)iv_push_des.getLayoutParams()).bottomMargin = DensityUtils.dp2px(149);

            // In whole-screen mode the banner area starts 110dp below the status bar.
            if (mContext.isWholeScreen) {
                ((ViewGroup.MarginLayoutParams) mRlCatchAnim.getLayoutParams()).topMargin = DensityUtils.dp2px(110) + SystemUtil.getStatusBarHeight(mContext);
            }

            // Rooms of level 2 or more use the mid-sized drawables and make the hidden-message
            // counter tappable.
            if (mContext.roomLevel >= 2){
                iv_push_des.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.push_play_des_mid));
                iv_push_fix.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.push_fix_mid));
                iv_auto_coin.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.iv_auto_coin_mid));

                tv_speak_num.setOnClickListener(singleClickListener);
                FontsUtils.setTextViewTypefaceBold(tv_speak_num);
            }
        }else{
            // Height left below a 4:3 video: app height minus width*4/3 minus the offset. Example:
            // height 2000, width 1080, not whole screen gives 2000 - 1440 - 0 = 560px.
            int offset = 0;
            if (mContext.isWholeScreen){
                offset = DensityUtils.dp2px(50.0f)+ mContext.statusH;
            }
            int realIndicatorH = ScreenUtils.getAppScreenH(mContext) - ((int) (ScreenUtils.getScreenWidth(mContext) * 4f/3) + offset);
            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams)iv_record.getLayoutParams();
            // goneBottomMargin is what ConstraintLayout applies when the bottom target is GONE;
            // the record button sits 60dp above the area under the video.
            params1.goneBottomMargin = DensityUtils.dp2px(60f) + realIndicatorH;
            iv_record.setLayoutParams(params1);
            iv_record.setVisibility(VISIBLE);
            ((ViewGroup.MarginLayoutParams)ivEffect.getLayoutParams()).bottomMargin = DensityUtils.dp2px(30f) + realIndicatorH;
            ((ConstraintLayout.LayoutParams)img_daily_recharge_floating.getLayoutParams()).verticalBias = 0.25f;
            ((ConstraintLayout.LayoutParams)mViewOnLookers.getLayoutParams()).bottomToTop = R.id.iv_record;
        }

        setCommentViewState();
        getLastDanmu(mContext.mRoomId,mContext.mRoomType);
    }

    public void startGame() {
        // In rooms of level 2 or more, shown messages are hidden when a game starts
        // (setShowInRoomMsg toggles the hidden state).
        if (mContext.roomLevel >= 2 && !isHideDanmu){
            setShowInRoomMsg(true);
        }
        // The auto-coin button is shown only when enabled by setShowAutoCoin and the room is not a
        // push challenge; setShowAutoCoin itself only ever hides it.
        if (showAutoCoin && !mContext.isPushChallenge){
            iv_auto_coin.setVisibility(VISIBLE);
        }
        // In fun-play mode the icon switches to its animated image and the daily recharge float is
        // hidden; gameOver restores the static image and may show the float again.
        if (mContext.isFunPlaying){
            iv_fun_playing.setImageResource(R.drawable.fun_playing_gif);
            img_daily_recharge_floating.setVisibility(GONE);
        }
    }

    public boolean isFixComing(){
        return fixTag == TYPE_FIX_REPAIRING;
    }

    /**
     * Repair call with all recorded images; used for user-confirmed calls (true) and for automatic
     * calls after a machine error (false).
     */
    private void pushFix(boolean isClickedOrConfirmed){
        pushFix(isClickedOrConfirmed,null,false);
    }

    /**
     * Three modes chosen by the arguments: no game id and not first pic sends a repair call with
     * all recorded images; isFirstPic sends only the newest recorded image as the first picture; a
     * game id sends the fix images as the game-over picture.
     */
    private void pushFix(boolean isClickedOrConfirmed,Long pushGameId,boolean isFirstPic){
        // Only the repair call stops the 10-second recording and shows a progress dialog, which
        // checkUploadComplete or a failed request later hides.
        if (pushGameId == null && !isFirstPic){
            stopRecordPushGame();
            mContext.showProgressDialog();
        }
        // Asks the activity for a snapshot (index -1) and picks the image paths only after it
        // calls back.
        mContext.recordPushGame(-1L, new BasePlayerLayout.GetCurrentSnapShotCallBack() {
            @Override
            public void getCurrentSnapShot() {
                List<String> imageBeanList;
                if (pushGameId == null){
                    imageBeanList = RecordUtils.getAllImagePath();
                    // Keeps just the last path: [a, b, c] becomes [c]; an empty list stays empty.
                    if (isFirstPic && imageBeanList.size() > 0){
                        String last = imageBeanList.get(imageBeanList.size()-1);
                        imageBeanList = new ArrayList<>();
                        imageBeanList.add(last);
                    }
                }else{
                    imageBeanList = RecordUtils.getFixImagePath();
                }

                 // Each compressed file is tagged with its list position, which becomes its upload
                 // name and keeps the first-and-rest split of getFixGamePic and getFixRepairPic.
                 new BitmapUtil().compressImage(imageBeanList, new BitmapUtil.CompressCallBack() {
                     @Override
                     public void success(List<String> listLocalSmallFile) {
                         List<WaitUpLoadBean> listLocalSmallFileBean = new ArrayList<>();
                         int size = listLocalSmallFile.size();
                         for (int i = 0; i < size; i++) {
                             String localSmallPath = listLocalSmallFile.get(i);
                             listLocalSmallFileBean.add(new WaitUpLoadBean(localSmallPath, i));
                         }
                         uploadPushRecord(listLocalSmallFileBean, pushGameId,isFirstPic,isClickedOrConfirmed);
                     }
                 });
            }
        });
    }

    public void addPushFixRecord(long gameId){
        pushFix(false,gameId,false);
    }

    /**
     * Starts one upload per bean not yet marked uploaded; both callbacks mark the bean as
     * attempted and run the completion check, but only success fills urlHttp. With an empty list
     * no upload starts and no completion check runs.
     */
    private void uploadPushRecord(List<WaitUpLoadBean> listLocalSmallFile,Long gameId,boolean isFirstPic,boolean isClickedOrConfirmed) {
        for (WaitUpLoadBean imageBean : listLocalSmallFile) {
            if (!imageBean.upload) {
                mOSSUploadUtils.uploadVideo(imageBean.urlLocal, String.valueOf(imageBean.index), new OSSUploadUtils.UploadCallBack() {
                    @Override
                    public void uploadSuccess(String httpUrl) {
                        imageBean.urlHttp = httpUrl;
                        imageBean.upload = true;
                        checkUploadComplete(listLocalSmallFile,gameId,isFirstPic,isClickedOrConfirmed);
                    }

                    @Override
                    public void uploadFailed() {
                        imageBean.upload = true;
                        checkUploadComplete(listLocalSmallFile,gameId,isFirstPic,isClickedOrConfirmed);
                    }
                });
            }
        }
    }

    /**
     * Acts only once every bean has been attempted. Example with 3 beans where one failed:
     * countUpload 3, countSuccess 2, so the failed bean is reset and uploaded again while the
     * other two are skipped.
     */
    private void checkUploadComplete(List<WaitUpLoadBean> listLocalSmallFile,Long gameId,boolean isFirstPic,boolean isClickedOrConfirmed) {
        int countUpload = 0;
        int countSuccess = 0;
        for (WaitUpLoadBean bean : listLocalSmallFile) {
            if (bean.upload) {
                countUpload++;
            }
            if (!TextUtils.isEmpty(bean.urlHttp)) {
                countSuccess++;
            }
        }

        if (countUpload == listLocalSmallFile.size()) {
            if (countSuccess != countUpload) {
                //全部上传完成，成功的小于总数。说明有上传失败的
                for (WaitUpLoadBean bean : listLocalSmallFile) {
                    if (TextUtils.isEmpty(bean.urlHttp)) {
                        bean.upload = false;
                    }
                }
                uploadPushRecord(listLocalSmallFile,gameId,isFirstPic,isClickedOrConfirmed);
            } else {
                //上传完成，成功的等于总数。说明没有上传失败的
                if (isFirstPic){
                    // First-picture mode has a single bean, sent as firstGamePic.
                    sendFixGameOverOrFirstPic(listLocalSmallFile.get(0).urlHttp,false,gameId);
                }else{
                    // No game id means a repair call with every url; a game id means a game-over
                    // update with the first url.
                    if (gameId == null){
                        mContext.hideProgressDialog();
                        sendCallFixMessage(listLocalSmallFile,isClickedOrConfirmed);
                    }else{
                        sendFixGameOverOrFirstPic(listLocalSmallFile.get(0).urlHttp,true,gameId);
                    }
                }
            }
        }
    }

    /**
     * urlHttp拼接
     */
    private String getFixGamePic(List<WaitUpLoadBean> str) {
        // Joins urls from index 1 onward with BARRAGE_SPLITE_REGEX, because index 0 is sent
        // separately as pic. Example: [u0, u1, u2] gives u1 + separator + u2; a single bean gives
        // an empty string.
        StringBuilder sb = new StringBuilder();
        int size = str.size();
        for (int i = 1; i < size; i++) {
            sb.append(str.get(i).urlHttp);
            if (i != size - 1) {
                sb.append(Constans.BARRAGE_SPLITE_REGEX);
            }
        }
        return sb.toString();
    }

    private String getFixRepairPic(List<WaitUpLoadBean> str) {
        // First uploaded url, sent as pic while the rest go as gamePic.
        return str.get(0).urlHttp;
    }

    /**
     * Posts the picture to pushCoinRepairUpdate; pushCoinId is the given game id when present,
     * else the activity's current game, and the response is ignored.
     */
    private void sendFixGameOverOrFirstPic(String url_http,boolean isGameOver,Long gameId) {
        //人游戏中才会上传，或者游戏结束才上传
        if (!mContext.isSelfGaming() && !isGameOver){
            return;
        }

        // Insertion order of the parameters is kept before ApiConfig.getParamMap, whose result
        // replaces the map.
        Map<String, String> params = new LinkedHashMap<>();

        params.put("userId", UserUtils.getUserId(mContext));
        params.put("pushCoinId", String.valueOf(gameId == null ? mContext.mGameId : gameId.longValue()));
        params.put("type", String.valueOf(mContext.mRoomType));
        params.put("roomId", String.valueOf(mContext.mRoomId));
        // Game-over sends gameOverPic; otherwise the current game id goes with the picture as
        // firstGameId and firstGamePic.
        if (isGameOver){
            params.put("gameOverPic",url_http);
        }else{
            params.put("firstGameId", String.valueOf(mContext.mGameId));
            params.put("firstGamePic", url_http);
        }

        params = ApiConfig.getParamMap(mContext, params);
        HttpFactory.getHttpApi().pushCoinRepairUpdate(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {

                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        super.onFailed(errorMsg);
                    }
                });
    }

    private void setInFix(){
        // Makes inFix true until showInFix(false) or setRepairStatus(0) clears it.
        mSelfCallFix = true;
    }
    /**
     * Sends the repair call. On success it enters state 2 and marks the call self-made; only
     * clicked or confirmed calls go on to show the wait toast, start the fix animation and stop
     * auto pushing.
     */
    private void sendCallFixMessage(List<WaitUpLoadBean> listLocalSmallFile,boolean isClickedOrConfirmed) {
        Map<String, String> params = new LinkedHashMap<>();

        params.put("userId", UserUtils.getUserId(mContext));
        params.put("pushCoinId", String.valueOf(mContext.mGameId));
        params.put("type", String.valueOf(mContext.mRoomType));
        params.put("gamePic", getFixGamePic(listLocalSmallFile));
        params.put("pic", getFixRepairPic(listLocalSmallFile));

        params = ApiConfig.getParamMap(mContext, params);
        HttpFactory.getHttpApi().pushCoinRepair(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        mContext.hideProgressDialog();
                        isPushFixTimeOut = false;
                        setInFix();
                        fixTag = 2;
                        if (isClickedOrConfirmed){
                            //说明是手动点击和弹框操作
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // data is the total wait in seconds; the toast shows it minus the
                                // game time limit. Example: 180 and 60 give a 120-second toast
                                // while the countdown starts from 180. If data is missing or not a
                                // number, the catch skips every UI step below.
                                int fixWaitTime = jsonObject.getInt("data");
                                mFixTime = fixWaitTime - mContext.mGameTimeLimitFinal;
                                toastPushFixAndWait(mFixTime);
                                mAutoInError = false;
                                showMachineInfixAnim(fixWaitTime);

                                // Marks the push-fix state on both the operation layout and the
                                // activity, and turns auto pushing off.
                                mContext.getOperationPushLayout().setPushFix(true);
                                mContext.isPushFix = true;
                                mContext.getOperationPushLayout().setAutoPushState(false,1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        super.onFailed(errorMsg);
                        mContext.hideProgressDialog();
                        // A failed clicked call puts the fix button back to its normal image so
                        // the user can try again.
                        if (isClickedOrConfirmed){
                            showMachineCallFix();
                        }
                    }
                });
    }

    private void toastMachineInError(int time) {
        mPushFixToastUtils.toast(time,R.string.push_fix_in_error_toast_main,mContext.getString(R.string.push_fix_in_fix_toast_sub), mContext.getString(R.string.push_fix_in_fix_toast_tip));
    }

    /**
     * A non-positive wait becomes 60 seconds; e.g. a wait of 50 with a time limit of 60 gives -10,
     * so 60 is shown.
     */
    private void toastPushFixAndWait(int time){
        if (time <= 0){
            time = 60;
        }
        mPushFixToastUtils.toast(time,R.string.push_fix_in_fix_toast_main,mContext.getString(R.string.push_fix_in_fix_toast_sub), mContext.getString(R.string.push_fix_in_fix_toast_main_tip));
    }

    private void toastPushFixFixerComing(){
        mPushFixToastUtils.toast(60,R.string.push_fix_in_fix_click_fix,mContext.getString(R.string.push_fix_in_fix_toast_sub), mContext.getString(R.string.push_fix_in_fix_toast_coming_tip));
    }

    private void toastPushFixComplete(){
        // Three-second completion toast with no tip line.
        mPushFixToastUtils.toast(3,R.string.push_fix_in_fix_toast_complete,mContext.getString(R.string.push_fix_in_fix_toast_sub), "",false);
    }

    public void toastPushFixTimeOut(boolean isFixClicked){
        if (!isFixClicked){
            isPushFixTimeOut = true;
        }
        // Clicked timeouts show for 3 seconds, others for 10, and the text depends on fun-play
        // mode.
        mPushFixToastUtils.toast(isFixClicked ? 3 : 10,mContext.isFunPlaying ? R.string.push_fix_time_out_fun_playing : R.string.push_fix_time_out_main,mContext.getString(R.string.push_fix_in_fix_toast_sub), "",false);
    }

    public void showInFix(boolean isInFix) {
        showInFix(isInFix,false);
    }

    /**
     * true shows the repair display only when canShowFix holds: the repairer-coming state if set,
     * else the call animation and wait toast. false ends repair: it resets the wait, stops the
     * activity countdown under the stated conditions, clears the self-called and auto-error flags,
     * resets the button and ends the toast.
     */
    public void showInFix(boolean isInFix,boolean isForceRecordPushGame) {
        if (isInFix){
            if (canShowFix()){
                if (isFixComing()) {
                    showFixerComing();
                } else {
                    showMachineInfixAnim(mFixTime);
                    toastPushFixAndWait(mFixTime);
                }
            }
        }else{
            mFixTime = 0;
            if (mSelfCallFix){
                if (GrabDollDetailActivity.isSelfGaming && !isFixComing() && mContext.hasWhatPushFixWaitMessage()){
                    mContext.setTimeCount(false,-1);
                }
                mSelfCallFix = false;
                if (isForceRecordPushGame){
                    // After one second, if the activity is still running, the next snapshot is
                    // marked for first-picture upload and recording restarts while the user is
                    // playing.
                    postDelayed(() -> {
                        if (ActivityUtils.checkNoFinish(mContext)){
                            mContext.mShouldUploadFirstPic = true;
                            if (GrabDollDetailActivity.isSelfGaming){
                                startRecordPushGame();
                            }
                        }
                    },1000);
                }
            }
            mAutoInError = false;
            // A forced call hides the fix button even when canShowFix holds.
            checkShowCallFix(isForceRecordPushGame);
            showMachineCallFix();

            if (mPushFixToastUtils != null){
                mPushFixToastUtils.gameOver();
            }
        }
    }

    private boolean checkShowCallFix() {
        return checkShowCallFix(false);
    }

    /**
     * Visibility follows canShowFix unless forced hidden; returns whether the button is now shown.
     */
    private boolean checkShowCallFix(boolean isForceHide) {
        boolean show = canShowFix() && !isForceHide;
        iv_push_fix.setVisibility(show ? VISIBLE : GONE);
        return show;
    }

    private boolean canShowFix(){
        // The fix button applies only while the current user plays in a type-5 room and the repair
        // status is not 2.
        return mRepairStatus != 2 && GrabDollDetailActivity.isSelfGaming && mContext.mRoomType == 5;
    }

    public void showFixerComing() {
        // Requires the fix button to be visible, the user to be playing and the activity to be in
        // push-fix state; otherwise nothing changes.
        if (iv_push_fix.getVisibility() == VISIBLE && GrabDollDetailActivity.isSelfGaming && mContext.isPushFix) {
            iv_push_fix.setTag(1);
            fixTag = TYPE_FIX_REPAIRING;
            toastPushFixFixerComing();
            iv_push_fix.setImageResource(mContext.roomLevel >= 2 ? R.drawable.push_fix_gif_in_fix_mid : R.drawable.push_fix_gif_in_fix);
        }
    }

    /**
     * Back to the idle call-fix icon: clears both tags and pauses a running GIF before swapping in
     * the static image.
     */
    private void showMachineCallFix() {
        iv_push_fix.setTag(null);
        fixTag = 0;
        Drawable drawable = iv_push_fix.getDrawable();
        if (drawable != null && drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            gifDrawable.pause();
        }
        iv_push_fix.setImageResource(mContext.roomLevel >= 2 ? R.drawable.push_fix_mid : R.drawable.push_fix);
    }

    public void showMachineInError(int countTime) {
        // Runs only while the user plays and no repair is active, so repeated error reports during
        // a repair are ignored.
        if (GrabDollDetailActivity.isSelfGaming && !inFix()){
            CountdownDlgUtils.showMachineErrorDialog(mContext,5)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // After the error dialog closes, the toast counts the error time minus
                            // the game time limit.
                            toastMachineInError(countTime - mContext.mGameTimeLimitFinal);
                        }
                    });

            // Enters state 2 as a self-made automatic repair, with the error countdown as the wait
            // time.
            if (canShowFix()){
                fixTag = 2;
                mAutoInError = true;
                setInFix();
                mFixTime = countTime;
                showMachineInfixAnim(countTime);
            }

            // One second later, recording stops and an automatic repair call is sent; with false,
            // success does not toast again or restart the animation.
            postDelayed(() -> {
                if (ActivityUtils.checkNoFinish(mContext)) {
                    stopRecordPushGame();
                    pushFix(false);
                }
            }, 1000);
        }
    }

    @Override
    public void chatBarrage(String danmu) {
        // Needs more than four fields: fields 0, 1 and 3 pass as text, fields 2 and 4 as numbers.
        String[] splitData = spliteChatDanmu(danmu);
        if (splitData != null && splitData.length > 4){
            chatDanmu(splitData[0],splitData[1],splitData[3],0, NumberUtils.getIntValue(splitData[2]),NumberUtils.getIntValue(splitData[4]));

            // Counts hidden messages for the badge; e.g. after 120 hidden messages it shows 99.
            if (mContext.roomLevel >= 2 && isHideDanmu){
                hideDanmuCount ++;
                tv_speak_num.setVisibility(VISIBLE);
                tv_speak_num.setText(String.valueOf(Math.min(99,hideDanmuCount)));
            }
        }
    }

    private void showMachineInfixAnim(int fixWaitTime) {
        // Enters state 2, starts the activity's countdown from fixWaitTime and forces the fix
        // button visible with the call animation.
        fixTag = 2;
        mContext.setTimeCount(true,fixWaitTime);
        if (iv_push_fix.getVisibility() != VISIBLE){
            iv_push_fix.setVisibility(VISIBLE);
        }
        iv_push_fix.setImageResource(mContext.roomLevel >= 2 ? R.drawable.push_fix_gif_call_fixed_mid : R.drawable.push_fix_gif_call_fixed);
    }

    public void setRepairStatus(){
        setRepairStatus(mRepairStatus);
    }

    public void setRepairStatus(int status) {
        // Status 2 is checked first so it hides the button even when a repair is active; status 1
        // counts as in repair through inFix.
        mRepairStatus = status;
        if (mRepairStatus == 0){
            mSelfCallFix = false;
            mAutoInError = false;
        }
        if (mRepairStatus == 2) {
            iv_push_fix.setVisibility(GONE);
        } else if (inFix() && canShowFix()) {
            showInFix(true);
        } else if (mRepairStatus == 0 && canShowFix()) {
            showInFix(false);
        }
    }

    public void setShowAutoCoin(boolean showAutoCoin) {
        this.showAutoCoin = showAutoCoin;
        // Only hides; the button is shown again in startGame when allowed.
        if (!showAutoCoin || mContext.isPushChallenge){
            iv_auto_coin.setVisibility(GONE);
        }
    }

    public void setShowAutoCoin() {
        setShowAutoCoin(showAutoCoin);
    }

    public void setShowFunPlaying(boolean showFunPlaying){
        this.showFunPlaying = showFunPlaying;
        // Hidden in a push challenge or while CommUtils.pushChallengeState is 1, whatever the flag
        // says.
        iv_fun_playing.setVisibility(mContext.isPushChallenge ||  CommUtils.pushChallengeState == 1 ? GONE : showFunPlaying ? VISIBLE : GONE);
    }

    public void setShowFunPlaying(){
        setShowFunPlaying(showFunPlaying);
    }

    @Override
    public void setShowInRoomMsg(boolean isShowInRoomMsg) {
        // The parent toggles isHideDanmu; when messages are visible again the badge and its count
        // are reset, and the new hidden state is posted on the EventBus.
        super.setShowInRoomMsg(isShowInRoomMsg);
        if (!isHideDanmu){
            tv_speak_num.setVisibility(GONE);
            hideDanmuCount = 0;
        }
        EventBus.getDefault().post(new PushPrizePoolEvent(isHideDanmu));
    }

    @Override
    public void onHideSpeakClick() {

        // Hidden messages are revealed here only in level-2-or-higher rooms when the user is not
        // playing; the chat content dialog always opens.
        if (mContext.roomLevel >= 2 && isHideDanmu && !GrabDollDetailActivity.isSelfGaming){
            setShowInRoomMsg(true);
        }
        showChatContentDialog(mContext.mRoomId,mContext.mRoomType,mContext.mMac);
    }

    /**
     * Field initializers run before the constructor body, so this listener exists when initView
     * attaches it.
     */
    OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            if (view.getId() == R.id.iv_record){
                boolean isPush = mContext.mRoomType == 5;
                DollDialogUtils.showGameRecordDlg(mContext, mContext.getString(isPush ? R.string.room_game_record_push :R.string.room_game_record_grab),mContext.mRoomId,isPush);
                if (isPush){
                    BuriedPointUtils.dozer_record();
                }else{
                    BuriedPointUtils.claw_record();
                }
            } else if (view.getId() == R.id.iv_push_des){
                DollDialogUtils.showPushCoinRuleDialog(mContext,mContext.roomLevel);
                BuriedPointUtils.dozer_mathod();
            } else if (view.getId() == R.id.iv_push_fix){
                UMStatisticsHelper.onEvent(mContext,"pushcoins_feedback");
                // In state 2 a click only repeats the timeout toast when one has fired; with the
                // repairer coming it does nothing.
                if (fixTag == TYPE_FIX_REPAIRING){
                    //维修师傅正在赶来
                }else if(fixTag == 2){
                    //设备自动报错后点击维修
                    if (isPushFixTimeOut()){
                        toastPushFixTimeOut(true);
                    }
                }else{
                    // With no call active, a confirmation dialog comes first, and pushFix(true)
                    // runs only on confirm.
                    pushFixDlg = ComDlgUtils.showPushFixDlg(mContext, new Runnable() {
                        @Override
                        public void run() {
                            pushFix(true);
                        }
                    });
                }
            } else if (view.getId() == R.id.img_collect_coin){
                // Uses 3 for non-push rooms and 2 for push rooms.
                CollectionCoinParamsBean collectionCoinParamsBean = new CollectionCoinParamsBean(mContext.mRoomType != 5 ? 3 : 2);
                collectionCoinParamsBean.showInCenter = true;
                collectionCoinParamsBean.showDialog = true;
                collectionCoinParamsBean.showLoading = true;
                collectionCoinParamsBean.iBaseView = mContext;
                collectionCoinParamsBean.viewGif = mViewCollectCoin;
                collectionCoinParamsBean.clickGoCallBack = new Runnable() {
                    @Override
                    public void run() {
                        mContext.showRoomRechargeDlg(false,mContext.getString(R.string.room_recharge_exchange),5 == mContext.mRoomType ? "recharge_sourcePage_dozerbalance" : "recharge_sourcePage_clawbalance",false);
                    }
                };
                CollectCoinDialogUtils.getShowCollectCoinDialogInfo(mContext,collectionCoinParamsBean);
            } else if (view.getId() == R.id.tv_speak_num){
                setShowInRoomMsg(true);
            } else if (view.getId() == R.id.iv_auto_coin){
                // Only while the user plays and no repair is active. A running auto push is
                // stopped and logged before the dialog opens, and the coin count comes from
                // fun-play coins or the account amount.
                if (GrabDollDetailActivity.isSelfGaming && !mContext.isPushFix){
                    UMStatisticsHelper.onEvent(mContext,"auto_push");
                    if (mContext.isAutoCoin){
                        mContext.isAutoCoin = false;
                        mContext.setAutoPushCount(0,0);
                        mContext.getOperationPushLayout().pushAutoCoinLog();
                    }
                    int leftCoinCount = mContext.isFunPlaying ? mContext.funPlayingCoin  : UserUtils.getUserAmount(mContext);
                    autoCoinDlg = PushCoinDlgUtils.showAutoCoinDlg(mContext, mContext.mRoomAmount, leftCoinCount, mContext.mCountDown, new DialogUtils.DialogNoticeCallbackWithView() {
                        @Override
                        public void positive(Dialog dialog, View contentView) {
                            // Each guard returns and leaves auto push off: a reward in progress
                            // outside fun play, a sent deplane message, an unusable connection, or
                            // no tag on the dialog content.
                            if (mContext.isPushRewarding && !mContext.isFunPlaying) {
                                Toaster.toast(R.string.push_auto_reward_tip);
                                return;
                            }

                            if (mContext.hasSendDeplaneMsg){
                                return;
                            }

                            boolean enable = CoreOptionUtil.getInstance(mContext).isClientEnable();//当前通道是否可用
                            if (!enable) {
                                Toaster.toast(mContext.getString(R.string.net_server_broken));
                                return;
                            }

                            if (contentView == null || contentView.getTag() == null){
                                return;
                            }
                            String data = contentView.getTag().toString();
                            if (TextUtils.isEmpty(data)){
                                return;
                            }
                            // The tag is split on commas into interval and times; e.g. "3,20" sets
                            // interval 3 and times 20.
                            String[] split = data.split(",");
                            int interval = NumberUtils.getIntValue(split[0]);
                            int times = NumberUtils.getIntValue(split[1]);
                            mContext.isAutoCoin = true;
                            mContext.setAutoPushCount(interval, times);
                        }

                        @Override
                        public void negative(Dialog dialog, View contentView) {

                        }
                    });
                }
            } else if (view.getId() == R.id.iv_fun_playing){
                // Fun play cannot be opened while the activity reports a repair.
                if (mContext.inFix()) {
                    Toaster.toast(R.string.push_fix_in_fix_fun_playing_tip);
                    return;
                }
                mContext.mOperationPushLayout.showFunRechargeDlg();
                UMStatisticsHelper.onEvent(mContext,mContext.isFunPlaying ? "dozer_allplay_icon1" : "dozer_allplay_icon0");
            }
        }
    };

    /**
     * Queue of banner messages, each prefixed with a type tag; the head is the one playing or
     * about to play and is removed when its animation ends.
     */
    public List<String> mCatchUserNames = new ArrayList<>();
    /**
     * Set when this user's own repair call or an automatic error repair is active; part of inFix.
     */
    public boolean mSelfCallFix = false;

    public boolean mAutoInError = false;

    /**
     * Messages without the separator are dropped. A new entry plays at once only if no banner is
     * running; otherwise it waits in the queue.
     */
    public void catchSuccessBarrage(String danmu) {
        if (TextUtils.isEmpty(danmu) || !danmu.contains(Constans.BARRAGE_SPLITE_REGEX)){
            return;
        }
        mCatchUserNames.add("TAG_CATCH_DOLL"+danmu);
        catchDollAnim(mCatchUserNames.get(0));
    }

    public void pushRewardBarrage(String danmu) {
        // Only messages accepted by CommDollViewUtils.isPushJpReward are queued.
        if (!CommDollViewUtils.isPushJpReward(danmu)){
            return;
        }
        mCatchUserNames.add("TAG_PUSH_JP_PRIZE"+danmu);
        catchDollAnim(mCatchUserNames.get(0));
    }

    /**
     * 推币奖池中奖消息
     */
    public void pushPoolRewardMsg(String danmu) {
        // Queued without any content check.
        mCatchUserNames.add("TAG_PUSH_POOL_PRIZE"+danmu);
        catchDollAnim(mCatchUserNames.get(0));
    }

    /**
     * Lets one banner play at a time.
     */
    boolean isCatchAnim;
    public void catchDollAnim(String danmu){
        // Until the video completes, entries stay queued and start on a later call.
        if (!mContext.isVideoComplete || isCatchAnim){
            return;
        }

        View catchView = CommDollViewUtils.getCatchDollAnim(mContext,danmu);
        if (catchView == null){
            // A message with no view would block the queue, so the head is dropped here and the
            // next one starts.
            if (!mCatchUserNames.isEmpty()){
                mCatchUserNames.remove(0);
            }
            if (!mCatchUserNames.isEmpty()){
                catchDollAnim(mCatchUserNames.get(0));
            }
            return;
        }
        // The flag is set before the view is added, so calls made during the animation only queue.
        isCatchAnim = true;
        mRlCatchAnim.addView(catchView);

        // Slides in from the right edge in 1s, holds for 3s, then slides out left in 3s, so each
        // banner occupies about 7 seconds.
        ObjectAnimator animation = ObjectAnimator.ofFloat(catchView, View.TRANSLATION_X, SystemUtil.getScreenWidth(mContext), 0);
        animation.setDuration(1000);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mRlCatchAnim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator animation1 = ObjectAnimator.ofFloat(catchView, View.TRANSLATION_X, 0, -SystemUtil.getScreenWidth(mContext));
                        animation1.setDuration(3000);
                        animation1.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                ActivityUtils.safeRemoveViewInAnim(catchView,mRlCatchAnim);

                                // The flag is cleared before starting the next entry so that call
                                // is not turned away.
                                isCatchAnim = false;
                                if (!mCatchUserNames.isEmpty()){
                                    mCatchUserNames.remove(0);
                                }
                                if (!mCatchUserNames.isEmpty()){
                                    catchDollAnim(mCatchUserNames.get(0));
                                }
                            }
                        });
                        animation1.start();
                    }
                }, 3000);
            }
        });
        animation.start();
    }

    public void operationBarrage(String danmu) {
        // Push rooms and other rooms use different start texts; both use tag "0".
        if(5 == mContext.mRoomType){
            optionDanmu(mContext.getString(R.string.danmu_start_push,danmu), "0");
        }else {
            optionDanmu(mContext.getString(R.string.danmu_start_grab,danmu), "0");
        }

    }

    public void catchFailedBarrage(String danmu) {
        // Failed-catch messages use tag "2".
        optionDanmu(mContext.getString(R.string.danmu_start_grab_failed,danmu), "2");
    }


    public void optionDanmu(String text,String tag) {
        // Tag "12" messages are dropped while comments are hidden; all other tags are always
        // added.
        if (TextUtils.equals("12",tag)){
            if (!isHideDanmu){
                mDanmuControl.addDanmu(new Danmu(tag,text));
            }
        }else{
            mDanmuControl.addDanmu(new Danmu(tag, text));
        }
    }

    public void startPlayingStatus() {
        // When a game starts during a repair that this view can show, the repair display is
        // restored.
        if (checkShowCallFix() && inFix()){
            showInFix(true);
        }

        mViewCollectCoin.setVisibility(GONE);
        GifUtils.processGameStartCollectionCoin(mViewCollectCoin);

        // Push rooms start taking snapshots every 10 seconds for later repair uploads.
        if (mContext.mRoomType == 5){
            startRecordPushGame();
        }
    }

    public void setTimeCount(int time) {
        // Keeps the countdown in the auto-coin dialog in step with the game timer.
        DialogUtils.updateDlgTime(autoCoinDlg,time);
    }

    @Override
    public void gameOver() {
        // All cleanup applies only to push rooms.
        if (mContext.mRoomType == 5){
            iv_push_fix.setVisibility(GONE);
            iv_auto_coin.setVisibility(GONE);
            isPushFixTimeOut = false;
            stopRecordPushGame();

            if (pushFixDlg != null && pushFixDlg.isShowing()){
                pushFixDlg.dismiss();
            }

            if (autoCoinDlg != null && autoCoinDlg.isShowing()){
                autoCoinDlg.dismiss();
            }

            iv_fun_playing.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.fun_playing));
            // The float returns only if its tag is "show" and the user is not in apply state.
            if ("show".equals(img_daily_recharge_floating.getTag().toString()) && !UserUtils.isInApply(mContext)) {
                img_daily_recharge_floating.setVisibility(VISIBLE);
            }

            if (mPushFixToastUtils != null){
                mPushFixToastUtils.gameOver();
            }
        }
    }

    private void stopRecordPushGame(){
        // The reference is kept, so startRecordPushGame may unsubscribe it again, which has no
        // further effect.
        if (mSubscriptionRecordPush != null){
            mSubscriptionRecordPush.unsubscribe();
        }
    }

    private void startRecordPushGame(){
        if (mSubscriptionRecordPush != null){
            mSubscriptionRecordPush.unsubscribe();
        }
        // Old snapshots are deleted before the new timer starts, so later uploads only see this
        // game's images.
        RecordUtils.deleteAllRecordPushImgs();
        // The first tick fires at once, then every 10 seconds on the computation scheduler, each
        // asking the activity for a snapshot with the tick count.
        mSubscriptionRecordPush = Observable.interval(0,10,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mContext.recordPushGame(aLong, new BasePlayerLayout.GetCurrentSnapShotCallBack() {
                            @Override
                            public void getCurrentSnapShot() {
                                //第一次
                                if (mContext.mShouldUploadFirstPic){
                                    mContext.mShouldUploadFirstPic = false;
                                    //上传第一张照片
                                    pushFix(false,null,true);
                                }
                            }
                        });
                    }
                });
    }

    public void processGameOverCollectionCoin() {
        GifUtils.processGameOverCollectionCoin(mViewCollectCoin);
    }

    @Override
    public void onDestroy() {
        // Stops the danmaku view and the snapshot timer before the parent cleans up.
        mDanmuControl.destroy();
        stopRecordPushGame();
        super.onDestroy();
    }

    public boolean inFix() {
        // In repair when the outside status is 1 or this user's own or automatic repair call is
        // active.
        return mRepairStatus == 1 || mSelfCallFix;
    }

    public boolean isPushFixTimeOut() {
        return isPushFixTimeOut;
    }

    public void onVIPLevelChangeEvent() {
        // Rechecks whether the collect-coin button should show.
        GifUtils.checkShowCollectionCoin(mViewCollectCoin);
    }

    public void setFixTime(int fixTime) {
        // Read by showInFix(true) when it starts the wait animation and toast.
        mFixTime = fixTime;
    }
}

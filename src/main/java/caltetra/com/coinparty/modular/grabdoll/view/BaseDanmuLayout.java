/*
 * Builds a game room's chat overlay: a message list, sending the user's own messages through
 * CoreOptionUtil by room type, and entry banners for users whose join event carries a show flag.
 * Live chat strings and HTTP history are both parsed by spliteChatDanmu into DanmuContentBean
 * entries, appended to mDanmuContentList, pushed whole to the adapter, then scrolled to the end.
 * Join events go into two queues, bigLevelNames for levels above 5 and highLevelNames otherwise.
 * Each queue plays one banner at a time, guarded by isBigLevelAnim or isHighLevelAnim; when a
 * banner ends, its queue drops the head and starts the next. initListener reads gameRoomType to
 * decide which views to bind, and subclasses supply onHideSpeakClick.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.room.RoomAnimBean;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.InputUtils;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ValidatorUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.download.AppStartDownloadUtils;
import caltetra.com.coinparty.modular.grabdoll.adapter.RoomMessageAdapter;
import caltetra.com.coinparty.modular.grabdoll.bean.DanmuContentBean;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.grabdoll.entity.LastDanmuEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.ui.ForbidemActivity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.GameAppUtils;

import okhttp3.ResponseBody;

public abstract class BaseDanmuLayout extends FrameLayout {
    /**
     * Room id and type are stored by videoComplete. The type picks the send method, the history
     * endpoint, the join-event field layout and how much UI is bound; values 3, 5, 6, 8, 9 and 10
     * are tested.
     */
    protected int gameRoomId;
    protected int gameRoomType;
    /**
     * The constructor casts the context, so this view can only be inflated inside a BaseActivity,
     * otherwise a ClassCastException is thrown.
     */
    protected BaseActivity baseActivity;
    protected RecyclerView mDanmuRecyclerView;
    protected Dialog mEditDanmuContentDialog;
    /**
     * The adapter gets the whole mDanmuContentList on every change instead of single inserts, so
     * the list and the adapter must be changed together, as clearDanmuSpeak does.
     */
    protected RoomMessageAdapter mDanmuAdapter = new RoomMessageAdapter();
    protected List<DanmuContentBean> mDanmuContentList = new ArrayList<>();
    protected CommonShapeTextView tv_hide_danmu, tv_game_comment;
    /**
     * Flipped by setShowInRoomMsg. While true the message list is gone and onUserInRoomAnim drops
     * join events.
     */
    public boolean isHideDanmu;
    private TextView stv_high_level_tip, stv_big_level_tip;
    private View fl_big_level_in;
    private View iv_anim_user_lv7;
    private View user_room_high_anim, gif_lv10, gif_lv9, gif_lv8;
    private ImageView iv_user_level, iv_level_bg;
    private ImageView civ_user_header;
    private TextView tv_name;
    /**
     * Pending banners for levels above 5. Index 0 is the entry that is playing or next to play,
     * and it is removed when a banner slides out.
     */
    public List<RoomAnimBean> bigLevelNames = new ArrayList<>();
    /**
     * Pending banners for levels 0 to 5, handled like bigLevelNames but shown as a timed tip in
     * showHighLevelInRoom.
     */
    public List<RoomAnimBean> highLevelNames = new ArrayList<>();
    /**
     * True while a big banner is on screen. It makes startBigLevelAnim ignore new calls so banners
     * never overlap.
     */
    private boolean isBigLevelAnim;
    protected ImageView ivEffect;
    protected boolean isLandScape;
    private boolean isHighLevelAnim;
    /**
     * Only read in this class. While false, join events are queued but no banner starts.
     */
    protected boolean isVideoComplete;
    /**
     * Screen width in pixels, used as the distance that moves a banner fully off the left edge.
     */
    private int screenW;
    private ViewStub stub_high_anim;
    /**
     * Read in initListener from preferences with a default of true. It gates the full-screen
     * effect played by animView.
     */
    private boolean showAnim;//是否全局开启入场特效
    private RoomAnimView animView;
    /**
     * Looping shine animation for level 7 banners. It repeats forever, so it must be cancelled on
     * banner exit and in onDestroy.
     */
    private ObjectAnimator userLevelAnim;


    public BaseDanmuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseActivity = (BaseActivity) context;
    }

    /**
     * Binds child views and listeners, so it must run after the children exist. Room type 6 only
     * records the screen width. Type 9 also binds animView and the effect switch, then stops.
     * Every other type binds the list, tips, banners and buttons. Methods that touch these views
     * assume the full binding took place.
     */
    public void initListener() {
        screenW = SystemUtil.getScreenWidth(baseActivity);

        if (gameRoomType == 6) {
            return;
        }

        animView = findViewById(R.id.animView);
        showAnim = SPUtil.getBoolean(GameAppUtils.getInstance(),"KEY_SPECIAL_EFFECT",true);
        if (gameRoomType == 9){
            return;
        }

        mDanmuRecyclerView = (RecyclerView) findViewById(R.id.danmu_recyclerview);
        tv_hide_danmu = (CommonShapeTextView) findViewById(R.id.tv_hide_danmu);
        tv_game_comment = (CommonShapeTextView) findViewById(R.id.tv_game_comment);
        stv_high_level_tip = (TextView) findViewById(R.id.stv_high_level_tip);
        stv_big_level_tip = (TextView) findViewById(R.id.stv_big_level_tip);

        fl_big_level_in = findViewById(R.id.fl_big_level_in);
        iv_anim_user_lv7 = findViewById(R.id.iv_anim_user_lv7);

        stub_high_anim = (ViewStub) findViewById(R.id.stub_high_anim);
        ivEffect = findViewById(R.id.ivEffect);

        // A zero-length exit animation snaps the big banner to -screenW at once, so it starts
        // hidden off the left edge. This is why screenW is read first.
        exitAnim(fl_big_level_in, 0, null);
        mDanmuRecyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
        mDanmuRecyclerView.setAdapter(mDanmuAdapter);

        // If no sensitive-word text is stored yet, a download is started from the stored URL.
        // sendBarrage treats a still-empty list as a reason to keep messages local.
        String content = UserUtils.getSenstiveMsg(baseActivity);
        if (StringUtil.isEmpty(content)) {//下载敏感词汇
            AppStartDownloadUtils.startDownloadRoomWord(baseActivity, SPUtil.getString(baseActivity, "SP_USER_ROOM_SENSITIVE_URL"),
                    "senstive_url", "senstive_msg");
        }

        tv_hide_danmu.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                UMStatisticsHelper.onEvent(baseActivity,"comments_close");
                // Passing true toggles only the list and arrow icon, and leaves the hide and
                // comment buttons' visibility unchanged.
                setShowInRoomMsg(true);
            }
        });

        tv_game_comment.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {

                UMStatisticsHelper.onEvent(baseActivity,"comments_go");
                // A commentSwitch of 1 blocks speaking. The user only gets a toast and the
                // subclass hook is not called.
                if (CommUtils.commentSwitch == 1) {
                    Toaster.toast(R.string.room_message_cant_speak_tip);
                } else {
                    onHideSpeakClick();
                }
            }
        });

        // The tag records the current effect size mode, "big" or "small". Each click flips it,
        // shows a toast, swaps the icon, then relays out animView from the new tag.
        ivEffect.setTag("big");
        ivEffect.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {

                if ("big".equals(v.getTag().toString())){
                    ivEffect.setTag("small");
                    Toaster.toast(R.string.user_effect_room_small_toast);
                    ivEffect.setImageResource(R.drawable.user_effect_big);
                }else {
                    ivEffect.setTag("big");
                    Toaster.toast(R.string.user_effect_room_big_toast);
                    ivEffect.setImageResource(R.drawable.user_effect_small);
                }
                setLottieAnimView(true,UserUtils.getUserLevel(GameAppUtils.getInstance()));

            }
        });
    }

    /**
     * Stores the room id and type for later calls. It does not set isVideoComplete. animView is
     * only present after initListener bound it, hence the null check.
     */
    public void videoComplete(int gameRoomId, int gameRoomType) {
        this.gameRoomId = gameRoomId;
        this.gameRoomType = gameRoomType;
        RechargeSourceBean.getInstance().checkInRoom();
        if(animView != null){
            animView.setScaleType(ScaleType.FIT_CENTER);
        }
    }

    /**
     * Opens ForbidemActivity with the target user id only when the current user is an admin or a
     * depot keeper. Anyone else gets no response.
     */
    public static void forbidUser(BaseActivity act, String userId) {
        if (UserUtils.isAdmin(act) || UserUtils.isDepot(act)) {//仓库管理员或总管理禁言
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            act.skipAct(ForbidemActivity.class, bundle);
        }

    }

    /**
     * With isDirectory, the text in tag is ignored: a fixed "typeCode:12" payload goes out only
     * for room type 3 or magic mode, and other types send nothing. Otherwise the text is either
     * sent, or only echoed into the local list so that just this user sees it.
     */
    public void sendBarrage(int roomId, String tag, boolean isDirectory, int roomType,
                            String mac, boolean isMagicAppearance) {

        if (isDirectory) {

            if (roomType == 3 || isMagicAppearance) {

                CoreOptionUtil.getInstance(baseActivity).sendBarrage(roomId, "typeCode:12");
            }

        } else {
            // A muted user's text is added locally with type 0 and never sent, so they see their
            // own message.
            if (UserUtils.isForbidemMsg(baseActivity)) {//禁言只显示自己的
                chatDanmu(UserUtils.getNickName(baseActivity), tag, UserUtils.getUserId(baseActivity), 0, UserUtils.getUserLevel(baseActivity), 0);
                return;
            }

            if (UserUtils.isAdmin(baseActivity)) {//管理员直接发送弹幕
                // Admins skip the content checks. The text is passed through replaceIllegalWords
                // with the full-width colon, which is the separator spliteChatDanmu uses between
                // nickname and content.
                sendBarrageMsg(roomId, InputUtils.replaceIllegalWords(tag, "：", ""), roomType, mac, isMagicAppearance);
            } else {//普通玩家发送判断是否含有敏感词汇等逻辑

                // For other users, the message stays local if it has a disallowed character, has a
                // sensitive word, or the word list is still empty. For example, before the
                // download in initListener finishes, every such message is shown only to the
                // sender.
                boolean hasNotAllowChar = ValidatorUtil.checkHasNotAllowCharWithRecharge(tag);
                boolean hasSensitiveWord = InputUtils.checkSensitiveWords(baseActivity, tag, "senstive_msg");//敏感词汇

                String content = UserUtils.getSenstiveMsg(baseActivity);
                if (hasSensitiveWord || StringUtil.isEmpty(content) || hasNotAllowChar) {//敏感词汇手动发送自己也可看到

                    chatDanmu(UserUtils.getNickName(baseActivity), tag, UserUtils.getUserId(baseActivity), 0, UserUtils.getUserLevel(baseActivity), 0);
                } else {

                    sendBarrageMsg(roomId, InputUtils.replaceIllegalWords(tag, "：", ""), roomType, mac, isMagicAppearance);
                }

            }

        }

    }

    /**
     * Magic mode wins over room type and uses the egg channel. Otherwise types 3, 5, 8 and 10 each
     * use their own CoreOptionUtil call, and any other type sends nothing. Each payload is the
     * text followed by "typeCode:20".
     */
    private void sendBarrageMsg(int roomId, String tag, int roomType, String mac, boolean isMagicAppearance) {
        if (isMagicAppearance) {
            CoreOptionUtil.getInstance(baseActivity).sendEggBarrage(roomId, tag + "typeCode:20");
        } else {

            if (roomType == 3) {

                CoreOptionUtil.getInstance(baseActivity).sendBarrage(roomId, tag + "typeCode:20");

            } else if (roomType == 5) {

                CoreOptionUtil.getInstance(baseActivity).pushCoinSendBarrage(roomId, tag + "typeCode:20","");

            } else if (roomType == 8) {

                CoreOptionUtil.getInstance(baseActivity).sendMagicBallBarrage(roomId, tag + "typeCode:20");

            } else if (roomType == 10) {

                CoreOptionUtil.getInstance(baseActivity).sendCoinCowBarrage(roomId, tag + "typeCode:20");
            }
        }
    }

    /**
     * Parses one incoming chat string and adds it as type 0. The parsed array has userId at index
     * 3 and level at index 2, so the arguments are reordered to match chatDanmu.
     */
    public void chatBarrage(String data) {
        String[] s = spliteChatDanmu(data);
        if (s != null && s.length > 4) {//0-nickName:1-content:2-userLevel:3-userId:4-effectClosed
            chatDanmu(s[0], s[1], s[3], 0, NumberUtils.getIntValue(s[2]), NumberUtils.getIntValue(s[4]));
        }

    }

    /**
     * Appends one entry, re-feeds the adapter with the whole list and scrolls to the newest item.
     * It runs for both received and self-echoed messages.
     */
    public void chatDanmu(String nickName, String content, String userId, int type, int userLevel, int effectClosed) {
        DanmuContentBean danmuContentBean = new DanmuContentBean();
        danmuContentBean.nickName = nickName;
        danmuContentBean.content = content;
        danmuContentBean.userId = userId;
        danmuContentBean.type = type;
        danmuContentBean.level = userLevel;//用户等级
        danmuContentBean.effectClosed = effectClosed;//特效
        mDanmuContentList.add(danmuContentBean);
        mDanmuAdapter.setData(mDanmuContentList, true);
        scrollBottomDanmuList();
    }

    /**
     * The JSON stays unparsed in content. Type 7 sets it apart from chat entries, which use type
     * 0.
     */
    public void sendSystemMessageDanmu(String json) {
        DanmuContentBean danmuContentBean = new DanmuContentBean();
        danmuContentBean.content = json;
        danmuContentBean.type = 7;
        mDanmuContentList.add(danmuContentBean);
        mDanmuAdapter.setData(mDanmuContentList, true);
        scrollBottomDanmuList();
    }

    /**
     * 弹幕中解析REGEX
     */
    public String[] spliteChatDanmu(String content) {
        // Both the split regex and the full-width colon must be present, or the result is null.
        // The string is split on Constans.BARRAGE_SPLITE_REGEX into at least 4 pieces, and the
        // first piece is split on the colon. For example, "Tom：hi<sep>3<sep>1001<sep>0" gives
        // nickname Tom, content hi, level 3, userId 1001, effectClosed 0. Text after a second
        // colon in the first piece is lost, and pieces past the fourth are ignored.
        if (content.contains(Constans.BARRAGE_SPLITE_REGEX) && content.contains("：")) {

            String[] splitne = content.split(Constans.BARRAGE_SPLITE_REGEX);//正则分割弹幕数据
            if (splitne.length < 4) return null;
            String[] splite2 = splitne[0].split("：");
            if (splite2.length < 2) return null;

            final String[] newData = new String[5];//0-nickName:1-content:2-userLevel:3-userId:4-effectClosed
            newData[0] = splite2[0];
            newData[1] = splite2[1];
            newData[2] = splitne[1];
            newData[3] = splitne[2];
            newData[4] = splitne[3];
            return newData;
        }
        return null;
    }

    //弹幕编辑对话框
    public void showChatContentDialog(int roomId, int roomType, String mac) {
        List<String> data = new ArrayList<>();
        data.add("加油！");
        data.add("666666");
        data.add("放开它让我来");
        mEditDanmuContentDialog = ComDlgUtils.showSendDanmuDialog(baseActivity, data, new ComDlgUtils.SendCallback() {
            @Override
            public void sendDanmu(String content, EditText editText) {
                if (content.length() > 0) {
                    sendBarrage(roomId, content, false, roomType, mac, false);
                    KeyboardUtil.hideKeyboard(baseActivity, editText);
                    mEditDanmuContentDialog.dismiss();
                } else {
                    Toaster.toast("发送内容不能为空");
                }
            }
        });
    }

    //获取最近的弹幕
    public void getLastDanmu(int roomId, int roomType) {

        // Room types 10 and 8 fetch history from getRoomLastDanmu and all others from
        // getLastDanmu. Both responses go to resultDanmuList.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("roomId", roomId + "");
        map.put("roomType", roomType + "");
        Map<String, String> paramMap = ApiConfig.getParamMap(baseActivity, map);

        if (roomType == 10 || roomType == 8) {
            HttpFactory.getHttpApi().getRoomLastDanmu(paramMap)
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .subscribe(new BaseSubscriber<ResponseBody>() {
                        @Override
                        protected void onDone(String result) {

                            resultDanmuList(result);

                        }

                    });
        } else {
            HttpFactory.getHttpApi().getLastDanmu(paramMap)
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .subscribe(new BaseSubscriber<ResponseBody>() {
                        @Override
                        protected void onDone(String result) {

                            resultDanmuList(result);

                        }

                    });
        }
    }

    /**
     * Returns without change if the activity is finishing, since the response can arrive after the
     * screen closed. Items are read from the last index to the first, so the last server item is
     * appended first. Entries that fail to parse are skipped, and history is appended after any
     * existing messages rather than replacing them.
     */
    public void resultDanmuList(String result) {


        if (!ActivityUtils.checkNoFinish(baseActivity)) {
            return;
        }

        if (!StringUtil.isEmpty(result)) {
            Gson gson = new Gson();
            LastDanmuEntity entity = gson.fromJson(result, LastDanmuEntity.class);

            for (int i = entity.data.size() - 1; i >= 0; i--) {
                String[] strings = spliteChatDanmu(entity.data.get(i).message);
                if (strings != null && strings.length > 4) {
                    DanmuContentBean danmuContentBean = new DanmuContentBean();
                    danmuContentBean.nickName = strings[0];
                    danmuContentBean.content = strings[1];
                    danmuContentBean.userId = strings[3];
                    danmuContentBean.type = 0;
                    danmuContentBean.level = NumberUtils.getIntValue(strings[2]);
                    danmuContentBean.effectClosed = NumberUtils.getIntValue(strings[4]);
                    mDanmuContentList.add(danmuContentBean);
                }
            }

            mDanmuAdapter.setData(mDanmuContentList, true);
            scrollBottomDanmuList();
        }
    }

    /**
     * 滚动弹幕列表
     */
    protected void scrollBottomDanmuList() {
        // The scroll is posted so it runs after the adapter update is laid out. The activity is
        // checked again because the runnable runs later. The target comes from the adapter count
        // rather than the list size, and any exception is only printed.
        if (!ListUtils.isEmpty(mDanmuContentList)) {
            mDanmuRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (!ActivityUtils.checkNoFinish(baseActivity)) {
                        return;
                    }
                    try {
                        int size = mDanmuAdapter.getItemCount();
                        if (size > 0)
                            mDanmuRecyclerView.smoothScrollToPosition(size - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Empties both the backing list and the adapter so the next setData does not bring old entries
     * back.
     */
    public void clearDanmuSpeak() {
        mDanmuContentList.clear();
        if (mDanmuAdapter != null) mDanmuAdapter.clearData();
    }

    /**
     * Each call flips isHideDanmu. On reopening, pending standard join tips are discarded and the
     * tip is hidden, while bigLevelNames is kept. With false, the hide button becomes INVISIBLE,
     * keeping its space, and the comment button is updated. With true, both are left alone.
     */
    public void setShowInRoomMsg(boolean needCheckSpeeak) {
        isHideDanmu = !isHideDanmu;
        if (!isHideDanmu) {//弹幕开启的时候清空进场列表
            highLevelNames.clear();
            stv_high_level_tip.setVisibility(View.GONE);

        }
        tv_hide_danmu.setDrawable(0, isHideDanmu ? R.drawable.ic_up : R.drawable.ic_down);

        if (!needCheckSpeeak) {
            tv_hide_danmu.setVisibility(isHideDanmu ? View.INVISIBLE : VISIBLE);
            setCommentViewState();

        }

        mDanmuRecyclerView.setVisibility(isHideDanmu ? View.GONE : VISIBLE);

    }

    /**
     * The comment button is gone if commenting is switched off (commentSwitch 1) or the list is
     * hidden, and visible otherwise.
     */
    public void setCommentViewState() {
        tv_game_comment.setVisibility((CommUtils.commentSwitch == 1 || isHideDanmu) ? View.GONE : VISIBLE);
    }

    public abstract void onHideSpeakClick();

    public void gameOver() {
    }

    /**
     * Cancels the endless level 7 loop so it does not outlive the view. Subclasses overriding this
     * must call super.
     */
    @CallSuper
    public void onDestroy() {
        if (userLevelAnim != null) {
            userLevelAnim.cancel();
            userLevelAnim = null;
        }
    }

    /**
     * Splits a join event on the chat regex. Events are dropped if the list is hidden, the data is
     * empty, or there are fewer than 2 fields. Index 0 is the name, 1 the level, 2 the user id and
     * 4 the avatar; the show flag and effect level sit at positions that depend on room type.
     */
    public void onUserInRoomAnim(final String data) {

        if (isHideDanmu) {//收起不显示高等级进入房间的提示
            return;
        }

        if (StringUtil.isEmpty(data)) return;
        final String[] splite = data.split(Constans.BARRAGE_SPLITE_REGEX);
        if (splite.length < 2) {
            return;
        }

        int effectLevel = 0;
        boolean isShowInAnim = false;//是否显示进入动画

        // Room type 5 with at least 20 fields reads the flag at 18 and the effect at 19. Otherwise
        // 14 or more fields use 12 and 13, and type 3 with at least 15 fields takes the effect
        // from 14 instead. With fewer than 14 fields the flag stays false, so indexes 0 to 4 below
        // are always in range.
        if(splite.length>=20 && gameRoomType == 5) {
            isShowInAnim = NumberUtils.getIntValue(splite[18]) == 1;
            effectLevel = NumberUtils.getIntValue(splite[19]);
        }else if (splite.length >= 14) {
            isShowInAnim = NumberUtils.getIntValue(splite[12]) == 1;
            effectLevel = NumberUtils.getIntValue(splite[13]);

            if (splite.length >= 15 && gameRoomType==3){
                effectLevel = NumberUtils.getIntValue(splite[14]);
            }
        }

        if (isShowInAnim) {

            RoomAnimBean userBean = new RoomAnimBean();

            userBean.userEffectLevel = effectLevel;//特效id
            userBean.userName = splite[0];
            userBean.userId = splite[2];
            userBean.headerStr = splite[4];

            int userLevel = NumberUtils.getIntValue(splite[1]);
            userBean.userLevel = userLevel;

            // Levels above 5 go to the big queue and levels 0 to 5 to the standard queue, while
            // negative levels are ignored. Duplicates are skipped as judged by
            // RoomAnimBean.equals. If a banner is already playing, the start call returns at once
            // and the queue plays the entry later.
            if (userLevel > 5) {
                if (!bigLevelNames.contains(userBean)) {
                    bigLevelNames.add(userBean);
                }
                if (isVideoComplete) {
                    startBigLevelAnim(userBean);
                }

            } else if (userLevel >= 0) {

                if (!highLevelNames.contains(userBean)) {
                    highLevelNames.add(userBean);
                }
                if (isVideoComplete) {
                    showHighLevelInRoom(userBean);
                }
            }
        }

    }

    /**
     * The banner lasts 4000 ms by default. If effects are on and the effect level is supported,
     * the full-screen effect plays and the time is raised to animView's value for that level. Room
     * type 9 shows only that effect and clears the flag right away. Levels above 7 use the
     * inflated banner, which clears the flag when it exits.
     */
    protected void startBigLevelAnim(final RoomAnimBean userBean) {

        if (isBigLevelAnim) return;//正在播放时不再弹出

        if (userBean == null) return;
        isBigLevelAnim = true;
        int animTime = 4 * 1000;

        if (showAnim && RoomAnimView.isSupportNewYear(userBean.userEffectLevel)) {
            if (animView != null) {
                animTime = Math.max(animTime, animView.getAnimTime(userBean.userLevel));
                animView.startPlayUrl(userBean.userEffectLevel);
            }
        }

        if (gameRoomType == 9) {
            isBigLevelAnim = false;
            return;
        }

        if (userBean.userLevel > 7) {
            initHighUserAnim(userBean.userName, userBean.userLevel, userBean.headerStr);
            return;
        }

        stv_big_level_tip.setText(baseActivity.getString(R.string.room_high_user, UserUtils.getShowUserName(userBean.userName, 16)));
        stv_big_level_tip.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(baseActivity, UserUtils.getUserLogo(userBean.userLevel)), null, null, null);
        stv_big_level_tip.setBackground(ContextCompat.getDrawable(baseActivity, UserUtils.getUserHighLevelDrawable(userBean.userLevel)));
        // The banner slides in from the left over 1000 ms. After that it is held for the total
        // time minus 2000 ms, then slides out over 1000 ms. For example, the default 4000 ms gives
        // 1000 in, 2000 held and 1000 out. An effect time of 6000 ms raises the hold to 4000 ms.
        ObjectAnimator bigEnterAnimIn = ObjectAnimator.ofFloat(fl_big_level_in, View.TRANSLATION_X, -screenW, 0);//平移x轴
        bigEnterAnimIn.setDuration(1000);
        bigEnterAnimIn.start();
        int finalAnimTime = animTime;
        // The listener is added after start(), and it still gets the end callback because the
        // animation finishes on later frames.
        bigEnterAnimIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                stv_big_level_tip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //退出动画
                        exitAnim(fl_big_level_in, 1000, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (userLevelAnim != null) {
                                    userLevelAnim.cancel();
                                    userLevelAnim = null;
                                }
                                iv_anim_user_lv7.setVisibility(View.GONE);
                                isBigLevelAnim = false;

                                // After exit, the finished head is dropped and the new head, if
                                // any, is started, which chains the queue one banner at a time.
                                if (!ListUtils.isEmpty(bigLevelNames)) {
                                    bigLevelNames.remove(0);
                                    if (!ListUtils.isEmpty(bigLevelNames)) {
                                        startBigLevelAnim(bigLevelNames.get(0));
                                    }
                                }
                            }
                        });
                    }
                }, finalAnimTime - 2000);


                // Level 7 gets a shine that slides 0 to 200 dp every 1000 ms, repeating until the
                // exit callback or onDestroy cancels it.
                if (userBean.userLevel == 7) {
                    iv_anim_user_lv7.setVisibility(View.VISIBLE);
                    userLevelAnim = ObjectAnimator.ofFloat(iv_anim_user_lv7,
                                    View.TRANSLATION_X, 0, DensityUtils.dp2px(200));
                    userLevelAnim.setRepeatMode(ObjectAnimator.RESTART);
                    userLevelAnim.setRepeatCount(ObjectAnimator.INFINITE);
                    userLevelAnim.setDuration(1000);
                    userLevelAnim.start();
                }
            }
        });

    }

    /**
     * Slides a view from x offset 0 to -screenW. A duration of 0 snaps it off-screen at once,
     * which is how banners are hidden when first set up. The listener, when given, is attached to
     * the set, so it fires after the slide completes.
     */
    protected void exitAnim(View iv_show, int duration, AnimatorListenerAdapter listenerAdapter) {
        ObjectAnimator animExit = ObjectAnimator.ofFloat(iv_show, View.TRANSLATION_X, 0, -screenW);//平移x轴
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animExit);
        animatorSet.setDuration(duration);
        if (listenerAdapter != null) {
            animatorSet.addListener(listenerAdapter);
        }
        animatorSet.start();
    }

    /**
     * Shows a text tip for 2000 ms, or longer if the full-screen effect needs it, then hides it
     * and advances highLevelNames. Room type 9 plays only the effect and returns before setting
     * the busy flag. Level 0 shows no level icon on the left.
     */
    protected void showHighLevelInRoom(final RoomAnimBean roomAnimBean) {
        int animTime = 2 * 1000;
        if (isHighLevelAnim) return;

        if (roomAnimBean == null) return;


        if (showAnim && RoomAnimView.isSupportNewYear(roomAnimBean.userEffectLevel)) {
            if (animView != null) {
                animTime = Math.max(animTime, animView.getAnimTime(roomAnimBean.userLevel));
                animView.startPlayUrl(roomAnimBean.userEffectLevel);
            }
        }

        if (gameRoomType == 9) {
            return;
        }

        isHighLevelAnim = true;
        stv_high_level_tip.setText(baseActivity.getString(R.string.room_high_user, UserUtils.getShowUserName(roomAnimBean.userName, 16)));
        stv_high_level_tip.setCompoundDrawablesWithIntrinsicBounds(
                (roomAnimBean.userLevel == 0) ? null : ContextCompat.getDrawable(baseActivity, UserUtils.getUserLogo(roomAnimBean.userLevel)), null, null, null);
        stv_high_level_tip.setBackground(ContextCompat.getDrawable(baseActivity, UserUtils.getUserHighLevelDrawable(roomAnimBean.userLevel)));
        stv_high_level_tip.setVisibility(View.VISIBLE);
        // Scrolls the list as the tip appears so the newest messages stay in view.
        scrollBottomDanmuList();

        stv_high_level_tip.postDelayed(new Runnable() {
            @Override
            public void run() {
                isHighLevelAnim = false;
                stv_high_level_tip.setVisibility(View.GONE);

                if (!ListUtils.isEmpty(highLevelNames)) {
                    highLevelNames.remove(0);
                    if (!ListUtils.isEmpty(highLevelNames)) {
                        showHighLevelInRoom(highLevelNames.get(0));
                    }
                }
            }
        }, animTime);
    }

    /**
     * Full banner for levels above 7. The ViewStub still has a parent only until its first
     * inflate, so views are bound and the banner is snapped off-screen just once. Later calls
     * reuse the same views.
     */
    protected void initHighUserAnim(String nickName, int levele, String headerStr) {

        if (gameRoomType == 9) {
            return;
        }

        if (stub_high_anim.getParent() != null) {
            stub_high_anim.inflate();

            user_room_high_anim = findViewById(R.id.user_room_high_anim);
            civ_user_header = (ImageView) findViewById(R.id.civ_user_header);
            iv_level_bg = (ImageView) findViewById(R.id.iv_level_bg);
            iv_user_level = (ImageView) findViewById(R.id.iv_user_level);
            tv_name = (TextView) findViewById(R.id.tv_name);
            gif_lv10 = findViewById(R.id.gif_lv10);
            gif_lv9 = findViewById(R.id.gif_lv9);
            gif_lv8 = findViewById(R.id.gif_lv8);

            exitAnim(user_room_high_anim, 0, null);
        }

        // All three level animations are reset first so one from an earlier user does not stay
        // visible. Only levels 8, 9 and 10 show one, and higher levels show none.
        gif_lv8.setVisibility(View.GONE);
        gif_lv9.setVisibility(View.GONE);
        gif_lv10.setVisibility(View.GONE);

        tv_name.setText(baseActivity.getString(R.string.room_high_user, UserUtils.getShowUserName(nickName, 16)));
        iv_user_level.setImageDrawable(ContextCompat.getDrawable(baseActivity, UserUtils.getUserLogo(levele)));
        iv_level_bg.setImageDrawable(ContextCompat.getDrawable(baseActivity, UserUtils.getUserHighLevelDrawable(levele)));

        ViewHelper.display(headerStr, civ_user_header, R.drawable.holder_avatar);
        civ_user_header.setBackground(ContextCompat.getDrawable(baseActivity, UserUtils.getUserHeaderBg(levele)));

        if (levele == 8) {
            gif_lv8.setVisibility(View.VISIBLE);
        } else if (levele == 9) {
            gif_lv9.setVisibility(View.VISIBLE);
        } else if (levele == 10) {
            gif_lv10.setVisibility(View.VISIBLE);
        }

        ObjectAnimator bigEnterAnimIn = ObjectAnimator.ofFloat(user_room_high_anim, View.TRANSLATION_X, -screenW, 0);//平移x轴
        bigEnterAnimIn.setDuration(1000);
        bigEnterAnimIn.start();

        bigEnterAnimIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The hold is a fixed 2000 ms, so the effect-based time from startBigLevelAnim
                // does not stretch this banner. Its exit clears isBigLevelAnim and advances
                // bigLevelNames like the level 6 to 7 banner does.
                user_room_high_anim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //退出动画
                        exitAnim(user_room_high_anim, 1000, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                isBigLevelAnim = false;

                                if (!ListUtils.isEmpty(bigLevelNames)) {
                                    bigLevelNames.remove(0);
                                    if (!ListUtils.isEmpty(bigLevelNames)) {
                                        startBigLevelAnim(bigLevelNames.get(0));
                                    }
                                }
                            }
                        });
                    }
                }, 2000);

            }
        });
    }
    /**
     * Only the "small" or "big" tag on ivEffect decides the layout. Small pins animView above the
     * message list at 120 by 213 dp with 10 dp bottom and left margins. Big constrains it to the
     * parent's top, bottom and end, since 0 is the ConstraintLayout parent id, with full width and
     * wrapped height. animView's parent must be a ConstraintLayout for the cast to work.
     */
    private void setLottieAnimView(boolean isLandScape,int userLevel) {
        if (gameRoomType == 9){
            return;
        }
        boolean blSmall = "small".equals(ivEffect.getTag().toString());


        if (animView != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) animView.getLayoutParams();

            if (blSmall) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.bottomToTop = mDanmuRecyclerView.getId();
                layoutParams.width = DensityUtils.dp2px(120);
                layoutParams.height = DensityUtils.dp2px(213);
                layoutParams.bottomMargin = DensityUtils.dp2px(10);
                layoutParams.leftMargin = DensityUtils.dp2px(10);
            }else {
                layoutParams.endToEnd = 0;
                layoutParams.topToTop = 0;
                layoutParams.bottomToBottom = 0;
                layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.bottomMargin = 0;
                layoutParams.leftMargin = 0;
            }

            animView.setLayoutParams(layoutParams);


        }
    }




}

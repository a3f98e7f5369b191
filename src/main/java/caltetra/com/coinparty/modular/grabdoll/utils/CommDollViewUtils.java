/*
 * Turns a barrage string, split into fields by Constans.BARRAGE_SPLITE_REGEX, into a floating
 * announcement view for one of three kinds of event: a doll catch, a push-coin JP prize or a
 * push-coin pool prize. The tag in field 0 picks the kind, and the kind decides which fields hold
 * the name, avatar, level, machine id and prize. Clicking the view runs an onlooker ban check
 * before entering the room. Inside GrabDollDetailActivity it jumps straight to the room. Elsewhere
 * it fetches the room detail and video config before starting the detail screen. The other helpers
 * recycle GIF drawables and test whether a barrage is a JP reward or belongs to the current
 * player.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CommDollViewUtils {

    /**
     * Compared with the from argument on click; only this value fires the home barrage buried
     * point.
     */
    public static final String FROM_HOME = "from_home";
    /**
     * These tags are matched with contains on field 0. The catch and JP tags are also stripped
     * from the displayed user name.
     */
    public static final String TAG_CATCH_DOLL = "TAG_CATCH_DOLL";
    public static final String TAG_PUSH_JP_PRIZE = "TAG_PUSH_JP_PRIZE";
    public static final String TAG_PUSH_POOL_PRIZE = "TAG_PUSH_POOL_PRIZE";
    public static final String TAG_SHAKE_BLACK = "TAG_SHAKE_BLACK";
    public static String saveGrabId;
    public static long saveStartTime;
    public static int saveGameTime;
    public static int twoGrabState;
    public static final int TIME_DANMU_IN = 1000;
    public static final int TIME_DANMU_KEEP = 3 * 1000;
    public static final int TIME_DANMU_OUT = 3 * 1000;

    /**
     * Passes an empty from, so clicks on this view never record the home buried point.
     */
    public static View getCatchDollAnim(Context context, final String contentStr) {
        return getCatchDollAnim(context, contentStr, "");
    }

    /**
     * 返回当前用户在该机器上的JP推送奖励类型（1-4），否则返回-1
     */
    public static int getPushCoinJPRewardType(final String contentStr, final String machineId) {
        // contentStr must be non-null because split is called on it directly.
        String[] content = contentStr.split(Constans.BARRAGE_SPLITE_REGEX);
        // Needs at least 11 fields, with field 1 equal to the current user id and field 6 equal to
        // machineId. Short-circuit evaluation checks the length before either index is read.
        if (content.length < 11 || !TextUtils.equals(UserUtils.getUserId(ApplicationEntrance.getInstance()), content[1])
                || !TextUtils.equals(machineId, content[6])) {
            return -1;
        }
        // Field 5 is the JP level; any value outside 1 to 4 gives -1.
        int rewardType = NumberUtils.getIntValue(content[5]);
        switch (rewardType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return -1;
        }
    }

    /**
     * @param contentStr 内容，可以为空，空则不显示
     */
    public static View getCatchDollAnim(final Context mContext, final String contentStr, final String from) {
        // A null return means nothing is shown, so callers must handle it.
        if (StringUtil.isEmpty(contentStr) || UserUtils.isInApply(mContext)) {
            return null;
        }
        String[] content = contentStr.split(Constans.BARRAGE_SPLITE_REGEX);
        // Fields 0 to 6 are read below, so at least 7 are required.
        if (content.length < 7) {
            return null;
        }
        // The shake-black flag can be set together with the other kinds; it only changes click
        // handling.
        boolean isPushJp = content[0].contains(TAG_PUSH_JP_PRIZE);
        boolean isShakeBlack = content[0].contains(TAG_SHAKE_BLACK);
        boolean isPushPool = content[0].contains(TAG_PUSH_POOL_PRIZE);
        // Catch and JP barrages read field 9 or 10 later, so they need 11 fields, while pool
        // barrages need 7. For example, a 10-field catch barrage returns null here.
        if (!isPushPool && content.length < 11) {
            return null;
        }
        // These defaults follow the catch/JP layout: field 2 avatar, 3 level, 5 JP level or catch
        // label, 6 machine id. The pool branch overwrites them.
        String headImgUrl = content[2];
        int userLevelInt = NumberUtils.getIntValue(content[3]);
        String machineJpLaber = content[5];
        String machineId = content[6];
        String jpPrice = null;
        String userName = null;
        int inType = 0;
        int showOnlineTip = 0;
        if (isPushJp) {
            // JP and pool barrages are suppressed when game type 5 is hidden or push messages are
            // dismissed.
            if (UserUtils.isHideGameType(5, true) || UserUtils.isDismissPush(mContext)) {
                return null;
            }
            int jpLevel = NumberUtils.getIntValue(machineJpLaber);
            // A level of 0 or above 4 is rejected.
            if (jpLevel == 0 || jpLevel > 4) {
                return null;
            }
            jpPrice = content[7];
            userName = content[10];
            // Optional trailing fields: inType needs at least 13 fields and showOnlineTip needs at
            // least 16. A 13-field barrage therefore reads inType but leaves the tip at 0.
            inType = content.length >= 13 ? NumberUtils.getIntValue(content[12]) : 0;
            showOnlineTip = content.length > 15 ? NumberUtils.getIntValue(content[15]) : 0;
        } else {
            if (isPushPool) {
                if (UserUtils.isHideGameType(5, true) || UserUtils.isDismissPush(mContext)) {
                    return null;
                }
                // Pool layout: field 1 inType, 3 name, 4 avatar, 5 level, 6 prize. The machine id
                // is field 0 with the tag removed, so "TAG_PUSH_POOL_PRIZE12" becomes "12".
                userName = content[3];
                headImgUrl = content[4];
                userLevelInt = NumberUtils.getIntValue(content[5]);
                machineId = content[0].replace(TAG_PUSH_POOL_PRIZE, "");
                jpPrice = content[6];
                inType = NumberUtils.getIntValue(content[1]);
            } else {
                // Catch barrages are hidden when game type 3 is hidden.
                if (UserUtils.isHideGameType(3, false)) {
                    return null;
                }
                userName = content[9];
            }
        }
        // Inflated with no parent; the caller adds it to a container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.catched_doll_anima, null);
        TextView contentTv = view.findViewById(R.id.stv_content);
        TextView contentTv1 = view.findViewById(R.id.stv_content_end);
        final ImageView headIV = view.findViewById(R.id.civ_user);
        ImageView levelIV = view.findViewById(R.id.iv_user_level);
        final GifImageView gif_bg = view.findViewById(R.id.gif_bg);
        final GifImageView gif_title = view.findViewById(R.id.gif_title);
        final View ll_content = view.findViewById(R.id.ll_content);
        final View ivPushOnlineTip = view.findViewById(R.id.ivPushOnlineTip);

        // Releases the GIFs' native buffers when the view leaves its window.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (gif_bg != null && gif_title != null) {
                    recycleGifDrawable(gif_bg.getDrawable());
                    recycleGifDrawable(gif_title.getDrawable());
                }
            }
        });
        // Final copies so the click listener and lambdas can capture them.
        final String machineId1 = machineId;
        final boolean isBlack = isShakeBlack;
        final boolean finalIsPushJp = isPushJp;
        final boolean finalIsPushPool = isPushPool;
        // 没有等级图标时，用户名可多显示几个字
        int gravity = userLevelInt == 0 ? 4 : 0;
        // The name limit passed to getShowUserName is gravity plus a per-kind offset. For a pool
        // barrage that is 8 when the user has no level and 4 otherwise; JP uses +6, catch names
        // +10 and catch labels +8.
        if (isPushPool) {
            gif_bg.setImageResource(R.drawable.gif_danmu_anim_mid);
            ll_content.setBackgroundResource(R.drawable.round_push_danmu_bg);
            contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            contentTv1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            gif_title.setImageResource(R.drawable.gif_danmu_anim_integral);
            contentTv.setText(Html.fromHtml(mContext.getString(R.string.danmu_push_pool_name_start,
                    UserUtils.getShowUserName(userName, gravity + 4))));
            contentTv1.setText(Html.fromHtml(mContext.getString(R.string.danmu_push_pool_input,
                    CoinUtils.getMaxShowCoinW(jpPrice))));
        } else {
            // Maps levels 1 to 3 to "JP1"–"JP3" and 4 to "ALL". Any other value falls to the
            // default "JP1".
            if (finalIsPushJp) {
                int rewardG = NumberUtils.getIntValue(machineJpLaber);
                String rewardGStr;
                switch (rewardG) {
                    case 1:
                    default:
                        rewardGStr = "JP1";
                        break;
                    case 2:
                        rewardGStr = "JP2";
                        break;
                    case 3:
                        rewardGStr = "JP3";
                        break;
                    case 4:
                        rewardGStr = "ALL";
                        break;
                }
                // inType above 1 uses the mid background with white text; 0 or 1 uses the common
                // style.
                if (inType > 1) {
                    gif_bg.setImageResource(R.drawable.gif_danmu_anim_mid);
                    ll_content.setBackgroundResource(R.drawable.round_push_danmu_bg);
                    contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    contentTv1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    contentTv.setText(Html.fromHtml(mContext.getString(R.string.danmu_push_name_start_mid,
                            UserUtils.getShowUserName(userName.replace(TAG_PUSH_JP_PRIZE, ""), gravity + 6))));
                    contentTv1.setText(Html.fromHtml(mContext.getString(R.string.danmu_push_jp_input_mid, rewardGStr, jpPrice)));
                } else {
                    gif_bg.setImageResource(R.drawable.gif_danmu_anim_com);
                    contentTv.setText(Html.fromHtml(mContext.getString(R.string.danmu_name_start,
                            UserUtils.getShowUserName(userName.replace(TAG_PUSH_JP_PRIZE, ""), gravity + 6))));
                    contentTv1.setText(Html.fromHtml(mContext.getString(R.string.danmu_push_jp_input, rewardGStr, jpPrice)));
                }
            } else {
                gif_bg.setImageResource(R.drawable.gif_danmu_anim_com);
                contentTv.setText(Html.fromHtml(mContext.getString(R.string.danmu_name_start,
                        UserUtils.getShowUserName(userName.replace(TAG_CATCH_DOLL, ""), gravity + 10))));
                // For catch barrages field 5 is a text label, shortened with limit gravity plus 8.
                contentTv1.setText(Html.fromHtml(mContext.getString(R.string.danmu_grab_catched_input,
                        UserUtils.getShowUserName(machineJpLaber, gravity + 8))));
            }
        }
        // The level icon is shown only for a positive level; otherwise it keeps its layout
        // visibility.
        if (userLevelInt > 0) {
            levelIV.setVisibility(View.VISIBLE);
            levelIV.setImageDrawable(ContextCompat.getDrawable(mContext, UserUtils.getUserLogo(userLevelInt)));
        }
        // Only JP barrages can set showOnlineTip, so pool and catch barrages always hide the tip.
        ivPushOnlineTip.setVisibility(showOnlineTip == 1 ? View.VISIBLE : View.GONE);
        ViewHelper.display(headImgUrl, headIV, R.drawable.default_image);
        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The buried point is recorded before any early return, so it counts pool clicks
                // too.
                if (TextUtils.equals(from, FROM_HOME)) {
                    BuriedPointUtils.index_barrage();
                }
                // While the user is playing inside the detail activity, plain catch barrages are
                // ignored; JP and shake-black barrages still navigate.
                if (!isBlack && !finalIsPushJp && mContext instanceof GrabDollDetailActivity && GrabDollDetailActivity.isSelfGaming) {
                    return;
                }

                // Pool barrages are not clickable beyond the buried point.
                if (finalIsPushPool) {
                    return;
                }

                if (mContext instanceof GrabDollDetailActivity) {
                    boolean isJp = finalIsPushJp;
                    // Ban check type 3 applies to JP and 0 to everything else. A false result from
                    // the callback aborts navigation.
                    OnLookersUtils.checkBanOnLookerWithRunnable(isJp ? 3 : 0, machineId1, tc -> {
                        if (!tc) {
                            return;
                        }
                        // Entry way 5 marks a jump from inside the detail activity and 4 marks one
                        // from elsewhere. The source argument is 5 for JP and 3 otherwise.
                        UserServerAPI.intoRoomWay = 5;
                        ((GrabDollDetailActivity) mContext).jumpToRoom(NumberUtils.getIntValue(machineId1),
                                isBlack, isJp ? 5 : 3);
                    });
                } else {
                    boolean isJp = finalIsPushJp;
                    OnLookersUtils.checkBanOnLookerWithRunnable(isJp ? 3 : 0, machineId1, tc -> {
                        if (!tc) {
                            return;
                        }
                        UserServerAPI.intoRoomWay = 4;
                        // Outside the detail activity, shake-black barrages pass the ban check but
                        // open nothing.
                        if (!isBlack) {
                            GrabDollApi.roomDetail(mContext, machineId1, isJp ? 5 : 3, new GrabDollApi.GrabDollCallback() {
                                @Override
                                public void onSuccess(String bean) {
                                    // If the parsed entity or its data is null, nothing happens.
                                    RoomDetailEntity entity = new Gson().fromJson(bean, RoomDetailEntity.class);
                                    if (entity != null && entity.data != null) {
                                        int playLevel = entity.data.getCanPlayUserLevel();
                                        // When the room's required level exceeds the user's and
                                        // the main-info switch equals 1, a limit dialog replaces
                                        // navigation.
                                        if (playLevel > UserUtils.getUserLevel(mContext) && HomeDialogUtils.mMainInfoEntity != null
                                                && HomeDialogUtils.mMainInfoEntity.playLevelUpTipsSwitch == 1) {
                                            PushCoinDlgUtils.showPushLevelLimitDlg(mContext, playLevel);
                                        } else {
                                            // The video config is fetched before launching; its
                                            // message is folded into the entity first.
                                            GrabDollApi.getVideosConfig(mContext, entity.data.machineId, new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(Message msg) {
                                                    entity.data.processWebrtcMessage(msg);
                                                    // Skips launching if the context is already
                                                    // finishing.
                                                    if (ActivityUtils.checkNoFinish(mContext)) {
                                                        CommUtils.initVideoConfig(entity.data.videoConfig);
                                                        Intent intent = CommUtils.grabDollDetailIntent(mContext, entity.data);
                                                        if (intent != null) {
                                                            mContext.startActivity(intent);
                                                        }
                                                    }
                                                    return false;
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
        return view;
    }

    /**
     * Null and non-GIF drawables fail the instanceof test and are ignored.
     */
    public static void recycleGifDrawable(Drawable drawable) {
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).recycle();
        }
    }

    /**
     * Decided by field 5 alone, in 1 to 4, with more than 7 fields; the field 0 tag is not
     * checked.
     */
    public static boolean isPushJpReward(final String contentStr) {
        if (!StringUtil.isEmpty(contentStr)) {
            String[] content = contentStr.split(Constans.BARRAGE_SPLITE_REGEX);
            if (content.length > 7) {
                int jpLevel = NumberUtils.getIntValue(content[5]);
                if (jpLevel >= 1 && jpLevel <= 4) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isMyPushReward(final String contentStr, boolean onLookers) {
        if (!StringUtil.isEmpty(contentStr)) {
            String[] content = contentStr.split(Constans.BARRAGE_SPLITE_REGEX);
            // Onlooker barrages carry the user id in field 1; others carry it in field 0 and need
            // at least 9 fields.
            if (onLookers) {
                // 用户ID在第二个字段
                if (content.length >= 2) {
                    // A match also requires that the current user is playing.
                    if (GrabDollDetailActivity.isSelfGaming && UserUtils.getUserId(ApplicationEntrance.getInstance()).equals(content[1])) {
                        return true;
                    }
                }
            } else {
                // 用户ID在第一个字段
                if (content.length >= 9) {
                    if (GrabDollDetailActivity.isSelfGaming && UserUtils.getUserId(ApplicationEntrance.getInstance()).equals(content[0])) {
                        return true;
                    }
                }
            }
        }
        // Empty input, short field arrays and mismatches all fall through to false.
        return false;
    }
}

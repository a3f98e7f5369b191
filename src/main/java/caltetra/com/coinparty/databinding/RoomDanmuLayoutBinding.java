/*
 * Holds direct, typed references to the views of the room_danmu_layout layout, so callers can
 * reach them without repeated id lookups. The inflate overloads inflate the layout and hand its
 * root to bind; bind can also be called directly on a root that is already inflated. bind looks up
 * each required child by id in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise the first missing id stops the lookup and is reported in a
 * NullPointerException. All fields are final and point into the single view tree returned by
 * getRoot.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import master.flame.danmaku.ui.widget.DanmakuView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.StrokeTextView;
import caltetra.com.coinparty.modular.grabdoll.view.RoomAnimView;

import pl.droidsonroids.gif.GifImageView;

/**
 * ViewBinding 类 room_danmu_layout布局
 */
public final class RoomDanmuLayoutBinding implements ViewBinding {
    /**
     * Top-level view of the layout; bind casts the view it receives to ConstraintLayout, so the
     * layout root has to be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RoomAnimView animView;
    @NonNull
    public final DanmakuView danmakuView;
    @NonNull
    public final RecyclerView danmuRecyclerview;
    @NonNull
    public final FrameLayout flBigLevelIn;
    @NonNull
    public final FrameLayout flWxServices;
    @NonNull
    public final FrameLayout fytBanOnlookers;
    @NonNull
    public final ImageView imgBanOnlookers;
    /**
     * These four are typed as GifImageView rather than ImageView, so callers can use the
     * GifImageView API on them without casting.
     */
    @NonNull
    public final GifImageView imgCollectCoin, imgDailyRechargeFloating, ivFunPlaying, ivPushFix;
    @NonNull
    public final ImageView ivAnimUserLv7, ivAutoCoin, ivEffect, ivPushDes, ivRecord;
    @NonNull
    public final RelativeLayout rlCatchAnim;
    /**
     * A ViewStub inflates its content only when a caller inflates the stub, and then replaces
     * itself in its parent, so this reference never points to the inflated content.
     */
    @NonNull
    public final ViewStub stubHighAnim;
    @NonNull
    public final TextView stvBigLevelTip, stvHighLevelTip, tvSpeakNum;
    @NonNull
    public final CommonShapeTextView tvGameComment, tvHideDanmu;
    @NonNull
    public final StrokeTextView tvGift;

    /**
     * Reached only from bind after every lookup has returned a view, which is why every argument
     * can be NonNull; it only stores the references.
     */
    private RoomDanmuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RoomAnimView animView,
                                   @NonNull DanmakuView danmakuView, @NonNull RecyclerView danmuRecyclerview,
                                   @NonNull FrameLayout flBigLevelIn, @NonNull FrameLayout flWxServices,
                                   @NonNull FrameLayout fytBanOnlookers, @NonNull ImageView imgBanOnlookers,
                                   @NonNull GifImageView imgCollectCoin, @NonNull GifImageView imgDailyRechargeFloating,
                                   @NonNull ImageView ivAnimUserLv7, @NonNull ImageView ivAutoCoin,
                                   @NonNull ImageView ivEffect, @NonNull GifImageView ivFunPlaying,
                                   @NonNull ImageView ivPushDes, @NonNull GifImageView ivPushFix,
                                   @NonNull ImageView ivRecord,
                                   @NonNull RelativeLayout rlCatchAnim,
                                   @NonNull ViewStub stubHighAnim, @NonNull TextView stvBigLevelTip,
                                   @NonNull TextView stvHighLevelTip, @NonNull CommonShapeTextView tvGameComment,
                                   @NonNull StrokeTextView tvGift, @NonNull CommonShapeTextView tvHideDanmu,
                                   @NonNull TextView tvSpeakNum) {
        this.rootView = rootView;
        this.animView = animView;
        this.danmakuView = danmakuView;
        this.danmuRecyclerview = danmuRecyclerview;
        this.flBigLevelIn = flBigLevelIn;
        this.flWxServices = flWxServices;
        this.fytBanOnlookers = fytBanOnlookers;
        this.imgBanOnlookers = imgBanOnlookers;
        this.imgCollectCoin = imgCollectCoin;
        this.imgDailyRechargeFloating = imgDailyRechargeFloating;
        this.ivAnimUserLv7 = ivAnimUserLv7;
        this.ivAutoCoin = ivAutoCoin;
        this.ivEffect = ivEffect;
        this.ivFunPlaying = ivFunPlaying;
        this.ivPushDes = ivPushDes;
        this.ivPushFix = ivPushFix;
        this.ivRecord = ivRecord;
        this.rlCatchAnim = rlCatchAnim;
        this.stubHighAnim = stubHighAnim;
        this.stvBigLevelTip = stvBigLevelTip;
        this.stvHighLevelTip = stvHighLevelTip;
        this.tvGameComment = tvGameComment;
        this.tvGift = tvGift;
        this.tvHideDanmu = tvHideDanmu;
        this.tvSpeakNum = tvSpeakNum;
    }

    /**
     * Returns the same object that was passed to bind, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static RoomDanmuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomDanmuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that fit it, but attaching
        // is always false here; that way inflate returns the layout root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.room_danmu_layout, parent, false);
        // Attaching happens separately after inflation, so parent must be non-null whenever
        // attachToParent is true.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Takes the root of an already inflated room_danmu_layout and either returns a fully populated
     * binding or throws; it never returns a binding with missing views.
     */
    @NonNull
    public static RoomDanmuLayoutBinding bind(@NonNull View view) {
        // Kept outside the labeled block so that, after a break, it still holds the id of the view
        // that was not found.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below; the block
        // itself always ends in a return, so the throw is reached only through a break.
        getViewNull: {
        // Lookups run in this order, so when several views are missing only the first one in this
        // sequence is named in the exception; findChildViewById searches the children of view and
        // returns null when no view with the id is found.
        id = R.id.animView;
        RoomAnimView animView = ViewBindings.findChildViewById(view, id);
        if (animView == null) break getViewNull;
        id = R.id.danmaku_view;
        DanmakuView danmakuView = ViewBindings.findChildViewById(view, id);
        if (danmakuView == null) break getViewNull;

        id = R.id.danmu_recyclerview;
        RecyclerView danmuRecyclerview = ViewBindings.findChildViewById(view, id);
        if (danmuRecyclerview == null) break getViewNull;

        id = R.id.fl_big_level_in;
        FrameLayout flBigLevelIn = ViewBindings.findChildViewById(view, id);
        if (flBigLevelIn == null) break getViewNull;

        id = R.id.flWxServices;
        FrameLayout flWxServices = ViewBindings.findChildViewById(view, id);
        if (flWxServices == null) break getViewNull;

        id = R.id.fyt_ban_onlookers;
        FrameLayout fytBanOnlookers = ViewBindings.findChildViewById(view, id);
        if (fytBanOnlookers == null) break getViewNull;

        id = R.id.img_ban_onlookers;
        ImageView imgBanOnlookers = ViewBindings.findChildViewById(view, id);
        if (imgBanOnlookers == null) break getViewNull;

        id = R.id.img_collect_coin;
        GifImageView imgCollectCoin = ViewBindings.findChildViewById(view, id);
        if (imgCollectCoin == null) break getViewNull;

        id = R.id.img_daily_recharge_floating;
        GifImageView imgDailyRechargeFloating = ViewBindings.findChildViewById(view, id);
        if (imgDailyRechargeFloating == null) break getViewNull;

        id = R.id.iv_anim_user_lv7;
        ImageView ivAnimUserLv7 = ViewBindings.findChildViewById(view, id);
        if (ivAnimUserLv7 == null) break getViewNull;

        id = R.id.iv_auto_coin;
        ImageView ivAutoCoin = ViewBindings.findChildViewById(view, id);
        if (ivAutoCoin == null) break getViewNull;

        id = R.id.ivEffect;
        ImageView ivEffect = ViewBindings.findChildViewById(view, id);
        if (ivEffect == null) break getViewNull;

        id = R.id.iv_fun_playing;
        GifImageView ivFunPlaying = ViewBindings.findChildViewById(view, id);
        if (ivFunPlaying == null) break getViewNull;

        id = R.id.iv_push_des;
        ImageView ivPushDes = ViewBindings.findChildViewById(view, id);
        if (ivPushDes == null) break getViewNull;

        id = R.id.iv_push_fix;
        GifImageView ivPushFix = ViewBindings.findChildViewById(view, id);
        if (ivPushFix == null) break getViewNull;

        id = R.id.iv_record;
        ImageView ivRecord = ViewBindings.findChildViewById(view, id);
        if (ivRecord == null) break getViewNull;

        id = R.id.rl_catch_anim;
        RelativeLayout rlCatchAnim = ViewBindings.findChildViewById(view, id);
        if (rlCatchAnim == null) break getViewNull;

        id = R.id.stub_high_anim;
        ViewStub stubHighAnim = ViewBindings.findChildViewById(view, id);
        if (stubHighAnim == null) break getViewNull;

        id = R.id.stv_big_level_tip;
        TextView stvBigLevelTip = ViewBindings.findChildViewById(view, id);
        if (stvBigLevelTip == null) break getViewNull;

        id = R.id.stv_high_level_tip;
        TextView stvHighLevelTip = ViewBindings.findChildViewById(view, id);
        if (stvHighLevelTip == null) break getViewNull;

        id = R.id.tv_game_comment;
        CommonShapeTextView tvGameComment = ViewBindings.findChildViewById(view, id);
        if (tvGameComment == null) break getViewNull;

        id = R.id.tvGift;
        StrokeTextView tvGift = ViewBindings.findChildViewById(view, id);
        if (tvGift == null) break getViewNull;

        id = R.id.tv_hide_danmu;
        CommonShapeTextView tvHideDanmu = ViewBindings.findChildViewById(view, id);
        if (tvHideDanmu == null) break getViewNull;

        id = R.id.tv_speak_num;
        TextView tvSpeakNum = ViewBindings.findChildViewById(view, id);
        if (tvSpeakNum == null) break getViewNull;

        // The cast throws ClassCastException if view is not a ConstraintLayout, even when all of
        // the child lookups succeeded.
        return new RoomDanmuLayoutBinding((ConstraintLayout) view, animView, danmakuView, danmuRecyclerview, flBigLevelIn, flWxServices, fytBanOnlookers, imgBanOnlookers, imgCollectCoin, imgDailyRechargeFloating, ivAnimUserLv7, ivAutoCoin, ivEffect, ivFunPlaying, ivPushDes, ivPushFix, ivRecord, rlCatchAnim, stubHighAnim, stvBigLevelTip, stvHighLevelTip, tvGameComment, tvGift, tvHideDanmu, tvSpeakNum);
        }
        // getResourceName turns the failed id into its full package:type/entry name; for example,
        // a missing danmaku_view gives a message ending in id/danmaku_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}

/*
 * Lets the current user view another user's account details and toggle three restrictions on that
 * user: chat, games and the whole account. initViews reads the target id from the intent, wires
 * one shared click listener to the three buttons, then calls initData, which fetches the target's
 * profile and sets the three state flags from the response. A click builds a request with both
 * ids, a status and a remark and hands it to forbidem, which flips the matching flag and redraws
 * its button only when the reply reports status 0. The three set*Text methods are the only place
 * the buttons' look is derived from the flags.
 */
package caltetra.com.coinparty.modular.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.user.bean.CommonStatusEntity;
import caltetra.com.coinparty.modular.user.bean.ForbidemUserEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

/**
 * 封号禁言
 */
public class ForbidemActivity extends BaseActivity {
    private static final String TAG = "ForbidemActivity";
    /**
     * Id of the user being acted on, read from the "userId" intent extra. It is sent as upUserId,
     * while the current user's own id goes out as userId.
     */
    private String userId;

    private CircleImageView mIvUserIcon;
    private TextView mTvUserName;
    private TextView mTvUserUid;
    private TextView mTvRegistTime;
    private TextView mTvTotalRecharge;
    private TextView mTvValiedAmount;
    private TextView mTvForbidemSpeak;
    private TextView mTvForbidemGame;
    private TextView mTvSealed;
    private TextView tv_valid_integral;

    private EditText edit_remark;

    /**
     * Each flag is true when the matching server field was 0. The button then offers to impose the
     * restriction, a remark is required and status "1" is sent. False means the button offers to
     * lift the restriction and sends "0".
     */
    private boolean isForbidemSpeak;
    private boolean isForbidemGame;
    private boolean isSealed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forbidem);
    }

    @Override
    protected void initViews() {
        super.initViews();

        try{
            // If the extra is absent, userId stays null and is put into the request maps as
            // upUserId as it is.
            userId = getIntent().getStringExtra("userId");
        } catch(Exception e) {
            e.printStackTrace();
        }

        mIvUserIcon = findViewById(R.id.iv_user_icon);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvUserUid = findViewById(R.id.tv_user_uid);
        mTvRegistTime = findViewById(R.id.tv_regist_time);
        mTvTotalRecharge = findViewById(R.id.tv_total_recharge);
        mTvValiedAmount = findViewById(R.id.tv_valid_amount);
        mTvForbidemSpeak = findViewById(R.id.tv_forbidem_speak);
        mTvForbidemGame = findViewById(R.id.tv_forbidem_game);
        mTvSealed = findViewById(R.id.tv_sealed);
        tv_valid_integral = findViewById(R.id.tv_valid_integral);
        edit_remark = findViewById(R.id.edit_remark);

        // All three buttons share one listener, which tells them apart by view id.
        mTvForbidemSpeak.setOnClickListener(singleClickListener);
        mTvForbidemGame.setOnClickListener(singleClickListener);
        mTvSealed.setOnClickListener(singleClickListener);

        // Until this request completes, all three flags are still false, so a click would send
        // status "0" with no remark check.
        initData();
    }

    private void initData() {
        Map<String, String> params = new LinkedHashMap<>();
        // userId is the current user and upUserId is the user whose details are shown.
        params.put("userId", UserUtils.getUserId(mContext));
        params.put("upUserId", userId);
        Map<String, String> map = ApiConfig.getParamMap(mContext, params);
        HttpFactory.getHttpApi().forbidemUserInfo(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String response) {
                        ForbidemUserEntity forbidemUserEntity = new Gson().fromJson(response, ForbidemUserEntity.class);

                        ViewHelper.display(forbidemUserEntity.data.portrait, mIvUserIcon, Integer.valueOf(R.drawable.default_image));
                        //设置头像
                        int userLevel = forbidemUserEntity.data.userLevel;
                        // Only levels above 5 get a 2dp padding and a level-specific ring drawable
                        // behind the avatar. For example, level 6 gets the ring and level 5 keeps
                        // the plain avatar.
                        if(userLevel > 5) {
                            int padding = DensityUtils.dp2px(2.0f);
                            mIvUserIcon.setPadding(padding, padding, padding, padding);
                            mIvUserIcon.setBackground(ContextCompat.getDrawable(mContext, UserUtils.getUserHeaderBg(userLevel)));
                        }

                        mTvUserName.setText(forbidemUserEntity.data.nickName);
                        mTvUserUid.setText(mContext.getString(R.string.user_center_id_input, forbidemUserEntity.data.uid));
                        mTvRegistTime.setText(forbidemUserEntity.data.createTime);
                        mTvTotalRecharge.setText(String.valueOf(forbidemUserEntity.data.amount));
                        mTvValiedAmount.setText(String.valueOf(forbidemUserEntity.data.balance));
                        tv_valid_integral.setText(ConvertUtil.NVL(forbidemUserEntity.data.bonusPoint, "0"));

                        // Each flag is true when its server field is 0. For example, messageStatus
                        // 0 makes the speak button offer to forbid speaking.
                        isForbidemSpeak = forbidemUserEntity.data.messageStatus == 0;
                        isForbidemGame = forbidemUserEntity.data.status == 0;
                        isSealed = forbidemUserEntity.data.userStatus == 0;
                        // Buttons are redrawn only here and after a successful toggle, so their
                        // look always follows the flags.
                        setForbidemSpeakText();
                        setForbidemGameText();
                        setSealedText();

                    }
                });
    }

    /**
     * Sends one restriction change. type is the local index (0 chat, 1 game, 2 account) used to
     * pick which flag to flip; it is not the server "type" value already in params.
     */
    private void forbidem(Map<String, String> params, int type) {
        Map<String, String> map = ApiConfig.getParamMap(mContext, params);
        HttpFactory.getHttpApi().forbidemUser(map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>(){
                    @Override
                    protected void onDone(String response) {
                        CommonStatusEntity commonStatusEntity = new Gson().fromJson(response, CommonStatusEntity.class);
                        // Only status 0 counts as success; any other status leaves the flags, the
                        // buttons and the remark untouched.
                        if(commonStatusEntity.data.status==0) {
                            Toaster.toast("操作成功");
                            // The remark is cleared, so the next restriction needs a new one.
                            edit_remark.setText("");
                            switch (type) {
                                case 0:
                                    // The flag is flipped locally rather than re-fetched. For
                                    // example, a successful mute turns isForbidemSpeak from true
                                    // to false, and the button now offers to lift the restriction.
                                    isForbidemSpeak = !isForbidemSpeak;
                                    setForbidemSpeakText();
                                    break;
                                case 1:
                                    isForbidemGame = !isForbidemGame;
                                    setForbidemGameText();
                                    break;
                                case 2:
                                    isSealed = !isSealed;
                                    setSealedText();
                                    break;
                            }
                        }

                    }
                });
    }

    /**
     * A true flag gives the comm_right_btn background, the label offering the restriction and
     * color_A95407 text. False gives the comm_red_btn_8r background, white text and the unblock
     * label. The other two setters follow the same pattern.
     */
    private void setForbidemSpeakText() {
        mTvForbidemSpeak.setBackground(ContextCompat.getDrawable(mContext, isForbidemSpeak ? R.drawable.comm_right_btn : R.drawable.comm_red_btn_8r));
        mTvForbidemSpeak.setText(isForbidemSpeak ? "禁止发言" : "发言解封");
        mTvForbidemSpeak.setTextColor(ContextCompat.getColor(mContext, isForbidemSpeak ? R.color.color_A95407 : R.color.white));
    }

    private void setForbidemGameText() {
        mTvForbidemGame.setBackground(ContextCompat.getDrawable(mContext, isForbidemGame ? R.drawable.comm_right_btn : R.drawable.comm_red_btn_8r));
        mTvForbidemGame.setText(isForbidemGame ? "禁止游戏" : "游戏解封");
        mTvForbidemGame.setTextColor(ContextCompat.getColor(mContext, isForbidemGame ? R.color.color_A95407 : R.color.white));
    }

    private void setSealedText() {
        mTvSealed.setBackground(ContextCompat.getDrawable(mContext, isSealed ? R.drawable.comm_right_btn : R.drawable.comm_red_btn_8r));
        mTvSealed.setText(isSealed ? "封号" : "账号解封");
        mTvSealed.setTextColor(ContextCompat.getColor(mContext, isSealed ? R.color.color_A95407 : R.color.white));
    }

    private OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            // The remark is trimmed once and used both for the empty check and as manuaRemark.
            String strRemark = edit_remark.getText().toString().trim();
            if(view.getId() == R.id.tv_forbidem_speak) {
                // A remark is required only when imposing a restriction; lifting one may send an
                // empty remark.
                if(isForbidemSpeak && StringUtil.isEmpty(strRemark)) {
                    Toaster.toast(R.string.user_forbid_remark_tip);
                    return;
                }

                Map<String, String> params = new LinkedHashMap<>();
                params.put("userId", UserUtils.getUserId(mContext));
                params.put("upUserId", userId);
                // status "1" imposes and "0" lifts. The server type for chat is "1", while the
                // local index passed to forbidem is 0.
                params.put("status", isForbidemSpeak ? "1" : "0");
                params.put("type", "1");
                params.put("manuaRemark", strRemark);
                forbidem(params, 0);
            } else if(view.getId() == R.id.tv_forbidem_game) {
                if(isForbidemGame && StringUtil.isEmpty(strRemark)) {
                    Toaster.toast(R.string.user_forbid_remark_tip);
                    return;
                }

                Map<String, String> params = new LinkedHashMap<>();
                params.put("userId", UserUtils.getUserId(mContext));
                params.put("upUserId", userId);
                params.put("status", isForbidemGame ? "1" : "0");
                // For games the server type is "0" and the local index is 1. Only the account ban
                // uses the same value, 2, for both.
                params.put("type", "0");
                params.put("manuaRemark", strRemark);
                forbidem(params, 1);
            } else if(view.getId() == R.id.tv_sealed) {
                if(isSealed && StringUtil.isEmpty(strRemark)) {
                    Toaster.toast(R.string.user_forbid_remark_tip);
                    return;
                }

                Map<String, String> params = new LinkedHashMap<>();
                params.put("userId", UserUtils.getUserId(mContext));
                params.put("upUserId", userId);
                params.put("status", isSealed ? "1" : "0");
                params.put("type", "2");
                params.put("manuaRemark", strRemark);
                forbidem(params, 2);
            }
        }
    };

}

/*
 * Screen for appealing the single game record passed in the start intent. onCreate reads the
 * record and fills its details. It then either shows the earlier appeal read-only, or wires the
 * reason picker and submit button and loads the reason list. The picker opens only after
 * getAppealList has stored a list, and submitAppeal sends only after a reason is picked there, so
 * the three run in that order. A successful submit posts UserAppealStateEvent and closes the
 * screen.
 */
package caltetra.com.coinparty.modular.user.game.appeal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.appeal.AppealListEntity;
import caltetra.com.coinparty.bean.game.record.GameRecordListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.base.BaseAdapter;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.databinding.ActivityAppealBinding;
import caltetra.com.coinparty.databinding.DialogAppealReasonBinding;
import caltetra.com.coinparty.databinding.ItemAppealReasonBinding;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.user.game.record.GameRecordAdapter;
import caltetra.com.coinparty.modular.user.game.record.event.UserAppealStateEvent;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Appeal of one game record: the record, a reason picked from the server's list and a remark.
 * A record already appealed shows its appeal read-only.
 */
public class AppealActivity extends BaseActivity {

    /**
     * Extra key under which start puts the record; onCreate reads the record back with the same
     * key.
     */
    private static final String KEY_RECORD = "bundle_all";

    private ActivityAppealBinding mBinding;
    private GameRecordListEntity.DataBean mRecord;
    /**
     * Reason list from the server, stored only when it has at least one entry; while it is null,
     * the picker sends a new request instead of opening.
     */
    private AppealListEntity mReasons;
    /**
     * Reason picked in the dialog; it stays null until one is chosen, and submitAppeal refuses to
     * send without it.
     */
    private AppealListEntity.DataBean mReason;

    /**
     * The record travels as an intent extra, and onCreate reads it back with getSerializableExtra.
     */
    public static void start(Context context, GameRecordListEntity.DataBean record) {
        Intent intent = new Intent(context, AppealActivity.class);
        intent.putExtra(KEY_RECORD, record);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAppealBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBar();
        mRecord = (GameRecordListEntity.DataBean) getIntent().getSerializableExtra(KEY_RECORD);
        // Without a record there is nothing to show or appeal, so the screen closes; the return
        // keeps the rest of onCreate from touching a null record.
        if (mRecord == null) {
            finish();
            return;
        }
        fillRecord();
        if (mRecord.isAppeal == 1) {
            // Already appealed: the reason and remark are shown as sent.
            mBinding.txtAppealReason.setText(mRecord.appealType);
            mBinding.edtAppealRemark.setText(mRecord.appealInfo);
            mBinding.edtAppealRemark.setEnabled(false);
            mBinding.viewCommit.setStyle(2);
            mBinding.viewCommit.setText("已申诉");
            // No click listener is set in this branch and the reason list is not loaded, so the
            // record cannot be appealed a second time from this screen.
            mBinding.viewCommit.setEnabled(false);
        } else {
            mBinding.fytAppealReason.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    showReasonDialog();
                }
            });
            mBinding.viewCommit.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    submitAppeal();
                }
            });
            // The reason list is requested at once so it can be ready before the picker is tapped;
            // if it has not arrived by then, showReasonDialog asks again.
            getAppealList();
        }
    }

    /**
     * Shared record views are filled through GameRecordAdapter.bindItem, then the order number.
     * The duration and reward rows appear only for push rooms, with spendTime passed to
     * convertSecToHHmmss; for every other room type both rows are set to GONE.
     */
    private void fillRecord() {
        GameRecordAdapter.bindItem(mRecord.h5GameBean, mRecord, mBinding.imgRoom, mBinding.txtDate, mBinding.txtResult, mBinding.txtName);
        mBinding.txtCatchNum.setText(mRecord.orderNumber);
        if (mRecord.roomType == GameRecordAdapter.RECORD_ROOM_TYPE_PUSH) {
            mBinding.fytPushDuration.setVisibility(View.VISIBLE);
            mBinding.fytPushReward.setVisibility(View.VISIBLE);
            mBinding.txtPushDuration.setText(DateUtils.convertSecToHHmmss(mRecord.spendTime));
            mBinding.txtPushReward.setText(String.valueOf(mRecord.amount));
        } else {
            mBinding.fytPushDuration.setVisibility(View.GONE);
            mBinding.fytPushReward.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the reasons that apply to this record's room type. Only a non-empty list is stored,
     * so an empty reply or one that cannot be parsed leaves mReasons unchanged. This subscriber
     * adds nothing for failures or errors beyond the base subscriber's defaults.
     */
    private void getAppealList() {
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("roomType", String.valueOf(mRecord.roomType));
        addSubscribe(HttpFactory.getHttpApi().getAppealList(ApiConfig.getParamMap(mContext, params))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        AppealListEntity entity = ApplicationEntrance.getInstance().getGson().fromJson(result, AppealListEntity.class);
                        if (entity != null && !ListUtils.isEmpty(entity.data)) {
                            mReasons = entity;
                        }
                    }
                }));
    }

    private void showReasonDialog() {
        KeyboardUtil.hideKeyboard(mBinding.edtAppealRemark);
        // With no reason list yet, a new request goes out and the user sees an error toast; a
        // later tap, after the list has arrived, opens the dialog.
        if (mReasons == null) {
            getAppealList();
            Toaster.toast(R.string.net_server_query_error);
            return;
        }
        Dialog dialog = new Dialog(mContext, R.style.dialog_app);
        DialogAppealReasonBinding dialogBinding = DialogAppealReasonBinding.inflate(getLayoutInflater());
        ComDlgUtils.setBottomDlgAttributes(dialog, true);
        dialog.setContentView(dialogBinding.getRoot());
        ReasonAdapter adapter = new ReasonAdapter();
        dialogBinding.rcv.setLayoutManager(new LinearLayoutManager(mContext));
        dialogBinding.rcv.setAdapter(adapter);
        adapter.setData(mReasons.data);
        // A click stores the reason at that position and shows its type text; if getData gives
        // null, the earlier choice stays, and the dialog closes in either case.
        adapter.setOnItemClickListener(position -> {
            AppealListEntity.DataBean reason = adapter.getData(position);
            if (reason != null) {
                mReason = reason;
                mBinding.txtAppealReason.setText(reason.type);
            }
            dialog.dismiss();
        });
        dialogBinding.imgClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Sends the record's grabId, its order number (an empty string when missing), its room type,
     * the picked reason's code and the trimmed remark, which may be empty.
     */
    private void submitAppeal() {
        if (mReason == null) {
            Toaster.toast("请选择申诉原因");
            return;
        }
        String remark = mBinding.edtAppealRemark.getText().toString().trim();
        KeyboardUtil.hideKeyboard(mBinding.edtAppealRemark);
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("grabId", String.valueOf(mRecord.grabId));
        params.put("orderNumber", TextUtils.isEmpty(mRecord.orderNumber) ? "" : mRecord.orderNumber);
        params.put("roomType", String.valueOf(mRecord.roomType));
        params.put("appealType", String.valueOf(mReason.code));
        params.put("remark", remark);
        // The reason is held in a final local so the event posted later names the reason that was
        // sent, even if mReason changes before the reply arrives.
        final AppealListEntity.DataBean reason = mReason;
        addSubscribe(HttpFactory.getHttpApi().submitAppeal(ApiConfig.getParamMap(mContext, params))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .compose(this.<ResponseBody>processLoadAndComplete())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        Toaster.toast("申诉已提交");
                        // The event carries the record's grabId, the reason's type text rather
                        // than the code sent to the server, and the remark.
                        EventBus.getDefault().post(new UserAppealStateEvent(mRecord.grabId, reason.type, remark));
                        finish();
                    }
                }));
    }

    /**
     * The appeal reasons, one line each.
     */
    private static class ReasonAdapter extends BaseAdapter<ItemAppealReasonBinding, AppealListEntity.DataBean> {

        @Override
        protected ItemAppealReasonBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return ItemAppealReasonBinding.inflate(inflater, parent, false);
        }

        @Override
        protected void bindViewHolder(int position, ViewHolder viewHolder, AppealListEntity.DataBean item) {
            // Each row shows only the reason's type text; its code is read only when the appeal is
            // submitted.
            viewHolder.binding.txt.setText(item.type);
        }
    }
}

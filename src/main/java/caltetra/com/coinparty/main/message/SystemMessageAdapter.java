/*
 * Binds system messages to list rows. Each row gets a new-message dot and a selected state, a
 * claim-status label for message type 113, and the content text. Messages with a URL get a "look
 * detail" link with a jump icon built by setTipTextJump. For subType 1, a time range is also
 * shown. Rows with subType 1 read receiveStatus, while all other rows read status. Taps either
 * open the message URL or go to the adapter's item click listener.
 */
package caltetra.com.coinparty.main.message;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.message.SystemMsgEntity;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.danmu.CenterAlignImageSpan;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;

/**
 * @desc ：系统消息
 */
public class SystemMessageAdapter extends BaseRecycleViewHolderAdapter<SystemMsgEntity.DataBean, SystemMessageAdapter.ViewHolder> {
    /**
     * Formats the start and end times as year/month/day hour:minute for the mail_time_num string.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat yyyyFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    @Override
    protected int getLayout() {
        return R.layout.item_system_message;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, SystemMsgEntity.DataBean bean) {
        // For subType 1 the dot and selected state follow receiveStatus, and both are on only
        // while it is 0.
        if(bean.subType == 1){
            holder.mViewNew.setVisibility(bean.receiveStatus == 0 ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setSelected(bean.receiveStatus == 0);
        }else {
            // Here the dot shows for any status other than 1, but the row is selected only at 0,
            // so a status of 2 shows the dot without selection.
            holder.mViewNew.setVisibility(bean.status == 1 ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.setSelected(bean.status == 0);
        }
        if (bean.messageType == 113) {
            holder.ctvGetState.setVisibility(View.VISIBLE);
            // A receiveStatus of 0 shows "unget", 1 shows "got", and any other value shows
            // "expired".
            holder.ctvGetState.setText(bean.receiveStatus == 0 ? R.string.mail_coupon_unget : bean.receiveStatus == 1 ? R.string.task_got : R.string.limit_task_expired);

        } else {
            holder.ctvGetState.setVisibility(View.GONE);
        }
        // Rows with a URL get a spanned link; rows without one get plain text that forwards taps
        // to the item click listener.
        if(!StringUtil.isEmpty(bean.messageUrl)){
            setTipTextJump(holder.mTxt,bean.messageContent,bean,position);
        }else {
            holder.mTxt.setText(bean.messageContent);
            holder.mTxt.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    if(sOnItemClickListener != null){
                        sOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }
        FontsUtils.getInstance(ApplicationEntrance.getInstance()).setTextViewTypeface(holder.mTxt,2);

        // Both times must be positive; they are read as epoch milliseconds by Date.
        if (bean.subType == 1 && bean.timeStart > 0 && bean.timeEnd > 0) {
            holder.txt_date.setVisibility(View.VISIBLE);
            holder.txt_date.setText(mContext.getString(R.string.mail_time_num, yyyyFormat.format(new Date(bean.timeStart)), yyyyFormat.format(new Date(bean.timeEnd))));
        } else {
            holder.txt_date.setVisibility(View.GONE);
        }
    }

    /**
     * 设置点击事件
     */
    private void setTipTextJump(TextView textView, String content, SystemMsgEntity.DataBean dataBean, int pos) {
        if (!TextUtils.isEmpty(content)) {
            // The trailing "@" is a placeholder character that the jump icon replaces below.
            String describe = mContext.getString(R.string.user_message_look_detail) + " @";
            String text = content + " " + describe;
            SpannableString tipSpannable = new SpannableString(text);
            int size = content.length();
            UnderlineSpan underlineSpan = new UnderlineSpan();
            // The link spans start right after the content. For content of length 10, the space
            // sits at index 10, the underline covers indices 11 to 14, and the color or click span
            // covers 10 to 14.
            tipSpannable.setSpan(underlineSpan, size + 1, size + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Puts the icon over the last character of the text, which is the "@".
            tipSpannable.setSpan(new CenterAlignImageSpan(mContext, R.drawable.message_jump), text.length() - 1, text.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Unclaimed subType 1 messages use span-level taps instead of a view listener, so a
            // listener left from a recycled row is cleared first.
            if (dataBean.subType == 1 && dataBean.receiveStatus == 0) {
                textView.setOnClickListener(null);
                tipSpannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        // Opens the URL only when no teen-mode value is stored; otherwise the tap
                        // does nothing.
                        String TEEN_MODE = SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE");
                        if (TextUtils.isEmpty(TEEN_MODE)) {
                            BannerBean bean = new BannerBean();
                            bean.bannerTitle = dataBean.messageContent;
                            bean.bannerLinkUrl = dataBean.messageUrl;
                            IntentUtil.skipAction(mContext, bean, false);
                            // If the link is a recharge target, records recharge source 31.
                            if (IntentUtil.isRechargeIntent(bean.bannerLinkUrl)) {
                                RechargeSourceBean.getInstance().onStateStart(31);
                            }
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(mContext, R.color.color_D541FF));
                        ds.setUnderlineText(false);
                    }
                }, size, size + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Makes the content part of the text act as a row tap, since the view-level
                // listener was removed for this case.
                tipSpannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        if (sOnItemClickListener != null) {
                            sOnItemClickListener.onItemClick(pos);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // Colors the link part only; the whole TextView gets the listener that opens the
                // URL.
                tipSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_D541FF)),
                        size, size + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        String TEEN_MODE = SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE");
                        if (TextUtils.isEmpty(TEEN_MODE)) {
                            BannerBean bean = new BannerBean();
                            bean.bannerTitle = dataBean.messageContent;
                            bean.bannerLinkUrl = dataBean.messageUrl;
                            IntentUtil.skipAction(mContext, bean, false);
                            if (IntentUtil.isRechargeIntent(bean.bannerLinkUrl)) {
                                RechargeSourceBean.getInstance().onStateStart(31);
                            }
                        }
                    }
                });
            }
            //添加到TextView
            textView.setText(tipSpannable);
            // Needed for the ClickableSpans to receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Empty content gets no link, and the listener is cleared so a recycled row doesn't
            // keep an old one.
            textView.setText(content);
            textView.setOnClickListener(null);
        }
    }

    /**
     * Caches the row views; mViewNew is looked up from R.id.img and is the new-message dot toggled
     * in bindViewHolder.
     */
    public class ViewHolder extends BaseViewHolder {
        private TextView mTxt;
        private View mViewNew;
        private TextView ctvGetState;
        private TextView txt_date;

        public ViewHolder(View view) {
            super(view);
            mTxt = view.findViewById(R.id.txt);
            txt_date = view.findViewById(R.id.txt_date);
            mViewNew = view.findViewById(R.id.img);
            ctvGetState = view.findViewById(R.id.ctvGetState);
        }


    }
}

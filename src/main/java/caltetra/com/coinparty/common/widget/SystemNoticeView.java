package caltetra.com.coinparty.common.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.notice.SystemNoticeBean;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.SystemNoticeUtils;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * Marquee-style notice bar that attaches itself full-size to an activity's content frame. Close
 * state per type lives in the static SystemNoticeUtils.sCloseFlag array, so closing on one
 * instance hides that type on every instance.
 */
public class SystemNoticeView extends ConstraintLayout {

    private TextView txtContent;
    private View viewClose;
    private View fl_content;

    private SystemNoticeBean mSystemNoticeBean;

    public SystemNoticeView(@NonNull Context context) {
        this(context, null);
    }

    public SystemNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SystemNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    //首页，充值页，房间页   0,1,2
    private int mType;


    //初始化
    private void init(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.dialog_system_notice, this);

        viewClose = findViewById(R.id.img_close);
        txtContent = findViewById(R.id.txt);
        fl_content = findViewById(R.id.fl_content);
    }

    /**
     * Indexed by type 0 to 2. checkInit is called before every read of the shared array.
     */
    private static Boolean[] getCloseFlag() {
        SystemNoticeUtils.checkInit();
        return SystemNoticeUtils.sCloseFlag;
    }

    /**
     * Attaches first, then compares with the previous bean. An unchanged notice returns early
     * without touching the text, the flags or the close listener.
     */
    public void setSystemNoticeBean(Activity mActivity, SystemNoticeBean systemNotice) {

        showNoticeView(mActivity);
        boolean entityDifferent = false;
        boolean forceDifferent = false;
        boolean visibleDifferent = false;
        final String text = systemNotice.systemNotice;
        final boolean force = systemNotice.force;
        if (mSystemNoticeBean != null) {
            final String systemNotice1 = mSystemNoticeBean.systemNotice;
            final boolean force1 = mSystemNoticeBean.force;
            // mType still holds the previous bean's type here, so close flags and show settings
            // are checked for the old type. A text change counts only if that type was not closed,
            // or if the old text was non-empty.
            entityDifferent = !TextUtils.equals(text,systemNotice1) && (!getCloseFlag()[mType] || !TextUtils.isEmpty(systemNotice1));
            if (force != force1) {
                forceDifferent = true;
            }

            boolean isShow = getShowWithIndex(mType);
            // the current visibility no longer matches the configured show state
            boolean visibilityMismatch = isShow?(getVisibility() != VISIBLE && !getCloseFlag()[mType]):((getVisibility() == VISIBLE || getCloseFlag()[mType]));
            visibleDifferent = entityDifferent || forceDifferent || visibilityMismatch;

            // Nothing changed, so the current state is kept, except that the bar is hidden if the
            // previous text was empty.
            if (!visibleDifferent) {
                if (TextUtils.isEmpty(systemNotice1)) setVisibility(GONE);
                return;
            }
        }
        mSystemNoticeBean = systemNotice;

        mType = systemNotice.type;


        if (!TextUtils.isEmpty(text)) {
            txtContent.setText(text);
            // On the first call both flags are false, so an earlier close of this type survives.
            // Any detected change reopens it.
            if ((entityDifferent || visibleDifferent) && mType != -1) {
                getCloseFlag()[mType] = false;
            }
            // Type -1 leaves visibility as it was, and a freshly attached view starts GONE.
            if (mType != -1) {
                // Forced notices ignore the close flag, but the per-type show setting still
                // applies.
                setVisibility((force || !getCloseFlag()[mType]) && mSystemNoticeBean.show ? VISIBLE : GONE);
            }
        } else {
            setVisibility(GONE);
        }
        // Forced notices cannot be closed.
        viewClose.setVisibility(!systemNotice.force ? VISIBLE : GONE);

        viewClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mType == 0) {
                    //首页跑马灯关闭按钮点击
                    BuriedPointUtils.index_notice_close();
                }
                if (!systemNotice.force) {
                    setVisibility(GONE);
                    // Type -1 only hides this view; no close flag is stored for it.
                    if (mType == -1) return;
                    getCloseFlag()[mType] = true;
                }
            }
        });
    }

    /**
     * For example, percent 0.8 on a 1080 px wide screen gives 864 px. The notice background is
     * applied here as well.
     */
    public void setWidthPercent(float percent) {
        fl_content.getLayoutParams().width = (int) (SystemUtil.getScreenWidth(getContext()) * percent);
        fl_content.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.devil_system_notice_bg));
    }

    /**
     * A null activity falls back to the one holding this view. If none is found, the view stays
     * detached. It is added only once, matching the whole content frame, and starts GONE until
     * setSystemNoticeBean decides.
     */
    public void showNoticeView(Activity mActivity) {
        if (mActivity == null) {
            mActivity = ActivityUtils.getActivityFromView(this);
        }
        if (mActivity != null) {
            if (getParent() == null) {
                final ViewGroup content = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
                setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                content.addView(this);
                setVisibility(GONE);
            }
        }
    }

    public void fillMain(Activity mActivity){
        fillNotice(mActivity,0);
    }

    public void fillRecharge(Activity mActivity){
        fillNotice(mActivity,1);
    }
    public void fillRoom(Activity mActivity){
        fillNotice(mActivity,2);
    }

    /**
     * Types outside 0 to 2 leave show false, so the bar is not shown for them.
     */
    public void fillNotice(Activity mActivity,int type){
        final SystemNoticeBean noticeBean = new SystemNoticeBean();
        noticeBean.force =UserUtils.getSpMarqueeMustShow(mActivity);
        noticeBean.systemNotice =UserUtils.getMarqueeContent(mActivity);
        noticeBean.type =type;
        switch (type){
            case 0:
                noticeBean.show =UserUtils.getHomeMarquee(mActivity);
                break;
            case 1:
                noticeBean.show =UserUtils.getRechargeMarquee(mActivity);
                break;
            case 2:
                noticeBean.show =UserUtils.getRoomMarquee(mActivity);
                break;
        }
        setSystemNoticeBean(mActivity,noticeBean);
    }

    /**
     * Reads the show setting through the application instance, so no activity is needed. Unknown
     * indexes, including -1, give false.
     */
    private boolean getShowWithIndex(int index){
        boolean show = false;
        ApplicationEntrance mContext = ApplicationEntrance.getInstance();
        switch (index){
            case 0:
                show = UserUtils.getHomeMarquee(mContext);
                break;
            case 1:
                show = UserUtils.getRechargeMarquee(mContext);
                break;
            case 2:
                show = UserUtils.getRoomMarquee(mContext);
                break;
        }
        return show;
    }

}

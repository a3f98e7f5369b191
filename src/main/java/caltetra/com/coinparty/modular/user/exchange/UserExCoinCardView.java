/*
 * Self-contained card-exchange panel. On construction it reads its type and orientation from XML
 * attributes, inflates its layout, creates its own UserExchangePresenter and asks it for the card
 * list. The list result builds the adapter once and fills it, or hides the panel when the list is
 * empty. Row clicks go to the presenter. A successful exchange comes back through
 * exchangeCardSuccess, which lowers the shown balance, opens the result dialog, posts a
 * RefreshAmountEvent, and then either hands control to dlgCallBack or queries the list again.
 * Exchanges start only from adapter rows, so the adapter always exists before a success arrives.
 */
package caltetra.com.coinparty.modular.user.exchange;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.ExchangeCardBean;
import caltetra.com.coinparty.bean.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.utils.ComDlgCallBack;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.RecyclerViewUtils;
import caltetra.com.coinparty.databinding.ViewExCoinCardBinding;
import caltetra.com.coinparty.modular.task.gocustomer.GoCustomerTaskDialogUtils;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;

import org.greenrobot.eventbus.EventBus;

public class UserExCoinCardView extends FrameLayout implements UserExchangeContract.UserExchangeView {

    private ViewExCoinCardBinding binding;
    private Context mContext;
    private UserExchangePresenter presenter;
    private ExchangeCardAdapter mExchangeCardAdapter;
    private boolean mLandscape;
    /**
     * Copied into the adapter; TYPE_RECHARGE also stretches the panel and its list to fill the
     * parent.
     */
    private int type;
    /**
     * When set, a successful exchange reports to it instead of reloading the list here.
     */
    private ComDlgCallBack dlgCallBack;

    public void setDlgCallBack(ComDlgCallBack dlgCallBack) {
        this.dlgCallBack = dlgCallBack;
    }

    public UserExCoinCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Without attrs, type stays 0 (TYPE_RECHARGE) and mLandscape stays false.
        if(attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserExCoinCardView);
            type = typedArray.getInt(R.styleable.UserExCoinCardView_type_ex_card, 0);
            mLandscape = typedArray.getBoolean(R.styleable.UserExCoinCardView_land_ex_card, false);
            typedArray.recycle();
        }
        initView();
    }

    private void initView() {
        binding = ViewExCoinCardBinding.inflate(LayoutInflater.from(mContext), this, true);
        if(type == ExchangeCardAdapter.TYPE_RECHARGE) {
            // For recharge, the content fills the parent and the list gets height 0 pinned to the
            // parent bottom, so ConstraintLayout stretches it between its constraints.
            binding.cslContent.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.rcvCardExchange.getLayoutParams();
            lp.height = 0;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        initPresenter();
    }

    private void initPresenter() {
        presenter = new UserExchangePresenter();
        presenter.setView(this);
        // Registered with a BaseMvpActivity host when there is one; otherwise only this view holds
        // the presenter.
        if(mContext instanceof BaseMvpActivity) {
            ((BaseMvpActivity) mContext).addPresenter(presenter);
        }
        // The query starts from the constructor, so the list loads as soon as the view is
        // inflated.
        presenter.queryExchangeCardList();
    }

    @Override
    public void exchangeIntegralSuc() {

    }

    @Override
    public void exchangeIntegralFail() {

    }

    @Override
    public void exchangeCardSuccess(ExchangeCardBean bean) {
        mExchangeCardAdapter.exchangeCardSuccess(bean);
        // The -= writes the new balance back into the first item, so later reads see it: balance
        // 10 and coinCardNum 3 shows 7. This needs the adapter to hold at least one item.
        binding.txtCoinCardCount.setText(mContext.getString(R.string.room_exchange_card_count,
                mExchangeCardAdapter.getData().get(0).coinCardBalance-=bean.coinCardNum));
        // Every rewardType branch below makes the same dialog call with the same arguments.
        int type = bean.rewardType;
        if(type == 0){
            GoCustomerTaskDialogUtils.showCardExchangeDialogDialog(mContext, bean, mLandscape, null);

        }else if(type == 1){
            GoCustomerTaskDialogUtils.showCardExchangeDialogDialog(mContext, bean, mLandscape, null);
        }else if(GoCustomerTaskRewardBean.isCardType(type)) {
            GoCustomerTaskDialogUtils.showCardExchangeDialogDialog(mContext, bean, mLandscape, null);

        }else{
            GoCustomerTaskDialogUtils.showCardExchangeDialogDialog(mContext, bean, mLandscape, null);
        }
        //通知刷新余额
        EventBus.getDefault().post(new RefreshAmountEvent());
        // With a callback, the host gets code 1 and the list is not re-queried here; without one,
        // the list reloads from the presenter.
        if(dlgCallBack != null) {
            dlgCallBack.onDialogBtnBack(null, null, 1);
        } else {
            presenter.queryExchangeCardList();
        }
    }

    @Override
    public void queryExchangeCardListSuccess(List<ExchangeCardBean> list) {
        // The adapter and layout manager are set up only on the first result; later results just
        // replace the data.
        if(mExchangeCardAdapter == null) {
            mExchangeCardAdapter = new ExchangeCardAdapter(new ExchangeCardAdapter.OnClickExchangeListener() {
                @Override
                public void onClickExchange(ExchangeCardBean integralBean) {
                    // Rows never exchange on their own; the presenter does, and reports back
                    // through exchangeCardSuccess.
                    presenter.exchangeCard(integralBean);
                }
            }, mLandscape);
            mExchangeCardAdapter.setType(type);
            binding.rcvCardExchange.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            RecyclerViewUtils.setNoSupportsChangeAnimations(binding.rcvCardExchange);
            binding.rcvCardExchange.setAdapter(mExchangeCardAdapter);

        }
        mExchangeCardAdapter.setData(list);

        // When ListUtils reports the list empty, the whole panel hides and nothing here shows it
        // again. Otherwise the count comes from the first item's coinCardBalance.
        if(ListUtils.isEmpty(list)) {
            setVisibility(GONE);
        } else {
            binding.txtCoinCardCount.setText(mContext.getString(R.string.room_exchange_card_count, list.get(0).coinCardBalance));
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}

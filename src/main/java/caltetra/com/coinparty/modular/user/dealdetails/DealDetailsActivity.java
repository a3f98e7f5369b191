/*
 * Shows a paged history of account changes for either coins or integral, chosen by the type extra.
 * start puts the type under "bundle_all", and initView reads it back, sets the title and attaches
 * the adapter. initData creates the RcvLoadManager before requesting page 1 directly, so the
 * manager exists when fillDealDetailsSuccess or fillDealDetailsFailed hands it the result. Later
 * pages come from the manager's callback, which passes the same coin flag.
 */
package caltetra.com.coinparty.modular.user.dealdetails;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.deal.DollCoinDetailListEntity;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.utils.RcvLoadManager;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;

public class DealDetailsActivity extends BaseMvpActivity<DealDetailsContract.DealDetailsView, DealDetailsPresenter>
    implements DealDetailsContract.DealDetailsView {

    /**
     * Only TYPE_COIN is compared, so any other value behaves as integral for both the title and
     * the query.
     */
    public static final int TYPE_COIN = 0;
    public static final int TYPE_INTEGRAL = 1;

    private int mType;

    private SmartRefreshLayout  mSmartRefreshLayout;
    private RecyclerView mRcv;
    private LoadStatusLayout mLoadStatusLayout;

    private DealDetailsAdapter mDealDetailsAdapter;
    private RcvLoadManager<DollCoinDetailListEntity.DataBean> mRcvLoadManager;


    public static void start(Context c, int type) {
        Intent intent = new Intent(c, DealDetailsActivity.class);
        intent.putExtra("bundle_all", type);
        c.startActivity(intent);
    }

    @Override protected int getContentView() {
        return R.layout.activity_deal_details;
    }

    @Override protected void initView() {

        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mRcv = findViewById(R.id.rcv);
        mLoadStatusLayout = findViewById(R.id.load_status_layout);

        // A missing extra falls back to the coin history.
        mType = getIntent().getIntExtra("bundle_all", TYPE_COIN);

        mCommonTitle.setMiddleTitle(getString(mType == TYPE_COIN ? R.string.deal_details_coin : R.string.deal_details_integral));


        mDealDetailsAdapter = new DealDetailsAdapter();
        mRcv.setAdapter(mDealDetailsAdapter);
        mRcv.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override protected void initEvent() {

    }

    @Override protected void initData() {
        // The manager must be built here, before the first query, because both fill methods
        // dereference mRcvLoadManager.
        mRcvLoadManager = new RcvLoadManager<>(mSmartRefreshLayout, mDealDetailsAdapter,  mLoadStatusLayout, (manager, page) -> presenter.queryDealDetails(mType == TYPE_COIN, page));

        presenter.queryDealDetails(mType == TYPE_COIN, 1);
    }

    @NonNull @Override public DealDetailsPresenter createPresenter() {
        return new DealDetailsPresenter();
    }

    @Override public void fillDealDetailsSuccess(List<DollCoinDetailListEntity.DataBean> list) {
        mRcvLoadManager.fillData(list);
    }

    @Override public void fillDealDetailsFailed() {
        mRcvLoadManager.fillDataError();
    }

}

/*
 * Builds one page of the VIP privilege grid for the level passed in as the page position. After
 * the first visible frame, it fills the privilege names, descriptions and icons from resources and
 * per-level tables. It drops the onlooker entry when the "SP_B_BAN_ONLOOKERS" flag is false, and
 * keeps the first N entries, where N comes from the level table in VipPrivilegeAdapter. Each entry
 * is marked enabled or locked against the user's own level. It then asks the presenter for the
 * push-card details, and pushPopupDetailSuc rewrites the charter entry's description once they
 * arrive.
 */
package caltetra.com.coinparty.modular.user.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseLazyMVPFragment;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.modular.user.bean.PushCardLimitBean;
import caltetra.com.coinparty.modular.user.bean.VipPrivilegeBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class VipPrivilegeFragment extends BaseLazyMVPFragment<VipPrivilegeContract.VipPrivilegeView, VipPrivilegePresenter>
        implements VipPrivilegeContract.VipPrivilegeView
{

    public static final int LEVEL_ONLINE_TIP = 3;
    public static final int LEVEL_CHARGE_CARD = 3;
    /**
     * Levels at or above this show the "sign every day" text; lower levels index SIGN_DAY_LEVEL,
     * so that array needs exactly this many entries.
     */
    public static final int LEVEL_SIGN_EVERY_DAY = 4;//每天签到
    private int mPos;
    private String[] mNames;
    private String[] mDescs;
    private Integer[] mIcons;
    private Integer[] mIconUnable;
    private static final int[] SIGN_DAY_LEVEL = new int[]{7, 14, 14, 30};
    /**
     * Indexed by page level 0..10; the pager never creates more than 11 pages.
     */
    private static final int[] CHARGE_CARD_LEVEL = new int[]{
            0, 0, 0, 1, 3, 6, 9, 9, 15, 15, 20
    };

    private static final int[] RECHARGE_REWARD = new int[]{
            0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 10
    };

    /**
     * These three tables are indexed by level. Levels 9 and 10 hold -1 days because from
     * LEVEL_COLLECTION_COIN_ONLINE_EVERYDAY upward the text that omits the day count is used.
     */
    public static int[] LEVEL_COLLECTION_COIN_ONLINE_DURATION = new int[]{0, 30, 30, 15, 15, 15, 10, 10, 10, 5, 5};
    public static int[] LEVEL_COLLECTION_COIN_ONLINE_COIN = new int[]{0, 100, 200, 300, 400, 600, 800, 1000, 1200, 1600, 2000};
    public static int[] LEVEL_COLLECTION_COIN_ONLINE_DAY = new int[]{0, 7, 7, 14, 14, 30, 30, 60, 60, -1, -1};
    public static int LEVEL_COLLECTION_COIN_ONLINE_EVERYDAY = 9;

    private RecyclerView mRcv;
    private TextView mTxtTitle;
    private VipPrivilegeAdapter vipPrivilegeAdapter;

    /**
     * The position is stored under "bundle_all" and read back in initView into mPos, which
     * onFragmentFirstVisible then uses as the level for every table lookup.
     */
    public static VipPrivilegeFragment newInstance(int pos){
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_all", pos);
        VipPrivilegeFragment f = new VipPrivilegeFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int onCreateViewResId() {
        return R.layout.fragment_vip_privilege;
    }

    @Override
    public void initView(View rootView) {
        mRcv = (RecyclerView) rootView.findViewById(R.id.rcv);
        mTxtTitle = (TextView)rootView.findViewById(R.id.txt_title);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        mRcv.setLayoutManager(gridLayoutManager);

        mPos = getArguments().getInt("bundle_all");

    }

    @Override
    public void initData() {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mNames = getResources().getStringArray(R.array.vip_privilege_name);
        mDescs = getResources().getStringArray(R.array.vip_privilege_desc);
        // Entries here and in mIconUnable must stay in the same order as the string arrays,
        // because all four are read by the same index.
        mIcons = new Integer[]{
                R.drawable.vip_privilege_sign,
                R.drawable.vip_privilege_online_reward,
                R.drawable.vip_privilege_collect_coin,
                R.drawable.vip_privilege_logo,
                R.drawable.vip_privilege_recharge_gift,
                R.drawable.vip_privilege_charter,
                R.drawable.vip_privilege_splash_in,
                R.drawable.vip_privilege_in_room,
                R.drawable.vip_privilege_recharge_pakeage,
                R.drawable.vip_privilege_onlooker,
                R.drawable.vip_privilege_avatar_pendant,
        };

        mIconUnable = new Integer[]{
                R.drawable.vip_privilege_sign_unable,
                R.drawable.vip_privilege_online_reward_unable,
                R.drawable.vip_privilege_collect_coin_unable,
                R.drawable.vip_privilege_logo_unable,
                R.drawable.vip_privilege_recharge_gift_uabale,
                R.drawable.vip_privilege_charter_unable,
                R.drawable.vip_privilege_splash_in_unable,
                R.drawable.vip_privilege_in_room_unable,
                R.drawable.vip_privilege_recharge_pakeage_unable,
                R.drawable.vip_privilege_onlooker_unable,
                R.drawable.vip_privilege_avatar_pendant_unable
        };
        // Example: mPos 2 gives SIGN_DAY_LEVEL[2] = 14 days; mPos 4 or higher never reaches the
        // four-entry array.
        mDescs[0] = mPos >= LEVEL_SIGN_EVERY_DAY ? getString(R.string.vip_privilege_sign_all) : getString(R.string.vip_privilege_sign_input, String.valueOf(SIGN_DAY_LEVEL[mPos]));
        // Example: mPos 3 gives 15, "300" and "14"; mPos 9 or 10 uses the high-level string with
        // no day value.
        mDescs[1] = mPos >= LEVEL_COLLECTION_COIN_ONLINE_EVERYDAY ? getString(R.string.vip_privilege_online_input_high, LEVEL_COLLECTION_COIN_ONLINE_DURATION[mPos], String.valueOf(LEVEL_COLLECTION_COIN_ONLINE_COIN[mPos]))
                : getString(R.string.vip_privilege_online_input, LEVEL_COLLECTION_COIN_ONLINE_DURATION[mPos], String.valueOf(LEVEL_COLLECTION_COIN_ONLINE_COIN[mPos]), String.valueOf(LEVEL_COLLECTION_COIN_ONLINE_DAY[mPos]));
        mDescs[8] = getString(R.string.vip_privilege_recharge_package, String.valueOf(mPos));
        // Example: mPos 10 passes "10%".
        mDescs[4] = getString(R.string.vip_privilege_recharge_reward, RECHARGE_REWARD[mPos]+"%");

        int pushLimitTime = SPUtil.getInt(mContext,"SP_I_PUSH_LIMIT_TIME");
        // A stored value of zero or less, including a missing one, falls back to 10.
        mDescs[5] = getString(R.string.vip_privilege_charter_card_input,String.valueOf(CHARGE_CARD_LEVEL[mPos]),
                pushLimitTime > 0 ?pushLimitTime:10);

        int userLevel = UserUtils.getUserLevel(mContext);
        // Level 0 passes an empty string, so the title carries no number.
        mTxtTitle.setText(getString(R.string.vip_privilege_title, mPos == 0 ? "" : String.valueOf(mPos)));

        boolean banOnlooker = SPUtil.getBoolean(mContext,"SP_B_BAN_ONLOOKERS",false);
        // A false flag removes index 9, the onlooker entry, from all four arrays, so later entries
        // shift down by one. It also switches the adapter's shared static level table, which
        // affects every page.
        if(!banOnlooker)
        {
            //特权无旁观
            List<String> nameList = new ArrayList<>(Arrays.asList(mNames));
            List<String> descList = new ArrayList<>(Arrays.asList(mDescs));
            List<Integer> iconList = new ArrayList<>(Arrays.asList(mIcons));
            List<Integer> unabelIconList = new ArrayList<>(Arrays.asList(mIconUnable));
            VipPrivilegeAdapter.VIP_Privilege = VipPrivilegeAdapter.VIP_Privilege_NO_ONLOOKER;
            //移除旁观或观战
            int onLookerPos= 9;
            nameList.remove(onLookerPos);
            descList.remove(onLookerPos);
            iconList.remove(onLookerPos);
            unabelIconList.remove(onLookerPos);
            mNames = nameList.toArray(new String[0]);
            mDescs = descList.toArray(new String[0]);
            mIcons = iconList.toArray(new Integer[0]);
            mIconUnable = unabelIconList.toArray(new Integer[0]);
        }
        else{
            VipPrivilegeAdapter.VIP_Privilege = VipPrivilegeAdapter.VIP_Privilege_ALL;
        }

        List<VipPrivilegeBean> privilegeList = new ArrayList<>();
        // The user level is clamped to the table's last index. The value is the number of leading
        // entries the user has unlocked.
        int currentLevel = VipPrivilegeAdapter.VIP_Privilege[Math.min(userLevel, VipPrivilegeAdapter.VIP_Privilege.length - 1)];
        // The number of leading entries this page lists.
        int targetLevel = VipPrivilegeAdapter.VIP_Privilege[mPos];

        boolean hideCharterCard = UserUtils.isHideGameType(5,true);
        //		特权解锁
        for (int i = 0; i < targetLevel; i++) {
            // When charter is hidden its entry is skipped, so the list can be one shorter than
            // targetLevel.
            if(hideCharterCard && mIcons[i] == R.drawable.vip_privilege_charter)
            {
                continue;
            }
            // An entry is enabled when the user is level 11 or its index is below currentLevel.
            // Example: currentLevel 5 enables indices 0 to 4.
            VipPrivilegeBean bean = new VipPrivilegeBean(mNames[i], mDescs[i], mIcons[i], mIconUnable[i], (userLevel == 11 || currentLevel > i));
            privilegeList.add(bean);
        }
        // After the reverse and the split, locked entries come first and unlocked ones after, each
        // group running from the highest index down.
        Collections.reverse(privilegeList);
        List<VipPrivilegeBean> enableList = new ArrayList<>();
        List<VipPrivilegeBean> disableList = new ArrayList<>();
        for (VipPrivilegeBean b:privilegeList) {
            if(b.enable){
                enableList.add(b);
            }else{
                disableList.add(b);
            }
        }
        List<VipPrivilegeBean> sortList = new ArrayList<>();
        sortList.addAll(disableList);
        sortList.addAll(enableList);

        vipPrivilegeAdapter = new VipPrivilegeAdapter();
        vipPrivilegeAdapter.setData(sortList);
        mRcv.setAdapter(vipPrivilegeAdapter);
        // The answer arrives asynchronously through pushPopupDetailSuc, which needs
        // vipPrivilegeAdapter to be set first.
        presenter.pushPopupDetail(mPos);
    }

    @Override
    public void initEvent() {

    }

    @NonNull
    @Override
    public VipPrivilegePresenter createPresenter() {
        return new VipPrivilegePresenter();
    }

    @Override
    public void pushPopupDetailSuc(PushCardLimitBean data) {
        BaseRecycleViewHolderAdapter adapter = null;
        // The assignment inside the condition both copies the adapter and checks that the grid has
        // already been built.
        if(data!= null && (adapter = vipPrivilegeAdapter) != null){
            List<VipPrivilegeBean> list =  (List<VipPrivilegeBean>)adapter.getData();
            if(ListUtils.isEmpty(list)){
                return;
            }
            String targetName = mContext.getString(R.string.push_charter_name);
            for (int i = 0; i < list.size(); i++) {
                VipPrivilegeBean bean = list.get(i);
                // Matches the charter entry by its displayed name and updates only the first
                // match. If the charter entry was skipped, nothing changes.
                if(targetName.equals(bean.name)){
                    int cardNums = NumberUtils.getIntValue(data.giveCardNum);
                    // The server card count and minutes replace the locally built description.
                    bean.desc  = getString(R.string.vip_privilege_charter_card_input, String.valueOf(cardNums), data.pushCardEffectiveMinutes);
                    vipPrivilegeAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}

/*
 * Binds each task type to one row of the task-center list: the name with its target filled in, the
 * reward, the progress text and bar, colours by task-type group, and an action button driven by
 * the status of the shown progress entry. Task types are grouped by comma-separated code strings,
 * and getChangeTypeIndex uses the same grouping to find where one group ends and the next begins.
 * Rows with two or more progress entries get a horizontal nested level list. Clicking an entry
 * there marks it clickShow and rebinds the row, unless the user's level is too low. Button clicks
 * are forwarded through OnClickOptionListener, so nothing happens until one is set.
 */
package caltetra.com.coinparty.main.task.center;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.task.TaskProgressBean;
import caltetra.com.coinparty.bean.task.TaskTypeBean;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.AnimUtils;
import caltetra.com.coinparty.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.RecyclerViewUtils;
import caltetra.com.coinparty.common.widget.task.TaskProgressView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class TaskCenterAdapter extends BaseRecycleViewHolderAdapter<TaskTypeBean, TaskCenterAdapter.ViewHolder> {
    /**
     * Codes are matched by exact token, so 3 and 5 count as recharge. Their amounts are displayed
     * scaled by 0.01.
     */
    public static final String TASK_RECHARGE = "3,5";
    public static final int TASK_BIND_PHONE = 4;
    /**
     * These codes form one group for isSameType and share the same colours in bindViewHolder.
     */
    public static final String TASK_PUSH = "0,1,6,7,8,9,10,11,12,13,14,15,17";
    /**
     * Placeholder in taskName that is replaced by the formatted progress target.
     */
    private static final String REPLACE_STR = "{0}";

    /**
     * When false, unfinished rows show the not-complete text and hide the button; when true, they
     * show a go button. The flag is also passed to each level adapter.
     */
    private boolean mDaily;

    public TaskCenterAdapter(boolean daily) {
        mDaily = daily;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_task_center;
    }

    @Override
    protected ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }


    /**
     * Collects the indices where the type group changes from the previous row. For example, types
     * [0, 1, 3, 5, 4] give [2, 4]: 0 and 1 are both push codes, 1 to 3 crosses groups, 3 and 5 are
     * both recharge, and 5 to 4 crosses. Empty or single-row lists give an empty list.
     */
    public List<Integer> getChangeTypeIndex() {
        List<Integer> changeIndexList = new ArrayList<>();
        if (!ListUtils.isEmpty(mList) && mList.size() > 1) {
            int size = getItemCount();
            int lastType;
            int currentType;
            for (int i = 1; i < size; i++) {
                lastType = mList.get(i - 1).taskType;
                currentType = mList.get(i).taskType;
                if (lastType != currentType) {
                    if (!isSameType(lastType, currentType)) {
                        changeIndexList.add(i);
                    }
                }
            }
        }
        return changeIndexList;
    }

    /**
     * 推荐类型在一起 ，充值类型在一起
     */
    public boolean isSameType(int type1, int type2) {
        // Two types match only when both are push codes or both are recharge codes, so
        // isSameType(2, 2) is false. Equal types are already filtered out by the inequality check
        // in getChangeTypeIndex.
        List<String> push = Arrays.asList(TASK_PUSH.split(","));
        if (push.contains(String.valueOf(type1)) && push.contains(String.valueOf(type2))) {
            return true;
        } else {
            List<String> recharge = Arrays.asList(TASK_RECHARGE.split(","));
            return recharge.contains(String.valueOf(type1)) && recharge.contains(String.valueOf(type2));
        }
    }

    /**
     * Splits strType on commas and checks for the exact decimal string, so type 1 does not match
     * 13 or 17.
     */
    public static boolean checkType(int type, String strType) {
        if (Arrays.asList(strType.split(",")).contains(String.valueOf(type))) {
            return true;
        }
        return false;
    }

    /**
     * Counts the rows from index 1 onward whose shown entry has status 1, the state that binds the
     * get button. Row 0 is never counted, and -1 is returned when there are fewer than two rows.
     */
    public int getUnGetCoin() {
        if (!ListUtils.isEmpty(mList) && mList.size() > 1) {
            int size = getItemCount();
            int count = 0;
            for (int i = 1; i < size; i++) {
                if(mList.get(i).getCurrentShowTask().status==1){
                    count++;
                }
            }
            return count;
        } else {
            return -1;
        }
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, TaskTypeBean userTaskBean) {

        // All text, colours and button state for the row come from this one entry.
        TaskProgressBean showPb=userTaskBean.getCurrentShowTask();

        String show = userTaskBean.taskName;
        if (show.contains(REPLACE_STR)) {
            // Recharge targets go through NumberUtils.mul with 0.01 and 2 places, then moveLast0.
            // For example, a progressNum of 5000 becomes 50.00 before getMaxShowCoinW formats it.
            String value = String.valueOf(showPb.progressNum);
            if(checkType(userTaskBean.taskType,TASK_RECHARGE)){
                 value = NumberUtils.moveLast0(NumberUtils.mul(showPb.progressNum,0.01,2));
            }
            show = show.replace(REPLACE_STR, CoinUtils.getMaxShowCoinW(value));
        }
        holder.mTxtTaskName.setText(show);
        // A coin value of zero falls back to the integrate amount. The reward icon below uses the
        // same test.
        long showReward = showPb.coin == 0 ? showPb.integrate : showPb.coin;
        holder.mTxtReward.setText(mApplication.getString(R.string.task_center_reward_input, CoinUtils.getMaxShowCoinW(NumberUtils.moveLast0(showReward))));


        // Recharge progress scales both the finished and target values by 0.01, matching the name
        // text. Other types show the raw counts.
        if (checkType(userTaskBean.taskType, TASK_RECHARGE)) {
            holder.mTxtProgress.setText(mApplication.getString(R.string.task_day_name_s,
                    NumberUtils.moveLast0(NumberUtils.mul(showPb.finishNum,0.01,2)),
                    NumberUtils.moveLast0(NumberUtils.mul(showPb.progressNum,0.01,2))));
        } else {
            holder.mTxtProgress.setText(mApplication.getString(R.string.task_day_name, showPb.finishNum, showPb.progressNum));
        }
        holder.mImgReward.setImageResource(showPb.coin == 0 ? R.drawable.task_integral : R.drawable.task_coin);


        // Dividing by 1.0f forces float division, so 3 finished of 4 gives 0.75.
        holder.mTaskProgressView.setProgress(showPb.finishNum / 1.0f / showPb.progressNum);
        // Colours are chosen by group: recharge first, then push, then the explicit codes 2, bind
        // phone and 18. Any other type sets no colours here, so the views keep whatever values
        // they already had.
        if (checkType(userTaskBean.taskType, TASK_RECHARGE)) {
            holder.mTaskProgressView.setColorBG(R.color.color_7dd1ce);
            holder.mMoreLayerTextViewBG.setFillColor(ContextCompat.getColor(mContext, R.color.color_C5FFFD));
        } else {
            if (checkType(userTaskBean.taskType, TASK_PUSH)) {
                holder.mTaskProgressView.setColorBG(R.color.color_c8be6f);
                holder.mMoreLayerTextViewBG.setFillColor(ContextCompat.getColor(mContext, R.color.color_FFF9CA));
            } else {
                switch (userTaskBean.taskType) {
                    case 2:
                        holder.mTaskProgressView.setColorBG(R.color.color_c8be6f);
                        holder.mMoreLayerTextViewBG.setFillColor(ContextCompat.getColor(mContext, R.color.color_FFF9CA));
                        break;
                    case TASK_BIND_PHONE:
                        holder.mMoreLayerTextViewBG.setFillColor(ContextCompat.getColor(mContext, R.color.color_CAB7FF));
                        holder.mTaskProgressView.setColorBG(R.color.color_8E75D3);
                        break;
                    case 18:
                        holder.mMoreLayerTextViewBG.setFillColor(ContextCompat.getColor(mContext, R.color.color_ffd8ff));
                        holder.mTaskProgressView.setColorBG(R.color.color_e09be0);
                        break;
                }
            }
        }


        // Bind-phone rows hide the tip and level list. Other rows need at least two progress
        // entries, and the tip image then follows the type group.
        if(userTaskBean.taskType==TASK_BIND_PHONE){
            holder.mImgLevelTip.setVisibility(View.GONE);
            holder.mRcvLevel.setVisibility(View.GONE);
        }else if (ListUtils.isEmpty(userTaskBean.progressModelList) || userTaskBean.progressModelList.size() <= 1){
            holder.mImgLevelTip.setVisibility(View.GONE);
            holder.mRcvLevel.setVisibility(View.GONE);
        }else {
            holder.mImgLevelTip.setVisibility(View.VISIBLE);
            holder.mRcvLevel.setVisibility(View.VISIBLE);
            holder.mImgLevelTip.setImageResource(checkType(userTaskBean.taskType,TASK_RECHARGE)?R.drawable.task_tip_recharge:
                    userTaskBean.taskType==18?R.drawable.task_tip_integral:R.drawable.task_tip_normal);
        }




        holder.mMoreLayerTextViewOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The position is read at click time because the bound position can go stale. A
                // value of -1 means the holder is no longer bound, so the click is dropped.
                int pos = holder.getBindingAdapterPosition();
                if(pos==-1){
                    return;
                }

                // A click is forwarded only when the row's current entry does not have status 2
                // and a listener is set. The entry passed on is showPb, captured at bind time.
                if(mList.get(pos).getCurrentShowTask().status!=2 && mOnClickOptionListener!=null){
                    mOnClickOptionListener.OnClickOption(holder.getBindingAdapterPosition(), mList.get(pos), showPb);
                }
            }
        });


        // Status 1 shows a breathing get button and status 2 a static complete button. Any other
        // status shows the not-complete text or a go button, depending on mDaily. Cancelling the
        // animation in the other branches stops any animation still running on a recycled row.
        if (showPb.status == 1) {
            holder.mMoreLayerTextViewOption.setVisibility(View.VISIBLE);
            holder.mTxtNoComplete.setVisibility(View.GONE);
            holder.mMoreLayerTextViewOption.setStyle(3);
            holder.mMoreLayerTextViewOption.setText(mApplication.getString(R.string.task_center_progress_get));
            AnimUtils.startBreathAnim(holder.mMoreLayerTextViewOption);
        }else if (showPb.status == 2) { //完成
            holder.mTxtNoComplete.setVisibility(View.GONE);
            holder.mMoreLayerTextViewOption.setVisibility(View.VISIBLE);
            holder.mMoreLayerTextViewOption.setStyle(2);
            holder.mMoreLayerTextViewOption.setText(mApplication.getString(R.string.task_center_progress_complete));
            AnimUtils.cancelAnim(holder.mMoreLayerTextViewOption);
        }  else {                //未完成
            AnimUtils.cancelAnim(holder.mMoreLayerTextViewOption);
            if(!mDaily){
                holder.mTxtNoComplete.setVisibility(View.VISIBLE);
                holder.mMoreLayerTextViewOption.setVisibility(View.INVISIBLE);
            }else {
                holder.mTxtNoComplete.setVisibility(View.GONE);
                holder.mMoreLayerTextViewOption.setVisibility(View.VISIBLE);
                holder.mMoreLayerTextViewOption.setStyle(1);
                // Bind-phone tasks use their own go label.
                holder.mMoreLayerTextViewOption.setText(mApplication.getString(userTaskBean.taskType==TASK_BIND_PHONE?R.string.task_center_progress_go_bind_phone:R.string.task_center_progress_go));
            }

        }

        // With fewer than two progress entries, the tip and the level container stay hidden and no
        // level adapter is touched.
        if(ListUtils.isEmpty(userTaskBean.progressModelList) || userTaskBean.progressModelList.size()<=1){
            holder.mImgLevelTip.setVisibility(View.GONE);
            holder.mCytRcv.setVisibility(View.GONE);
        }else {
            holder.mImgLevelTip.setVisibility(View.VISIBLE);
            holder.mCytRcv.setVisibility(View.VISIBLE);

            TaskCenterLevelAdapter levelAdapter;
            // A recycled holder reuses its existing level adapter. That is why type and data are
            // set on every bind, not only when the adapter is created.
            if(holder.mRcvLevel.getAdapter()!=null){
                levelAdapter =(TaskCenterLevelAdapter) holder.mRcvLevel.getAdapter();
            }else {
                levelAdapter =new TaskCenterLevelAdapter(mDaily,userTaskBean.taskType);
                holder.mRcvLevel.setAdapter(levelAdapter);
            }


            levelAdapter.setType(userTaskBean.taskType);
            levelAdapter.setData(userTaskBean.progressModelList);


            // The listener is replaced on every bind so it captures this row's task. Entries whose
            // limitLevel is above the user's level only show a toast.
            levelAdapter.setBaseOnItemClickListener(p -> {
                TaskProgressBean item = levelAdapter.getItem(p);
                if(UserUtils.getUserLevel(mContext)<item.limitLevel){
                    Toaster.toast(mContext.getString(R.string.task_upgrade_level_get, item.limitLevel));
                }else {
                    // Passes the live position so the rebind targets the row where it sits now.
                    clickShowItem(holder.getBindingAdapterPosition(), userTaskBean,p);
                }
            });


            // Index 0 positions the tip image, shifted 10dp left, and index 1 is the scroll
            // offset. The scroll is posted so it runs after the scroll view's pending layout.
            final int[] tipMarginAndScrollX = levelAdapter.getTipMarginAndScrollX();
            holder.mImgLevelTip.setTranslationX(tipMarginAndScrollX[0]-DensityUtils.dp2px(10));
            holder.mHorizontalScrollView.post(() -> {
                holder.mHorizontalScrollView.scrollTo(tipMarginAndScrollX[1], 0);
            });
        }

    }


    /**
     * Moves the clickShow flag to entry p. It finds the first flagged entry, returns early if that
     * entry is already p, clears it, sets p, and rebinds the row. For example, with the flag on
     * entry 0, a click on entry 2 leaves only entry 2 flagged.
     */
    private void clickShowItem(int pos, TaskTypeBean userTaskBean, int p) {
        int foundPos=-1;
            for(TaskProgressBean progressBean:userTaskBean.progressModelList){
                if(progressBean.clickShow){
                    foundPos=userTaskBean.progressModelList.indexOf(progressBean);
                    break;
                }
            }
            if(foundPos==p){
                return;
            }

            if(foundPos!=-1){
                userTaskBean.progressModelList.get(foundPos).clickShow=false;
            }
            userTaskBean.progressModelList.get(p).clickShow=true;


            notifyItemChanged(pos);
    }

    /**
     * Looks up the row views once and sets the level list to a horizontal LinearLayoutManager with
     * change animations disabled.
     */
    public class ViewHolder extends BaseViewHolder {
        private TextView mTxtProgress,mTxtReward,mTxtTaskName,mTxtNoComplete;
        private CommonShapeTextView mMoreLayerTextViewBG;
        private MoreLayerTextView mMoreLayerTextViewOption;
        private TaskProgressView mTaskProgressView;


        private FontsUtils mFontsUtils = FontsUtils.getInstance(ApplicationEntrance.getInstance());

        private ImageView mImgLevelTip,mImgReward;
        private RecyclerView mRcvLevel;
        private View mCytRcv;
        private HorizontalScrollView mHorizontalScrollView;

        public ViewHolder(View view) {
            super(view);
            mTxtProgress = (TextView) view.findViewById(R.id.txt_task_progress);
            mTxtReward = (TextView) view.findViewById(R.id.txt_task_reward);
            mTxtTaskName = (TextView) view.findViewById(R.id.txt_task_name);
            mMoreLayerTextViewBG = view.findViewById(R.id.more_layer_bg);
            mMoreLayerTextViewOption = view.findViewById(R.id.more_layer_option);
            mTaskProgressView = view.findViewById(R.id.task_progress_view);
            mTxtNoComplete = view.findViewById(R.id.txt_no_complete);

            mFontsUtils.setTextViewTypeface(mTxtProgress, Typeface.NORMAL);
            mFontsUtils.setTextViewTypeface(mTxtReward, Typeface.NORMAL);


            mImgLevelTip = (ImageView) view.findViewById(R.id.img_tip);
            mRcvLevel= view.findViewById(R.id.rcv_level_progress);
            mCytRcv= view.findViewById(R.id.cyt_rcv);
            mImgReward = (ImageView) view.findViewById(R.id.img_task_reward_type);
            mHorizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.hsl_rcv);
            LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRcvLevel.setLayoutManager(llm);
            RecyclerViewUtils.setNoSupportsChangeAnimations(mRcvLevel);


            // This runs after the NORMAL typeface calls, so the reward text ends up with the
            // medium face.
            FontsUtils.setTextViewTypefaceMedium(mTxtTaskName,mTxtReward);

        }
    }


    /**
     * Receives option clicks from bindViewHolder. While it is null, option clicks do nothing.
     */
    private OnClickOptionListener mOnClickOptionListener;
    public void setOnClickOptionListener(OnClickOptionListener onClickOptionListener) {
        mOnClickOptionListener = onClickOptionListener;
    }
    public interface OnClickOptionListener {
        void OnClickOption(int adapterPosition, TaskTypeBean userTaskBean,TaskProgressBean showBean);
        void OnClickOptionLevel(int adapterPosition, TaskTypeBean userTaskBean,TaskProgressBean showBean);
    }
}

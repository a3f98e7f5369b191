/*
 * Shows one row per game record: the room image, a shortened prize name, the formatted creation
 * time and a result label whose text and color depend on the record's roomType and status. The
 * adapter looks up an optional H5 game once, from the type it is built with. It passes that game,
 * each record and the holder's four views to the static bindItem, which does all the binding.
 * ViewHolder looks up those views once and sets their typefaces. getIndex lets a caller find a row
 * by grabId so it can update that row in place.
 */
package caltetra.com.coinparty.modular.user.game.record;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.game.record.GameRecordListEntity;
import caltetra.com.coinparty.bean.home.MainGameBean;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.InputUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.utils.GameTypeUtils;

public class GameRecordAdapter extends BaseRecycleViewHolderAdapter<GameRecordListEntity.DataBean, GameRecordAdapter.ViewHolder> {

    /**
     * Room type codes compared with each record's roomType in bindItem and, by the fragment, with
     * the tab's game type; 2, 9 and 10 appear only as literals in those switches.
     */
    public final static int RECORD_ROOM_TYPE_WAWA = 0;
    public final static int RECORD_ROOM_TYPE_LIPSTICK = 1;//口红机
    public final static int RECORD_ROOM_TYPE_PUSH = 3;//推币机
    public final static int RECORD_ROOM_TYPE_EGG = 4;

    public final static int RECORD_ROOM_TYPE_DEVIL = 6;
    public final static int RECORD_ROOM_TYPE_RUN = 5;
    public final static int RECORD_ROOM_TYPE_MAGIC_BALL = 8;


    /**
     * Status codes for egg-room records; in bindItem any status other than 1 or 2 falls through to
     * the white-egg label.
     */
    public final static int TYPE_EGG_BLACK = 1;
    public final static int TYPE_EGG_GOLD = 2;
    public final static int TYPE_EGG_WHITE = 3;

    private int mType;
    /**
     * Looked up once in the constructor, so when it is non-null every row of this adapter shows
     * the same H5 game logo instead of the record's own thumbnail.
     */
    private MainGameBean mH5GameBean;

    public GameRecordAdapter(int type) {
        mType = type;
        mH5GameBean = GameTypeUtils.getShowH5Game(mType);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_game_record;
    }

    @Override
    protected GameRecordAdapter.ViewHolder createViewHolder(View view) {
        return new GameRecordAdapter.ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, GameRecordAdapter.ViewHolder holder, GameRecordListEntity.DataBean dataBean) {

        // All binding goes through the static bindItem, so the same row logic can be reused with
        // any matching set of views.
        bindItem(mH5GameBean,dataBean, holder.mImgRoom, holder.mTxtDate, holder.mTxtResult, holder.mTxtName);

    }

    /**
     * Linear scan that returns the position of the first record whose grabId matches, or -1 when
     * none does or the list is empty; for example, records with grabIds 7, 9, 9 give 1 for grabId
     * 9.
     */
    public int getIndex(int grabId) {
        for (int i = 0, size = mList.size(); i < size; i++) {
            if (mList.get(i).grabId == grabId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The image comes from h5GameBean's logo when it is non-null, otherwise from the record's
     * thumb, with iv_room_holder as placeholder. The name is capped with a limit of 28 (14 * 2),
     * and the time is formatted as yyyy/MM/dd HH:mm:ss. The result label is chosen by roomType
     * first and status second, with #37cf77 for wins and every egg result and #ff3636 for the
     * other labelled outcomes.
     */
    public static void bindItem(MainGameBean h5GameBean,GameRecordListEntity.DataBean dataBean, ImageView imgRoom, TextView txtDate, TextView txtResult, TextView txtName) {
        if (h5GameBean!=null){

            ViewHelper.display(h5GameBean.logo, imgRoom, R.drawable.iv_room_holder);

        } else {

            ViewHelper.display(dataBean.thumb, imgRoom, R.drawable.iv_room_holder);

        }
        txtName.setText(InputUtils.getMaxEmxLengthText(dataBean.giftName, 14 * 2, true));
        txtDate.setText(DateUtils.getDateToString(dataBean.createTime, "yyyy/MM/dd HH:mm:ss"));
        // Room type codes 0 and 2 share the claw-machine labels: statuses 0 to 3 each have their
        // own string, and only status 2 gets #37cf77.
        switch (dataBean.roomType) {
            case RECORD_ROOM_TYPE_WAWA:
            case 2: {
                switch (dataBean.status) {
                    case 0: {
                        txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.doll_catch_error));
                        txtResult.setTextColor(Color.parseColor("#ff3636"));
                        break;
                    }
                    case 1: {//不中
                        txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.doll_catch_fail));
                        txtResult.setTextColor(Color.parseColor("#ff3636"));
                        break;
                    }
                    case 2: {//已抓中
                        txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.doll_catched));
                        txtResult.setTextColor(Color.parseColor("#37cf77"));
                        break;
                    }
                    case 3: {//故障

                        txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.doll_machine_error));
                        txtResult.setTextColor(Color.parseColor("#ff3636"));
                        break;
                    }
                }
                break;
            }
            case RECORD_ROOM_TYPE_LIPSTICK: {
                // Lipstick records: 0 and 1 have their own labels, and every other status,
                // including negative ones, shows the failure label.
                if (dataBean.status == 0) {//初始化
                    txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.doll_machine_init));
                    txtResult.setTextColor(Color.parseColor("#ff3636"));
                } else if (dataBean.status == 1) {//成功
                    txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.lipstick_machine_suc));
                    txtResult.setTextColor(Color.parseColor("#37cf77"));
                } else {
                    txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.lipstick_machine_fail));
                    txtResult.setTextColor(Color.parseColor("#ff3636"));
                }
                break;
            }
            case RECORD_ROOM_TYPE_DEVIL:
                // Devil records: 0 shows the in-progress label, 1 shows success and any other
                // status shows game_error.
                switch (dataBean.status) {
                    case 0: {
                        txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.gaming));
                        txtResult.setTextColor(Color.parseColor("#ff3636"));
                        break;
                    }
                    case 1: {
                        txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.doll_up_machine_suc));
                        txtResult.setTextColor(Color.parseColor("#37cf77"));
                        break;
                    }
                    default: {
                        txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.game_error));
                        txtResult.setTextColor(Color.parseColor("#ff3636"));
                        break;
                    }
                }
                break;
            // This also covers RECORD_ROOM_TYPE_PUSH (3). Only status 1 writes a win; other statuses show "--".
            case RECORD_ROOM_TYPE_MAGIC_BALL:
            case 10:
            case 9:
            case 3:
            {
                if (dataBean.status == 1) {
                    txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.doll_up_machine_suc));
                    txtResult.setTextColor(Color.parseColor("#37cf77"));
                } else {
                    txtResult.setText("--");
                    txtResult.setTextColor(Color.parseColor("#ff3636"));
                }
                break;
            }
            case RECORD_ROOM_TYPE_EGG:
            {
                // Egg results always use #37cf77; only the label text depends on the egg status.
                txtResult.setTextColor(Color.parseColor("#37cf77"));
                if (dataBean.status == TYPE_EGG_BLACK) {
                    txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.egg_black));
                } else if (dataBean.status == TYPE_EGG_GOLD) {
                    txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.egg_gold));
                } else {
                    txtResult.setText(ApplicationEntrance.getInstance().getString(R.string.egg_white));
                }
                break;
            }
            // Room types without a case of their own, such as RUN (5), show "--".
            default:
                txtResult.setText("--");
                break;
        }
    }

    /**
     * Inner holder that resolves the four row views once when it is created, so bindItem gets them
     * without repeated lookups.
     */
    public class ViewHolder extends BaseViewHolder {


        private ImageView mImgRoom;
        private TextView mTxtDate;
        private TextView mTxtResult;
        private TextView mTxtName;

        private FontsUtils mFontsUtils;

        public ViewHolder(View itemView) {
            super(itemView);


            mImgRoom = (ImageView) itemView.findViewById(R.id.img_room);
            mTxtDate = (TextView) itemView.findViewById(R.id.txt_date);
            mTxtResult = (TextView) itemView.findViewById(R.id.txt_result);
            mTxtName = (TextView) itemView.findViewById(R.id.txt_name);


            // Typeface index 2 goes to the date and 1 to the name; the result and image views are
            // left as the layout defines them.
            mFontsUtils = FontsUtils.getInstance(ApplicationEntrance.getInstance());
            mFontsUtils.setTextViewTypeface(mTxtDate, 2);
            mFontsUtils.setTextViewTypeface(mTxtName, 1);

        }
    }
}

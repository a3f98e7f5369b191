/*
 * Shows the app-update dialog and wires it to an AppUpdateManager. The dialog starts with the
 * update content and an update button. A click with a usable URL switches it to the progress
 * layout and starts the download. Download progress reported by the manager moves the segmented
 * bar and the percentage text. A report where current equals max asks the manager to install. Only
 * one dialog is kept in a static field, and it is cleared when its view leaves the window.
 */
package caltetra.com.coinparty.modular.update;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.UpdateBean;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.dialog.ComDlgUtils;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;

public class UpdateDialogUtils {


    /**
     * Shared by every call, so a second call while it is showing returns the same dialog.
     */
    private static Dialog mUpdateDialog;

    public static Dialog showUpdateDialog(Context aty, AppUpdateManager updateManager, UpdateBean updateBean) {

        // In that case the existing listeners stay in place and the updateManager and updateBean
        // passed now are not used.
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            return mUpdateDialog;
        }


        mUpdateDialog = new Dialog(aty, R.style.dialog_app);
        View pv_view = View.inflate(aty, R.layout.dialog_update, null);
        // Cleared when the dialog's window goes, whether it was dismissed or its activity was
        // destroyed. A dismiss listener would not do: callers replace it with their own.
        pv_view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mUpdateDialog = null;
            }
        });
        TextView title = (TextView) pv_view.findViewById(R.id.tv_title);
        // Cast to MoreLayerTextView but only used as a View for its click listener.
        View update = (MoreLayerTextView) pv_view.findViewById(R.id.tv_update);
        RecyclerView rcv = (RecyclerView) pv_view.findViewById(R.id.rcv);
        View mViewPreUpdate = pv_view.findViewById(R.id.lyt_update_pre);
        View mViewProgress = pv_view.findViewById(R.id.lyt_progress);
        TextView txtProgress = pv_view.findViewById(R.id.txt_progress);
        FontsUtils.setTextViewTypefaceMedium(txtProgress);

        rcv.setLayoutManager(new LinearLayoutManager(aty));
        // The list always holds exactly one line, the update_content string.
        List<String> list = new ArrayList<>();
        list.add(aty.getString(R.string.update_content));
        UpdateContentAdapter mAdapter = new UpdateContentAdapter(list);
        rcv.setAdapter(mAdapter);
        ImageView icCancel = pv_view.findViewById(R.id.iv_cancel);
        DownloadProgressBarCC mProgrss = pv_view.findViewById(R.id.progress);

        // INVISIBLE rather than GONE keeps the icon's space in the layout when the update is
        // forced.
        if (updateBean.force) {
            icCancel.setVisibility(View.INVISIBLE);
        } else {
            icCancel.setVisibility(View.VISIBLE);
        }

        // Replaces any listener already set on the shared manager.
        updateManager.setUpdateListener(new AppUpdateManager.OnUpdateListener() {

            @Override
            public void update(int current, int max) {
                // Skipping max = 0 avoids a NaN or infinite fraction. For example, 512 of 2048
                // bytes gives 0.25, which is 12 cells on the bar and "25%".
                if (max != 0) {
                    float progress = current / 1.0f / max;
                    mProgrss.setProgress(progress);
                    int progressValue = (int) (progress * 100);

                    txtProgress.setText(progressValue + "%");
                }
                // This is also true for the (0, 0) report that comes when no download row is
                // found. installApk only acts once the completion broadcast has recorded the
                // matching id.
                if (current == max) {
                    updateManager.installApk(aty);
                }
            }

        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects empty URLs and the literal string "null".
                if (!TextUtils.isEmpty(updateBean.url)
                        && !TextUtils.equals("null", updateBean.url)) {

                    mViewPreUpdate.setVisibility(View.GONE);
                    mViewProgress.setVisibility(View.VISIBLE);
                    title.setText(R.string.update_title_ing);
                    // The notification title is passed as an empty string and the update content
                    // is used as its description.
                    updateManager.downloadApk(updateBean.url,
                            "", updateBean.content, updateBean.version);
                } else {
                    Toaster.toast(aty.getString(R.string.net_server_connect_error));
                }
            }
        });

        icCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUpdateDialog != null) {
                    mUpdateDialog.dismiss();
                }
            }
        });

        int width = SystemUtil.getScreenWidth(mUpdateDialog.getContext());
        ComDlgUtils.setDlgComAttributes(mUpdateDialog,false,width);
        mUpdateDialog.setContentView(pv_view);

        // A forced update cannot be closed with back or by touching outside, and its cancel icon
        // is hidden.
        if (updateBean.force) {
            mUpdateDialog.setCancelable(false);
            mUpdateDialog.setCanceledOnTouchOutside(false);
        }

        // aty must be a BaseActivity, otherwise this cast throws. When the activity is finishing,
        // the dialog is not shown but is still stored and returned.
        if (!((BaseActivity) aty).isFinishing()) {
            mUpdateDialog.show();
        }

        return mUpdateDialog;
    }

}

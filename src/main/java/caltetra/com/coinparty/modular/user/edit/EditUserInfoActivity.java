/*
 * Lets the user change their nickname and avatar, each only when the launching intent allows it,
 * and submits the changes through the presenter. Every text change or picked image reruns
 * fillLength and checkEnable, which update the length counter and turn the title-bar save button
 * on or off. A picked image's local path is stored as the avatar view's tag, and a non-null tag is
 * what marks a pending avatar change. On save, a pending image is compressed on an IO thread and
 * handed to the presenter's portrait upload; without one, the stored portrait goes straight to
 * updateUserProcessPortraitSuccessful. That method sends only the changed fields, and the success
 * callback saves them, posts an EditUserInformationEvent and closes the screen.
 */
package caltetra.com.coinparty.modular.user.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FileUtils;
import caltetra.com.coinparty.common.utils.ImageFileUtils;
import caltetra.com.coinparty.common.utils.InputUtils;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditUserInfoActivity extends BaseMvpActivity<EditUserInfoContract.EditUserInfoView, EditUserInfoPresenter> implements EditUserInfoContract.EditUserInfoView {

    private ImageView ivAvatar;
    private EditText et;
    private ImageView ivClear;
    private View viewEtClick;
    private TextView tvLimit;

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED. An empty resolved path is ignored, leaving
     * any earlier pick in place.
     */
    private final ActivityResultLauncher<Intent> startActivityForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            Uri selectedImageUri = data.getData();
            String path = ImageFileUtils.getPath(mContext, selectedImageUri);
            if (!TextUtils.isEmpty(path)) {
                ivAvatar.setTag(path);
                ViewHelper.display(path, ivAvatar, R.drawable.holder_avatar);
                int length = fillLength();
                checkEnable(length);
            }
        }
    });

    private View ivEdit;
    /**
     * Set from the intent and cleared after a successful save, so the same field cannot be changed
     * twice on this screen.
     */
    private boolean mEnableEditAvatar;
    private boolean mEnableEditNickName;
    private static final String KEY_ENABLE_NICKNAME = "KEY_ENABLE_NICKNAME";
    private static final String KEY_ENABLE_AVATAR = "KEY_ENABLE_AVATAR";

    /**
     * Both flags default to false when absent, so a caller that omits an extra leaves that field
     * locked.
     */
    public static void start(Context context, boolean enableEditNickName, boolean enableEditAvatar){
        Intent intent = new Intent(context,EditUserInfoActivity.class);
        intent.putExtra(KEY_ENABLE_NICKNAME,enableEditNickName);
        intent.putExtra(KEY_ENABLE_AVATAR,enableEditAvatar);
        context.startActivity(intent);

    }

    private MoreLayerTextView commBgView;
    private RxPermissions mRxPermissions;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_userinfo;
    }

    @Override
    protected void initView() {
        ivAvatar = findViewById(R.id.iv_avatar);
        ivClear = findViewById(R.id.iv_clear);
        et = findViewById(R.id.et);
        viewEtClick = findViewById(R.id.view_et_click);
        tvLimit = findViewById(R.id.tv_limit);
        ivEdit = findViewById(R.id.img_edit);
        commBgView = mCommonTitle.getMoreLayerTextViewRightOpt();
        commBgView.setVisibility(View.VISIBLE);
        mCommonTitle.getMoreLayerTextViewRightOpt().setTextMarginBottom(DensityUtils.dp2px(1));

        mRxPermissions = RxPermissions.getInstance(this);
        // Shows the stored portrait first; the tag stays null until a new image is picked, which
        // keeps the avatar part of checkEnable false.
        ViewHelper.display(UserUtils.getPortrait(this), ivAvatar, R.drawable.holder_avatar);
        ViewHelper.checkSetHighLevelBG(this, ivAvatar);

        Intent intent = getIntent();
        mEnableEditNickName = intent.getBooleanExtra(KEY_ENABLE_NICKNAME,false);
        if(!mEnableEditNickName){
            setEdtEnable();
        }
        mEnableEditAvatar = intent.getBooleanExtra(KEY_ENABLE_AVATAR,false);
    }

    /**
     * Makes the nickname read-only: the text can no longer take focus, and taps on the overlay
     * view show the edit-limit toast instead. It is also called after a successful nickname save.
     */
    private void setEdtEnable(){
        //输入框控件
        ivClear.setVisibility(View.GONE);
        et.setFocusable(false);
        et.setCursorVisible(false);
        viewEtClick.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Toaster.toast(R.string.edit_limit);
            }
        });
    }

    @Override
    protected void initData() {
        // Setting the stored nickname fires no watcher yet, because initEvent adds it afterwards,
        // so the counter and button are refreshed by hand here.
        et.setText(UserUtils.getNickName(this));
        int length = fillLength();
        checkEnable(length);
    }

    @Override
    protected void initEvent() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = fillLength();
                checkEnable(length);
            }
        });
        // Posting delays attaching the listener until queued work has run. Focus events delivered
        // before then cannot clear the prefilled nickname, and only the first real focus
        // afterwards empties the field. When the nickname is locked the field is not focusable, so
        // this never fires.
        et.post(() -> et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (mFirstFocus && hasFocus) {
                    mFirstFocus = false;
                    et.setText("");
                }
            }
        }));
        ivClear.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                et.setText("");
            }
        });
        ivAvatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                selectPic();
            }
        });
        ivEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                selectPic();
            }
        });
        commBgView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Users below level 1 cannot save at all, even with the button enabled.
                int level = UserUtils.getUserLevel(mContext);
                if(level < 1){
                    Toaster.toast(R.string.edit_toast);
                    return;
                }

                // This check runs before the avatar branch, so an empty or blocked nickname stops
                // an avatar-only change as well.
                if (!checkNickNameLegitimate()) return;
                if (ivAvatar.getTag() instanceof String) {
                    String tag = (String) ivAvatar.getTag();
                    // A tag that is a String but empty does nothing here: no dialog is shown and
                    // nothing is sent.
                    if (!TextUtils.isEmpty(tag)) {
                        showProgressDialog(false);
                        Observable.just("").map(s -> {
                            // The compression folder is deleted and recreated on every save, so
                            // outputs from earlier attempts never pile up.
                            String directory = FileUtils.getDiskCacheDir(mContext) + File.separator + "img_compress";
                            File compressTempFile = new File(directory);
                            FileUtils.deleteFile(compressTempFile);
                            compressTempFile.mkdirs();
                            return directory;
                        }).map(directory -> {
                            // With Luban's ignoreBy(100), images under about 100 KB are not
                            // compressed, and paths ending in .gif fail the filter. On success the
                            // file goes to the presenter's portrait upload. On error only the
                            // progress dialog is hidden, posted to the UI thread because this
                            // callback may arrive off it.
                            Luban.with(mContext).load(tag).ignoreBy(100).setTargetDir(directory).filter(path -> !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    presenter.updateUserProcessPortrait(file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    runOnUiThread(() -> hideProgressDialog());
                                }
                            }).launch();
                            return directory;
                        }).compose(SchedulersCompat.applyIoSchedulers()).subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String s) {

                            }
                        });
                    }
                } else {
                    showProgressDialog(false);
                    // Without a picked image the stored portrait URL is passed along, so the
                    // equality check in updateUserProcessPortraitSuccessful sends null for the
                    // portrait and only the nickname is updated.
                    updateUserProcessPortraitSuccessful(UserUtils.getPortrait(mContext));
                }
            }
        });
    }

    /**
     * Cleared by the first focus after the listener is attached, so later focus changes keep
     * whatever the user typed.
     */
    private boolean mFirstFocus = true;

    /**
     * Measures the cleaned nickname from getNickName, updates the counter against the fixed limit
     * of 16, and colours both the text and the counter with the warning colour when over it. For
     * example, a length of 17 shows the warning colour, while 16 keeps white text. The clear
     * button shows only for non-empty text while the nickname is editable.
     */
    private int fillLength() {
        String nickName = getNickName();
        int length = InputUtils.getTextLength(nickName);
        tvLimit.setText(getString(R.string.str_backslash_str, String.valueOf(length), String.valueOf(16)));
        if (length > 16) {
            et.setTextColor(ContextCompat.getColor(this, R.color.color_D541FF));
            tvLimit.setTextColor(ContextCompat.getColor(this, R.color.color_D541FF));
        } else {
            et.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvLimit.setTextColor(ContextCompat.getColor(this, R.color.color_b0a0eb));
        }
        ivClear.setVisibility(length == 0 || !mEnableEditNickName ? View.GONE : View.VISIBLE);
        return length;
    }

    @NonNull
    @Override
    public EditUserInfoPresenter createPresenter() {
        return new EditUserInfoPresenter();
    }

    @Override
    public void updateUserProcessPortraitSuccessful(String portraitUrl) {
        String nickName = getNickName();
        boolean equals = TextUtils.equals(UserUtils.getNickName(this), nickName);
        boolean equals1 = TextUtils.equals(UserUtils.getPortrait(this), portraitUrl);
        presenter.updateUserPerfectInfo(equals ? null : !equals ? halfToFull(nickName) : nickName, equals1 ? null : portraitUrl);
    }

    /**
     * A null argument means that field was not part of the update. Each saved field is written to
     * UserUtils and locked. Clearing the tag drops the pending image before the final refresh. The
     * event reports which fields changed, and the screen closes straight after.
     */
    @Override
    public void updateUserPerfectInfoSuccessful(String nickName, String portraitUrl) {

        if (nickName != null) {
            BuriedPointUtils.addBuriedPointCount("user_edit_nickname");
            mEnableEditNickName = false;
            UserUtils.setNickName(this, nickName);
            setEdtEnable();
        }
        if (portraitUrl != null) {
            BuriedPointUtils.addBuriedPointCount("user_edit_portrait");
            ivAvatar.setTag(null);
            UserUtils.setUserPortrait(this, portraitUrl);
            mEnableEditAvatar = false;
        }
        int length = fillLength();
        checkEnable(length);
        hideProgressDialog();
        Toaster.toast(R.string.edit_successful);
        EventBus.getDefault().post(new EditUserInformationEvent(nickName != null, portraitUrl != null));
        finish();
    }

    @NonNull
    private String getNickName() {
        String nickName = et.getText().toString().trim();
        nickName = InputUtils.replaceSpecialChar(nickName);
        return nickName;
    }

    /**
     * The button is enabled only when the input is valid and something differs from the stored
     * data. If neither field is editable, it stays disabled. For an editable nickname, the length
     * must be 1 to 16 and the cleaned text must differ from the stored one. For an editable
     * avatar, a pending tag also counts as a change. For example, with both editable, an empty
     * nickname and a picked image, the length check fails and the button stays off. With only the
     * avatar editable and an image picked, it turns on.
     */
    private void checkEnable(int length) {
        boolean checkEnableRegex = false;
        if(mEnableEditNickName || mEnableEditAvatar){
            checkEnableRegex = true;
        }

        boolean nickDiff = false;
        if(mEnableEditNickName){
            checkEnableRegex = length != 0 && length <= 16;
            String nickName = getNickName();
            String nickName1 = UserUtils.getNickName(this);
            nickDiff = checkEnableRegex && !TextUtils.equals(nickName, nickName1);
        }
        boolean portraitDiff = nickDiff;
        if(mEnableEditAvatar){
            portraitDiff =  nickDiff || ivAvatar.getTag() != null;
        }

        boolean enable = checkEnableRegex && portraitDiff;
        if (enable) {
            commBgView.setEnabled(true);
            commBgView.setStyle(1);
        } else {
            commBgView.setStyle(2);
            commBgView.setEnabled(false);
        }
    }

    private void selectPic() {
        // Hides the keyboard first, so it does not stay over the picker or the toast.
        KeyboardUtil.hideKeyboard(et);
        if(!mEnableEditAvatar){
            Toaster.toast(R.string.edit_limit);
            return;
        }
        // When storage access is not yet granted, an explanation dialog is shown first, and the
        // request is made only from its positive button.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog.Builder(mContext).setTitle(mContext.getString(R.string.permission_cramer_photo_title)).setMessage(mContext.getString(R.string.permission_cramer_photo)).setPositiveButton(mContext.getString(R.string.common_know), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPermission();
                }
            }).create().show();
        } else {

            requestPermission();
        }
    }

    private void requestPermission() {
        // Asks for both storage permissions. A denial or an error simply does nothing, so the
        // picker never opens in that case.
        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                getContentIntent.setType("image/*");
                Intent intentPick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intentPick.setType("image/*");
                intentPick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                // The chooser offers ACTION_GET_CONTENT and adds the gallery ACTION_PICK intent as
                // an extra option. Either way the result arrives in the launcher declared above.
                Intent intentChoose = Intent.createChooser(getContentIntent, "Select Image");
                intentChoose.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intentPick});
                startActivityForResult.launch(intentChoose);
            }
        }, throwable -> {

        });
    }

    /**
     * Checks the trimmed raw text, not the cleaned getNickName form. Empty input fails without a
     * toast, and blocked words show the error tip.
     */
    private boolean checkNickNameLegitimate() {
        String nickName = et.getText().toString().trim();
        if (!TextUtils.isEmpty(nickName)) {
            if (checkSensitiveWords(true, nickName)) {
                Toaster.toast(getString(R.string.personal_info_edit_nickname_tip_error));
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * The checks run in turn and stop at the first hit: nickname words (only when isNickName is
     * true), then ad words, then sensitive characters. True means the text must be rejected.
     */
    private boolean checkSensitiveWords(boolean isNickName, String nickName) {
        boolean checkSensitiveWord = false;
        if (isNickName) {
            checkSensitiveWord = InputUtils.checkNickSensitiveWords(mContext, nickName);
        }
        if (!checkSensitiveWord) {
            checkSensitiveWord = InputUtils.checkAdSensitiveWords(mContext, nickName);
        }
        if (!checkSensitiveWord) {
            checkSensitiveWord = InputUtils.checkContainsSentiveChar(nickName, mContext);
        }
        return checkSensitiveWord;
    }

    @Override
    public void finish() {
        // Hides the keyboard before every close, including the automatic one after a successful
        // save.
        KeyboardUtil.hideKeyboard(et);
        super.finish();
    }

    /**
     * 转昵称为全角
     */
    public static String halfToFull(String nickname) {
        // Only two characters are changed, each "@" to "＠" and each "#" to "＃". Null or empty
        // input is returned as given.
        if (!TextUtils.isEmpty(nickname)) {
            nickname = nickname.replace("@", "＠");
            nickname = nickname.replace("#", "＃");
        }
        return nickname;
    }



}

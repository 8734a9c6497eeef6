/*
 * Edits the signed-in user's profile: nickname, sex, birthday and avatar. initView seeds these
 * from the user cached by SpUtil, and the PersonalView callback getPersonal can refresh them. Each
 * row opens its own editor: NameActivity for the name, a shared pop_sex popup for sex and for
 * choosing camera or album, and a year-month-day picker for the birthday. These editors only
 * change the on-screen text or the mFile field. Nothing is sent until the title-bar right button
 * is tapped; that path reads back the TextViews, shrinks mFile to a small JPEG on a worker thread
 * and hands everything to PersonalPresenter.updateUserInfo.
 */
package com.lorvevan.m.activity.me;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.PersonalPresenter;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.TimeUtils;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.PersonalView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息
 */
public class PersonalActivity extends BaseActivity<PersonalView, PersonalPresenter> implements PersonalView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Uri handed to the camera app as EXTRA_OUTPUT; openCamera picks a file or content Uri
     * depending on the API level.
     */
    private Uri mImageUri;
    /**
     * The picture that will become the avatar: either an empty cache file created by openCamera
     * and filled by the camera app, or the album pick resolved to a file in onActivityResult. The
     * save action treats null or zero length as no new avatar.
     */
    private File mFile;
    @BindView(R.id.me_setting_personal_img)
    ImageView meSettingPersonalImg;
    @BindView(R.id.me_personal)
    RelativeLayout mePersonal;
    @BindView(R.id.me_personal_name)
    RelativeLayout mePersonalName;
    @BindView(R.id.me_personal_name_tv)
    TextView mePersonalNameTv;
    @BindView(R.id.me_personal_sex)
    RelativeLayout mePersonalSex;
    @BindView(R.id.me_personal_sex_tv)
    TextView mePersonalSexTv;
    @BindView(R.id.me_personal_birthday)
    RelativeLayout mePersonalBirthday;
    @BindView(R.id.me_personal_birthday_tv)
    TextView mePersonalBirthdayTv;
    @BindView(R.id.me_personal_phone)
    RelativeLayout mePersonalPhone;
    /**
     * Built on the first sexPop call and reused afterwards.
     */
    private PopupWindow mSexPopupWindow;
    /**
     * mInflate and the three TextViews below are shared by the sex popup and the picture popup,
     * which both inflate pop_sex. They point at whichever popup was built last, while the click
     * listeners each popup installed stay on its own views.
     */
    private View mInflate;
    private TextView me_sex_boy;
    private TextView me_sex_gril;
    private TextView me_sex_dis;
    /**
     * Created lazily by setBirth and kept so later taps reopen the same picker.
     */
    private TimePickerView mPvTime;
    /**
     * Built on the first setHeadImg call; its rows are relabelled with the photo and album
     * strings.
     */
    private PopupWindow mPicPopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.personal_information);
        mTvTitleRight.setVisibility(View.VISIBLE);
        // Falls back to "" when the cached user has no nickname, so the TextView never gets null.
        String nickName = TextUtils.isEmpty(SpUtil.getUser().getNickname()) ? "" : SpUtil.getUser().getNickname();
        mePersonalNameTv.setText(nickName);

        // The avatar is only loaded when a URL exists; otherwise the ImageView keeps what the
        // layout gives it.
        String headportrait = SpUtil.getUser().getHeadportrait();
        if (!TextUtils.isEmpty(headportrait)) {
            GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, headportrait, meSettingPersonalImg, this);
        }
        String birthday = TextUtils.isEmpty(SpUtil.getUser().getUserBirthday()) ? "" : SpUtil.getUser().getUserBirthday();

        // Sex is cached as a code: "1" shows 男, "2" shows 女, and anything else, including empty,
        // shows nothing. The save action maps these labels back to codes.
        String sex = TextUtils.isEmpty(SpUtil.getUser().getSex()) ? "" : SpUtil.getUser().getSex();
        String sexStr = "";
        if ("1".equals(sex)) {
            sexStr = "男";
        } else if ("2".equals(sex)) {
            sexStr = "女";
        }
        mePersonalSexTv.setText(sexStr);
        mePersonalBirthdayTv.setText(birthday);

        String phone = SpUtil.getUser().getPhone();
        // Only an 11-character number is masked and shown, keeping the first 3 and last 4
        // characters: "12345678901" becomes "123****8901". Any other length leaves tvPhone as the
        // layout set it.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected PersonalPresenter initPresenter() {
        return new PersonalPresenter();
    }

    /**
     * Request code for NameActivity; onActivityResult reads the new nickname back under it.
     */
    private static final int REQUEST_UPDATE_NAME = 0;
    /**
     * Only compared in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 0x01;

    /**
     * Runs the AndPermission request for the storage group and opens the picture popup once it is
     * granted. onClick calls this only after the user accepts its explanatory dialog.
     */
    void getQx() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .rationale((context, data, executor) -> {
                    // There is no rationale screen of its own; the request simply continues.
                    executor.execute();
                })
                .onDenied(permissions -> {
                    // Even on the denial callback, the popup still opens if the storage group
                    // turns out to be held.
                    if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
                        setHeadImg();
                    }
                })
                .onGranted(permissions -> {
                    setHeadImg();
                })
                .start();
    }

    /**
     * Dispatches the title-bar and row clicks. The row cases only edit what is shown, while
     * tv_title_right sends the whole form.
     */
    @OnClick({R.id.img_back, R.id.me_personal_name, R.id.me_personal_sex, R.id.me_personal_birthday, R.id.me_setting_personal_img, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.me_personal_name:
                Intent intent = new Intent(this, NameActivity.class);
                // Passes the current nickname so NameActivity can start from it; the result comes
                // back under REQUEST_UPDATE_NAME.
                intent.putExtra("nickName", mePersonalNameTv.getText().toString().trim());
                startActivityForResult(intent, REQUEST_UPDATE_NAME);
                break;
            case R.id.me_personal_sex:
                sexPop();
                break;
            case R.id.me_personal_birthday:
                setBirth();
                break;
            case R.id.me_setting_personal_img:
                // With storage already granted the popup opens directly. Otherwise a dialog
                // explains the need first, and only its positive button triggers the system
                // request through getQx.
                if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
                    setHeadImg();
                } else {
                    new AlertDialog.Builder(this).setTitle("乐享需要申请存储权限")
                            .setMessage("乐享需要申请文件存储权限，以便您可以正常使用相册功能。拒绝或取消授权不影响使用其他服务")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getQx();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                }
                break;
            case R.id.tv_title_right:
                // The worker thread below hides this loading state itself only in its catch block.
                showLoading();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            // A new avatar exists only when mFile is set and non-empty. openCamera
                            // creates an empty file before launching the camera, so a cancelled
                            // shot (length 0) takes the else branch and sends "" as the avatar.
                            if (mFile != null && mFile.length() > 0) {
                                // The scaled copy goes to the external cache dir as "small" plus
                                // the source file name, so a picture "123.jpg" is saved as
                                // ".../small123.jpg", and that path, if it was written, is what
                                // gets sent as the avatar.
                                String headSmallDir = getExternalCacheDir() + File.separator + "small" + mFile.getName();
                                // submit(200, 200).get() blocks until Glide has decoded the
                                // bitmap, so this must stay off the UI thread. If the picture
                                // can't be read, the save stops with the upload-failure toast.
                                Bitmap bitmap = Glide.with(PersonalActivity.this)
                                        .asBitmap()
                                        .load(mFile.getAbsoluteFile())
                                        .submit(200, 200)
                                        .get();
                                // savePicToSdcard writes nothing for a null bitmap and deletes the
                                // file when writing fails, so the exists() check below turns both
                                // cases into an empty avatar.
                                savePicToSdcard(headSmallDir, bitmap);
                                String avatar = new File(headSmallDir).exists() ? headSmallDir : "";
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The sex label is read back on the UI thread: "男" gives
                                        // "1", "女" gives "2", and an empty or any other label
                                        // gives "0".
                                        String sex = "0";
                                        if (!TextUtils.isEmpty(mePersonalSexTv.getText().toString().trim())) {
                                            if ("男".equals(mePersonalSexTv.getText().toString().trim())) {
                                                sex = "1";
                                            } else if ("女".equals(mePersonalSexTv.getText().toString().trim())) {
                                                sex = "2";
                                            } else {
                                                sex = "0";
                                            }
                                        }
                                        // Name, birthday and sex are all taken from the TextViews
                                        // at send time, so whatever the editors left on screen is
                                        // exactly what gets sent.
                                        mPresenter.updateUserInfo(mePersonalNameTv.getText().toString().trim(), avatar, sex, mePersonalBirthdayTv.getText().toString().trim());
                                    }
                                });
                            } else {
                                // Same label-to-code mapping as the picture branch, done on the
                                // worker thread. The copy into finalSex is needed because sex is
                                // reassigned and so can't be captured by the Runnable directly.
                                String sex = "0";
                                if (!TextUtils.isEmpty(mePersonalSexTv.getText().toString().trim())) {
                                    if ("男".equals(mePersonalSexTv.getText().toString().trim())) {
                                        sex = "1";
                                    } else if ("女".equals(mePersonalSexTv.getText().toString().trim())) {
                                        sex = "2";
                                    }
                                }
                                String finalSex = sex;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPresenter.updateUserInfo(mePersonalNameTv.getText().toString().trim(), "", finalSex, mePersonalBirthdayTv.getText().toString().trim());
                                    }
                                });
                            }
                        } catch (ExecutionException | InterruptedException e) {
                            // Only a failed or interrupted Glide decode lands here. The loading
                            // state is cleared, the upload-failure message is shown, and
                            // updateUserInfo is not called.
                            e.printStackTrace();
                            hideLoading();
                            ToastUtil.showCenterToast(getString(R.string.upload_fail));
                        }
                    }
                }.start();
                break;
        }
    }

    /**
     * 将图片以 JPEG 压缩保存到指定路径
     *
     * @param pathName  保存的文件路径
     * @param myBitmap  要保存的图片
     */
    public void savePicToSdcard(String pathName, Bitmap myBitmap) {
        // A null bitmap writes nothing, so pathName stays absent unless it already existed.
        if (myBitmap == null) {
            return;
        }
        try {
            // Any existing file at pathName is overwritten; on failure the error is logged and the
            // file is removed.
            FileOutputStream fileOutputStream = new FileOutputStream(pathName);
            // Quality 10 on the 0–100 JPEG scale, so the avatar copy is written at very low
            // quality.
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 10, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            new File(pathName).delete();
        }

    }

    private void setBirth() {
        // The picker is built on first use and then reused for later taps.
        if (mPvTime == null) {

            mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    // Only the on-screen text changes; the save action later sends this
                    // TimeUtils.parseDate string as the birthday.
                    String date_birth = TimeUtils.parseDate(date);
                    mePersonalBirthdayTv.setText(date_birth);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setSubmitColor(Color.parseColor("#157EFB"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#157EFB"))//取消按钮文字颜色
                    .isCenterLabel(true) //是否显示为中心样式
                    .build();
        }
        mPvTime.show();
    }

    //设置头像的方法
    private void setHeadImg() {

        // Built once and reused. The same pop_sex layout as the sex popup is inflated, and its
        // first two rows are relabelled as photo and album.
        if (mPicPopupWindow == null) {
            mPicPopupWindow = new PopupWindow();
            mInflate = LayoutInflater.from(this).inflate(R.layout.pop_sex, null);
            me_sex_boy = mInflate.findViewById(R.id.me_sex_boy);
            me_sex_gril = mInflate.findViewById(R.id.me_sex_gril);
            me_sex_dis = mInflate.findViewById(R.id.me_sex_dis);
            me_sex_boy.setText(R.string.photo);
            me_sex_gril.setText(R.string.album);
            mPicPopupWindow.setContentView(mInflate);
            // Replaces the PopupWindow created just above with one sized full width and
            // wrap-content height around the same view.
            mPicPopupWindow = new PopupWindow(mInflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable plus outside-touchable lets a touch outside the popup dismiss
            // it, and the dismiss listener then restores full window alpha.
            mPicPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPicPopupWindow.setOutsideTouchable(true);
            mPicPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
            me_sex_boy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPicPopupWindow.dismiss();
                    bgAlpha(1f);
                    // Both choice rows close the popup and undim before starting their flow;
                    // takePhoto may still stop at the camera-permission dialog.
                    takePhoto();
                }
            });
            me_sex_gril.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPicPopupWindow.dismiss();
                    bgAlpha(1f);
                    openAlbum();
                }
            });
        me_sex_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicPopupWindow.dismiss();
                bgAlpha(1f);
            }
        });
        // The window is dimmed to half alpha whenever this popup is shown, and every close path
        // resets it to 1.
        bgAlpha(0.5f);
    }
        bgAlpha(0.5f);
        // The title view only supplies the window token; CENTER with zero offsets places the popup
        // in the middle of the screen.
        mPicPopupWindow.showAtLocation(mTvTitleRight, Gravity.CENTER, 0, 0);

    }

    private void sexPop() {

        // Built once. The "rl" view, the cancel row and a touch outside all close it, while the
        // two sex rows pass their own label text to modifySex.
        if (mSexPopupWindow == null) {
            mSexPopupWindow = new PopupWindow();
            mInflate = LayoutInflater.from(this).inflate(R.layout.pop_sex, null);
            me_sex_boy = mInflate.findViewById(R.id.me_sex_boy);
            me_sex_gril = mInflate.findViewById(R.id.me_sex_gril);
            me_sex_dis = mInflate.findViewById(R.id.me_sex_dis);
            mInflate.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSexPopupWindow.dismiss();
                    bgAlpha(1f);
                }
            });
            mSexPopupWindow.setContentView(mInflate);
            // This full-width instance replaces the bare one created above. The listeners read
            // mSexPopupWindow when clicked, so they close this instance.
            mSexPopupWindow = new PopupWindow(mInflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mSexPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mSexPopupWindow.setOutsideTouchable(true);
            me_sex_boy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifySex(((TextView) v).getText().toString().trim());
                }
            });
            me_sex_gril.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifySex(((TextView) v).getText().toString().trim());

                }
            });
            me_sex_dis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSexPopupWindow.dismiss();
                    bgAlpha(1f);
                }
            });
        }

        // Reattached on every call, so any dismissal, including a touch outside, restores full
        // alpha.
        mSexPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        // The sex popup dims the window to 0.7 rather than the 0.5 used by the picture popup.
        bgAlpha(0.7f);
        mSexPopupWindow.showAtLocation(mTvTitleRight, Gravity.CENTER, 0, 0);

    }

    /**
     * Closes the popup and shows the chosen label. The save action maps this label back to "1" or
     * "2", so any label other than 男 or 女 is sent as "0".
     */
    private void modifySex(String sex) {
        mSexPopupWindow.dismiss();
        bgAlpha(1f);

        mePersonalSexTv.setText(sex);
    }

    /**
     * Changes the whole activity window's alpha to fade the screen behind a popup: 0.5 or 0.7
     * while one is open, 1 to restore.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        // FLAG_DIM_BEHIND is added on every call, including the restore with 1.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Fills name, birthday and avatar from a presenter response; sex and phone keep the values
     * initView set.
     */
    @Override
    public void getPersonal(PersonalCenterBean bean) {
        String nickname = bean.getData().getNickname();
        if (!TextUtils.isEmpty(bean.getData().getHeadportrait())) {
            GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, bean.getData().getHeadportrait(), meSettingPersonalImg, this);
        }
        mePersonalNameTv.setText(nickname);
        mePersonalBirthdayTv.setText(bean.getData().getUserBirthday());
    }

    /**
     * On a successful save the screen closes, and a TYPE_GET_USER BaseEvent is posted on the
     * default EventBus for any subscriber.
     */
    @Override
    public void upDateSuccess() {
        finish();
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_GET_USER));
    }

    /**
     * Request codes for the camera and album activities, checked in onActivityResult.
     */
    private static final int CAMERA_CODE = 3;
    private static final int ALBUM_CODE = 4;

    /**
     * Camera counterpart of getQx: requests the camera group and opens the camera when granted,
     * while a denial does nothing.
     */
    void getCameraQx() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .rationale((context, data, executor) -> {
                    executor.execute();
                })
                .onDenied(permissions -> {
                })
                .onGranted(permissions -> {
                    openCamera();
                })
                .start();
    }

    /**
     * With camera access granted the camera starts at once. Otherwise the explanatory dialog comes
     * first, and only its positive button asks for the permission.
     */
    private void takePhoto() {
        if (AndPermission.hasPermissions(this, Permission.Group.CAMERA)) {
            openCamera();
        } else {
            new android.app.AlertDialog.Builder(this)
                    .setTitle("乐享需要申请摄像头权限")
                    .setMessage("乐享需要申请摄像头拍摄权限以便您能通过扫一扫、上传照片实现扫描二维码、修改头像、评价晒单、售后服务。拒绝或取消授权不影响使用其他服务")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getCameraQx();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only REQUEST_CAMERA is handled here: a grant opens the camera, and anything else offers
        // the app-settings screen.
        if (requestCode == REQUEST_CAMERA) {
            // 申请摄像头权限的结果
            if (grantResults != null && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                openAppDetails();
            }
        }
    }

    /**
     * Offers a shortcut to this app's system settings page, where a denied permission can be
     * switched on by hand.
     */
    private void openAppDetails() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.need_camera)
                .setPositiveButton("手动设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" scheme with this app's package name selects its own
                        // details page.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * Prepares an empty cache file and hands the camera app a Uri to write the shot into; the
     * result comes back under CAMERA_CODE.
     */
    private void openCamera() {
        // Naming by the current time in milliseconds, as "<millis>.jpg", gives each shot its own
        // file in the external cache dir.
        mFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");

        // The file is created before the camera runs so that it exists with zero length. The save
        // action uses that zero length to tell a cancelled shot from a taken one. If creation
        // fails, the error is only logged.
        if (!mFile.exists()) {
            try {
                mFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Below API 24 a plain file Uri is passed. From 24 on, a content Uri from the FileProvider
        // authority is used, because Android 7 rejects file Uris handed to other apps.
        if (Build.VERSION.SDK_INT < 24) {
            mImageUri = Uri.fromFile(mFile);
        } else {
            mImageUri = FileProvider.getUriForFile(this, "com.lorvevan.m.provider", mFile);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // With EXTRA_OUTPUT the camera app writes the full picture into mFile instead of returning
        // a thumbnail in the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);

        startActivityForResult(intent, CAMERA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes share this method: the name screen returns a new nickname, the
        // camera has already written mFile, and the album returns a Uri that must be resolved to a
        // file.
        if (requestCode == REQUEST_UPDATE_NAME) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String nickName = data.getStringExtra("nickName");
                    mePersonalNameTv.setText(nickName);
                }
            }
        } else if (requestCode == CAMERA_CODE) {
            try {
                // The preview only updates when the shot succeeded and the file is there; a cancel
                // leaves the old image and the empty mFile.
                if (resultCode == RESULT_OK && mFile.exists()) {
                    Glide.with(this).load(Uri.fromFile(mFile)).into(meSettingPersonalImg);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == ALBUM_CODE) {
            if (resultCode == RESULT_OK) {
                // The picked Uri replaces mFile with the file it resolves to. When it can't be
                // resolved, mFile becomes null and the save action sends no new avatar.
                Uri originalUri = data.getData();        // 获得图片的uri
                mFile = getFileFromUri(originalUri, this);

                if (mFile != null && mFile.exists()) {
                    Glide.with(this).load(Uri.fromFile(mFile)).into(meSettingPersonalImg);
                }
            }
        }
    }

    /**
     * 相册
     */

    private void openAlbum() {

        Intent intent = new Intent(Intent.ACTION_PICK);
        // Picks from the external images collection, limited to image types; the chosen item's Uri
        // comes back under ALBUM_CODE.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, ALBUM_CODE);
    }

    /**
     * 通过URI获取文件
     */
    public File getFileFromUri(Uri uri, Context context) {
        // Resolves by scheme: content Uris go through a MediaStore query, file Uris use their path
        // directly, and every other scheme, resource Uris included, yields null.
        if (uri == null) {
            return null;
        }
        switch (uri.getScheme()) {
            case ContentResolver.SCHEME_CONTENT:
                return getFileFromContentUri(uri, context);
            case ContentResolver.SCHEME_FILE:
                return new File(uri.getPath());
            case ContentResolver.SCHEME_ANDROID_RESOURCE:
            default:
                return null;
        }
    }

    /**
     * 通过 content Uri 查询文件路径并获取文件
     */
    private File getFileFromContentUri(Uri contentUri, Context context) {
        // Looks up the DATA column for the Uri and wraps its path in a File. Returns null when the
        // query gives no cursor, no row, no such column or an empty path.
        if (contentUri == null) {
            return null;
        }
        File file = null;
        String filePath;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(contentUri, filePathColumn, null,
                null, null);
        if (cursor != null) {
            filePath = null;
            try {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    filePath = cursor.getString(columnIndex);
                }
            } finally {
                // Closed in finally so the cursor is released even if reading the row throws.
                cursor.close();
            }
            if (!TextUtils.isEmpty(filePath)) {
                // The File is only wrapped around the path; the caller checks whether it exists.
                file = new File(filePath);
            }
        }
        return file;
    }
}

/*
 * Notification settings screen that shows two kinds of state. On every resume, s0 shows whether
 * the system allows this app's notifications. Switches s1 to s3 mirror three push settings that
 * the presenter loads and saves under keys 1 to 3, with value 1 for on and 0 for off. The
 * presenter reports back through getSettingSuccess, which fills the switches, and setSettingFail,
 * which reverts one switch. The applying flag keeps switch changes made from code from being sent
 * as user edits, and the rlSet row opens the system notification settings.
 */
package com.lorvevan.m.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.presenter.NoticeManagerP;
import com.lorvevan.m.view.NoticeManagerV;

import java.util.Map;

/**
 * 通知设置页面
 */
public class NoticeManagerActivity extends BaseActivity<NoticeManagerV, NoticeManagerP> implements NoticeManagerV {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.s1)
    Switch s1;
    @BindView(R.id.s2)
    Switch s2;
    @BindView(R.id.s3)
    Switch s3;
    @BindView(R.id.s0)
    Switch s0;
    @BindView(R.id.rl_set)
    RelativeLayout rlSet;

    /**
     * Only notice3 starts true; notice1 and notice2 start false. Each holds the last value shown
     * on its switch, which setSettingFail relies on when it flips a value back.
     */
    boolean notice1, notice2, notice3 = true;

    /**
     * True while the switches are set from code, so their listeners send nothing.
     */
    private boolean applying;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_manager;
    }

    @Override
    protected NoticeManagerP initPresenter() {
        return new NoticeManagerP();
    }

    @Override
    protected void onResume() {
        // Refreshing s0 here rather than once in initView means returning from the system settings
        // opened by gotoSet shows the new permission state. This file sets no listener on s0, so
        // it only displays.
        super.onResume();
        boolean enabled = isNotificationEnabled();
        s0.setChecked(enabled);
    }

    private boolean isNotificationEnabled() {
        boolean enabled;
        try {
            NotificationManagerCompat compat = NotificationManagerCompat.from(this);
            enabled = compat.areNotificationsEnabled();
        } catch (Exception e) {
            // If the check throws, s0 shows off instead of the screen crashing.
            enabled = false;
            e.printStackTrace();
        }
        return enabled;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("消息推送设置");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        rlSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSet();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getSetting();
        s1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without this guard, the three setChecked calls in getSettingSuccess would send
                // the loaded values straight back to the server as three writes.
                if (applying) return;
                notice1 = isChecked;
                // Key 1 is this switch; for example, turning s1 off calls setSetting(1, 0). The
                // field is updated before the request so a failure can revert from it.
                mPresenter.setSetting(1, isChecked ? 1 : 0);
            }
        });
        s2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (applying) return;
                notice2 = isChecked;
                mPresenter.setSetting(2, isChecked ? 1 : 0);
            }
        });
        s3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (applying) return;
                notice3 = isChecked;
                mPresenter.setSetting(3, isChecked ? 1 : 0);
            }
        });
    }

    @Override
    public void getSettingSuccess(Map<String, String> map) {
        // Only the exact string "1" means on. A missing key, a null value or any other string such
        // as "0" or "true" leaves that switch off.
        notice1 = "1".equals(map.get("1"));
        notice2 = "1".equals(map.get("2"));
        notice3 = "1".equals(map.get("3"));
        // The flag is raised only around the programmatic setChecked calls and lowered right
        // after, so later user taps are sent again.
        applying = true;
        s1.setChecked(notice1);
        s2.setChecked(notice2);
        s3.setChecked(notice3);
        applying = false;
    }

    // The change was rejected: flip the matching switch back
    @Override
    public void setSettingFail(int key) {
        // Example: the user turns s2 on, so notice2 is true and setSetting(2, 1) is sent. On
        // failure notice2 becomes false and s2 is unchecked, and the guarded listener sends
        // nothing. An unknown key changes nothing.
        applying = true;
        switch (key) {
            case 1:
                s1.setChecked(notice1 = !notice1);
                break;
            case 2:
                s2.setChecked(notice2 = !notice2);
                break;
            case 3:
                s3.setChecked(notice3 = !notice3);
                break;
            default:
        }
        applying = false;
    }

    private void gotoSet() {
        Intent intent = new Intent();
        // Android O and later take the package through the documented EXTRA_APP_PACKAGE. Lollipop
        // up to before O instead pass the app_package and app_uid extras. Older versions fall back
        // to the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }

        // The settings screen is started as a new task, separate from this activity's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

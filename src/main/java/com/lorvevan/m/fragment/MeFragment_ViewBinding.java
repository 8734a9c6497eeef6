/*
 * Connects a MeFragment's layout views to its fields and click handling, and later undoes that
 * link. The constructor finds each view by id inside the given root, casts it to the field's
 * declared class and assigns it to the target. Twelve of the views also get a debouncing click
 * listener that forwards to the target's single onClick(View), so that handler must tell its
 * sources apart by view id. Views wired for clicks are kept in private fields so unbind can detach
 * their listeners. Construction comes first, and unbind may run only once per instance.
 */
package com.lorvevan.m.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind. unbind sets it to null and uses that null to
     * detect a second call.
     */
    private MeFragment target;

    /**
     * Each of the twelve View fields below keeps a view that got a click listener, so unbind can
     * remove it. allOrderView and rlCardView are kept only here and have no matching field on the
     * target.
     */
    private View meImgLoginView;
    private View meLoginTvView;
    private View meSettingView;
    private View meTuikuanRlView;
    private View daifukuanRlView;
    private View daifahuoRlView;
    private View daipingjiaRlView;
    private View rlYoudianbiView;
    private View rlJifenView;
    private View rlSaveView;
    private View allOrderView;
    private View rlCardView;

    /**
     * Every lookup is required. If an id is absent from source, or a view is not of the expected
     * class, the ButterKnife helper throws an IllegalStateException whose message includes the
     * description string. Binding then stops at that view, with the earlier fields already set.
     */
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        // Reused for each lookup that also needs a listener. Views with no handler go through
        // findRequiredViewAsType instead and never touch this variable.
        View view;
        // The same view object is both the field value and the click source. The description names
        // both, so a missing id reports which field and which handler needed it.
        view = Utils.findRequiredView(source, R.id.me_img_login, "field 'meImgLogin' and method 'onClick'");
        target.meImgLogin = Utils.castView(view, R.id.me_img_login, "field 'meImgLogin'", ImageView.class);
        meImgLoginView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its re-enable step runs
        // on the main thread, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_login_tv, "field 'meLoginTv' and method 'onClick'");
        target.meLoginTv = Utils.castView(view, R.id.me_login_tv, "field 'meLoginTv'", TextView.class);
        meLoginTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_setting, "field 'meSetting' and method 'onClick'");
        target.meSetting = Utils.castView(view, R.id.me_setting, "field 'meSetting'", ImageView.class);
        meSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are found and cast in one call, and they only become fields
        // on the target.
        target.meYoudianbiTv = Utils.findRequiredViewAsType(source, R.id.me_youdianbi_tv, "field 'meYoudianbiTv'", TextView.class);
        target.meJifenTv = Utils.findRequiredViewAsType(source, R.id.me_jifen_tv, "field 'meJifenTv'", TextView.class);
        target.meRl = Utils.findRequiredViewAsType(source, R.id.me_rl, "field 'meRl'", RelativeLayout.class);
        target.meDaifukuanImg = Utils.findRequiredViewAsType(source, R.id.me_daifukuan_img, "field 'meDaifukuanImg'", ImageView.class);
        target.meDaifukuanTv = Utils.findRequiredViewAsType(source, R.id.me_daifukuan_tv, "field 'meDaifukuanTv'", TextView.class);
        target.meDaifahuoImg = Utils.findRequiredViewAsType(source, R.id.me_daifahuo_img, "field 'meDaifahuoImg'", ImageView.class);
        target.meDaifahuoTv = Utils.findRequiredViewAsType(source, R.id.me_daifahuo_tv, "field 'meDaifahuoTv'", TextView.class);
        target.meDaipingjiaImg = Utils.findRequiredViewAsType(source, R.id.me_daipingjia_img, "field 'meDaipingjiaImg'", ImageView.class);
        target.meDaipingjiaTv = Utils.findRequiredViewAsType(source, R.id.me_daipingjia_tv, "field 'meDaipingjiaTv'", TextView.class);
        target.meTuikuanImg = Utils.findRequiredViewAsType(source, R.id.me_tuikuan_img, "field 'meTuikuanImg'", ImageView.class);
        target.meTuikuanTv = Utils.findRequiredViewAsType(source, R.id.me_tuikuan_tv, "field 'meTuikuanTv'", TextView.class);
        target.meOptionLl = Utils.findRequiredViewAsType(source, R.id.me_option_ll, "field 'meOptionLl'", LinearLayout.class);
        // Views from here on get the same find, cast, keep and listen sequence as the first three.
        // Each one routes to the same onClick, so adding a view here also needs a matching id case
        // in the fragment's handler.
        view = Utils.findRequiredView(source, R.id.me_tuikuan_rl, "field 'meTuikuanRl' and method 'onClick'");
        target.meTuikuanRl = Utils.castView(view, R.id.me_tuikuan_rl, "field 'meTuikuanRl'", RelativeLayout.class);
        meTuikuanRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.daifukuan_rl, "field 'daifukuanRl' and method 'onClick'");
        target.daifukuanRl = Utils.castView(view, R.id.daifukuan_rl, "field 'daifukuanRl'", RelativeLayout.class);
        daifukuanRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.daifahuo_rl, "field 'daifahuoRl' and method 'onClick'");
        target.daifahuoRl = Utils.castView(view, R.id.daifahuo_rl, "field 'daifahuoRl'", RelativeLayout.class);
        daifahuoRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.daipingjia_rl, "field 'daipingjiaRl' and method 'onClick'");
        target.daipingjiaRl = Utils.castView(view, R.id.daipingjia_rl, "field 'daipingjiaRl'", RelativeLayout.class);
        daipingjiaRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The refresh container is bound as a SmartRefreshLayout. If the layout holds a different
        // class under R.id.srl, the cast check throws.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.youdianbi_tv = Utils.findRequiredViewAsType(source, R.id.youdianbi_tv, "field 'youdianbi_tv'", TextView.class);
        target.jifen_tv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifen_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_youdianbi, "field 'rlYoudianbi' and method 'onClick'");
        target.rlYoudianbi = Utils.castView(view, R.id.rl_youdianbi, "field 'rlYoudianbi'", RelativeLayout.class);
        rlYoudianbiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jifen, "field 'rlJifen' and method 'onClick'");
        target.rlJifen = Utils.castView(view, R.id.rl_jifen, "field 'rlJifen'", RelativeLayout.class);
        rlJifenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvOrderNumFukuan = Utils.findRequiredViewAsType(source, R.id.tv_order_num_fukuan, "field 'tvOrderNumFukuan'", TextView.class);
        target.tvOrderNumFahuo = Utils.findRequiredViewAsType(source, R.id.tv_order_num_fahuo, "field 'tvOrderNumFahuo'", TextView.class);
        target.tvOrderNumShouhuo = Utils.findRequiredViewAsType(source, R.id.tv_order_num_shouhuo, "field 'tvOrderNumShouhuo'", TextView.class);
        target.tvOrderNumTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_order_num_tuikuan, "field 'tvOrderNumTuikuan'", TextView.class);
        target.tvSaveNum = Utils.findRequiredViewAsType(source, R.id.tv_save_num, "field 'tvSaveNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onClick'");
        target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        rlSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Field and id names differ here: tvCardNum comes from R.id.tv_catd_num and gridFunctions
        // from R.id.grid. When editing the layout, search by the id rather than the field name.
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_catd_num, "field 'tvCardNum'", TextView.class);
        target.gridFunctions = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridFunctions'", GridView.class);
        // These two views are bound for clicks only. The description mentions just the method, and
        // the target gets no field for them.
        view = Utils.findRequiredView(source, R.id.all_order, "method 'onClick'");
        allOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_card, "method 'onClick'");
        rlCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor. It clears the 32 target fields, then detaches and drops the 12
     * kept listeners, so the fragment no longer holds views from the old layout.
     */
    @Override
    public void unbind() {
        MeFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once
        // per binding instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so a failure further down still leaves the binding marked
        // as used.
        this.target = null;

        target.meImgLogin = null;
        target.meLoginTv = null;
        target.meSetting = null;
        target.meYoudianbiTv = null;
        target.meJifenTv = null;
        target.meRl = null;
        target.meDaifukuanImg = null;
        target.meDaifukuanTv = null;
        target.meDaifahuoImg = null;
        target.meDaifahuoTv = null;
        target.meDaipingjiaImg = null;
        target.meDaipingjiaTv = null;
        target.meTuikuanImg = null;
        target.meTuikuanTv = null;
        target.meOptionLl = null;
        target.meTuikuanRl = null;
        target.daifukuanRl = null;
        target.daifahuoRl = null;
        target.daipingjiaRl = null;
        target.srl = null;
        target.youdianbi_tv = null;
        target.jifen_tv = null;
        target.rlYoudianbi = null;
        target.rlJifen = null;
        target.tvOrderNumFukuan = null;
        target.tvOrderNumFahuo = null;
        target.tvOrderNumShouhuo = null;
        target.tvOrderNumTuikuan = null;
        target.tvSaveNum = null;
        target.rlSave = null;
        target.tvCardNum = null;
        target.gridFunctions = null;

        // Each anonymous listener captures the target, so removing it breaks the link from view
        // back to fragment. The view fields are then nulled so the binding itself stops
        // referencing the views.
        meImgLoginView.setOnClickListener(null);
        meImgLoginView = null;
        meLoginTvView.setOnClickListener(null);
        meLoginTvView = null;
        meSettingView.setOnClickListener(null);
        meSettingView = null;
        meTuikuanRlView.setOnClickListener(null);
        meTuikuanRlView = null;
        daifukuanRlView.setOnClickListener(null);
        daifukuanRlView = null;
        daifahuoRlView.setOnClickListener(null);
        daifahuoRlView = null;
        daipingjiaRlView.setOnClickListener(null);
        daipingjiaRlView = null;
        rlYoudianbiView.setOnClickListener(null);
        rlYoudianbiView = null;
        rlJifenView.setOnClickListener(null);
        rlJifenView = null;
        rlSaveView.setOnClickListener(null);
        rlSaveView = null;
        allOrderView.setOnClickListener(null);
        allOrderView = null;
        rlCardView.setOnClickListener(null);
        rlCardView = null;
    }
}

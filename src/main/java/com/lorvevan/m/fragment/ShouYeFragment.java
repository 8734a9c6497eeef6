/*
 * Home-page fragment that loads a list of content sections from its presenter, renders them in a
 * nested recycler view and recolours its title bars, search boxes, header background and
 * status-bar strip to match a theme colour and optional background image from the response. With
 * no "id" argument it shows the main home title bar, and its first successful load also requests
 * the pop-up ad, an app-update check, the default shipping address and the unread-message count.
 * With a positive id it shows a sub-page title with a back button and loads that page through
 * getHome2 instead. Presenter callbacks write results to SpUtil preferences and post EventBus
 * events for other screens, and incoming events trigger reloads, count refreshes and banner-colour
 * changes. It also runs QR scanning behind a camera-permission dialog and shows ad and
 * customer-service pop-ups that dim the window through bgAlpha.
 */
package com.lorvevan.m.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stone.persistent.recyclerview.library.ParentRecyclerView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.vector.update_app.UpdateAppManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.activity.SearchForActivity;
import com.lorvevan.m.activity.me.MessageActivity;
import com.lorvevan.m.adapter.HomeAdapter;
import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.AdBean;
import com.lorvevan.m.bean.HomeBean;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.NewHomeBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.presenter.HomePresenter;
import com.lorvevan.m.utils.AppUp;
import com.lorvevan.m.utils.CommonUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.utils.XmlUtil;
import com.lorvevan.m.view.HomeView;
import com.lorvevan.m.widget.ShapeDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter calls back into the HomeView methods implemented here, so each getXxx request on
 * mPresenter ends in the matching callback below.
 */
public class ShouYeFragment extends BaseFragment<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.prv)
    ParentRecyclerView mPrv;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.red)
    View red;
    @BindView(R.id.shouye_srl)
    SmartRefreshLayout shouyeSrl;
    @BindView(R.id.title_home)
    ViewGroup titleHome;
    @BindView(R.id.title_ver)
    ViewGroup titleVer;
    @BindView(R.id.title_hor)
    ViewGroup titleHor;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_search_ver)
    LinearLayout llSearchVer;
    @BindView(R.id.tv_search_ver)
    TextView tvSearchVer;
    @BindView(R.id.ll_search_hor)
    LinearLayout llSearchHor;
    @BindView(R.id.tv_search_hor)
    TextView tvSearchHor;

    ImageView imgBack;
    @BindView(R.id.img_back_hor)
    ImageView imgBackHor;
    @BindView(R.id.img_bac_ver)
    ImageView imgBackVer;

    @BindView(R.id.img_bg)
    ImageView imgBg;

    @BindView(R.id.fl_root)
    FrameLayout rootFl;
    /**
     * refreshData cancels all pending callbacks and messages on this handler before each reload.
     */
    private Handler handler = new Handler();
    //是否首次加载
    boolean isFristLoad = true;

    HomeAdapter homeAdapter;

    /**
     * Default theme colour, used until a response supplies one; the value "#000000" is treated
     * throughout as a switch to greyscale rendering, with "#999999" substituted wherever a visible
     * solid colour is needed.
     */
    String mainColor = "#35CD9C";

    /**
     * Packs the arguments that initView and refreshData read back: "id" picks main page (0) or
     * sub-page (positive), and "title" is shown in the sub-page title bars.
     */
    public static ShouYeFragment newInstance(int partyId, String title) {
        Bundle bundle = new Bundle();
        ShouYeFragment fragment = new ShouYeFragment();
        bundle.putInt("id", partyId);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copied from the "id" argument in initView; 0 means the main home page, and several steps in
     * getHome run only when it is 0.
     */
    int partyId = 0;
    @BindView(R.id.tv_title_hor)
    TextView tvTitlHor;
    @BindView(R.id.tv_title_ver)
    TextView tvTitleVer;
    String title = "";
    /**
     * Static, so the unread flag is shared by every instance of this fragment rather than held per
     * page.
     */
    static boolean showMsgRed;

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shouye_backup;
    }

    /**
     * Inserts a plain view with the status-bar height at index 0 of root, so it becomes root's
     * first child; getHome later reaches it again through root.getChildAt(0). It returns 0 as the
     * root id.
     */
    @Override
    protected int getRootId() {
        staBarView = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarH);
        staBarView.setLayoutParams(layoutParams);
        staBarView.setBackgroundColor(getResources().getColor(R.color.main2));
        root.addView(staBarView, 0);
        return 0;
    }


    /**
     * Status-bar spacer created in getRootId; the scroll listener recolours it without a null
     * check, while getHome checks it for null first.
     */
    View staBarView;

    @Override
    protected void initView() {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance or otherwise given arguments.
        partyId = getArguments().getInt("id", 0);
        title = getArguments().getString("title", "");
        imgBg.setBackground(XmlUtil.setDrawable(mainColor, mainColor));
        // Exactly one title bar is made visible here; getHome may later swap a sub-page from the
        // horizontal to the vertical title bar.
        if (partyId == 0) {
            titleHome.setVisibility(View.VISIBLE);
        } else {
            titleHor.setVisibility(View.VISIBLE);
            imgBack = titleHor.findViewById(R.id.img_back);
            tvTitleVer.setText(title);
            tvTitlHor.setText(title);
        }


        shouyeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Only pull-to-refresh is used; TYPE_HOME_LOAD_END still calls finishLoadMore on the same
        // layout.
        shouyeSrl.setEnableLoadMore(false);
        // Ties pull-to-refresh and the title colour to scroll position, so refresh can only start
        // while the list is at its top.
        mPrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Position 0 fully visible means the list is at its top: refresh is enabled and
                // every bar becomes fully transparent so the header background shows through.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    shouyeSrl.setEnableRefresh(true);
                    //没有滚动的时候背景色透明
                    staBarView.setBackgroundColor(Color.parseColor("#00000000"));
                    titleHome.setBackgroundColor(Color.parseColor("#00000000"));
                    titleVer.setBackgroundColor(Color.parseColor("#00000000"));
                    titleHor.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    shouyeSrl.setEnableRefresh(false);
                    // Colour is applied only on a downward step of at least 10 pixels; smaller or
                    // upward steps away from the top leave whatever colour the bars already have.
                    if (dy >= 10) {
                        // A black theme would make the bars black, so grey #999999 is used
                        // instead; any other theme colour is used as is.
                        String color = "#000000".equals(mainColor) ? "#999999" : mainColor;

                        staBarView.setBackgroundColor(Color.parseColor(color));
                        titleHome.setBackgroundColor(Color.parseColor(color));
                        titleVer.setBackgroundColor(Color.parseColor(color));
                        titleHor.setBackgroundColor(Color.parseColor(color));

                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        refreshData();
    }

    /**
     * Shared reload path for initial load, pull-to-refresh and several events; the matching
     * presenter callback (getHome) rebuilds the adapter, and finishRefresh stops the refresh
     * spinner.
     */
    void refreshData() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mPresenter != null) {
            // Reads the argument again instead of partyId, giving the same value once initView has
            // run; sub-pages skip the message count request.
            if (getArguments().getInt("id", 0) > 0) {
                mPresenter.getHome2(partyId);
            } else {
                mPresenter.getHome();
                mPresenter.getNum(0);
            }
        }
    }

    NewHomeBean.Data data;

    /**
     * Rebuilds the whole page from a response: the section list, banner gradients, theme colour,
     * background image and greyscale mode. isFristLoad makes the one-time main-page requests run
     * on the first response only, even if the response has no data.
     */
    @Override
    public void getHome(NewHomeBean newHomeBean) {
        if (isFristLoad) {
            if (mPresenter != null) {
                if (partyId == 0) {
                    mPresenter.getAd();
                    checkAppVersion();
                    mPresenter.getAddress();
                    mPresenter.getNum(0);
                }
            }
            isFristLoad = false;
        }

        // A null data block leaves the current adapter and styling in place; a null party list
        // returns before the old adapter is cleared.
        if (newHomeBean.getData() != null) {
            data = newHomeBean.getData();
            if (data.getParty() == null) {
                return;
            }
            List<NewHomeBean.Data.PartyItem> party = data.getParty();
            if (homeAdapter != null) {
                if (homeAdapter.getItemCount() > 0) {
                    homeAdapter.clear();
                }
            }
            NewHomeBean.Data.PartyItem line = null;
            NewHomeBean.Data.PartyItem copy_region = null;
            // colors and drawables are rebuilt in step, so index i in both lists belongs to the
            // same banner.
            colors.clear();
            drawables.clear();
            // One pass sorts out special sections: if several items share type 11 or type 10, the
            // last one seen wins, and every type 1 item contributes its banners' colour pairs.
            for (NewHomeBean.Data.PartyItem item : party) {
                if ("11".equals(item.getPartyType())) {
                    line = item;
                } else if ("10".equals(item.getPartyType())) {
                    copy_region = item;
                } else if ("1".equals(item.getPartyType())) {
                    // The banner items are re-read by serialising item.getParty() to JSON and
                    // parsing it back as BannerBean objects, which gives typed access to their
                    // start and end colours.
                    List<HomeBean.DataBean.BannerBean> banners = JSONArray.parseArray(JSON.toJSONString(item.getParty()), HomeBean.DataBean.BannerBean.class);
                    for (HomeBean.DataBean.BannerBean banner : banners) {
                        // Banners missing either colour are skipped, so colors can be shorter than
                        // the banner list and its indexes need not match banner positions.
                        if (!TextUtils.isEmpty(banner.getStartColor()) && !TextUtils.isEmpty(banner.getEndColor())) {
                            colors.add(new String[]{banner.getStartColor(), banner.getEndColor()});
                            drawables.add(XmlUtil.setDrawable(banner.getStartColor(), banner.getEndColor()));
                        }
                    }
                }
            }
            // The type 11 item is never rendered as a section; on a sub-page its type value "1"
            // switches the title from the horizontal bar to the vertical one.
            if (line != null) {
                if (partyId > 0) {
                    if("1".equals(line.getTypeValue())) {
                        titleHor.setVisibility(View.GONE);
                        titleVer.setVisibility(View.VISIBLE);
                    }
                }
                party.remove(line);
            }
            // Removing and re-adding moves the type 10 item to the end of the list, so the adapter
            // renders it last. The list is changed in place, so data.getParty() reflects the new
            // order too.
            if (copy_region != null) {
                party.remove(copy_region);
                party.add(copy_region);
            }
            // When the response has no style block, only the persisted isNewYear flag is reset;
            // the homeStyle and hasBg fields keep their values from an earlier response.
            if (data.getHomeStyle() != null) {
                homeStyle = data.getHomeStyle();
                // The flag is true only when all of these are present: background image, main
                // colour, exactly four tab images, and both the ydb and activity images. With
                // three tab images, for example, it is false.
                boolean isNewYear = !TextUtils.isEmpty(homeStyle.getBgImg())
                        && !TextUtils.isEmpty(homeStyle.getMainColor())
                        && homeStyle.getTabImgs() != null
                        && homeStyle.getTabImgs().size() == 4
                        && !TextUtils.isEmpty(homeStyle.getYdbImg())
                        && !TextUtils.isEmpty(homeStyle.getActivityImg());
                this.isNewYear = isNewYear;
                // Persisted so code outside this fragment can read the same flag through SpUtil.
                SpUtil.setParam("isNewYear", isNewYear);
                if (!TextUtils.isEmpty(homeStyle.getBgImg())) {
                    hasBg = true;
                    titleHome.setBackgroundColor(Color.parseColor("#00000000"));
                    titleVer.setBackgroundColor(Color.parseColor("#00000000"));
                    titleHor.setBackgroundColor(Color.parseColor("#00000000"));
                    // The target asks for a drawable sized to screen width by screen height minus
                    // 55dp, and the result becomes imgBg's background once loaded.
                    Glide.with(this)
                            .asDrawable()
                            .load(homeStyle.getBgImg())
                            .into(new SimpleTarget<Drawable>(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() - SystemUtil.dp2px(55f)) {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    imgBg.setBackground(resource);
                                }
                            });
                    // Child 0 of root is the status-bar spacer inserted by getRootId, cleared here
                    // with the list background so the image shows behind both.
                    root.getChildAt(0).setBackgroundColor(Color.parseColor("#00000000"));
                    mPrv.setBackground(new ColorDrawable(Color.parseColor("#00000000")));
                } else {
                    hasBg = false;
                }
                Logger.logE("splash", String.valueOf(isNewYear));
                // The style's main colour is applied only on the main page; sub-pages keep their
                // current mainColor unless the skin flag below overrides it.
                if (!TextUtils.isEmpty(homeStyle.getMainColor()) && partyId == 0) {
                    mainColor = homeStyle.getMainColor();
                    tvSearch.setBackground(new ShapeDrawable(tvSearch, homeStyle.getMainColor()));
                    if (!hasBg) {
                        imgBg.setBackground(XmlUtil.setDrawable(mainColor, mainColor));
                    }
                }
                // The bottom-tab event is posted only with exactly four tab images, matching the
                // isNewYear requirement.
                if (homeStyle.getTabImgs() != null) {
                    if (homeStyle.getTabImgs() != null && homeStyle.getTabImgs().size() == 4) {
                        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_CHANGE_BOTTOM_TAB, homeStyle));
                    }
                }
            } else {
                SpUtil.setParam("isNewYear", false);
            }
            // With skinFlag "1" a non-empty data colour overrides any style main colour, and
            // unlike the style colour it also applies on sub-pages.
            if (!TextUtils.isEmpty(newHomeBean.getData().getColor())) {
                if ("1".equals(newHomeBean.getData().getSkinFlag())) {
                    mainColor = newHomeBean.getData().getColor();
                }
            }
            // A black theme renders the whole fl_root tree through a zero-saturation colour filter
            // on a hardware layer, so every child is drawn in grey.
            if ("#000000".equals(mainColor)) {
                //黑白色调
                Paint paint = new Paint();
                ColorMatrix cm = new ColorMatrix();
                //0没有饱和度，没有颜色，是灰色的，1是饱和
                cm.setSaturation(0);
                paint.setColorFilter(new ColorMatrixColorFilter(cm));
                rootFl.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            } else {
                //正常显示
                Paint paint = new Paint();
                // An identity colour matrix, set on every non-black load, undoes a greyscale
                // filter left by an earlier black-themed response.
                ColorMatrix cm = new ColorMatrix();
                paint.setColorFilter(new ColorMatrixColorFilter(cm));
                rootFl.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
            // After each load the bars start transparent again, since the list is rebuilt at its
            // top; the scroll listener recolours them later.
            titleHome.setBackgroundColor(Color.parseColor("#00000000"));
            titleVer.setBackgroundColor(Color.parseColor("#00000000"));
            titleHor.setBackgroundColor(Color.parseColor("#00000000"));
            if (!hasBg) {
                imgBg.setBackground(XmlUtil.setDrawable("#000000".equals(mainColor) ? "#999999" : mainColor, "#000000".equals(mainColor) ? "#999999" : mainColor));
            }
            if (staBarView != null) {
                staBarView.setBackgroundColor(Color.parseColor("#00000000"));
            }
            // Every search container and search button is restyled from the final mainColor, so a
            // colour change from any source above shows on all three title variants.
            llSearch.setBackground(XmlUtil.setDrawable(Color.parseColor("#ffffff"), SystemUtil.dp2px(15f), Color.parseColor("#000000".equals(mainColor) ? "#999999" : mainColor)));
            llSearchHor.setBackground(XmlUtil.setDrawable(Color.parseColor("#ffffff"), SystemUtil.dp2px(15f), Color.parseColor("#000000".equals(mainColor) ? "#999999" : mainColor)));
            llSearchVer.setBackground(XmlUtil.setDrawable(Color.parseColor("#ffffff"), SystemUtil.dp2px(15f), Color.parseColor("#000000".equals(mainColor) ? "#999999" : mainColor)));

            tvSearch.setBackground(XmlUtil.setDrawable(Color.parseColor(mainColor), SystemUtil.dp2px(13f), Color.parseColor("#000000".equals(mainColor) ? "#999999" : mainColor)));
            tvSearchHor.setBackground(XmlUtil.setDrawable(Color.parseColor(mainColor), SystemUtil.dp2px(13f), Color.parseColor("#000000".equals(mainColor) ? "#999999" : mainColor)));
            tvSearchVer.setBackground(XmlUtil.setDrawable(Color.parseColor(mainColor), SystemUtil.dp2px(13f), Color.parseColor("#000000".equals(mainColor) ? "#999999" : mainColor)));
            // Without a background image and with a non-black theme, the header shows the first
            // banner's gradient, which TYPE_CHANGE_BANNER_BG later recolours as banners change.
            if (colors.size() > 0) {
                if (!"#000000".equals(mainColor) && !hasBg) {
                    imgBg.setBackground(drawables.get(0));
                }
            }
            // Header height when no image is used: status bar + 49dp + (screen width − 16dp) /
            // 2.4. Example at density 3 with a 72px status bar and 1080px width: 72 + 147 + (1080
            // − 48) / 2.4 = 72 + 147 + 430 = 649px.
            if (!hasBg) {
                FrameLayout.LayoutParams LP = (FrameLayout.LayoutParams) imgBg.getLayoutParams();
                LP.height = SystemUtil.getStatusBarHeight(getActivity()) + SystemUtil.dp2px(49f) + (int) ((ScreenUtils.getScreenWidth() - SystemUtil.dp2px(16f)) / 2.4);
                imgBg.setLayoutParams(LP);
            }
            // A new adapter is built on every load and given imgBg along with the style and
            // colour, so the adapter can also reach the header background.
            homeAdapter = new HomeAdapter(party, getActivity(), getChildFragmentManager(), homeStyle, mainColor, imgBg);
            mPrv.setLayoutManager(new LinearLayoutManager(getActivity()));
            mPrv.setAdapter(homeAdapter);
        }
    }

    /**
     * Runs once, from the first main-page getHome, handing the update check and any prompt to
     * UpdateAppManager with AppUp as its HTTP layer.
     */
    void checkAppVersion() {
        UpdateAppManager manager = new UpdateAppManager.Builder()
                .setPost(true)
                .setActivity(getActivity())
                //设置更新地址
                .setUpdateUrl("https://app-update.example")
                .setHttpManager(new AppUp(false))
                .showIgnoreVersion()
                .build();
        manager.update();
    }

    /**
     * Dims the host activity's window by setting its alpha and adding FLAG_DIM_BEHIND; pop-ups
     * call it with 0.7 when shown and with 1 from their dismiss listeners.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(layoutParams);
    }

    /**
     * homeStyle and hasBg are shared between getHome, which sets them, and the banner-colour event
     * handler, which stops recolouring while a background image is shown.
     */
    HomeBean.DataBean.HomeStyle homeStyle;
    boolean hasBg;

    @Override
    public void finishRefresh() {
        shouyeSrl.finishRefresh();
    }


    /**
     * One handler for every bound click; isFastClick drops repeated taps before any screen is
     * opened.
     */
    @OnClick({R.id.tv_search, R.id.tv_search_ver, R.id.tv_search_hor, R.id.et,
            R.id.title_hor, R.id.title_ver, R.id.img_bac_ver, R.id.img_back_hor, R.id.img_kf, R.id.img_qr})
    public void onClick(View view) {
        if (CommonUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.et:
            case R.id.tv_search:
            case R.id.tv_search_ver:
            case R.id.tv_search_hor:
            case R.id.title_hor:
            case R.id.title_ver:
                startActivity(new Intent(getContext(), SearchForActivity.class));
                break;
            case R.id.img_bac_ver:
            case R.id.img_back_hor:
                getActivity().finish();
                break;
            case R.id.img_qr:
                readyQr();
                break;
            case R.id.img_kf: {
                // A non-empty app token counts as logged in and opens messages; otherwise the user
                // is sent to login.
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) startActivity(new Intent(getContext(), MessageActivity.class));
                else startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            }
        }
    }

    //调用二维码扫码
    int REQUEST_CODE = 1;

    /**
     * Asks for the camera permission group at runtime; the rationale step continues the request at
     * once, a denial does nothing, and a grant opens the scanner for a result.
     */
    void getQx() {
        AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.Group.CAMERA)
                .rationale((context, permissions, executor) -> {
                    executor.execute();
                })
                .onDenied(permissions -> {
                })
                .onGranted(permissions -> {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                })
                .start();
    }

    /**
     * With the permission already held the scanner opens directly; otherwise an explanation dialog
     * comes first, and only its positive button leads to the system request in getQx.
     */
    void readyQr() {
        if (AndPermission.hasPermissions(this, Permission.Group.CAMERA)) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            new AlertDialog.Builder(getActivity())
                    .setTitle("禾美需要申请摄像头权限")
                    .setMessage("禾美需要申请摄像头拍摄权限以便您能通过扫一扫、上传照片实现扫描二维码、评价晒单、售后服务。拒绝或取消授权不影响使用其他服务")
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scans started here are handled; a null intent, such as when the scanner closes
        // without a result, is ignored.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded text in result_string, and result_type 2
                // reports a code that could not be read; any other value shows nothing.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // Only codes starting with the app's H5 host are opened; anything else,
                    // including a null result, gets a warning toast.
                    if (result != null && result.startsWith(BaseUrl.getH5Host())) {
                        // A product QR code must contain both "from=qr" and "specsId"; its goodsId
                        // and specsId are pulled out and the page URL rebuilt with the current
                        // user id and an empty areaIdPath.
                        if (result.contains("from=qr") && result.contains("specsId")) {
                            Map<String, String> params = CommonUtil.getParamsFromUrl(result);
                            String url = CommonUtil.getNoParamsUrl(result);
                            String url_ = url + "?goodsId=" + params.get("goodsId") + "&specsId=" + params.get("specsId") + "&userId=" + SpUtil.getUserId()
                                    + "&areaIdPath=";
                            Intent intent = new Intent(getActivity(), ParticularActivity.class);
                            intent.putExtra("goodsid", params.get("goodsId"));
                            intent.putExtra("url", url_);
                            intent.putExtra("format", params.get("specsId"));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), FunctionWebActivity.class);
                            // Other host links open in a web page; a placeholder "userId=0" in the
                            // query is replaced with the signed-in user's id, so with id 42
                            // "…&userId=0&x=1" becomes "…&userId=42&x=1".
                            if (result.contains("?")) {
                                if (result.contains("userId=0")) result = result.replace("userId=0", "userId=" + SpUtil.getUserId());
                            }
                            intent.putExtra("url", result);
                            intent.putExtra("web_name", "扫码结果");
                            startActivity(intent);
                        }
                    } else {
                        ToastUtil.showCenterToast("为了安全，请不要扫与禾美无关的二维码");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getActivity(), "扫码失败，未识别该二维码", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The first pop-up ad, if any, is shown. One splash ad is picked at random and stored as JSON:
     * with three start ads nextInt(3) picks index 0, 1 or 2. An empty list stores "", and a null
     * data block leaves the stored splash ad unchanged.
     */
    @Override
    public void getAdSuccess(AdBean adBean) {
        if (adBean.getData() != null) {
            if (adBean.getData().getPop() != null && adBean.getData().getPop().size() > 0) {
                showAd2(adBean.getData().getPop().get(0));
            }
        }
        if(adBean.getData() != null){
            if(adBean.getData().getStart() != null && adBean.getData().getStart().size() != 0) {
                int size = adBean.getData().getStart().size();
                int index = new Random().nextInt(size);
                SpUtil.putSplashAd(JSON.toJSONString(adBean.getData().getStart().get(index)));
            }else {
                SpUtil.putSplashAd("");
            }
        }
    }
    /**
     * The first address in the response is taken as the current one and stored in preferences
     * before the two refresh events are posted, so listeners read the new values; no address
     * stores empty values and address id "0" without posting events.
     */
    @Override
    public void getAddressSuccess(CheckShipAddressBean shipAddressBean) {
        if (shipAddressBean != null && shipAddressBean.getData() != null && shipAddressBean.getData().size() > 0) {
            CheckShipAddressBean.DataBean addressBean = shipAddressBean.getData().get(0);
            SpUtil.setParam("areaidpath", addressBean.getAreaIdPath());
            SpUtil.setParam("address_detail", addressBean.getAreaPathName() + addressBean.getUserAddress());
            SpUtil.setParam("addressid", addressBean.getAddressId());
            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_GOUWU_ADDRESS));
            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_CHANGE_ADDRESS));
        } else {
            SpUtil.setParam("areaidpath", "");
            SpUtil.setParam("address_detail", "");
            SpUtil.setParam("addressid", "0");
        }
    }

    /**
     * Builds a full-screen transparent pop-up (-1 is MATCH_PARENT) whose image is screen-wide with
     * height width × 6 / 5, for example 1080 × 1296px. Each call replaces the pp field with a new
     * window.
     */
    public void showAd2(AdBean.Data.Ad ad) {
        View view = View.inflate(getActivity(), R.layout.pop_ad, null);
        pp = new PopupWindow(-1, -1);
        ImageView img = view.findViewById(R.id.img);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenWidth() * 6 / 5;
        img.setLayoutParams(lp);
        ImageView imgClose = view.findViewById(R.id.img_close);
        GlideUtil.loadUrlImageNoAddType(0, 0, ad.getImgUrl(), img, getActivity());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // Opening the ad target happens before the dismiss, and the dismiss listener then
                // restores window alpha through bgAlpha(1).
                manageAd(ad);
                if (pp != null) {
                    if (pp.isShowing()) {
                        pp.dismiss();
                    }
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                if (pp != null) {
                    if (pp.isShowing()) {
                        pp.dismiss();
                    }
                }
            }
        });
        pp.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1);
            }
        });
        pp.setContentView(view);
        pp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // canCancel decides whether a touch outside, and key input through focus, can close the
        // ad.
        pp.setOutsideTouchable(canCancel);
        pp.setFocusable(canCancel);
        // If showing the window throws, the exception is dropped and bgAlpha(0.7f) is skipped, so
        // the window is not left dimmed.
        try {
            pp.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            bgAlpha(0.7f);
        } catch (Exception e) {
        }
    }

    public PopupWindow pp;
    public boolean canCancel = true;

    /**
     * Only jump URLs starting with "http" are followed; null ads, null URLs and other schemes do
     * nothing.
     */
    private void manageAd(AdBean.Data.Ad ad) {
        if (ad != null) {
            if (ad.getJumpUrl() != null) {
                if (ad.getJumpUrl().startsWith("http")) {
                    String url = ad.getJumpUrl();
                    // A URL containing both "goodsId" and "specsId" opens the product page with
                    // those query values; any other http URL opens a web page titled with the ad's
                    // name.
                    if (url.contains("goodsId") && url.contains("specsId")) {
                        Map<String, String> params = CommonUtil.getParamsFromUrl(ad.getJumpUrl());
                        Intent intent = new Intent(getActivity(), ParticularActivity.class);
                        intent.putExtra("goodsid", params.get("goodsId"));
                        intent.putExtra("url", ad.getJumpUrl());
                        intent.putExtra("format", params.get("specsId"));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), FunctionWebActivity.class);
                        intent.putExtra("web_name", ad.getName());
                        intent.putExtra("url", ad.getJumpUrl());
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Stores the service text and phone number and shows the service pop-up only when both are
     * non-empty, which pop_kefu relies on.
     */
    @Override
    public void getKefuSuccess(KefuMsgBean kefuMsgBean) {
        keFuMsg = kefuMsgBean.getData().getCustomerService();
        keFuPhone = kefuMsgBean.getData().getServicePhone();
        if (!TextUtils.isEmpty(keFuMsg) && !TextUtils.isEmpty(keFuPhone)) {
            pop_kefu();
        }
    }

    @Override
    public void getNumSuccess(BadBean badBean) {
        try {
            // Expects data as a list whose first map holds the count under key "0" as a Double; a
            // different shape, null or empty list throws inside the try and is ignored, leaving
            // the red dot as it was.
            List<Map<String, Object>> dataMap = (List<Map<String, Object>>) badBean.data;
            int msgNum = ((Double) dataMap.get(0).get("0")).intValue();
            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_NOTICE_MSG_NUM, msgNum));
            // The count is posted to other screens first, then drives the static flag and the
            // red-dot view; zero or below hides the dot.
            if (msgNum > 0) {
                showMsgRed = true;
                red.setVisibility(View.VISIBLE);
            } else {
                showMsgRed = false;
                red.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * mPopCall is the small call-confirmation window, built once and reused; popupWindow is the
     * customer-service window, rebuilt on every pop_kefu call.
     */
    PopupWindow mPopCall;
    PopupWindow popupWindow;

    String keFuMsg = "";
    String keFuPhone = "";

    /**
     * Shows the service text with the phone number as a tappable link; tapping it closes this
     * window and opens the call confirmation, whose "拨打" button dismisses and opens the dialer.
     */
    private void pop_kefu() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Dismissing first runs the service window's listener, which restores full alpha;
                // the call window then dims again with bgAlpha(0.7f).
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                View v = LayoutInflater.from(getContext()).inflate(R.layout.pop_back, null);
                // 创建PopupWindow对象，其中：
                // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
                // 第三个参数是PopupWindow的高度
                if (mPopCall == null) {
                    // The call window and its button listeners are set up only when mPopCall is
                    // null, so tv_call keeps the number from the first tap, while callKeFuPhone
                    // always reads the current keFuPhone.
                    mPopCall = new PopupWindow();
                    mPopCall = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView tv = v.findViewById(R.id.tv_call);
                    tv.setText(keFuPhone);
                    TextView give = (TextView) v.findViewById(R.id.give);
                    TextView conti = (TextView) v.findViewById(R.id.continues);
                    conti.setText("拨打");
                    // 设置PopupWindow的内容view
                    mPopCall.setContentView(v);
                    // 设置PopupWindow的宽度
                    mPopCall.setWidth((int) (ScreenUtils.getScreenWidth() * 0.7));
                    // 设置PopupWindow的背景
                    mPopCall.setBackgroundDrawable(new BitmapDrawable());
                    // 设置PopupWindow是否能响应外部点击事件
                    mPopCall.setOutsideTouchable(true);
                    give.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopCall.dismiss();
                        }
                    });
                    conti.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopCall.dismiss();
                            callKeFuPhone();
                        }
                    });
                }
                // Set on every tap, so the dismiss listener is replaced each time, not added
                // again.
                mPopCall.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        bgAlpha(1);
                    }
                });
                mPopCall.showAtLocation(v, Gravity.CENTER, 0, 0);
                bgAlpha(0.7f);
            }

            // Draws the link in a fixed green with no underline or shadow instead of the default
            // link style.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff3CDCA9);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        View v = LayoutInflater.from(getContext()).inflate(R.layout.pop_kefu, null);
        Button button = v.findViewById(R.id.bt_kefu);
        TextView tvKeFuText = v.findViewById(R.id.tv_kefu_name);
        String text = keFuMsg;
        String phone = keFuPhone;
        SpannableString spannableString = new SpannableString(text);
        // The link span is set only when the phone number appears inside the message text. The
        // caller only guarantees that both strings are non-empty.
        int start = text.indexOf(phone);
        if (start >= 0) {
            spannableString.setSpan(clickableSpan, start, start + phone.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvKeFuText.setText(spannableString);
        tvKeFuText.setMovementMethod(LinkMovementMethod.getInstance());
        tvKeFuText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow的内容view
        popupWindow.setContentView(v);
        // 设置PopupWindow的宽度
        popupWindow.setWidth((int) (ScreenUtils.getScreenWidth() * 0.7));
        // The height set here overrides MATCH_PARENT from the constructor, and the width above
        // becomes 70% of the screen.
        popupWindow.setHeight(ConvertUtils.dp2px(330f));
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1);
            }
        });
        // Here the window is dimmed before the pop-up is shown, while showAd2 dims only after a
        // successful show.
        bgAlpha(0.7f);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
     * NEW_TASK starts it as a separate task.
     */
    private void callKeFuPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + keFuPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Routes app-wide events; the base class handles the event first, then login and logout
     * changes reload the page, and message events refresh only the unread count.
     */
    @Override
    public void onMainEventBus(BaseEvent baseEvent) {
        super.onMainEventBus(baseEvent);
        switch (baseEvent.typeCode) {
            case BaseEvent.TYPE_GET_USER:
            case BaseEvent.TYPE_CHANGE_USER_STATUS: {
                refreshData();
                if (mPresenter != null) {
                    mPresenter.getAddress();
                }
                break;
            }
            case BaseEvent.TYPE_GO_TOP: {
                mPrv.scrollTo(0, 0);
                break;
            }
            case BaseEvent.TYPE_REFRESH_MSG:
            case BaseEvent.TYPE_REFRESH_MSG_NUM: {
                if (mPresenter != null) {
                    mPresenter.getNum(0);
                }
                break;
            }
            case BaseEvent.TYPE_HOME_LOAD_END: {
                shouyeSrl.finishLoadMore();
                break;
            }
            // Recolours the header gradient to match the current banner; with zero or one colour
            // pair there is nothing to cycle, and a background image disables it.
            case BaseEvent.TYPE_CHANGE_BANNER_BG: {
                if (colors.size() <= 1) {
                    break;
                }
                // The event's data is used as an int and wrapped to the list size, so data 7 with
                // 3 pairs selects index 1.
                int index = (int) baseEvent.data % colors.size();
                try {
                    if (hasBg) {
                        break;
                    }
                    // If imgBg's background is not a GradientDrawable, for example the loaded
                    // image, the cast throws and the exception handler simply ends the case.
                    GradientDrawable drawable = (GradientDrawable) imgBg.getBackground();
                    drawable.setColors(new int[]{Color.parseColor(colors.get(index)[0]), Color.parseColor(colors.get(index)[1])});
                } catch (Exception e) {
                    break;
                }
                break;
            }
            case BaseEvent.TYPE_RESET_DEFAULT_ADDRESS: {
                if (mPresenter != null) {
                    mPresenter.getAddress();
                }
                break;
            }
            // Logout reloads the page and clears the stored address to the same empty values
            // getAddressSuccess writes when no address exists.
            case BaseEvent.TYPE_EXIT: {
                refreshData();
                SpUtil.setParam("areaidpath", "");
                SpUtil.setParam("address_detail", "");
                SpUtil.setParam("addressid", "0");
                break;
            }
        }
    }

    /**
     * Parallel lists rebuilt by getHome: each entry of colors is a {start, end} colour pair, and
     * drawables holds the gradient built from the same pair.
     */
    List<String[]> colors = new ArrayList<>();
    List<Drawable> drawables = new ArrayList<>();
    /**
     * Mirrors the isNewYear flag persisted in getHome; it is not updated when the response has no
     * style block.
     */
    boolean isNewYear = false;
}

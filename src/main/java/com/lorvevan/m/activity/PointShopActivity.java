/*
 * Points-shop screen that shows a banner above a grid of goods with pull-to-refresh. The screen
 * asks the presenter for goods and banner data in initData. The presenter answers through
 * getDataSuccess, getBannerSuccess or requestFail, and each of these ends the refresh indicator or
 * fills the views. Tapping a banner opens either the product detail screen or a web screen,
 * depending on the banner's URL.
 */
package com.lorvevan.m.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.PointGoodAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.HomeBean;
import com.lorvevan.m.bean.PointShopBean;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.presenter.PointShopPresenter;
import com.lorvevan.m.utils.CommonUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.view.PointShopView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;
import java.util.Map;

public class PointShopActivity extends BaseActivity<PointShopView, PointShopPresenter> implements PointShopView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected PointShopPresenter initPresenter() {
        return new PointShopPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("积分商城");
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads only the goods list; the banner is loaded once in
                // initData.
                if (mPresenter != null) {
                    mPresenter.getData();
                }
            }
        });
        // Load-more is off because getDataSuccess replaces the whole list each time, with no
        // paging.
        srl.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {

        super.initData();
        if (mPresenter != null) {
            mPresenter.getData();
            mPresenter.getBanner();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        imgBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_shop;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    public void getDataSuccess(PointShopBean bean) {
        // Ends both the first load and a pull-to-refresh; true reports the refresh as successful.
        srl.finishRefresh(true);

        List<PointShopBean.PointGood> data = bean.getData();
        // Each success builds a new adapter and layout manager rather than updating the old ones.
        PointGoodAdapter adapter = new PointGoodAdapter(this, data);
        // Span count: 6 goods gives 2 columns, while an empty or null list gives 1 column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(data != null && data.size() != 0 ? 2 : 1, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    @Override
    public void requestFail() {
        // Failure still stops the refresh animation so the spinner does not stay on screen.
        srl.finishRefresh(true);
    }

    @Override
    public void getBannerSuccess(final List<HomeBean.DataBean.BannerBean> data) {
        // The banner is filled and started only for a non-empty list.
        if (data != null && data.size() > 0) {
            banner.setImages(data);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // The cast holds because setImages was given BannerBean objects, so each image
                    // path passed here is one of those beans.
                    HomeBean.DataBean.BannerBean bean = (HomeBean.DataBean.BannerBean) path;
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    GlideUtil.loadUrlRoundImg(8, R.mipmap.img_default, R.mipmap.img_default, bean.getPartyImgUrl(), imageView, GlideUtil.TYPE_B, PointShopActivity.this);
                }
            }).start();
        }
        // The click listener is set even when data is null or empty, which is why the null guard
        // below is needed.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (data == null) return;

                // Banners with an empty URL or the placeholder "#" do nothing when tapped.
                if (!TextUtils.isEmpty(data.get(position).getPartyUrl()) && !"#".equals(data.get(position).getPartyUrl())) {
                    String url = data.get(position).getPartyUrl();
                    // A URL carrying both goodsId and specsId opens the product detail screen, and
                    // those two values come from the parsed URL parameters.
                    if (url.contains("goodsId") && url.contains("specsId")) {

                        Map<String, String> params = CommonUtil.getParamsFromUrl(url);
                        Intent intent = new Intent(PointShopActivity.this, ParticularActivity.class);
                        intent.putExtra("goodsid", params.get("goodsId"));
                        intent.putExtra("url", url);
                        intent.putExtra("format", params.get("specsId"));
                        startActivity(intent);
                    } else {
                        // Any other URL opens the web screen, using the banner's party name as the
                        // page name.
                        Intent intent = new Intent(PointShopActivity.this, FunctionWebActivity.class);
                        intent.putExtra("web_name", data.get(position).getPartyName());
                        intent.putExtra("url", data.get(position).getPartyUrl());
                        startActivity(intent);
                    }
                }
            }
        });
    }
}

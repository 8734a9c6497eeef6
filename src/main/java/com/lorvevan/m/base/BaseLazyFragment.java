/*
 * Fragment base that defers initData until the view exists and the fragment has been marked
 * visible through setUserVisibleHint, the call pagers make when a page is shown. onCreateView
 * builds the view, binding, EventBus registration and presenter only once and returns the cached
 * view on later calls. setUserVisibleHint and onCreateView both call lazyLoad, which runs initData
 * only when both flags are true. Loading indicators go through the host BaseActivity.
 */
package com.lorvevan.m.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <Pre>
 *     简述: BaseLazy Fragment 基类
 *     视图创建完毕且显示在前台之后才执行 initData
 * </Pre>
 */
public abstract class BaseLazyFragment<V extends BaseView, P extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Set once the view and presenter are ready; no shown code resets it.
     */
    private boolean mViewIsCreated;

    /**
     * Follows the latest setUserVisibleHint value.
     */
    private boolean mIsVisible;

    protected P mPresenter;

    private Unbinder mUnbinder;

    /**
     * Cached view; once non-null, later onCreateView calls skip all setup and return it.
     */
    private View mInflate;

    /**
     * 获取当前模块特有的p
     *
     * @return
     */
    protected abstract P initPresenter();

    /**
     * 第一次走 ，初始化p绑定 V ，下一步initData 方法
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mInflate == null) {
            mInflate = inflater.inflate(getLayoutId(), null);
            mUnbinder = ButterKnife.bind(this, mInflate);
            EventBus.getDefault().register(this);
            mPresenter = initPresenter();
            if (mPresenter != null)
                mPresenter.bind(this);
            initView();

            initListener();
            mViewIsCreated = true;
            // Covers the case where the hint arrives first: setUserVisibleHint(true) before
            // creation sets mIsVisible while lazyLoad does nothing, then this call finds both
            // flags true and runs initData.
            lazyLoad();

        }

        return mInflate;

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After creation, initData runs again every time the fragment becomes visible, since no
        // flag records that it already ran.
        if (isVisibleToUser) {
            mIsVisible = true;
            lazyLoad();// 设置显示在前台，则显示
        } else {
            mIsVisible = false;
        }
    }

    /**
     * 如果该方法在{@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}前执行 则该方法不做任何操作，因为在 {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}方法中会执行
     */
    protected void lazyLoad() {
        //前台显示并且加载完毕
        if (mIsVisible && mViewIsCreated) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The steps run in order until one throws; the exception is ignored and the remaining
        // steps are skipped, e.g. a null presenter ends the sequence after unregistering.
        try {
            mUnbinder.unbind();
            EventBus.getDefault().unregister(this);
            mPresenter.onDestory();
            mPresenter = null;
        } catch (Exception e) {

        }
    }


    /**
     * 获取当前模块 fragmen 指定的布局
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 在本类中初始化View
     */
    protected void initView() {

    }

    /**
     * 在本类中设置监听
     */
    protected void initListener() {

    }

    /**
     * 对于有逻辑处理但是没有初始数据的fragment
     * 初始化数据
     */
    protected void initData() {

    }


    /**
     * Casts the host to BaseActivity, so a fragment in any other activity throws
     * ClassCastException here.
     */
    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();

    }

    @Override
    public void toastShort(String message) {
        ToastUtil.showShort(message);
    }


    /**
     * 保持状态值
     */
    public int scrolledHeight = 0;

    /**
     * 滑动列表快速定位到列表初始段
     *
     * @param recyclerView
     */
    public void initGoTop(final RecyclerView recyclerView, final ImageView imgGoTop) {
        // Returns if either view is missing; all lists wired through this fragment add to the one
        // counter.
        if (recyclerView == null || imgGoTop == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Positive dy scrolling down, negative scrolling up; with a screen height of 1920,
                // a total of 2000 shows the button and 1800 hides it.
                super.onScrolled(recyclerView, dx, dy);
                //滑动的距离只用在竖直方向上，水平方向忽略
                scrolledHeight += dy;
                //显示出go top按钮
                if (imgGoTop.getVisibility() == View.GONE && scrolledHeight >= ScreenUtils.getAppScreenHeight()) {
                    imgGoTop.setVisibility(View.VISIBLE);
                } else if (scrolledHeight < ScreenUtils.getAppScreenHeight() && imgGoTop.getVisibility() == View.VISIBLE) {
                    imgGoTop.setVisibility(View.GONE);
                }

            }
        });
        imgGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first item and zeroes the counter so the threshold restarts from
                // the top.
                recyclerView.scrollToPosition(0);
                initGoTopState(imgGoTop);
            }
        });
    }

    /**
     * 重置状态
     *
     * @param imgGoTop
     */
    public void initGoTopState(ImageView imgGoTop) {
        scrolledHeight = 0;
        imgGoTop.setVisibility(View.GONE);
    }


    /**
     * With no thread mode given, EventBus delivers on the posting thread; the method also gives
     * register a subscriber to find.
     */
    @Subscribe
    public void onMainEventBus(BaseEvent event) {

    }

}

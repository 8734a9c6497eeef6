/*
 * Fragment base mirroring BaseActivity. onCreateView inflates getLayoutId, binds views, registers
 * with EventBus, pads a root view by the status bar height, binds the presenter, and then runs
 * initView, initListener and initData in that order. onDestroyView undoes the binding, releases
 * the presenter and unregisters, so the whole setup runs again each time the view is recreated.
 * Loading indicators are delegated to the host activity, which must be a BaseActivity.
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
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <Pre>
 *     简述: 基类 fragment
 * </Pre>
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Null when initPresenter returns null; cleared in onDestroyView.
     */
    protected P mPresenter;

    private Unbinder mUnbinder;
    /**
     * Found among the host activity's views, not this fragment's own layout.
     */
    View root;
    public int statusBarH;

    /**
     * 获取当前模块特有的p
     *
     * @return
     */
    protected abstract P initPresenter();

    @Override
    public void onResume() {
        super.onResume();
        Logger.logE(getClass().getSimpleName(), "resume");
    }

    /**
     * 初始化p绑定 V，然后初始化视图、监听和数据
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        mUnbinder = ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        initStatusBarH();
        mPresenter = initPresenter();
        if (mPresenter != null)
            mPresenter.bind(this);
        initView();
        initListener();
        initData();
        return view;
    }

    private void initStatusBarH() {
        try {
            //获取状态栏高度
            statusBarH = SystemUtil.getStatusBarHeight(getActivity());
            // The fragment's view is not attached yet, so the id is searched in the activity. When
            // no view matches, including the default id 0, the exception from setPadding is caught
            // and ignored.
            root = getActivity().findViewById(getRootId());
            root.setPadding(0, statusBarH, 0, 0);
        } catch (Exception e) {

        }

    }

    /**
     * Subclasses return the id of a view in the host activity that should get top padding.
     */
    protected int getRootId() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is assigned in onCreateView, so this relies on the view having been created.
        mUnbinder.unbind();
        if (mPresenter != null)
            mPresenter.onDestory();
        mPresenter = null;
        EventBus.getDefault().unregister(this);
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
     * 初始化数据
     */
    protected void initData() {

    }


    /**
     * Casts the host to BaseActivity, so in any other activity this throws ClassCastException; the
     * dialog belongs to the activity and is shared by all of its fragments.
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
        // Returns if either view is missing; the counter here belongs to the fragment, and all
        // lists wired through it add to the same total.
        if (recyclerView == null || imgGoTop == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Positive dy scrolling down, negative scrolling up; e.g. with a screen height of
                // 1920, the button shows once the sum reaches 1920 and hides below it.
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
                // Jumps to the first item and zeroes the counter so the threshold is measured from
                // the top again.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(BaseEvent event) {

    }

}

/*
 * Shows a half-screen popup with a four-tab address picker whose levels are loaded one at a time
 * from the server. The constructor builds the view, configures the window and requests the root
 * level with parent id 0. Each item click stores the chosen bean for its tab and requests that
 * bean's children, which are cached in mAll by parent id and pushed into the selector. When a
 * request returns no children, the popup closes and the listener receives the four tab beans, with
 * null for tabs never reached. Switching back to a tab clears the beans of deeper tabs and reloads
 * that tab's list.
 */
package com.lorvevan.m.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;
import com.mic.adressselectorlib.AddressSelector;
import com.mic.adressselectorlib.CityInterface;
import com.mic.adressselectorlib.OnItemClickListener;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.AddressSelectPop;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地址选择弹窗
 */

public class AddressPopupWindow extends PopupWindow {

    /**
     * Renders the tabs and the item list; it is filled through setCities and reports clicks and
     * tab changes to the listeners set in initView.
     */
    private AddressSelector mAddressSelector;

    private View mPopView;

    /**
     * Optional; when it is null, finishing a selection only dismisses the popup.
     */
    private OnAddressSeletedListener mListener;
    private int mTabAmount = 4;//默认4个
    /**
     * Only non-empty responses are stored here, and in this class only the root entry (key 0) is
     * read back, when tab 0 is reselected.
     */
    private HashMap<Integer, List<AddressSelectPop.DataBean>> mAll = new HashMap<>();//根据parent 获取city

    /**
     * The bean picked on each tab, by tab position; tab switches null out the beans of the tabs
     * after the selected one.
     */
    private AddressSelectPop.DataBean mTab0Bean;
    private AddressSelectPop.DataBean mTab1Bean;
    private AddressSelectPop.DataBean mTab2Bean;
    private AddressSelectPop.DataBean mTab3Bean;
    /**
     * Reused for every callback: cleared, then refilled with exactly four entries in tab order,
     * some possibly null.
     */
    private ArrayList<AddressSelectPop.DataBean> mSeletedAddress = new ArrayList<>();
    BaseActivity mContext;

    public AddressPopupWindow(Context context) {
        super(context);
        initView(context);
        setPopupWindow();
        // Throws ClassCastException unless the context is a BaseActivity, and must be set before
        // queryData(0) because onSubscribe calls mContext.showLoading().
        mContext = (BaseActivity) context;
        queryData(0);
    }

    /**
     * parentId is final because the observer captures it as the cache key for the response.
     */
    private void queryData(final int parentId) {

        // Subscribes on the io scheduler and observes on the main thread, so the callbacks can
        // touch the selector and the window directly.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class).requestAddressSelect(parentId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressSelectPop>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request shows the loading indicator; it is hidden in either onError
                        // or onComplete.
                        mContext.showLoading();
                    }

                    @Override
                    public void onNext(AddressSelectPop value) {
                        // A non-empty list becomes the next level; an empty one means the bean
                        // just clicked has no children, e.g. a district with no sub-areas, so the
                        // selection is complete.
                        if (value != null && value.getData().size() > 0) {
                            mAll.put(parentId, value.getData());
                            mAddressSelector.setCities(value.getData());
                        } else {
                            dismiss();
                            mSeletedAddress.clear();
                            if (mListener != null) {
                                // After picking a province, city and district, the listener gets
                                // [province, city, district, null].
                                mSeletedAddress.add(mTab0Bean);
                                mSeletedAddress.add(mTab1Bean);
                                mSeletedAddress.add(mTab2Bean);
                                mSeletedAddress.add(mTab3Bean);
                                mListener.onAddressSeleted(mSeletedAddress);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the loading indicator; the current list
                        // stays shown and the popup stays open.
                        mContext.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mContext.hideLoading();
                    }
                });
    }


    private void initView(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_address, null);
        ImageView img = mPopView.findViewById(R.id.img_close);
        mAddressSelector = mPopView.findViewById(R.id.address);
        mAddressSelector.setTabAmount(mTabAmount);
        // The same red is used for the empty tab text, the indicator line and the selected list
        // text.
        int red = Color.parseColor("#fe5e5e");
        mAddressSelector.setTextEmptyColor(red);
        mAddressSelector.setLineColor(red);
        mAddressSelector.setListTextSelectedColor(red);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mAddressSelector.setOnItemClickListener(new OnItemClickListener() {

            @Override     //tab使用处
            public void itemClick(AddressSelector selector, CityInterface item, int position) {
                // The cast holds because the selector is only ever given DataBean lists from the
                // server responses.
                AddressSelectPop.DataBean dataBean = (AddressSelectPop.DataBean) item;
                //保留这个bean获取cities 用
                if (position == 0) {
                    mTab0Bean = dataBean;
                } else if (position == 1) {
                    mTab1Bean = dataBean;
                } else if (position == 2) {
                    mTab2Bean = dataBean;
                } else if (position == 3) {
                    mTab3Bean = dataBean;
                }

                // The response replaces the list with the clicked bean's children, or finishes the
                // selection if there are none.
                queryData(dataBean.getId());
            }
        });
        mAddressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector ad, AddressSelector.Tab tab) { //tab发生变化的时候修改
                int index = tab.getIndex();
                switch (index) {
                    case 0:
                        // The root list comes from the cache without a new request.
                        ad.setCities(mAll.get(0));
                        mTab1Bean = null;
                        mTab2Bean = null;
                        mTab3Bean = null;
                        break;
                    case 1:
                        mTab2Bean = null;
                        mTab3Bean = null;
                        // Reloads the children of the tab 0 bean, so it relies on an item having
                        // been clicked on tab 0 first.
                        queryData(mTab0Bean.getId());
                        break;
                    case 2:
                        mTab3Bean = null;
                        queryData(mTab1Bean.getId());

                        break;
                    case 3:
                        // Tab 3 has no deeper tab, so no bean is cleared here.
                        queryData(mTab2Bean.getId());
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector ad, AddressSelector.Tab tab) {
            }
        });

    }


    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup takes half the screen height, whatever its content.
        this.setHeight(ScreenUtils.getScreenHeight() / 2);
        // Focusable with a non-null background and outside touch enabled, so a tap outside the
        // popup or the back key dismisses it.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);

    }


    /**
     * Only the latest listener is kept; it receives the selection when a level comes back empty.
     */
    public void setOnAddressSeletedListener(OnAddressSeletedListener listener) {
        this.mListener = listener;
    }


    public interface OnAddressSeletedListener {

        void onAddressSeleted(ArrayList<AddressSelectPop.DataBean> seletedAddress);

    }
}

/*
 * Offers the same four-tab address picker as a wrap-content popup without loading indicators,
 * sending every level change through setData so children fetched before are reused from mAll
 * instead of requested again. Item clicks and tab switches both call setData with the bean whose
 * children should appear. A cached list is shown directly, a cache miss calls queryData, and an
 * empty response for a non-root parent ends the selection through finishSelection, which dismisses
 * the popup and passes the four tab beans to the listener.
 */
package com.lorvevan.m.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mic.adressselectorlib.AddressSelector;
import com.mic.adressselectorlib.CityInterface;
import com.mic.adressselectorlib.OnItemClickListener;
import com.lorvevan.m.R;
import com.lorvevan.m.bean.AddressSelectPop;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地址选择弹窗
 */

public class AddressPopupWindowBackup extends PopupWindow {

    private AddressSelector mAddressSelector;

    private View mPopView;

    private OnAddressSeletedListener mListener;
    private int mTabAmount = 4;//默认4个
    /**
     * Filled with non-empty responses, and by the deprecated setData overload, and read by setData
     * for cache hits and by tab 0 for the root list.
     */
    private HashMap<Integer, List<AddressSelectPop.DataBean>> mAll = new HashMap<>();//根据parent 获取city

    /**
     * The bean picked on each tab; tab switches null out the beans of the tabs after the selected
     * one.
     */
    private AddressSelectPop.DataBean mTab0Bean;
    private AddressSelectPop.DataBean mTab1Bean;
    private AddressSelectPop.DataBean mTab2Bean;
    private AddressSelectPop.DataBean mTab3Bean;
    private ArrayList<AddressSelectPop.DataBean> mSeletedAddress = new ArrayList<>();

    public AddressPopupWindowBackup(Context context) {
        super(context);
        initView(context);
        setPopupWindow();
        // Requests the root level; its response fills mAll[0], which tab 0 later reuses.
        queryData(0);
    }

    private void queryData(final int parentId){
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia,InterfaceSeriver.class).requestAddressSelect(parentId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new Observer<AddressSelectPop>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddressSelectPop value) {
                        // Only non-empty results are cached and shown. An empty or null result
                        // for a child level ends the selection.
                        if (value != null&&value.getData().size()>0){
                            mAll.put(parentId,value.getData());
                            mAddressSelector.setCities(value.getData());
                        } else if (parentId != 0) {
                            finishSelection();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void initView(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_address, null);
        mAddressSelector = mPopView.findViewById(R.id.address);
        mAddressSelector.setTabAmount(mTabAmount);
        mAddressSelector.setOnItemClickListener(new OnItemClickListener() {

            @Override     //tab使用处
            public void itemClick(AddressSelector selector, CityInterface item, int position) {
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
                // The first click on a bean with id 12 misses the cache and calls queryData(12); a
                // later return to it through a tab switch shows mAll[12] without a request.
                setData(dataBean,position);

            }
        });
        mAddressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector ad, AddressSelector.Tab tab) { //tab发生变化的时候修改
                int index = tab.getIndex();
                switch (index) {
                    case 0:
                        // The root list comes straight from the cache; tab 0 never triggers a
                        // request.
                        ad.setCities(mAll.get(0));
                        mTab1Bean = null;
                        mTab2Bean = null;
                        mTab3Bean = null;
                        break;
                    case 1:
                        mTab2Bean = null;
                        mTab3Bean = null;
                        // Shows the tab 0 bean's children; if mTab0Bean is null, setData does
                        // nothing and the list is left as it was.
                        setData(mTab0Bean,1);
                        break;
                    case 2:
                        mTab3Bean = null;
                        setData(mTab1Bean,2);
                        break;
                    case 3:
                        setData(mTab2Bean,3);
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector ad, AddressSelector.Tab tab) {
            }
        });

    }

    /**
     * Shows the children of the given bean, using the cache when it can and fetching otherwise.
     */
    private void setData(AddressSelectPop.DataBean dataBean, int position) {

        // A null bean, from a tab whose bean was never set or was cleared, is ignored.
        if (dataBean != null) {
            List<AddressSelectPop.DataBean> cities = mAll.get(dataBean.getId());
            // On a cache miss, the bean's children are requested and shown when they arrive.
            if (cities == null) {
                queryData(dataBean.getId());
                return;
            }
            cities = mAll.get(dataBean.getId());
            // A cached non-empty list is shown; any other cached value ends the selection.
            if (cities != null && cities.size() > 0) {
                mAddressSelector.setCities(cities);
            } else {
                finishSelection();
            }
        }
    }

    /**
     * Shared by the response path and the cache path: dismisses first, then rebuilds the list and
     * notifies the listener only if one is set.
     */
    private void finishSelection() {
        dismiss();
        mSeletedAddress.clear();
        if (mListener != null) {
            // Always adds four entries in tab order, so tabs never reached appear as null.
            mSeletedAddress.add(mTab0Bean);
            mSeletedAddress.add(mTab1Bean);
            mSeletedAddress.add(mTab2Bean);
            mSeletedAddress.add(mTab3Bean);
            mListener.onAddressSeleted(mSeletedAddress);
        }
    }


    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike AddressPopupWindow, the height follows the content.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);

    }


    /**
     * Groups a flat list by parent id into mAll, appending to existing lists, then shows the root
     * group; beans with parent ids 0, 0 and 5 give mAll[0] two entries and mAll[5] one.
     */
    @Deprecated
    private void setData(ArrayList<AddressSelectPop.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            AddressSelectPop.DataBean dataBean = list.get(i);
            List<AddressSelectPop.DataBean> dataBeans = mAll.get(dataBean.getParentid());
            if (dataBeans == null) {
                dataBeans = new ArrayList<>();
                mAll.put(dataBean.getParentid(), dataBeans);
            }
            dataBeans.add(dataBean);
        }
        mAddressSelector.setCities(mAll.get(0));
    }


    /**
     * Only the latest listener is kept.
     */
    public void setOnAddressSeletedListener(OnAddressSeletedListener listener) {
        this.mListener = listener;
    }


    public interface OnAddressSeletedListener {

        void onAddressSeleted(ArrayList<AddressSelectPop.DataBean> seletedAddress);

    }
}

/*
 * Shows a full-screen popup listing shipping addresses from the given beans in a vertical
 * RecyclerView, and passes selectAddressId to the adapter as the checked id. The constructor
 * stores the id and list first because initView reads both when it builds the adapter, and
 * setPopupWindow runs after initView because it installs the view that initView inflated. Tapping
 * a row, the close icon or the add button each dismisses the window. Subclasses override
 * onAdapterItemClick and addClick to act on a tap.
 */
package com.lorvevan.m.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevan.m.R;
import com.lorvevan.m.adapter.PopShoppingAddressAdapter;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.event.BaseEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineAddressWindow extends PopupWindow {
    private RecyclerView mRv_pop_formit;
    private PopShoppingAddressAdapter mAdapter;
    private ImageView mImg_pop_no;
    private View mPopView;
    Button btnAdd;
String selectAddressId="";
    public MineAddressWindow(Context context,List<CheckShipAddressBean.DataBean>dataBeans,String selectAddressId) {
        super(context);
        this.selectAddressId=selectAddressId;
        this.dataBeans=dataBeans;
        initView(context);
        setPopupWindow();
    }
    /**
     * Declared after the constructor, but the constructor assigns it before initView hands it to
     * the adapter.
     */
    List<CheckShipAddressBean.DataBean> dataBeans;
    private void initView(Context context) {
        //获取自定义布局文件的视图
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_formit, null);
        mImg_pop_no = (ImageView) mPopView.findViewById(R.id.img_pop_address);
        mRv_pop_formit = (RecyclerView) mPopView.findViewById(R.id.rv_pop_formit);
        btnAdd=mPopView.findViewById(R.id.btn_add);

        //设置RecyclerView数据和点击
        mRv_pop_formit.setLayoutManager(new LinearLayoutManager(context));
        // Anonymous subclass handles a row tap: the adapter's own handling runs, the window
        // closes, and only then does the overridable hook get the area id path and area path name.
        mAdapter = new PopShoppingAddressAdapter(dataBeans,context) {
            @Override
            public void onItemClick(String areaIdPath,String areaPathName) {
                super.onItemClick(areaIdPath,areaPathName);
                dismiss();
                onAdapterItemClick(areaIdPath,areaPathName);
            }
        };
        // Set before the adapter is attached, so the first bind already knows which entry is
        // checked.
        mAdapter.setCheckId(selectAddressId);
        mRv_pop_formit.setAdapter(mAdapter);

        //关闭窗口
        mImg_pop_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismisses first, then posts the show-address event, then runs the addClick hook,
                // in that order.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_SHOW_ADDRESS_POP));
                addClick();
            }
        });
    }

    /**
     * item 点击事件
     */
    public void onAdapterItemClick(String areaIdPath,String areaPathName){


    }

    /**
     * Empty hook run after the add event is posted; subclasses supply the behaviour.
     */
    public void addClick(){

    }

    private void setPopupWindow() {
        //设置全屏
        setContentView(mPopView);
        // Both dimensions use MATCH_PARENT, so the window covers the whole screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出的窗体可点击
        setFocusable(true);
        //设置弹出窗体背景
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置窗体点击出窗体外可响应窗体外部的点击事件
        setOutsideTouchable(true);


    }


}

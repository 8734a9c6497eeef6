/*
 * Lists the user's shipping addresses and lets each one be added, edited, deleted or toggled as
 * the default. When the screen is opened with the sendMsg extra, tapping an address picks it
 * instead. The presenter loads the list into checkList, which the adapter displays, and each
 * change goes back through the presenter. A later getCheckShipAddress reload refreshes that same
 * list. Adding and editing happen in NewShipAddressActivity, and changes reach other screens as
 * EventBus BaseEvents.
 */
package com.lorvevan.m.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.me.NewShipAddressActivity;
import com.lorvevan.m.adapter.AddressMeAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseRlvAdapter;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.address_me.DeleteAddressBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.AddressMePresenter;
import com.lorvevan.m.utils.Constants;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.AddressMeView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的收货地址页面
 */
public class AddressMeActivity extends BaseActivity<AddressMeView, AddressMePresenter> implements AddressMeView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.me_address_rv)
    RecyclerView meAddressRv;
    @BindView(R.id.me_address_insert)
    Button meAddressInsert;
    @BindView(R.id.img_go_top)
    ImageView imgGoTop;

    private AddressMeAdapter addressMeAdapter;
    /**
     * Backing list shared with addressMeAdapter; it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<CheckShipAddressBean.DataBean> checkList;

    private final static int REQUEST_ADD = 100;
    private final static int REQUEST_MODIFY = 200;
    private final static int REQUEST_OK = 200;
    private int REQUEST;

    private int parentId = 0;
    private int mModifyPosition;
    /**
     * Set from the intent in initData; when true, tapping an item selects that address and closes
     * the screen.
     */
    boolean sendMsg = false;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_me;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected void initData() {
        // Reads sendMsg before asking the presenter for the address list, whose result arrives in
        // getCheckShipAddress.
        sendMsg = getIntent().getBooleanExtra("sendMsg", false);
        mPresenter.getCheckShipAddress();
    }


    @Override
    protected AddressMePresenter initPresenter() {
        return new AddressMePresenter();
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("收获地址管理");
        // The list is created before the adapter so that both refer to the same instance.
        checkList = new ArrayList<>();
        addressMeAdapter = new AddressMeAdapter(checkList, AddressMeActivity.this);
        meAddressRv.setLayoutManager(new LinearLayoutManager(this));
        meAddressRv.setAdapter(addressMeAdapter);
        // Remembers the tapped row and opens the edit screen filled with that row's fields.
        addressMeAdapter.setOnItemModifyClickListener(new AddressMeAdapter.OnItemModifyClickListener() {
            @Override
            public void onItemModify(View view, int position) {
                mModifyPosition = position;
                go2AddOrModifyAddressActivity(Constants.TYPE_MODIFY, position);

            }
        });

        addressMeAdapter.setOnItemDeleteClickListener(new AddressMeAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDelete(View view, int position) {
                // Passes the row's address id and its position to the presenter; the result
                // arrives in getDeleteAddress.
                if (null != checkList)
                    mPresenter.getDeleteAddress(checkList.get(position).getAddressId(), position);
            }
        });

        addressMeAdapter.setOnItemCheckListener(new AddressMeAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(View view, int position) {
                // Resends every field of the row unchanged except isDefault, which is flipped: "1"
                // becomes "0", and any other value, including null, becomes "1".
                CheckShipAddressBean.DataBean gou = checkList.get(position);
                String isDefault = gou.getIsDefault();
                mPresenter.getUpdateAddress(SpUtil.getUser().getAppToken(), gou.getAddressId(), SpUtil.getUser().getId()
                        , gou.getUserName(), gou.getUserPhone(), gou.getAreaIdPath(), gou.getAreaPathName(), gou.getUserAddress(), "1".equals(isDefault) ? "0" : "1");
            }
        });

        meAddressRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                // Adds 2 pixels above and below each item, so neighbouring rows end up 4 pixels
                // apart.
                rect.top = 2;
                rect.bottom = 2;

            }
        });

        addressMeAdapter.setOnItemClickListener(new BaseRlvAdapter.OnItemClickListener<CheckShipAddressBean.DataBean>() {
            @Override
            public void onItemClick(CheckShipAddressBean.DataBean s, int position) {
                // Item taps do nothing unless the screen was opened in pick mode. In that mode the
                // chosen bean is posted as a TYPE_CHANGE_ADDRESS event and the screen closes.
                if (sendMsg) {
                    CheckShipAddressBean.DataBean checkAddress = checkList.get(position);
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_CHANGE_ADDRESS, checkAddress));
                    finish();
                }
            }
        });
        initGoTop(meAddressRv, imgGoTop);
    }

    @Override
    public void getDeleteAddress(DeleteAddressBean bean, String addressId) {
        // After a delete, the list is fetched again rather than the row being removed locally, and
        // the deleted address id is posted as a TYPE_DELETE_ADDRESS event.
        mPresenter.getCheckShipAddress();
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_DELETE_ADDRESS, addressId));
    }

    @OnClick({R.id.img_back, R.id.me_address_insert})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.me_address_insert:
                go2AddOrModifyAddressActivity(Constants.TYPE_ADD, 0); //跳到添加收获地址界面
                break;
            default:
                break;

        }
    }

    /**
     * 跳到添加或修改收获地址界面
     */
    private void go2AddOrModifyAddressActivity(int type, int index) {
        // Add mode sends only the type. Modify mode also copies eight fields of the row at index.
        // A type other than TYPE_ADD or TYPE_MODIFY starts nothing, and index is read only in
        // modify mode.
        Intent intent = new Intent(this, NewShipAddressActivity.class);
        intent.putExtra("type", type);

        if (type == Constants.TYPE_ADD) {
            startActivityForResult(intent, REQUEST_ADD);
        } else if (type == Constants.TYPE_MODIFY) {

            intent.putExtra("addressid", checkList.get(index).getAddressId());
            intent.putExtra("userids", checkList.get(index).getUserId());
            intent.putExtra("user_name", checkList.get(index).getUserName());
            intent.putExtra("user_phone", checkList.get(index).getUserPhone());
            intent.putExtra("areaidpath", checkList.get(index).getAreaIdPath());
            intent.putExtra("areapathname", checkList.get(index).getAreaPathName());
            intent.putExtra("useraddress", checkList.get(index).getUserAddress());
            intent.putExtra("isdefault", checkList.get(index).getIsDefault());

            startActivityForResult(intent, REQUEST_MODIFY);
        }
    }

    @Override
    public void getCheckShipAddress(CheckShipAddressBean bean) {
        // Refills the list in place so the instance handed to the adapter in initView stays
        // current; bean.getData() must not be null, since addAll would then throw.
        if (null != checkList) checkList.clear();
        else checkList = new ArrayList<>();
        checkList.addAll(bean.getData());
        addressMeAdapter.notifyDataSetChanged();

    }


    /**
     * 用于页面间通信的EventBus数据接收
     */
    @Override
    public void onMainEventBus(BaseEvent baseEvent) {
        super.onMainEventBus(baseEvent);

        // Any TYPE_CHANGE_ADDRESS event triggers a full reload of the list; this is the same type
        // that the pick-mode item tap posts.
        if (baseEvent.typeCode == BaseEvent.TYPE_CHANGE_ADDRESS) {
            //添加或修改地址后接收信息——>更新页面数据
            mPresenter.getCheckShipAddress();
        }
    }
}

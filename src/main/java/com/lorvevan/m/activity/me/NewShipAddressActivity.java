/*
 * Lets the user create a new shipping address or edit an existing one, chosen by the int "type"
 * extra read in initView. In modify mode the form is pre-filled from intent extras, and the
 * original area id path is kept as a fallback. The area picker popup rebuilds combineId and the
 * area label from the selected levels. Saving validates the form, then calls either the insert or
 * the update presenter method. Each success callback turns the response into a
 * CheckShipAddressBean.DataBean, posts it on EventBus, and closes the screen.
 */
package com.lorvevan.m.activity.me;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.AddressSelectPop;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.address_me.NewShipAddressBean;
import com.lorvevan.m.bean.address_me.UpdateAddressBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.NewShipAddressPresenter;
import com.lorvevan.m.utils.Constants;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.NewShipAddressView;
import com.lorvevan.m.widget.AddressPopupWindow;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

//新增收货地址====，更新收货地址
public class NewShipAddressActivity extends BaseActivity<NewShipAddressView, NewShipAddressPresenter> implements NewShipAddressView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.new_address_receipt)
    EditText newAddressReceipt;
    @BindView(R.id.new_address_phone)
    EditText newAddressPhone;
    @BindView(R.id.new_address_area)
    TextView newAddressArea;
    @BindView(R.id.new_address_area_juti)
    EditText newAddressAreaJuti;
    @BindView(R.id.new_address_defult_select)
    CheckBox newAddressDefultSelect;
    @BindView(R.id.new_me_address_insert)
    Button newMeAddressInsert;
    @BindView(R.id.new_me_address_tv)
    TextView newMeAddressTv;
    @BindView(R.id.new_address_defult)
    TextView newAddressDefult;
    /**
     * Leave-confirmation popup; back_pop builds it only once and reuses it on later back presses.
     */
    private PopupWindow popupWindow;
    /**
     * Area picker; pop() makes a new one on every tap, and onDestroy dismisses only the latest.
     */
    private AddressPopupWindow mWindow;
    private View inflate;
    private String mNewAddressAreaJuti;
    private String mNewAddressArea;
    private String mNewAddressPhone;
    private String mNewAddressReceipt;
    private Matcher yhm;

    //省市区ID
    private String combineId = "";
    /**
     * No code here assigns zipcode, so the insert request always passes null for it.
     */
    private String zipcode = null;
    private int type;
    private String address_id;
    private String user_id;
    /**
     * Area id path as received in modify mode; getSave sends it only when the picker has not
     * produced a new combineId.
     */
    private String area_id_path = "";
    /**
     * Set only by getSave, to "0" or "1" from the checkbox, just before the request is sent.
     */
    private String isdefault;
    private int parentId = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_newshipaddress;
    }

    @Override
    protected NewShipAddressPresenter initPresenter() {
        return new NewShipAddressPresenter();
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        //1,新建地址--------2，更新收货地址
        type = intent.getIntExtra("type",Constants.TYPE_ADD);
        if(type==Constants.TYPE_ADD){
            newMeAddressTv.setText(R.string.newAddress);
        }else if(type==Constants.TYPE_MODIFY){
            newMeAddressTv.setText(R.string.update_address);
            String user_name = intent.getStringExtra("user_name");
            address_id = intent.getStringExtra("addressid");
            user_id = intent.getStringExtra("userids");
            String user_phone = intent.getStringExtra("user_phone");
            area_id_path = intent.getStringExtra("areaidpath");
            String areapathname = intent.getStringExtra("areapathname");
            String useraddress = intent.getStringExtra("useraddress");
            String isdefault = intent.getStringExtra("isdefault");
            newAddressReceipt.setText(user_name);
            newAddressPhone.setText(user_phone);
            newAddressArea.setText(areapathname);
            newAddressAreaJuti.setText(useraddress);
            // Only the exact string "1" checks the box; null or any other value leaves it
            // unchecked.
            if ("1".equals(isdefault)){
                newAddressDefultSelect.setChecked(true);
            }else{
                newAddressDefultSelect.setChecked(false);
            }
        }


    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.img_back, R.id.new_address_area, R.id.new_me_address_insert})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_address_area:
                pop();
                break;
            case R.id.new_me_address_insert:
                getSave(type);
                break;
            case R.id.img_back:
                // The leave dialog appears only while the save button is clickable; otherwise the
                // back tap does nothing.
                if (newMeAddressInsert.isClickable()) {
                    back_pop();
                }
                break;
        }
    }

    private void back_pop() {
        // The content view and listeners are wired only on the first call; later calls just show
        // the cached popup again.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(NewShipAddressActivity.this);
            inflate = LayoutInflater.from(NewShipAddressActivity.this).inflate(R.layout.pop_back, null);
            TextView give = (TextView) inflate.findViewById(R.id.give);
            TextView continues = (TextView) inflate.findViewById(R.id.continues);
            popupWindow.setContentView(inflate);
            popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            continues.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            give.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    popupWindow.dismiss();
                    NewShipAddressActivity.this.finish();
                }
            });
        }
        // Dims the activity while the popup is shown; the dismiss listener below restores full
        // opacity, whether the user chose continue, leave, or tapped outside.
        bgAlpha(0.7f);
        popupWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses any popup still showing so it does not outlive the activity's window.
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }

    /**
     * 改变背景的透明度，范围（0，1）
     */
    private void bgAlpha(float bgAlpha) {
        // Changes the alpha of this activity's own window, so the whole screen behind the popup
        // fades; 1f is fully opaque.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        getWindow().setAttributes(params);

    }

    //省市区
    private void pop() {
        // Each selection replaces combineId and the area label completely, so re-opening the
        // picker discards the previous choice.
        mWindow = new AddressPopupWindow(this);
        mWindow.setOnAddressSeletedListener(new AddressPopupWindow.OnAddressSeletedListener() {
            @Override
            public void onAddressSeleted(ArrayList<AddressSelectPop.DataBean> s) {
                Logger.print(s.toString());
                combineId = "";
                // Level names are joined with no separator, for example two levels named A and B
                // give the label "AB".
                String tempArea="";
                // Builds combineId as ids joined by "_", with 0 for a null level; for example ids
                // 11 and 1101 followed by a null level give "11_1101_0".
                for (int i = 0; i < s.size(); i++) {
                    AddressSelectPop.DataBean province1 = s.get(i);
                    if (province1 != null) {
                        tempArea += province1.getAreaname();
                        newAddressArea.setText(tempArea);
                        if (i != s.size() - 1) {
                            //要加下划线，而且不是最后一条
                            combineId += province1.getId() + "_";
                        } else {
                            combineId += province1.getId();
                        }

                    } else {
                        if (i != s.size() - 1) {
                            //不是最后一条
                            combineId += 0 + "_";
                        } else {
                            combineId += 0;
                        }
                    }
                }
            }
        });
        // The popup is anchored to the back icon's window and placed at the bottom of the screen.
        mWindow.showAtLocation(imgBack, Gravity.BOTTOM, 0, 0);
        bgAlpha(0.7f);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    private void getSave(int type) {
        mNewAddressReceipt = newAddressReceipt.getText().toString().trim();
        mNewAddressPhone = newAddressPhone.getText().toString().trim();
        // Accepts exactly 11 digits starting with 1; "13812345678" passes, while "1381234567" (10
        // digits) and "23812345678" both fail.
        String yhPhone = "^1[0-9]{10}$";
        yhm = Pattern.compile(yhPhone).matcher(mNewAddressPhone);
        mNewAddressArea = newAddressArea.getText().toString().trim();
        mNewAddressAreaJuti = newAddressAreaJuti.getText().toString().trim();
        boolean isSelect = newAddressDefultSelect.isChecked();
        // Reads the cached user for the token and id sent with the insert.
        String appToken = SpUtil.getUser().getAppToken();
        String id = SpUtil.getUser().getId();
        // Checks run in a fixed order: name, phone, area, detail; only the first failure is shown
        // as a toast, and no request is sent.
        if(!TextUtils.isEmpty(mNewAddressReceipt)){
            if(!TextUtils.isEmpty(mNewAddressPhone)&&yhm.matches()){
                if(!TextUtils.isEmpty(mNewAddressArea)){
                    if(!TextUtils.isEmpty(mNewAddressAreaJuti)){
                        isdefault = "0";
                        if(isSelect){
                            isdefault = "1";
                        }else{
                            isdefault = "0";
                        }
                        // Insert sends the current user's id, the picked combineId, the joined
                        // area name and the default flag; the server reply arrives in
                        // getNewShipAddress.
                        if(type==Constants.TYPE_ADD){
                            mPresenter.getNewShipAddressInsert(""+id,mNewAddressReceipt,mNewAddressPhone,combineId,mNewAddressArea,mNewAddressAreaJuti,zipcode,isdefault,appToken);
                        }else{
                            // An empty combineId means the area was not re-picked in this session,
                            // so the id path received in the intent is sent unchanged.
                            if(TextUtils.isEmpty(combineId)){
                                mPresenter.getUpdateAddress(appToken,""+address_id,""+user_id,mNewAddressReceipt,mNewAddressPhone,area_id_path,mNewAddressArea,mNewAddressAreaJuti,isdefault);
                            }else{
                                mPresenter.getUpdateAddress(appToken,""+address_id,""+user_id,mNewAddressReceipt,mNewAddressPhone,combineId,mNewAddressArea,mNewAddressAreaJuti,isdefault);
                            }
                        }
                    }else{
                        ToastUtil.showCenterToast("请输入详细地址");
                    }
                }else{
                    ToastUtil.showCenterToast("请选择所在地区");
                }
            }else{
                ToastUtil.showCenterToast("请输入正确手机号码");
            }
        }else{
            ToastUtil.showCenterToast("请输入收货人姓名");
        }

    }

    @Override
    public void getNewShipAddress(NewShipAddressBean bean) {
        // Copies the insert response into the shape other screens consume, so listeners of
        // TYPE_CHANGE_ADDRESS can use it directly.
        ToastUtil.showCenterToast("保存成功");
        NewShipAddressBean.DataBean data = bean.getData();
        CheckShipAddressBean.DataBean dataBean = new CheckShipAddressBean.DataBean();
        dataBean.setAddressId(data.getAddressid());
        dataBean.setAreaIdPath(data.getAreaidpath());
        dataBean.setIsDefault(data.getIsdefault());
        dataBean.setAreaPathName(data.getAreapathname());
        dataBean.setUserAddress(data.getUseraddress());
        dataBean.setUserName(data.getUsername());
        dataBean.setUserPhone(data.getUserphone());
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_CHANGE_ADDRESS ,dataBean));
        finish();
    }

    @Override
    public void getAddressSelect(AddressSelectPop bean) {

    }

    @Override
    public void getUpdateAddress(UpdateAddressBean bean) {
        // "addressid" in SpUtil holds a stored address id, defaulting to "0"; when the edited
        // address is that one, its cached detail text and area path are refreshed too.
        String addressid = (String) SpUtil.getParam("addressid", "0");
        if(bean.getData().getAddressid().equals(addressid)){
            SpUtil.setParam("address_detail",bean.getData().getAreapathname()+bean.getData().getUseraddress());
            SpUtil.setParam("areaidpath",bean.getData().getAreaidpath());
        }
        UpdateAddressBean.DataBean data = bean.getData();
        CheckShipAddressBean.DataBean dataBean = new CheckShipAddressBean.DataBean();
        dataBean.setAddressId(data.getAddressid());
        dataBean.setAreaIdPath(data.getAreaidpath());
        dataBean.setIsDefault(data.getIsdefault());
        dataBean.setAreaPathName(data.getAreapathname());
        dataBean.setUserAddress(data.getUseraddress());
        dataBean.setUserName(data.getUsername());
        dataBean.setUserPhone(data.getUserphone());
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_CHANGE_ADDRESS ,dataBean));
        // Posts the same data a second time under event code 401 after the address-change event,
        // then closes.
        EventBus.getDefault().post(new BaseEvent(401 ,dataBean));
        finish();
    }
}

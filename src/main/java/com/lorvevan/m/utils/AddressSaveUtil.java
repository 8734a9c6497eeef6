/*
 * Keeps the locally stored default address (area id path, detail text, address id) in step with
 * address edits, then posts two refresh events. saveAddress writes only when the edited address is
 * the stored default, while changeDefaultAddress always writes.
 */
package com.lorvevan.m.utils;

import android.text.TextUtils;

import com.lorvevan.m.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

public class AddressSaveUtil {

    /**
     * 更新默认地址后调用这个,这个只会在更新的地址就是默认地址是改变本地保存的地址
     *
     * @param areaidPath
     * @param addressid
     * @param address_detail
     * @param checkAreaIdPath
     */
    public static void saveAddress(String areaidPath, String addressid, String address_detail, String checkAreaIdPath) {
        // An empty path can never match a stored default, so nothing is written.
        if (TextUtils.isEmpty(checkAreaIdPath)) {
            return;
        }
        String defaultAreaidPath = (String) SpUtil.getParam(Constants.AREAIDPATH, "");
        // Example: a stored path "1,2,3" with checkAreaIdPath "1,2,3" overwrites the store; any
        // other path, or no stored path, leaves it unchanged.
        if (checkAreaIdPath.equals(defaultAreaidPath)) {
            saveAddressToSp(areaidPath, addressid, address_detail, checkAreaIdPath);
        }
    }

    /**
     * 修改默认地址后强制修改
     *
     * @param areaidPath
     * @param addressid
     * @param address_detail
     * @param realAreaidPath
     */
    public static void changeDefaultAddress(String areaidPath, String addressid, String address_detail, String realAreaidPath) {
        saveAddressToSp(areaidPath, addressid, address_detail, realAreaidPath);
    }


    public static void saveAddressToSp(String areaIds, String addressid, String address, String areaids) {
        SpUtil.setParam(Constants.AREAIDPATH, areaIds);
        SpUtil.setParam(Constants.ADDRESS_DETAIL, address);
        SpUtil.setParam(Constants.ADDRESSID, addressid);
        // Both events are posted only after all three keys have been written.
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_GOUWU_ADDRESS));
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_CHANGE_ADDRESS));
    }

}

/*
 * Updates the user's profile. It encodes the avatar file on disk as Base64 text and sends that
 * text with the nickname, sex and birthday in one request. The request chain is the same
 * HttpUtils, RxUtils and BaseObserver pattern as the other models.
 */
package com.lorvevan.m.model;

import android.text.TextUtils;
import android.util.Base64;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.personal.UpdatePersonalBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

import java.io.FileInputStream;
import java.io.IOException;

public class NameModel extends BaseModel {


    /**
     * The image is sent as Base64 text. An empty avatarPath, or a file that cannot be read, gives
     * null, and the update still goes out with the other fields.
     */
    public void modifyUserInfo(String nickname, String avatarPath, String sex, String birthday, ResultCallBack<UpdatePersonalBean> callBack) {
        String s = "";
        InterfaceSeriver interfaceSeriver = HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class);
        try {
            // imageToBase64 catches its own exceptions, so s is replaced by its result: Base64
            // text, or null.
            s = imageToBase64(avatarPath);

        } catch (Exception e) {

        }
        interfaceSeriver
                .requestUpdatePersonal(s,nickname, sex, birthday)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * Reads the whole file into a buffer sized from is.available() and encodes it with
     * Base64.DEFAULT. That flag wraps the output into lines, so the returned text contains
     * newlines.
     */
    public String imageToBase64(String path){
        if(TextUtils.isEmpty(path)){
            return null;
        }
        // Declared outside the try so the finally block can reach it and close it.
        FileInputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            // Any failure to open, read or encode is printed, and result stays null.
            e.printStackTrace();
        }finally {
            // is is still null when the FileInputStream constructor threw, for example on a
            // missing file, so there is nothing to close.
            if(null !=is){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}

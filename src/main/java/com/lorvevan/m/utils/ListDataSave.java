/*
 * Stores a list of strings as one Gson JSON string in a named private SharedPreferences file and
 * reads it back. The constructor opens the file and creates one editor that every write reuses;
 * commit writes synchronously.
 */
package com.lorvevan.m.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ListDataSave {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public ListDataSave(Context mContext, String fileName) {
        preferences = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * A null or empty list returns without touching storage; otherwise clear() empties the whole
     * file first, so only the latest tag survives in it.
     */
    public void setDataList(String tag, List<String> datalist) {
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.clear();
        editor.putString(tag, strJson);
        editor.commit();
    }

    public void clearData(){
        editor.clear().commit();
    }


    public List<String> getDataList(String tag) {
        List<String> datalist=new ArrayList<String>();
        String strJson = preferences.getString(tag, null);
        // A missing key returns a new empty list, and JSON that parses to null is replaced the
        // same way.
        if (TextUtils.isEmpty(strJson)) {
            return datalist;
        }
        Gson gson = new Gson();
        //解析json
        datalist = gson.fromJson(strJson, new TypeToken<List<String>>() {
        }.getType());
        if(datalist==null){
            datalist=new ArrayList<String>();
        }
        return datalist;

    }

}

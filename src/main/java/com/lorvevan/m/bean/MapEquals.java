/*
 * Holds a method that walks mapB's keys and looks up each key in both maps, and a private helper
 * that compares two objects.
 */
package com.lorvevan.m.bean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MapEquals {

    public void mapEqual(final HashMap<String,Object> mapA, final HashMap<String,Object> mapB, final List<String> keyList){
        Set<String> mapBKeyStr = mapB.keySet();
        for (Iterator iterator = mapBKeyStr.iterator(); iterator.hasNext(); ) {
            String keyStrs = (String) iterator.next();
            Object obj1 = mapB.get(keyStrs);
            Object obj2 = mapA.get(keyStrs);
        }

    }
    /**
     * Returns 0 when both objects are null or when equals holds. Two unequal non-null objects give
     * 1 if sort is true and -1 otherwise. If only one is null, the result is 1 whatever sort is.
     */
    private  int check(Object obj1,Object obj2,boolean sort){
        if(obj1 == null && obj2 == null){
            return 0;
        }
        int result = 1;

        if(obj1 != null && obj2 != null){
            if(obj1.equals(obj2)){
                return 0;
            }
            return sort ? result : -result;
        }
        return result;

    }
}

// Stand-in for zxing-library: the QR camera is a device these machines lack.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    /** Nothing to size: the stand-in scanner has no camera preview. */
    public static void initDisplayOpinion(Context context) {
    }
}

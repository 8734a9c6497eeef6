// Stand-in for lzy ImagePicker: one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Local file path. */
    public String path;
}

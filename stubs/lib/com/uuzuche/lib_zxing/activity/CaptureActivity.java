// Stand-in for zxing-library's scanner: no camera here, so the code's text is typed in and returned as a scan would be.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(this);
        text.setHint("二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        // result_type 1 carries result_string; 2 means nothing was read.
        ok.setOnClickListener(v -> {
            String s = text.getText().toString().trim();
            Intent data = new Intent().putExtra("result_type", TextUtils.isEmpty(s) ? 2 : 1);
            if (!TextUtils.isEmpty(s)) data.putExtra("result_string", s);
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(text);
        root.addView(ok);
        setContentView(root);
    }
}

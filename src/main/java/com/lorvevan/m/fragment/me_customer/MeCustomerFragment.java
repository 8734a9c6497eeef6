/*
 * Collects a customer-service inquiry and sends it through ZixunPresenter. The inquiry has a phone
 * number, an order number, text content and a grid of picked images. initView sets up the image
 * picker and grid, fills the phone from SpUtil's user and fills the order number from the "id"
 * argument. Submitting validates the fields, then either submits directly or uploads the images
 * first. After an upload, upPicsSuccess finishes the submission with the returned paths. A
 * successful submit clears the form and posts TYPE_SUB_ZIXUN_SUCCESS on EventBus. In the grid,
 * items whose event type is "1" open the picker once storage permission is held, and other items
 * open a full-screen pager.
 */
package com.lorvevan.m.fragment.me_customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.NewImageAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.base.BaseRlvAdapter;
import com.lorvevan.m.bean.ImageItemBean;
import com.lorvevan.m.bean.MeOptionListBean;
import com.lorvevan.m.bean.ZixunDetailBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.ZixunPresenter;
import com.lorvevan.m.utils.GlideImageLoader;
import com.lorvevan.m.utils.ImagePager.ImagePagerActivity;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.ZixunView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 我的客服
 */

public class MeCustomerFragment extends BaseFragment<ZixunView, ZixunPresenter> implements ZixunView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_order_number)
    EditText etOrderNumber;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Request code passed to startActivityForResult and checked in onActivityResult, so only
     * results from this picker launch are turned into grid images.
     */
    private final int IMAGE_PICKER = 2;
    private ImagePicker imagePicker;
    NewImageAdapter imageAdapter;
    /**
     * Current selection shown in the grid; it is replaced on each picker result and emptied by
     * initNowPage.
     */
    List<ImageItemBean> list;

    /**
     * Stores the order number under "id"; initView reads that key back to pre-fill the order
     * field.
     */
    public static MeCustomerFragment newInstance(String orderNumber) {

        Bundle args = new Bundle();
        args.putString("id", orderNumber);
        MeCustomerFragment fragment = new MeCustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ZixunPresenter initPresenter() {
        return new ZixunPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        initImagePicker();
        // A null phone on the stored user becomes an empty field.
        etPhone.setText(SpUtil.getUser().getPhone() == null ? "" : SpUtil.getUser().getPhone());
        if (getArguments() != null) etOrderNumber.setText(getArguments().getString("id"));
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Phone must be exactly 11 characters after trimming, and only length is checked:
        // "12345678901" passes, "1234567890" fails. The checks run phone first, then order number,
        // then content, and only the first failure shows a toast.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim()) || etPhone.getText().toString().trim().length() != 11) {
            ToastUtil.showCenterToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(etOrderNumber.getText().toString().trim())) {
            ToastUtil.showCenterToast("请输入订单号");
        } else if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtil.showCenterToast("请输入咨询内容");
        } else {
            // With no images the inquiry goes out at once with an empty image string.
            if (imageAdapter.getList() == null || imageAdapter.getList().size() == 0) {
                //  直接提交
                submitData("");
            } else {
                // 图片提交在图片上传成功后 进行
                List<ImageItemBean> tempImageList = imageAdapter.getList();
                // Local paths of every grid image are gathered for upload; the upload is
                // asynchronous and submission resumes in upPicsSuccess.
                List<String> strings = new ArrayList<>();
                for (ImageItemBean imageItemBean : tempImageList) {
                    strings.add(imageItemBean.getImagePath());
                }
                mPresenter.upLoadPics(strings);
                showLoading();
            }
        }
    }

    /**
     * 提交咨询
     */
    private void submitData(String strPath) {
        // Argument order is images, content, phone, order number. The fields are read at call
        // time, so after an upload the text current at that moment is sent.
        mPresenter.submitZixun(strPath, etContent.getText().toString().trim(), etPhone.getText().toString().trim(), etOrderNumber.getText().toString().trim());
    }

    /**
     * Configures the picker instance for multi-select with a camera button and no cropping, then
     * builds the grid. The limit of 4 set here is overwritten with the remaining slot count before
     * each launch.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                        //显示拍照按钮
        imagePicker.setSelectLimit(4);              //选中数量限制
        imagePicker.setCrop(false);
        initRv();
    }

    /**
     * 获取相册权限
     */
    void getQx() {
        // Requests the storage group. The rationale step re-requests immediately with no extra UI.
        // Denial still opens the picker if a recheck finds the group held; a grant opens the
        // picker.
        AndPermission.with(getActivity()).runtime()
                .permission(Permission.Group.STORAGE)
                .rationale((context, data, executor) -> {
                    // 再次请求权限
                    executor.execute();
                })
                .onDenied(permissions -> {
                    if (AndPermission.hasPermissions(getActivity(), Permission.Group.STORAGE)) {
                        Intent intent = new Intent();
                        // Limits the new selection to the free slots; for example, if the adapter
                        // reports a maximum of 4 and holds 1 image, up to 3 can be picked.
                        imagePicker.setSelectLimit(imageAdapter.getMaxItemCount() - imageAdapter.getImageCount());
                        intent.setClass(getActivity(), ImageGridActivity.class);
                        startActivityForResult(intent, IMAGE_PICKER);
                    }
                })
                .onGranted(permissions -> {
                    Intent intent = new Intent();
                    imagePicker.setSelectLimit(imageAdapter.getMaxItemCount() - imageAdapter.getImageCount());
                    intent.setClass(getActivity(), ImageGridActivity.class);
                    startActivityForResult(intent, IMAGE_PICKER);
                })
                .start();
    }


    /**
     * Four-column grid backed by an initially empty list. Clicks are split by event type into
     * adding images or viewing them.
     */
    private void initRv() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvImgs.setLayoutManager(linearLayoutManager);
        imageAdapter = new NewImageAdapter(getActivity());
        rvImgs.setAdapter(imageAdapter);
        list = new ArrayList<>();
        imageAdapter.setListDate(list);
        imageAdapter.setOnItemClickListener(new BaseRlvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                ImageItemBean imageItemBean = (ImageItemBean) item;
                // Event type "1" marks the add cell. Without storage permission an explanatory
                // dialog appears, confirming it calls getQx, and cancelling does nothing.
                if (imageItemBean.getEventType() != null && imageItemBean.getEventType().equals("1")) {
                        if (AndPermission.hasPermissions(getActivity(), Permission.Group.STORAGE)) {
                            Intent intent = new Intent();
                            imagePicker.setSelectLimit(imageAdapter.getMaxItemCount() - imageAdapter.getImageCount());
                            intent.setClass(getActivity(), ImageGridActivity.class);
                            startActivityForResult(intent, IMAGE_PICKER);
                        } else {
                            new android.app.AlertDialog.Builder(getActivity()).setTitle("优佳需要申请存储权限").setMessage("优佳需要申请文件存储权限，以便您可以正常使用相册功能。拒绝或取消授权不影响使用其他服务")
                                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            getQx();
                                        }
                                    }).setNegativeButton("取消", null).create()
                                    .show();
                        }
                } else {
                    // 大图浏览
                    Intent intent = new Intent();
                    // Builds the pager's image list from every adapter item, preferring the local
                    // path and falling back to the URL. The tapped position becomes the start
                    // index, so the pager opens on that image.
                    List<ImageItemBean> listTemp = imageAdapter.getList();
                    List<String> listSelect = new ArrayList<>();
                    for (ImageItemBean imageItemBean1 : listTemp) {
                        if (!TextUtils.isEmpty(imageItemBean1.getImagePath())) {
                            listSelect.add(imageItemBean1.getImagePath());
                        } else {
                            listSelect.add(imageItemBean1.getImageUrl());
                        }
                    }
                    intent.setClass(getActivity(), ImagePagerActivity.class);
                    intent.putExtra("image_index", position);
                    intent.putExtra("image_urls", (ArrayList<String>) listSelect);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or other result codes leave the current selection untouched.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // A new list replaces the previous selection entirely, with one bean per returned
                // item holding only its local path.
                list = new ArrayList<>();
                for (ImageItem imageItem : images) {
                    ImageItemBean imageItemBean = new ImageItemBean();
                    imageItemBean.setImagePath(imageItem.path);
                    list.add(imageItemBean);
                }
                imageAdapter.setListDate(list);
            }
        }
    }

    /**
     * List and detail callbacks do nothing here, because this screen only submits.
     */
    @Override
    public void getZixunListSuccess(MeOptionListBean meOptionListBean) {
    }

    @Override
    public void requestListFail() {
    }

    @Override
    public void getZixunDetailSuccess(ZixunDetailBean zixunDetailBean) {
    }

    @Override
    public void upPicsSuccess(List<String> strPath) {
        // The uploaded paths are sent as one JSON array string, for example ["a.jpg","b.jpg"].
        submitData(JSON.toJSONString(strPath));
    }

    @Override
    public void submitZixunSuccess() {
        ToastUtil.showCenterToast("提交成功");
        // The form is reset before the event is posted; MeCustomerLineFragment reacts to that
        // event by reloading its first page.
        initNowPage();
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_SUB_ZIXUN_SUCCESS));
    }

    /**
     * Clears every field, including the pre-filled phone and order number, then empties the kept
     * list and the adapter.
     */
    private void initNowPage() {
        etPhone.setText("");
        etContent.setText("");
        etOrderNumber.setText("");
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        imageAdapter.clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mecustomer;
    }
}

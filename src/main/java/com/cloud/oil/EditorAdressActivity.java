/*
 * Form for one shipping address: receiver, phone, area and street. In edit mode it is filled from
 * the passed entity, and that entity's id is kept so the save targets it. Save checks the fields,
 * stores them in fields and sends them with the id. On reply 200 it sets result 10002; on 401 it
 * logs in automatically and sends the same values again; any other status shows the server
 * message.
 */
package com.cloud.oil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Galdator.Entity.ShippingAddressDataEntity;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.cloud.oil.Base.BaseEntity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Tools.CommonAPI;
import com.yolanda.nohttp.rest.Response;

/**
 * 新增/编辑收货地址
 * Extras: "Type" 0 = add, 1 = edit the ShippingAddressDataEntity in "Data".
 * A saved address returns result 10002.
 */
public class EditorAdressActivity extends BaseActivity {

    private EditText mEd_Receiver, mEd_Phone, mEd_Area, mEd_Street;
    /**
     * An empty id marks a new address; only edit mode sets it. The four strings are filled by Save
     * and read by SaveRequest, including on the retry after login.
     */
    private String id = "", receiver, phone, area, street;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_editor_address, true);
    }

    @Override
    protected void initViews() {
        mEd_Receiver = (EditText) findViewById(R.id.ed_receiver);
        mEd_Phone = (EditText) findViewById(R.id.ed_phone);
        mEd_Area = (EditText) findViewById(R.id.ed_area);
        mEd_Street = (EditText) findViewById(R.id.ed_street);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void init() {
        TextView mTx_Title = (TextView) findViewById(R.id.tx_title);
        // Any Type other than 1, including a missing extra (which reads as 0), opens the form in
        // add mode.
        if (getIntent().getIntExtra("Type", 0) == 1) {
            mTx_Title.setText("编辑收货地址");
            // In edit mode the "Data" extra must be present, since its fields are read at once.
            ShippingAddressDataEntity data = (ShippingAddressDataEntity) getIntent().getSerializableExtra("Data");
            id = data.getId();
            mEd_Receiver.setText(data.getReceiver());
            mEd_Phone.setText(data.getTelNumber());
            mEd_Area.setText(data.getAddressArea());
            mEd_Street.setText(data.getAddressStreet());
        } else {
            mTx_Title.setText("新增收货地址");
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that isFastClick flags are dropped, back included, so a quick second tap on save
        // sends no second request.
        if (!ButtonFastDoubleClick.isFastClick()) {
            switch (v.getId()) {
                case R.id.tx_back:
                    finish();
                    break;
                case R.id.btn_save:
                    Save();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks the fields in screen order and reports the first one missing.
     */
    private void Save() {
        // Values are trimmed, so input made only of spaces counts as empty.
        receiver = mEd_Receiver.getText().toString().trim();
        phone = mEd_Phone.getText().toString().trim();
        area = mEd_Area.getText().toString().trim();
        street = mEd_Street.getText().toString().trim();
        if (TextUtils.isEmpty(receiver)) {
            ShowInfoToast("请输入收货人姓名");
            YoYo.with(Techniques.Shake).playOn(mEd_Receiver);
        } else if (!CommonAPI.isMobileNO(phone)) {
            ShowInfoToast("请输入11位数正确的手机号码");
            YoYo.with(Techniques.Shake).playOn(mEd_Phone);
        } else if (TextUtils.isEmpty(area)) {
            ShowInfoToast("请输入所在地区");
            YoYo.with(Techniques.Shake).playOn(mEd_Area);
        } else if (TextUtils.isEmpty(street)) {
            ShowInfoToast("请输入详细地址");
            YoYo.with(Techniques.Shake).playOn(mEd_Street);
        } else {
            SaveRequest();
        }
    }

    private void SaveRequest() {
        // Sends the values stored by the last Save. The third argument is the text shown while the
        // request runs.
        NetworkRequest(new ReturnRequest().SaveShopReceiveMap(BaseEntity.class, id, receiver, phone, area, street), Listener, "保存中");
    }

    private HttpListener<BaseEntity> Listener = new HttpListener<BaseEntity>() {
        @Override
        public void onSucceed(int what, Response<BaseEntity> response) {
            BaseEntity entity = response.get();
            if (entity.getStatus() == 200) {
                ShowSuccessToast("保存成功！");
                // Reports 10002 to the caller with no data. This listener does not finish the
                // screen itself.
                SetResult(10002, null);
            } else if (entity.getStatus() == 401) {
                // 登录失效，自动登录后重新保存
                StartLonin(10001, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        // Resends with the values captured at the last Save, without reading the
                        // inputs again.
                        SaveRequest();
                    }
                });
            } else {
                ShowWarningToast(entity.getMsg());
            }
        }

        // A network failure shows nothing here, and the form keeps its input.
        @Override
        public void onFailed(int what, Response<BaseEntity> response) {
        }
    };
}

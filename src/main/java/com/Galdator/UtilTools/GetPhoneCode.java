/*
 * Requests an SMS verification code for a phone number and fills the code into an EditText when a
 * matching text message arrives. GetCode stores the context, the input field and an optional
 * button countdown in static fields, sends the request, and registers the static SMS receiver,
 * which it returns to the caller. The receiver takes the first standalone four-digit number from
 * each incoming message and passes it through strContent to the Handler, which writes it into the
 * field. Every call shares this static state, so a later GetCode replaces the targets of an
 * earlier one.
 */
package com.Galdator.UtilTools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.text.format.Time;
import android.widget.Button;
import android.widget.EditText;

import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.CallServer2;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.Base.BaseEntity;
import com.zendetor.Tools.Qlog;
import com.zendetor.Tools.TimeLimit;
import com.zendetor.Tools.ToastUtil.ToastUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取验证码
 */

public class GetPhoneCode {
    private static Context mContext;
    private static EditText mEd_Code;
    private static TimeLimit time;

    static HttpListener<BaseEntity> SMSListener = new HttpListener<BaseEntity>() {
        @Override
        public void onSucceed(int what, Response<BaseEntity> response) {
            BaseEntity entity = response.get();
            // Only status 200 starts the button countdown. Any other status shows the server's
            // message instead.
            if (entity.getStatus() == 200) {
                if (time != null)
                    time.start();
                ToastUtil.ShowSuccessToast(mContext, "短信已发送！");
            } else {
                ToastUtil.ShowInfoToast(mContext, entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<BaseEntity> response) {
            ToastUtil.ShowErrorToast(mContext, response.getException().getMessage());
        }
    };
    /**
     * Matches exactly four digits with no digit on either side: 'code 1234.' gives 1234, while
     * 123456 gives nothing.
     */
    private static String patternCoder = "(?<!\\d)\\d{4}(?!\\d)"; // 四位数正则
    private static String strContent;

    public static BroadcastReceiver GetCode(Context context, String phone, Button mBtn_GetCode, EditText mEd_VerificationCode) {
        mContext = context;
        mEd_Code = mEd_VerificationCode;
        if (mBtn_GetCode != null)
            time = new TimeLimit(60000, 1000, mBtn_GetCode);
        CallServer2.getRequestInstance().add(mContext, 0, new ReturnRequest<BaseEntity>().GetsmsMap(BaseEntity.class, phone),
                SMSListener, "获取验证码");
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Highest priority, so this receiver is asked before others registered for the same
        // action.
        filter.setPriority(Integer.MAX_VALUE);
        context.registerReceiver(smsReceiver, filter);
        return smsReceiver;
    }

    private static BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Object[] objs = (Object[]) intent.getExtras().get("pdus");
            for (Object obj : objs) {
                byte[] pdu = (byte[]) obj;
                SmsMessage sms = SmsMessage.createFromPdu(pdu);
                // 短信的内容
                String message = sms.getMessageBody();
                // 短息的来源
                String from = sms.getOriginatingAddress();
                Qlog.e("短信来源", "from     " + from);

                Time time = new Time();
                time.set(sms.getTimestampMillis());
                Qlog.e("TAG", from + "  " + time.format3339(true));
                strContent = from + "   " + message;
                // Messages with an empty sender are skipped. strContent becomes the code, and the
                // Handler is signalled, only when a code is found. A later part that holds a code
                // overwrites an earlier one.
                if (!TextUtils.isEmpty(from)) {
                    String code = patternCode(message);
                    if (!TextUtils.isEmpty(code)) {
                        strContent = code;
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }
        }
    };

    private static String patternCode(String patternContent) {
        String tmp = null;
        if (TextUtils.isEmpty(patternContent)) {
            return tmp;
        }
        Pattern p = Pattern.compile(patternCoder);
        Matcher matcher = p.matcher(patternContent);
        if (matcher.find()) {
            tmp = matcher.group();
        }
        return tmp;
    }

    /**
     * Runs on the thread the Handler was created on and ignores the message number. With no stored
     * EditText it does nothing.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mEd_Code != null) {
                mEd_Code.setText(strContent);
                ToastUtil.ShowToast(mContext, "短信自动填写");
            }
        }
    };
}

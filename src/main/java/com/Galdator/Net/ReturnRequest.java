/*
 * Assembles the app's POST requests, each created as a JavaBeanRequest for the caller-given
 * response class T. A builder takes its address from HttpUrl, or in a few cases from a url
 * argument. It then adds form fields and bitmap or file parts, stores the request in mRequest and
 * returns it for the caller to send. Paged lists share one pageSize, and optional fields are added
 * only when TextUtils.isEmpty is false. A few builders also read app state: GlobalVariable.City,
 * the app version, or a timestamp saved through SpUtils.
 */
package com.Galdator.Net;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.Galdator.NoHttp.JavaBeanRequest;
import com.Galdator.Variable.GlobalVariable;
import com.zendetor.Tools.GetAppVersion;
import com.zendetor.Tools.SpUtils;
import com.yolanda.nohttp.BasicBinary;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.io.File;

/**
 * mRequest holds only the most recently built request; each builder overwrites it, so when one
 * instance builds several requests, callers must keep the returned reference rather than rely on
 * the field.
 */
public final class ReturnRequest<T> {
    private Request<T> mRequest;
    //每页所要展示的数据条数
    private int pageSize = 10;
    /**
     * Posts to any given address with no form fields at all.
     */
    public Request PublicNullMap(Class<T> clazz, String url) {
        mRequest = new JavaBeanRequest<>(url, RequestMethod.POST, clazz);
        return mRequest;
    }

    //获取首页轮播图
    public Request BannersMap(Class<T> clazz, String city) {
        mRequest = new JavaBeanRequest<>(HttpUrl.GetBanners, RequestMethod.POST, clazz);
        mRequest.add("city", city);
        return mRequest;
    }

    //获取登陆验证码
    public Request GetsmsMap(Class<T> clazz, String Phone) {
        mRequest = new JavaBeanRequest<>(HttpUrl.Getsms, RequestMethod.POST, clazz);
        mRequest.add("phone", Phone);
        return mRequest;
    }

    //注册
    public Request RegistrationMap(Class<T> clazz, String Phone, String Password, String VerificationCode, String Name,String product) {
        mRequest = new JavaBeanRequest<>(HttpUrl.Registration, RequestMethod.POST, clazz);
        // The phone number is sent as both loginName and telNumber below, so the account name is
        // the phone number.
        mRequest.add("loginName", Phone);
        mRequest.add("password", Password);
        mRequest.add("verifyCode", VerificationCode);
        mRequest.add("telNumber", Phone);
        mRequest.add("realName", Name);
        mRequest.add("product", product);
        return mRequest;
    }

    //登陆
    public Request LoginMap(Class<T> clazz, String Phone, String Password) {
        // Login(true) fixes this builder to the sysUser/login path.
        mRequest = new JavaBeanRequest<>(HttpUrl.Login(true), RequestMethod.POST, clazz);
        mRequest.add("loginName", Phone);
        mRequest.add("password", Password);
        return mRequest;
    }

    //忘记密码
    public Request ForgetPasswordMap(Class<T> clazz, String Phone, String Password, String VerificationCode) {
        mRequest = new JavaBeanRequest<>(HttpUrl.ForgetPassword, RequestMethod.POST, clazz);
        // This endpoint takes the phone as telNumber, whereas login sends it as loginName.
        mRequest.add("telNumber", Phone);
        mRequest.add("password", Password);
        mRequest.add("verifyCode", VerificationCode);
        return mRequest;
    }

    //投诉反馈
    public Request ComplaintMap(Class<T> clazz, String Content, String name, String Phone) {
        mRequest = new JavaBeanRequest<>(HttpUrl.Complaint, RequestMethod.POST, clazz);
        mRequest.add("remark", Content);
        mRequest.add("name", name);
        mRequest.add("telphone", Phone);
        return mRequest;
    }

    public Request ProductMap(Class<T> clazz, String url, int page) {
        mRequest = new JavaBeanRequest<>(HttpUrl.Product, RequestMethod.POST, clazz);
        // pageNo is passed through unchanged, while pageSize is this instance's 10 on every paged
        // builder.
        mRequest.add("pageNo", page);
        mRequest.add("pageSize", pageSize);
        return mRequest;
    }

    public Request TrainingMap(Class<T> clazz, String url, int page) {
        mRequest = new JavaBeanRequest<>(HttpUrl.Course, RequestMethod.POST, clazz);
        mRequest.add("pageNo", page);
        mRequest.add("pageSize", pageSize);
        return mRequest;
    }

    public Request ForumMap(Class<T> clazz, int ForumType, int page) {
        // ForumType 0, 1 or 2 picks the question, recruiting or mutual-help list through
        // HttpUrl.Forum.
        mRequest = new JavaBeanRequest<>(HttpUrl.Forum(ForumType), RequestMethod.POST, clazz);
        mRequest.add("pageNo", page);
        mRequest.add("pageSize", pageSize);
        return mRequest;
    }

    public Request ShippingMap(Class<T> clazz, String url,String id) {
        // Sends only an id to a caller-given address, so one builder can serve several id-based
        // endpoints.
        mRequest = new JavaBeanRequest<>(url, RequestMethod.POST, clazz);
        mRequest.add("id", id);
        return mRequest;
    }

    //通过车辆VIN获取车辆信息
    public Request SearchByVinOutPutMap(Class<T> clazz,String vin) {
        // Unlike SearchByVinMap below, only vin is sent, and it goes to the getByVins address.
        mRequest = new JavaBeanRequest<>(HttpUrl.GetCarOutPut, RequestMethod.POST, clazz);
        mRequest.add("vin", vin);
        return mRequest;
    }

    public Request SearchByVinMap(Class<T> clazz,String vin,String carName) {
        mRequest = new JavaBeanRequest<>(HttpUrl.CarInfo, RequestMethod.POST, clazz);
        mRequest.add("vin", vin);
        mRequest.add("carName", carName);
        return mRequest;
    }
    //getCarByType
    public Request getCarByTypeMap(Class<T> clazz,String carBrand, String factory, String carType,String carYear,String outPut) {
        mRequest = new JavaBeanRequest<>(HttpUrl.GetCarByType, RequestMethod.POST, clazz);
        mRequest.add("carBrand", carBrand);
        mRequest.add("factory", factory);
        mRequest.add("carType", carType);
        mRequest.add("carYear", carYear);
        mRequest.add("outPut", outPut);
        return mRequest;
    }

    //通过油品获取变速箱油
    public Request CarGearcaseMap(Class<T> clazz,String oilType) {
        mRequest = new JavaBeanRequest<>(HttpUrl.CarGearcase, RequestMethod.POST, clazz);
        mRequest.add("oilType", oilType);
        return mRequest;
    }
    //oil/temp
    public Request EngineOilMap(Class<T> clazz,String  oilNormal,String  oilRecommend) {
        mRequest = new JavaBeanRequest<>(HttpUrl.OilSingle, RequestMethod.POST, clazz);
        // The normal id goes out as id1 and the recommended id as id2.
        mRequest.add("id1", oilNormal);
        mRequest.add("id2", oilRecommend);
        return mRequest;
    }

    //获取题目
    public Request GetSomeQuestionMap(Class<T> clazz,int number) {
        mRequest = new JavaBeanRequest<>(HttpUrl.GetSomeQuestion, RequestMethod.POST, clazz);
        mRequest.add("number", number);
        return mRequest;
    }

    //获取obd对应的故障数据
    public Request CarOBDProblemMap(Class<T> clazz, String code) {
        mRequest = new JavaBeanRequest<>(HttpUrl.CarOBDProblem, RequestMethod.POST, clazz);
        mRequest.add("code", code);
        return mRequest;
    }

    //加盟申请
    public Request JoinMap(Class<T> clazz, String remark, String companyName, String province, String city, String name, String telphon,Bitmap[] bm, Bitmap bm21, Bitmap bm22) {
        mRequest = new JavaBeanRequest<>(HttpUrl.JoinApply, RequestMethod.POST, clazz);
        mRequest.add("remark", remark);
        mRequest.add("companyName", companyName);
        mRequest.add("province", province);
        mRequest.add("city", city);
        mRequest.add("name", name);
        mRequest.add("telphon", telphon);

        // Each non-null bitmap at index i becomes part picPathFile(i+1): bm[0] is picPathFile1,
        // and a null at bm[1] leaves picPathFile2 out. The array itself must not be null, because
        // bm.length is read.
        for (int i = 0; i < bm.length; i++) {
            if (bm[i] != null) {
                // The file name is the current time in milliseconds plus .png, so parts built
                // within the same millisecond get the same name.
                BasicBinary binary = new BitmapBinary(bm[i], System.currentTimeMillis() + ".png");
                mRequest.add("picPathFile" + (i+1), binary);
            }
        }
        // bm21 and bm22 are attached as licencePathFile and cardPathFile on every call, without
        // the null check the array loop applies.
        mRequest.add("licencePathFile", new BitmapBinary(bm21, System.currentTimeMillis() + ".png"));
        mRequest.add("cardPathFile", new BitmapBinary(bm22, System.currentTimeMillis() + ".png"));
        return mRequest;
    }
    //极速修正
    public Request MeansReviseMap(Class<T> clazz, String spec1, String spec2, String spec3, Bitmap bm1, Bitmap bm2, Bitmap bm3) {
        mRequest = new JavaBeanRequest<>(HttpUrl.InfoFix, RequestMethod.POST, clazz);
        mRequest.add("spec1", spec1);
        mRequest.add("spec2", spec2);
        mRequest.add("spec3", spec3);
        // All three bitmaps are always attached, as oilPath11File through oilPath13File in
        // argument order.
        mRequest.add("oilPath11File", new BitmapBinary(bm1, System.currentTimeMillis() + ".png"));
        mRequest.add("oilPath12File", new BitmapBinary(bm2, System.currentTimeMillis() + ".png"));
        mRequest.add("oilPath13File", new BitmapBinary(bm3, System.currentTimeMillis() + ".png"));
        return mRequest;
    }

    //特约商家
    public Request FittingsShopMap(Class<T> clazz, int shopType, int page) {
        mRequest = new JavaBeanRequest<>(HttpUrl.FittingsShop, RequestMethod.POST, clazz);
        mRequest.add("shopType", shopType);
        mRequest.add("pageNo", page);
        mRequest.add("pageSize", pageSize);
        return mRequest;
    }

    //回帖
    public Request ForumReplyMap(Class<T> clazz, int ForumType, String id, int page) {
        mRequest = new JavaBeanRequest<>(HttpUrl.ForumReply(ForumType), RequestMethod.POST, clazz);
        // The post id goes out under the key fid, the same key ForumAddReplyMap uses.
        mRequest.add("fid", id);
        mRequest.add("pageNo", page);
        mRequest.add("pageSize", pageSize);
        return mRequest;
    }

    //发帖图片可为空
    public Request ForumPostMap(Class<T> clazz,int ForumType, String title, String contents, String filePath) {
        mRequest = new JavaBeanRequest<>(HttpUrl.ForumPostAdd(ForumType), RequestMethod.POST, clazz);
        mRequest.add("title", title);
        mRequest.add("contents", contents);
        // TextUtils.isEmpty is true for both null and "", so either one sends the post with no
        // picture part.
        if (!TextUtils.isEmpty(filePath)) {
            BasicBinary binary = new FileBinary(new File(filePath));
            mRequest.add("pictureFiles", binary);
        }
        // Multipart form encoding is enabled even when no file was added.
        mRequest.setMultipartFormEnable(true);
        return mRequest;
    }

    //添加阅读量
    public Request ForumAddViewNum(Class<T> clazz, int ForumType, String id) {
        mRequest = new JavaBeanRequest<>(HttpUrl.ForumAddViewNum(ForumType), RequestMethod.POST, clazz);
        mRequest.add("id", id);
        return mRequest;
    }

    //点击进入该帖子
    public Request ForumBeRead(Class<T> clazz, int ForumType,String forumId) {
        mRequest = new JavaBeanRequest<>(HttpUrl.ForumBeRead(ForumType), RequestMethod.POST, clazz);
        mRequest.add("forumId", forumId);
        return mRequest;
    }

    //回帖添加
    public Request ForumAddReplyMap(Class<T> clazz,int ForumType, String id, String content) {
        mRequest = new JavaBeanRequest<>(HttpUrl.ForumReplyAdd(ForumType), RequestMethod.POST, clazz);
        mRequest.add("fid", id);
        mRequest.add("content", content);
        return mRequest;
    }

    //查询一段时间内是否有刷新列表的数据
    public Request ForumHasNewsMap(Class<T> clazz,Context context) {
        mRequest = new JavaBeanRequest<>(HttpUrl.ForumHasNews, RequestMethod.POST, clazz);
        // Time is the current epoch milliseconds as text; it becomes the newly saved mark below.
        String Time = "" + System.currentTimeMillis();
        // When the stored TipsTime reads "nothing", the current time is sent; otherwise the value
        // saved by the previous call is sent. For example, a first call at 1000 sends 1000, and a
        // later call at 5000 sends 1000.
        String TipsTime = (SpUtils.getString(context, "TipsTime").equals("nothing")) ?
                Time :
                (SpUtils.getString(context, "TipsTime"));
        mRequest.add("timestamp", TipsTime);
        // The mark is saved while the request is built, before any send, so a request that is
        // built but never sent still moves the window forward.
        SpUtils.saveString(context, "TipsTime", Time);
        return mRequest;
    }
    //按当前城市分页获取精英列表
    public Request EliteMap(Class<T> clazz, int page) {
        mRequest = new JavaBeanRequest<>(HttpUrl.Elite, RequestMethod.POST, clazz);
        // city is read from GlobalVariable.City when the request is built, not taken from a
        // parameter.
        mRequest.add("city", GlobalVariable.City);
        mRequest.add("pageNo", page);
        mRequest.add("pageSize", pageSize);
        return mRequest;
    }

    //车况修正
    public Request CarFixMap(Class<T> clazz, String vin, String carBrand, String carType, String outPut,String gearcaseType) {
        mRequest = new JavaBeanRequest<>(HttpUrl.CarFix, RequestMethod.POST, clazz);
        mRequest.add("vin", vin);
        mRequest.add("carBrand", carBrand);
        mRequest.add("carType", carType);
        mRequest.add("outPut", outPut);
        mRequest.add("gearcaseType", gearcaseType);
        return mRequest;
    }

    /*获取车辆图片*/
    public Request CarImgMap(Class<T> clazz, String carType) {
        mRequest = new JavaBeanRequest<>(HttpUrl.CarImg, RequestMethod.POST, clazz);
        mRequest.add("carType", carType);
        return mRequest;
    }

    /*查看某个专家详细信息*/
    public Request GetExpertInfoMap(Class<T> clazz, String id) {
        mRequest = new JavaBeanRequest<>(HttpUrl.GetExpertInfo, RequestMethod.POST, clazz);
        mRequest.add("id", id);
        return mRequest;
    }

    /*城市可为空*/
    public Request GetMyExpertInfoMap(Class<T> clazz,String url,String  city) {
        // The address comes from the caller, and city is left out entirely when it is null or
        // empty.
        mRequest = new JavaBeanRequest<>(url, RequestMethod.POST, clazz);
        if (!TextUtils.isEmpty(city)) {
            mRequest.add("city", city);
        }
        return mRequest;
    }

    /*保存与更新都可以*/
    public Request SaveShopReceiveMap(Class<T> clazz, String id,String receiver,String telNumber,String addressArea,String addressStreet) {
        mRequest = new JavaBeanRequest<>(HttpUrl.SaveShopReceive, RequestMethod.POST, clazz);
        // A null or empty id omits the field, so the same save endpoint receives an entry with no
        // id.
        if (!TextUtils.isEmpty(id)) {
            mRequest.add("id", id);
        }
        mRequest.add("receiver", receiver);
        mRequest.add("telNumber", telNumber);
        mRequest.add("addressArea", addressArea);
        mRequest.add("addressStreet", addressStreet);
        return mRequest;
    }

    /*用于车辆信息查询*/
    public Request GetParamsByBrandMap(Class<T> clazz, String brand,String factorys,String carTypes,String years,String gearcaseTypes,String outputs) {
        mRequest = new JavaBeanRequest<>(HttpUrl.GetParamsByBrand, RequestMethod.POST, clazz);
        // brand is always sent, and each narrower filter is added only when non-empty, so an early
        // selection step can send brand alone.
        mRequest.add("brand", brand);
        if (!TextUtils.isEmpty(factorys)) {
            mRequest.add("factorys", factorys);
        }
        if (!TextUtils.isEmpty(carTypes)) {
            mRequest.add("carTypes", carTypes);
        }
        if (!TextUtils.isEmpty(years)) {
            mRequest.add("years", years);
        }
        if (!TextUtils.isEmpty(gearcaseTypes)) {
            mRequest.add("gearcaseTypes", gearcaseTypes);
        }
        if (!TextUtils.isEmpty(outputs)) {
            // The parameter outputs is sent under the key outPuts.
            mRequest.add("outPuts", outputs);
        }
        return mRequest;
    }

    public Request UpDataMap(Class<T> clazz, String UpUrl, Context context) {
        mRequest = new JavaBeanRequest<>(UpUrl, RequestMethod.POST, clazz);
        // The platform is sent as the fixed text ANDROID.
        mRequest.add("type", "ANDROID");
        // The version sent is "1.0." followed by whatever getAppVersion returns; if it returns 7,
        // the value is "1.0.7".
        String currentVersion =  "1.0."+ GetAppVersion.getAppVersion(context);
        mRequest.add("version", currentVersion);
        return mRequest;
    }
}

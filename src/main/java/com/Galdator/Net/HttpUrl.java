/*
 * Builds the address strings for every server call the app makes, all from one base host. URL_IP
 * comes from the system property oil.server.url, or a fixed fallback address when that property is
 * unset. URL appends /api/, and most fields add a path under it. A few pages sit under /web/ or
 * /app/ on the host instead, and some share and update links are absolute. The static methods
 * either pick a path by forum section or attach an id, and ReturnRequest passes these strings into
 * the requests it builds.
 */
package com.Galdator.Net;

public final class HttpUrl {
    /**
     * Static fields initialize in declaration order, so this must stay above every field that
     * reads it; the property is read once, when the class is first loaded.
     */
    public static String URL_IP = System.getProperty("oil.server.url", "http://203.0.113.10");
    /**
     * This and every field below are concatenated once during class initialization, so assigning
     * URL_IP or URL later changes none of them; only the methods, which concatenate on each call,
     * see a new value.
     */
    public static String URL = URL_IP + "/api/";
    //注册
    public static String Registration = URL + "sysUser/register";
    //登陆
    public static String Login(boolean IsAgents) {
        // true selects the sysUser/login path and false the sysUser/userLogin path;
        // ReturnRequest.LoginMap always passes true.
        return IsAgents ? URL + "sysUser/login" : URL + "sysUser/userLogin";
    }
    //忘记密码
    public static String ForgetPassword = URL_IP + "/web/sysUser/forgetPwd";
    //获取登陆验证码
    public static String Getsms = URL + "sysUser/getVerifyCode";
    //退出登陆
    public static String Logout = URL + "sysUser/logout";
    //发送分享记录
    public static String Share = URL + "record/share";
    /**
     * 答题回答正确记录
     */
    public static String AnswerRight = URL + "record/answerRight";
    //查询今日是否分享
    public static String IfShare = URL + "record/ifShare";
    //随即取题
    public static String GetSomeQuestion = URL + "question/getSomeQuestion";
    //查询今日是否回答
    public static String IfAnswer = URL + "record/ifAnswer";
    //投诉反馈
    public static String Complaint = URL + "complaint/add";
    //获取首页轮播图
    public static String GetBanners = URL + "sysImg/getBanners";
    //获取首页主题图
    public static String GetBottoms = URL + "sysImg/getBottoms";
    //获取产品页顶部图
    public static String GetProductsBanners = URL + "sysImg/getProducts";
    //获取产品列表
    public static String Product = URL + "product/getPage";
    //获取产品详情
    public static String ProductDeal = URL + "product/deal";
    //获取我的专家信息
    public static String GetMyExpertInfo = URL + "expertInfo/getMyExpertInfo";
    //获取专家顾问信息
    public static String GetMyExpertInfos = URL + "expertInfo/getMyExpertInfos";
    //获取经销商列表
    public static String GetLocalAgent = URL + "agent/findByCity";
    //专家详情
    public static String GetExpertInfo = URL + "expertInfo/detail";
    //专家微信号保存
    public static String SaveMyExpertInfo = URL + "expertInfo/save";
    //获取培训课程列表
    public static String Course = URL + "course/getPage";
    //获取车辆信息/获取车辆列表
    public static String CarInfo = URL + "carInfo/searchByVin";
    //通过车辆信息找到推荐
    public static String GetCarOutPut = URL + "carInfo/getByVins";
    //通过油品模糊查找
    public static String CarGearcase = URL + "carGearcase/searchByOilType";
    //在线诊断--发动机故障灯
    public static String CarEngine = URL + "carEngine/searchByName";
    //在线诊断--变速箱故障灯
    public static String CarDrive = URL + "carDrive/searchByName";
    //在线诊断--OBD故障码
    public static String CarOBDProblem = URL + "carOBDProblem/searchByCode";
    //获取特约商家列表
    public static String FittingsShop = URL + "fittingsShop/findFitingsPage";
    //按城市获取精英列表
    public static String Elite = URL + "elite/findByCity";
    //加盟申请
    public static String JoinApply = URL + "joinApply/add";
    //车辆极速查询信息修正
    public static String InfoFix = URL + "infoFix/save";
    //车辆极速查询获取主要信息
    public static String GetAllBrand = URL + "oilSettings/getAllBrands";
    //同过选择的数据获取车的信息
    public static String GetParamsByBrand = URL + "oilSettings/getParamsByBrands";
    //车辆信息查询接口
    public static String GetCarByType = URL + "car/getCarTypes";
    //车况修正
    public static String CarFix = URL + "carFix/save";
    //查询时间内是否有最新帖子
    public static String ForumHasNews = URL + "forumPost/hasNews";
    //获取车辆图片
    public static String CarImg = URL + "carImg/getImgsByCarType";
    //获取收货地址
    public static String GetShopReceive = URL + "shopReceive/getMyRecevies";
    //保存收货地址
    public static String SaveShopReceive = URL + "shopReceive/save";
    //删除收货地址
    public static String DeleteShopReceive = URL + "shopReceive/deleteById";
    //设置默认收货地址
    public static String ResetDefaultShopReceive = URL + "shopReceive/resetDefault";
    //获取推荐用油
    public static String OilSingle = URL + "oil/temp";
    //分享页面
    public static String ShareUrl = "http://download.example/app/download.html";
    //版本更新信息
    public static String UpDataUrl_QN =
            "http://update.example/lubepro_up.json";
    //版本更新检测
    public static String UpDataUrl_APP = URL + "sysUser/updateStatus";
    //最新版本下载地址
    public static String UpDataUrl =
            URL_IP + "/app/lubricant.apk";
    /**
     * An absolute link that ignores URL_IP, like ShareUrl and UpDataUrl_QN above.
     */
    public static String UpDataTencentUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.cloud.oil";
    public static String OilProductURL(String Oilid) {
        // The id is appended exactly as given, with no URL encoding, so Oilid "12" yields URL_IP +
        // "/web/oil/extend?id=12".
        return URL_IP + "/web/oil/extend?id="+Oilid;
    }
    public static String CarInfoProductURL(int CarType) {
        // The int is turned into decimal text by string concatenation, so CarType 5 ends the
        // address with "extend?id=5".
        return URL_IP + "/web/carInfo/extend?id="+CarType;
    }
    //0 问答   1 招聘    2 互助
    public static String Forum(int ForumType) {
        // Starts empty, so a ForumType outside 0 to 2 matches no case and the method returns URL
        // alone, the bare /api/ base.
        String url = "";
        // 0 is questions and answers, 1 is recruiting, 2 is mutual help, mapped to the forumPost,
        // employPost and helpPost prefixes; the methods below keep this same order, so adding a
        // section means adding a case to each of them.
        switch (ForumType) {
            case 0:
                url = "forumPost/findPostPage";
                break;
            case 1:
                url = "employPost/findPostPage";
                break;
            case 2:
                url = "helpPost/findPostPage";
                break;
        }
        // For example, ForumType 1 gives URL + "employPost/findPostPage".
        return URL + url;
    }
    //论坛相关
    //0 问答   1 招聘    2 互助
    public static String ForumPostAdd(int ForumType) {
        String url = "";
        switch (ForumType) {
            case 0:
                url = "forumPost/add";
                break;
            case 1:
                url = "employPost/add";
                break;
            case 2:
                url = "helpPost/add";
                break;
        }
        return URL + url;
    }
    //0 问答   1 招聘    2 互助
    public static String ForumAddViewNum(int ForumType) {
        String url = "";
        switch (ForumType) {
            case 0:
                url = "forumPost/AddViewNum";
                break;
            case 1:
                url = "employPost/AddViewNum";
                break;
            case 2:
                url = "helpPost/AddViewNum";
                break;
        }
        return URL + url;
    }
    //0 问答   1 招聘    2 互助
    public static String ForumBeRead(int ForumType) {
        String url = "";
        switch (ForumType) {
            case 0:
                // These view paths are where ReturnRequest.ForumBeRead posts a forumId.
                url = "forumPost/view";
                break;
            case 1:
                url = "employPost/view";
                break;
            case 2:
                url = "helpPost/view";
                break;
        }
        return URL + url;
    }
    //回复
    //0 问答   1 招聘    2 互助
    public static String ForumReply(int ForumType) {
        String url = "";
        switch (ForumType) {
            case 0:
                // Replies go to separate reply prefixes (forumReply, employReply, helpReply), not
                // to the post prefixes used in the methods above.
                url = "forumReply/findReplyPage";
                break;
            case 1:
                url = "employReply/findReplyPage";
                break;
            case 2:
                url = "helpReply/findReplyPage";
                break;
        }
        return URL + url;
    }
    //回复添加
    //0 问答   1 招聘    2 互助
    public static String ForumReplyAdd(int ForumType) {
        String url = "";
        switch (ForumType) {
            case 0:
                url = "forumReply/add";
                break;
            case 1:
                url = "employReply/add";
                break;
            case 2:
                url = "helpReply/add";
                break;
        }
        // As in the other section methods, an unknown ForumType leaves url empty and only the
        // /api/ base is returned.
        return URL + url;
    }
}

/*
 * Central table of server endpoint strings, plus a few mutable settings for the HTTP layer that
 * the whole process shares. Almost every endpoint is BASTURL with a path appended. Those ending in
 * "?param=" are only prefixes: the caller appends a query value before sending. The rest are used
 * exactly as written. A few addresses have their own host and are not built from BASTURL. The
 * non-final statics (SYSO, errorInfo and the two timeouts) are shared by every class in the
 * process, so a write from anywhere is seen by all later readers; SYSO is read by
 * HttpRequestAsynTask.doInBackground.
 */
package com.alveren.standardwealth.http;

import android.app.Application;

/**
 * Extends Application, yet every member declared here is static, so the constants and settings are
 * reached through the class name and need no instance. The Application superclass has no effect on
 * how these static members behave.
 */
public class HttpConstants extends Application {

    /**
     * Debug switch. While true, HttpRequestAsynTask.doInBackground prints the first request
     * argument and the raw result to standard output after every call. It is public and not final,
     * so any code may flip it at runtime, and the change applies to the next request that finishes
     * on any task.
     */
    public static boolean SYSO = true;

    /**
     * Public, static and not final, so it is a single string shared across the whole process.
     * Whoever assigns it replaces the value seen by every other reader.
     */
    public static String errorInfo = "";

    // 请求的时间以妙为单位
    public static int ConnectTimeout = 30, ReadTimeout = 60;
    /**
     * Base for nearly every endpoint below. It and the strings built from it are static final and
     * made only from literals, so Java treats them as compile-time constants and copies their
     * values into every class that references them. Changing this base therefore takes effect only
     * after those classes are recompiled too, not just this one. Endpoints are joined by plain
     * concatenation, so the trailing slash here separates the base from each path; for example,
     * LOGIN is this base followed directly by login.
     */
    public static final String BASTURL = "http://wx.finance-portal.example/api/";

    /**
     * Holds the site root rather than the API base. It is not built from BASTURL, so changing
     * BASTURL leaves it as it is.
     */
    public static final String ShareUrl = "http://wx.finance-portal.example/";//分享的地址

    /**
     * Same value as ShareUrl under an upper-case name. Both are public constants, so callers may
     * use either, and changing the address means editing both to keep them equal.
     */
    public static final String SHAREURL = "http://wx.finance-portal.example/";//分享的地址

    /**
     * Login endpoint with no "?param=" suffix, so nothing is appended and it is used as a complete
     * address.
     */
    public static final String LOGIN = HttpConstants.BASTURL + "login";

    /**
     * Registration endpoint whose server path is signup rather than the constant's name. Like
     * LOGIN, it has no query suffix and is used unchanged.
     */
    public static final String REGISTER = HttpConstants.BASTURL + "signup";

    /**
     * 产品信息(产品列表)
     */
    public static final String PRODUCTLISTNEW = HttpConstants.BASTURL + "productList=";
    /**
     * 产品信息
     */
    public static final String PRODUCTINFO = HttpConstants.BASTURL + "productInfo?param=";
    /**
     * 获取产品列表
     */
    public static final String PRODUCTLIST = HttpConstants.BASTURL + "productList?param=";

    /**
     * 产品购买
     */
    public static final String PRODUCTBUY = HttpConstants.BASTURL + "productBuy";

    /**
     * 产品上下架
     */
    public static final String PRODUCTUPORDOWN = HttpConstants.BASTURL + "productUpOrDown?param=";

    /**
     * 产品风险告知
     */
    public static final String PRODUCTRISKINSTRUCTION = HttpConstants.BASTURL + "productRiskInstruction";

    /**
     * 正德相关操作
     */
    public static final String OPERATEZHENGDE = HttpConstants.BASTURL + "operateZhengDe";
    /**
     * 产品承诺函
     */
    public static final String PRODUCTCOMMITLETTER = HttpConstants.BASTURL + "productCommitLetter";
    /**
     * 首页广告图片
     */
    public static final String GETADVPATH = HttpConstants.BASTURL + "getImage?param=";

    /**
     * 定时提醒信息
     */
    public static final String QUERYREMINDMSG = HttpConstants.BASTURL + "queryRemindMsg?param=";

    /**
     * 预约列表
     */
    public static final String APPOINTMENTLIST = HttpConstants.BASTURL + "appointmentList?param=";

    /**
     * 预约列表
     */
    public static final String APPOINTENTLIST = HttpConstants.BASTURL + "appointmentList?param=";

    /**
     * 保存交易信息
     */
    public static final String SAVETRADEINFO = HttpConstants.BASTURL + "saveTradeInfo?param=";

    /**
     * 理财列表
     */
    public static final String FINANCINGLIST = HttpConstants.BASTURL + "financingList?param=";

    /**
     * 查询预约信息
     */
    public static final String appointmentInfo = HttpConstants.BASTURL + "appointmentInfo?param=";

    /**
     * 获取产品分类
     */
    public static final String PRODYCTCATEGORY = HttpConstants.BASTURL + "getProductCategory?param=";

    /**
     * 超级推荐
     */
    public static final String RECOMMEND= HttpConstants.BASTURL + "recommend?param=";

    /**
     * 发送验证码
     */
    public static final String SENDSMSMESSAGE = HttpConstants.BASTURL + "sendSmsMessage";

    /**
     * 发送验证码
     */
    public static final String sendSmsMessage = HttpConstants.BASTURL + "sendSmsMessage";

    /**
     *短信验证码校验
     */
    public static final String VALIDSMSMESSAGE = HttpConstants.BASTURL + "validSmsMessage";

    /**
     * 查询个人信息
     */
    public static final String QUERYPERSONALINFO = HttpConstants.BASTURL + "queryPersonalInfo?param=";

    /**
     * 更新用户信息
     */
    public static final String UPDATAUSERINFO = HttpConstants.BASTURL + "updateUserInfo";
    /**
     * Appointment endpoint ending in the bare path, unlike APPOINTMENTLIST and appointmentInfo,
     * which end in "?param=". It is therefore used as written, while those two take an appended
     * value.
     */
    public static final String RESERVATION = HttpConstants.BASTURL + "appointment";//预约接口

    /**
     * 修改个人信息
     */
    public static final String UPDATEPERSONALINFO = HttpConstants.BASTURL + "updatePersonalInfo";

    /**
     * 上传用户头像
     */
    public static final String UPLOADUSERPHOTO = HttpConstants.BASTURL + "uploadUserPhoto";
    /**
     * 获取用户头像
     */
    public static final String GETUSERPHOTO = HttpConstants.BASTURL + "getUserPhoto?photoPath=";

    /**
     * 获取产品数量
     */
    public static final String GETPRODUCTCOUNT = HttpConstants.BASTURL + "getProductCount?param=";
    /**
     * Message-info query without the "?param=" suffix, so it is used as a whole address. It names
     * a different server path from queryMessageList and getMessageInfoList.
     */
    public static final String QUERYMESSAGEINFO = HttpConstants.BASTURL + "queryMessageInfo"; //查询消息信息

    /**
     * 获取交易记录
     */
    public static final String  GETPRODUCTTRADE = HttpConstants.BASTURL + "getProductTrade?param=";

    /**
     * 根据产品编号获取产品收益率
     */
    public static final String GETPRODUCTRATEBYSID = HttpConstants.BASTURL + "getProductRateBySID?param=";

    /**
     * 客户列表
     */
    public static final String CUSTOMERLIST = HttpConstants.BASTURL + "getCustInfoListByPID?param=";

    /**
     * 客户列表
     */
    public static final String GETCUSTINFOLISTBYPID = HttpConstants.BASTURL + "getCustInfoListByPID?param=";

    /**
     * 查询是否授权
     */
    public static final String QUERYEMPOWER = HttpConstants.BASTURL + "queryEmpower?param=";
    /**
     * 开通店铺
     */
    public static final String OPENSTORE2 = HttpConstants.BASTURL +"openStore";
    /**
     * 快捷开通店铺
     */
    public static final String SHORTCUTSTORE = HttpConstants.BASTURL +"shortcutOpenStore";
    /**
     * 授权开通店铺
     */
    public static final String EMPOWEROPENSTORE = HttpConstants.BASTURL +"empowerOpenStore?param=";
    /**店铺列表*/
    public static final String STORELIST = HttpConstants.BASTURL +"storeList?param=";
    /**开通HC账户***/
    public static final String OPENACCOUNTINHC = HttpConstants.BASTURL +"openAccountInHC";


    /**
     * 获取店铺信息
     */
    public static final String  STOREINFO = HttpConstants.BASTURL +"storeInfo?param=";
    /**代理人列表**/
    public static final String GETCUSTOMERINFO = HttpConstants.BASTURL +"getCustomerInfo?param=";
    /**
     *预约信息
     */
    public static final String APPOINTENTINFO = HttpConstants.BASTURL +"appointmentInfo?param=";

    /**
     * 增加和修改
     */
    public static final String UPDATEPERSONINFO = HttpConstants.BASTURL +"updatePersonInfo";
    /**
     * Ends in "?param=", so the string alone is incomplete. The caller appends the query value
     * before the request is sent.
     */
    public static final String readMessage = HttpConstants.BASTURL +"readMessage?param=";

    /**
     * 未读消息条数
     */
    public static final String GETUNREADMSGCOUNT = HttpConstants.BASTURL +"getUnReadMsgCount?param=";


    /**
     * 公告列表
     */
    public static final String  STORETNOTICELIST = HttpConstants.BASTURL +"storeNoticeList?param=";
    /**
     * 获取活动列表
     */
    public static final String  STORECAMPLIST = HttpConstants.BASTURL +"storeCampaignList?param=";
    /**
     * 活动详情
     */
    public static final String  STORECAMPINFO = HttpConstants.BASTURL +"storeCampaignInfo?param=";
    /**
     * 公告详情
     */
    public static final String  STORETNOTICEINFO = HttpConstants.BASTURL +"storeNoticeInfo?param=";
    /**
     * 验手机
     */
    public static final String VERIFYMOBILE = HttpConstants.BASTURL + "verifyMobile";
    /**
     * 验用户名
     */
    public static final String VERIFYUSERNAME = HttpConstants.BASTURL + "verifyUserName";
    /**
     * 支付宝保险异步通知
     */
    public static final String ALIPAYASYNNOTIFY = "http://www.finance-portal.example/insurance/alipayAsynNotify.htm";
    /**
     * 保险查询列表
     */
    public static final String CHAXUN = HttpConstants.BASTURL +"getInsuranceList?param=";
    /**
     * 访问记录
     */
    public static final String VISITRECORD = HttpConstants.BASTURL +"visitRecord?param=";
    /**
     * 电商财富首页
     */
    public static final String DianShangCaifu = "http://www.finance-portal.example/";
    /**
     * 交易记录
     */
    public static final String TRADERECORD = HttpConstants.BASTURL +"getTradeRecord?param=";

    /**
     * 获取保单信息
     */
    public static final String BAODANINFO = HttpConstants.BASTURL +"getInsuranceInfo?param=";
    /**
     * 获取保险产品的信息
     */
    public static final String BAOXIANINFO = HttpConstants.BASTURL +"getLianProductInfo?param=";
    /**
     * 获取保险
     */
    public static final String GOMAI = HttpConstants.BASTURL +"getLianInsurance";

    /**
     * 修改密码
     */
    public static final String UPDATEMOBILEPWD = HttpConstants.BASTURL +"updateMobilePwd";

    /**
     * 检查是否已获取保险
     */
    public static final String CHECKBAOXIAN = HttpConstants.BASTURL +"isGetLianInsurance?param=";
    /**
     * 校验客户
     */
    public static final String VERIFYMOBILESERVLET = "http://203.0.113.38/validateCustomer";

    /****
     * 提供贷款
     */
    public static final String LOAN = HttpConstants.BASTURL + "provideLoan";

    /**
     * 批量检验用户是否存在
     */
    public static final String VALIDUSE = HttpConstants.BASTURL + "batchValidUser";
    /**
     * Batch-invite endpoint. It sits beside VALIDUSE, which is the batch check of whether users
     * exist. It has no query suffix, so it is used as written.
     */
    public static final String LINVITEUSE = HttpConstants.BASTURL + "batchInviteUser";
    /**
     * 发送短信信息
     */
    public static final String SENDSMS = HttpConstants.BASTURL + "sendSmsMessage";
    /**
     * 银行卡信息
     */
    public static final String BANKCARDMANAGER = HttpConstants.BASTURL + "bankCardManager?param=";
    /**
     *读取保存的网络上的银行卡信息
     */
    public static final String GETBANDCARD = HttpConstants.BASTURL + "getBandCard?param=";
    /**
     * 获取银行卡列表
     */
    public static final String GECARDLIST = HttpConstants.BASTURL + "getCardList?param=";
    /**
     * 佣金
     */
    public static final String GETCOMMISSION = HttpConstants.BASTURL + "getCommission?param=";

    /**
     * 获取已有区域城市
     */
    public static final String GETEXISTAERACITYS = HttpConstants.BASTURL + "getExistAeraCity?param=";

    /**
     *绑定银行卡
     */
    public static final String BINDCARD = HttpConstants.BASTURL + "bindCard?param=";
    /**
     * 产品访问日志
     */
    public static final String PRODUCTVISITLOGSERVLET = HttpConstants.BASTURL + "productVisitLog?param=";

    /**
     * 其他操作
     */
    public static final String otherOperation = HttpConstants.BASTURL + "otherOperation";
    /**
     * 保险操作
     *
     */
    public static final String insuranceOperation =HttpConstants.BASTURL+"insuranceOperation";
    /**
     * 投资操作
     *
     */
    public static final String investOperation =HttpConstants.BASTURL+"investOperation";
    /**
     *更新
     *
     */
    public static final String provideUpdate =HttpConstants.BASTURL+"provideUpdate";

    /**
     * 查询Bzzq银行卡
     */
    public static final String queryBzzqCards =HttpConstants.BASTURL+"queryBzzqCards?param=";

    /**
     * 获取禾新账户信息
     */
    public static final String GETHEXINACOUNTINFO =HttpConstants.BASTURL+"getHeXinAccountInfo?param=";

    /**
     * 查询Bzzq投资详细记录列表
     */
    public static final String GETBZZQRECORDSLIST =HttpConstants.BASTURL+"getBzzqRecordsList?param=";

    /**
     * 查询Bzzq投资产品信息
     */
    public static final String GETBIAOCAIPRODUCTINFO =HttpConstants.BASTURL+"getBzzqProductInfo?param=";

    /**
     * 开通Bzzq账户
     */
    public static final String OPENBIAOCAIACCOUNT =HttpConstants.BASTURL+"openBzzqAccount?param=";

    /**
     * 投资Bzzq接口
     */
    public static final String INVESTMENTBZZQ =HttpConstants.BASTURL+"investmentBzzq?param=";

    /**
     * 查询Bzzq账户
     */
    public static final String queryBzzqAccount =HttpConstants.BASTURL+"queryBzzqAccount?param=";

    /**
     *查询Bzzq投资列表
     */
    public static final String  getBzzqInvestmentList=  HttpConstants.BASTURL+"getBzzqInvestmentList?param=";

    /**
     *获取Bzzq收益列表
     */
    public static final String getBzzqEarningsList=  HttpConstants.BASTURL+"getBzzqEarningsList?param=";

    /**
     *获取Bzzq融资描述
     */
    public static final String getBzzqFinancingDesc=  HttpConstants.BASTURL+"getBzzqFinancingDesc?param=";

    /**
     *获取Bzzq交易列表
     */
    public static final String getBzzqTradingList=  HttpConstants.BASTURL+"getBzzqTradingList?param=";

    /**
     * 检测应用版本
     */
    public static final String APPUPDATE = HttpConstants.BASTURL+"appUpdate?param=";
    /**
     * 消息设置
     */
    public static final String MESSAGESETTING = HttpConstants.BASTURL+"messageSetting";
    /**
     * 投资禾新
     */
    public static final String INVESTINHEXIN = HttpConstants.BASTURL+"investInHeXin?param=";

    /**
     * 更新是否显示账户
     */
    public static final String UPDISSHOWACCOUNT = HttpConstants.BASTURL+"updIsShowAccount?param=";

    /**
     * 理财
     */
    public static final String FINANCIAL = HttpConstants.BASTURL+"financial?param=";

    /**
     *根据列编码获取字典数据
     */
    public static final String GETDICBYCOLUMNCODE = HttpConstants.BASTURL+"getDicByColumnCode?param=";

    /**
     * 获取注册客户信息
     */
    public static final String GETREGISTERCUSTINFO = HttpConstants.BASTURL+"getRegisterCustInfo?param=";

    /**
     *注册禾新账户
     */
    public static final String REGISTERINHEXIN = HttpConstants.BASTURL+"registerInHeXin?param=";

    /**
     *是否已在禾新注册
     */
    public static final String ISREGISTERINHEXIN = HttpConstants.BASTURL+"isRegisterInHeXin?param=";

    /**
     * 禾新开通账户
     */
    public static final String  HEXINACCOUNT = HttpConstants.BASTURL+"heXinAccount?param=";
    /**
     * 禾新产品信息
     */
    public static final String HEXINPRODUCTINFO = HttpConstants.BASTURL+"getHeXinProductInfo?param=";




    /*****
     * 禾鑫投资列表
     */
    public static final String HEXINTOUZILIST = HttpConstants.BASTURL+"getHeXinInvest?param=";

    /**
     * 禾鑫融资项目
     */
    public static final String HEXINRONGZILIST = HttpConstants.BASTURL+"getHeXinFinancing?param=";
    /*****
     * 禾鑫交易记录
     */
    public static final String HEXINJIAOYILIST = HttpConstants.BASTURL+"getHeXinTrade?param=";

    /*****
     * 梧桐账户
     */
    public static final String WUTONGACCOUNT = HttpConstants.BASTURL+"wuTongAccount?param=";
    /*****
     * 梧桐账户信息
     */
    public static final String GETWUTONGACOUNTINFO = HttpConstants.BASTURL+"getWuTongAccountInfo?param=";
    /**
     * 梧桐的交易信息
     */
    public static final String GETWUTONGYRADe = HttpConstants.BASTURL+"getWuTongTrade?param=";
    /*****
     * 梧桐注册接口
     */
    public static final String REGISTERINWUTONG = HttpConstants.BASTURL+"registerInWuTong?param=";
    /**
     *是否已在梧桐注册
     */
    public static final String ISREGISTERINWUTONG = HttpConstants.BASTURL+"isRegisterInWuTong?param=";
    /**投资梧桐*/
    public static final String INVESTINWUTONG = HttpConstants.BASTURL+"investInWuTong?param=";

    /*****
     * 梧桐产品信息
     */
    public static final String GETWUTONGPRODUCTINFO = HttpConstants.BASTURL+"getWuTongProductInfo?param=";
    /*****
     * 梧桐资产信息
     */
    public static final String GETWUTONGZICHANINFO = HttpConstants.BASTURL+"getWuTongCapitalInfo?param=";

    /*****
     * 华创信息
     */
    public static final String GETHUACHUANGINFO = HttpConstants.BASTURL+"getHuaChuangInfo?param=";
    /*****
     * 撤销借款
     */
    public static final String concelLoan = HttpConstants.BASTURL+"concelLoan?param=";
    /*****
     * 客户融资审核
     */
    public static final String custFinancingAuditing = HttpConstants.BASTURL+"custFinancingAuditing?param=";
    /*****
     * 正德省市
     */
    public static final String GETZDPROVINCEORCITY = HttpConstants.BASTURL+"getZDProvinceOrCity?param=";
    /*****
     * 重置密码
     */
    public static final String resetPassword= HttpConstants.BASTURL+"resetPassword?param=";
    /*****
     *
     * 正德产品信息
     */
    public static final String GETZHENGDEPRODUCTINFO= HttpConstants.BASTURL+"getZhengDeProductInfo?param=";
    /*****
     * 批量校验
     */
    public static final String BATCHVALIDATE= HttpConstants.BASTURL+"batchValidate?param=";
    /*****
     * 根据订单获取状态
     */
    public static final String  GETSTATESBYORDER= HttpConstants.BASTURL+"getStatesByOrder?param=";
    /*****
     * 线下产品
     */
    public static final String  GETUNDERLINEPRODUCT= HttpConstants.BASTURL+"getUnderLineProduct?param=";
    /*****
     * 消息信息列表
     */
    public static final String   getMessageInfoList  = HttpConstants.BASTURL+"getMessageInfoList";
    /*****
     * 根据手机号查询信息
     */
    public static final String  queryInfoByMobile= HttpConstants.BASTURL+"queryInfoByMobile?param=";

    /**
     * A prefix ending in "?param=": the address is complete only once a value is appended. For
     * example, getPullData + "x" yields the full address with param equal to x. Under the URL
     * standard, an appended value that contains reserved characters such as & or = must be
     * percent-encoded, or it will split the query.
     */
    public static final String  getPullData= HttpConstants.BASTURL+"getPullData?param=";
    /****
     * 获取省市列表
     */
    public static final String   GETHCPROVINCESORCITYS  = HttpConstants.BASTURL+"getHCProvincesOrCitys?param=";


    /*****
     * 获取账户余额
     */
    public static final String   GETHCBALANCE  = HttpConstants.BASTURL+"getHCBalance?param=";

    /**
     * Another "?param=" prefix. Like every constant here, it is fixed when the class is compiled,
     * so its full address depends on BASTURL as it stood at that time.
     */
    public static final String   getRecommendStore = HttpConstants.BASTURL+"getRecommendStore?param=";
    /**
     * 更新用户已读
     */
    public static final String    updateUserRead  = HttpConstants.BASTURL+"updateUserRead?param=";
    /**
     * 获取产品信息
     */
    public static final String    GETHCPRODUCTINFO  = HttpConstants.BASTURL+"getHCProductInfo?param=";
    /**
     * 获取产品列表
     */
    public static final String    getHCProductList = HttpConstants.BASTURL+"getHCProductList?param=";

    /**
     * 余额充值
     */
    public static final String    balanceRecharge =HttpConstants.BASTURL+"balanceRecharge?param=";
    /**
     * 余额提现
     */
    public static final String    balanceWithdrapCash =HttpConstants.BASTURL+"balanceWithdrapCash?param=";
    /**
     * 获取账户
     */
    public static final String    getAccount =HttpConstants.BASTURL+"getAccount?param=";
    /**
     * 获取我的账户信息
     */
    public static final String    GETMYACCOUNTINFO =HttpConstants.BASTURL+"getMyAccountInfo?param=";
    /**
     * 获取我的账户明细
     */
    public static final String    GETMYACCOUNTDETAIL =HttpConstants.BASTURL+"getMyAccountDetail?param=";
    /**
     *消息列表
     * */
    public static final String    queryMessageList =HttpConstants.BASTURL+"queryMessageList";
    /**
     *消息更新
     */
    public static final String    updateMessage =HttpConstants.BASTURL+"updateMessage";
    /**
     * 修改交易密码
     */
    public static final String     updateTradePass = HttpConstants.BASTURL+"updateTradePass?param=";
    /**
     * 未收款余额
     */
    public static final String     uncomeBalances = HttpConstants.BASTURL+"uncomeBalances?param=";
    /**
     * 活宝充值
     */
    public static final String     huoBaoRecharge  = HttpConstants.BASTURL+"huoBaoRecharge?param=";
    /**
     * 活宝提现
     */
    public static final String     huoBaoWithdrapCash  = HttpConstants.BASTURL+"huoBaoWithdrapCash?param=";
    /**
     *交易记录
     */
    public static final String     queryTradeRecord  = HttpConstants.BASTURL+"queryTradeRecord?param=";
    /**
     *充值记录
     */
    public static final String     queryRechargeRecord  = HttpConstants.BASTURL+"queryRechargeRecord?param=";
    /**
     * 提现记录
     */
    public static final String     withdrapCashRecord  = HttpConstants.BASTURL+"withdrapCashRecord?param=";
    /**
     *   每日心情
     *
     */
    public static final String getDailyMood = HttpConstants.BASTURL+"getDailyMood?param=";
    /**
     * 验证手机
     */
    public static final String verifyMobile = HttpConstants.BASTURL+"verifyMobile";
    /**
     * 验用户名
     */
    public static final String verifyUserName = HttpConstants.BASTURL + "verifyUserName";
    /**
     * 注册信息
     */
    public static final String REGISTERINFO = HttpConstants.BASTURL+"getRegisterInfo?param=";

    /**
     * 取消绑卡
     */
    public static final String   cancleCard = HttpConstants.BASTURL+"cancleCard?param=";
    /**
     * 设置银行卡
     */
    public static final String   setCard = HttpConstants.BASTURL+"setCard?param=";

    /**
     * 收益明细
     */
    public static final String   queryIncomeDetail = HttpConstants.BASTURL+"queryIncomeDetail?param=";
    /**
     * Bzzq提现
     */
    public static final String   withdrawBzzq = HttpConstants.BASTURL+"withdrawBzzq?param=";
    /**
     * Bzzq账户充值
     */
    public static final String  bzzqAccountRecharge = HttpConstants.BASTURL+"bzzqAccountRecharge?param=";
    /**
     * 正德发送校验码
     */
    public static final String    zhengdesendxiaoyanma = HttpConstants.BASTURL+"operateZhengDe";
    /***
     * 发送验证码
     */
    public static final String  HCSENDCODE = HttpConstants.BASTURL+"hcSendCode?param=";
    /**
     * Bzzq绑卡
     */
    public static final String   bindBzzqCards = HttpConstants.BASTURL+"bindBzzqCards?param=";
}

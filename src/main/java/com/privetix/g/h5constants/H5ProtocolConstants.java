/*
 * Holds the URL protocols through which pages in the web view ask the app for native actions, plus
 * a few script and address strings. Handlers test an intercepted URL against these values, mostly
 * with startsWith, so a constant's exact text decides which requests it claims. Most values are
 * built from PROTOCOL_PREFIX; others spell out a second scheme literally, and TAB_IM uses a third.
 * Changing PROTOCOL_PREFIX therefore moves only the first group. Values ending in '/' expect a
 * value after them, which the handlers take from the text after the last '/'.
 */
package com.privetix.g.h5constants;

/**
 * Every field is a static final String set from literals, which makes it a compile-time constant
 * that Java copies into each class using it. After changing a value, those classes must be
 * recompiled to see the change.
 */
public class H5ProtocolConstants {
    /**
     * Scheme only, without '://'. WebUrlRouter tests URLs against this text with startsWith, so it
     * matches any URL whose text begins with it, whatever follows.
     */
    public static final String PROTOCOL_PREFIX = "privetix-vw";
    // 自定义事件
    public final static String CUSTOM_EVENT = "lieyou-vw://customEvent/";
    // ===============开放协议======================
    public static final String OPEN_IN_PREFIX = PROTOCOL_PREFIX + "://openin/";
    public static final String OPEN_OUT_PREFIX = PROTOCOL_PREFIX + "://openout/";
    public static final String URL_SHARE_QR_CODE = "lieyou-vw://openPageImage/";
    // 历史记录
    public static final String ADD_HISTORY_PREFIX = PROTOCOL_PREFIX + "://history/";//add_history
    public static final String WEBVIEW_CLOSE_PREFIX = "lieyou-vw://closeAll/";
    /**
     * WebUrlRouter passes this to String.matches, where it acts as a regular expression that must
     * match the whole URL. Since it has no metacharacters, only this exact text matches. It is
     * also a prefix of LOGIN_SELF, so a startsWith test on it would claim that URL too.
     */
    public static final String LOGIN_PREFIX = PROTOCOL_PREFIX + "://login/";
    public static final String QQ_LOGIN_PREFIX = PROTOCOL_PREFIX + "://qqlogin/";
    public static final String AUTHOR_HOME_PREFIX = PROTOCOL_PREFIX + "://home/";
    public static final String PAGE_SHARE = PROTOCOL_PREFIX + "://sharepage/";
    public static final String IMAGE_SHARE = PROTOCOL_PREFIX + "://imageshare/";
    public static final String PAGE_SHARE_SINA = PROTOCOL_PREFIX + "://sharepage_sina/";
    public static final String PAGE_SHARE_QQ = PROTOCOL_PREFIX + "://sharepage_qq/";
    public static final String PAGE_SHARE_QZONE = PROTOCOL_PREFIX + "://sharepage_qzone/";
    // ===============本地交互======================
    public static final String DOWNLOADS = PROTOCOL_PREFIX + "://downloads";
    public static final String GET_APPNAME_PROTOCOL = PROTOCOL_PREFIX + "://appname/";
    public static final String VIDEO_PREFIX = PROTOCOL_PREFIX + "://video/";
    public static final String DOWNLOAD_PREFIX = PROTOCOL_PREFIX + "://download/";
    // 客户端修改头像
    public static final String MODIFY_AVATER = PROTOCOL_PREFIX + "://modifyavater";
    // 展示弹窗
    public static final String SHOW_LOADING_DIALOG = PROTOCOL_PREFIX + "://showloadingdialog";
    // 客户端修改头像成功
    public static final String MODIFY_SUCCESS = PROTOCOL_PREFIX + "://success";
    public static final String BIND_PHONE = PROTOCOL_PREFIX + "://bindTelephone";
    /**
     * ============设置H5标题栏数据================
     **/
    public static final String SET_TITLE = PROTOCOL_PREFIX + "://setTitle/";
    public static final String SET_TITLE_PIC = PROTOCOL_PREFIX + "://setTitlePic/";
    /**
     * HIDE_SHARE, BREAK_BACK and SET_HEAD have no trailing slash. WebTitleActionHandler still
     * reads their value from after the last '/', so a bare URL yields the command name itself.
     */
    public static final String HIDE_SHARE = "lieyou-vw://hideMenu";
    public static final String BREAK_BACK = "lieyou-vw://breakBack";
    public static final String H5_GET_PHONE_INFO = "lieyou-vw://phoneInfo/";
    public static final String HIDE_ACTIONBAR = "lieyou-vw://getTitleBarHeight";
    public static final String GUARDIAN_DYNAMIC = "lieyou-vw://toGuardDynamic";
    // ===============页面跳转======================
    public static final String SHOW_BIND_PHONE_DIALOG = PROTOCOL_PREFIX + "://requestBindTelephone";
    public static final String LUCK_DRAW_BIND_PHONE = "lieyou-vw://luckDrawBindTelephone";
    // =================新版跳转语言=====================
    public static final String REFUND = "lieyou-vw://refundPage/";
    // 拉起支付宝支付
    public static final String PAY_ALIPAY = PROTOCOL_PREFIX + "://payalipay";
    // 拉起微信支付
    public static final String PAY_WEIXIN = PROTOCOL_PREFIX + "://weChat";
    public static final String PAY_LIEYOU_TOP_UP = "lieyou-vw://topUp";
    /**
     * WebUrlRouter takes the text after the last '/' of a matching URL and URL-decodes it.
     */
    public static final String PAY_NATICE_SDK_PAGER = PROTOCOL_PREFIX + "://nativePaySdk";
    public static final String TOP_LIST = PROTOCOL_PREFIX + "://topList";
    public static final String CHAT_CUSTOMER_SERVICE = "lieyou-vw://contact";
    /**
     * A prefix of PDS_DOWNLOAD_CUSTOM, so a startsWith dispatcher must test the custom form first,
     * or this one will claim both.
     */
    public static final String PDS_DOWNLOAD = PROTOCOL_PREFIX + "://pdsDownload";
    public static final String PDS_DOWNLOAD_CUSTOM = PROTOCOL_PREFIX + "://pdsDownloadCustom";
    public static final String SEARCH = PROTOCOL_PREFIX + "://search";
    public static final String OPEN_WAY = PROTOCOL_PREFIX + "://openWay/";
    public static final String GOTO_RECORD = PROTOCOL_PREFIX + "://goToRecord";
    /**
     * =======================IM======================
     **/
    public static final String TAB_IM = "privetix-main://tab/imtab";
    /**
     * A prefix of OPEN_IM_GIFT, so with startsWith the gift URL also matches this one unless
     * OPEN_IM_GIFT is tested first.
     */
    public static final String OPEN_IM = "lieyou-vw://openIM";
    public static final String OPEN_IM_ORDER = "lieyou-vw://openThemeOrder";
    public static final String OPEN_SERVICE_IM = "lieyou-vw://openServiceIM/";
    public static final String OPEN_IM_GIFT = "lieyou-vw://openIMGift/";
    public static final String OPEN_DYNAMIC_PUBLISH = "lieyou-vw://openDynamicPublish";
    public static final String JUMP_TO_TOPIC_DETAIL = "lieyou-vw://topicDetail/";
    public static final String JUMP_TO_VOICE_ROOM = "lieyou-vw://voiceRoom/";
    // 明星预售详情
    public static final String STAR_PRESALE_DETAIL = "lieyou-vw://H5starPresaleDetail";
    public static final String STAR_PRESALE_DETAIL_FROM_WEEX = "lieyou-vw://starPresaleDetail/";
    /**
     * =======================更多======================
     **/
    public static final String QQ_LOGIN_RESULT = QQ_LOGIN_PREFIX + "\\S+";
    public static final String QQ_BIND_RESULT = PROTOCOL_PREFIX + "://qqBind/\\S+";
    public static final String WEBVIEW_OPEN_PAY = "lieyou-vw://openPayWebview/";
    public static final String WEBVIEW_GO_BACK = "lieyou-vw://close/";

    /**
     * =======================保密协议======================
     **/
    // 告诉H5正在审核(保密协议)
    public static final String AUDIT_SWITCH_H5_VALUE = "window.PrivetixAppNative.inReview";
    public static final String OPEN_DISPATCH_ORDER_PAY = "lieyou-vw://openDispatchOrderPay/";
    public static final String OPEN_ORDER_PAY = "lieyou-vw://openOrderPay/";
    public static final String EXCHANGE_RED_PACKAGET = "lieyou-vw://exchangeRedPacket/";
    public static final String CREATE_STAR_PRESALE = "lieyou-vw://createStarPresale/";
    /**
     * Same text as START_VOICE_ROOM_HALL, so a check on either matches the same URLs and the two
     * cannot be told apart.
     */
    public static final String JUMP_TO_VOICE_TAB_ORDER = "lieyou-vw://backRoomIndex";
    // 配置标签跳转
    public static final String CONFIG_LABEL = "lieyou-vw://configLabelPage/";
    // app跳转到游戏配置标签
    public static final String THEME_LABEL = "lieyou-vw://ThemeLabelPage/";
    public static final String SET_SHARE_MESSAGE = PROTOCOL_PREFIX + "://setInitShare/";
    public static final String IM_OFFICIAL_INFO = PROTOCOL_PREFIX + "://imOfficialInfo/";
    public static final String APPLY_THEME_SERVICE = "lieyou-vw://applyThemeService/";
    public static final String CHANGE_ORDER = "lieyou-vw://changeOrder/";
    public static final String JUMP_TO_PROFESS = "lieyou-vw://goToProfess";
    public static final String GROUP_CHAT = PROTOCOL_PREFIX + "://groupChat/";
    // 狩猎人认证
    public static final String STAR_HUNTER_AUTH = "lieyou-vw://hunterAuthentication";
    // 充值中心
    public static final String COIN_RECHARGE = "lieyou-vw://openLieyouCoinTopUp";
    public static final String CANCEL_UPLOAD_IMAGE = "lieyou-vw://cancelUploadImg";
    public static final String OPEN_BLOG_DETAIL = "lieyou-vw://openBlogDetail/";
    public static final String GUIDE_TO_ORDER = "lieyou-vw://guideToOrder/";
    public static final String NETWORK_ERROR = PROTOCOL_PREFIX + "://networkError/";
    public static final String SET_HEAD = "lieyou-vw://setHead";
    public static final String OPEN_COMPLAINT = "lieyou-vw://openComplaints/";
    public static final String VIEW_IMAGE = "lieyou-vw://viewImage/";
    // 选择下拉框
    public static final String SELECT_BOX = "lieyou-vw://selectBox/";

    // 新用户礼包
    public static final String NEW_USER_GIFT_LOGIN = PROTOCOL_PREFIX + "://loginForNewUserGift";
    public static final String NEW_USER_GIFT_SUC = PROTOCOL_PREFIX + "://getGiftSuccess";
    // h5跳转扩散充值
    public static final String OPEN_SPREAD_RECHARGE = "lieyou-vw://openSpreadRecharge/";
    // 调用原生方法
    public static final String FUNCTION_INVOKE = PROTOCOL_PREFIX + "://function/";
    // 明星推广充值(扩散账号充值)
    public static final String STAR_PROMOTION_ACCOUNT = "lieyou-vw://openGeneralizeTopUp";
    // 开始竞技
    public static final String START_APPOINT_RANK = PROTOCOL_PREFIX + "://startAppointRank/";
    public static final String SET_SHARE_DYNAMIC = "lieyou-vw://initShare/";
    public static final String SELECT_DATE = "lieyou-vw://selectDate";
    public static final String OPEN_MY_SERVER = "lieyou-vw://openMyServer";
    public static final String OPEN_CONFESS_DIALOG = "lieyou-vw://goToExpress";
    public static final String UPLOAD_IMAGE = "lieyou-vw://uploadImg";
    public static final String UPLOAD_VOICE = "lieyou-vw://uploadVoice";
    public static final String GO_FLOWER = PROTOCOL_PREFIX + "://goFlower";
    public static final String GO_REWARD = PROTOCOL_PREFIX + "://goReward";
    public static final String DYNAMIC_DETAIL = PROTOCOL_PREFIX + "://dynamicContent";
    public static final String OPEN_INDEX = "lieyou-vw://openIndex/";
    public static final String MESSAGE = PROTOCOL_PREFIX + "://message";
    public static final String RESIZE_WEB_SIZE = PROTOCOL_PREFIX + "://resizeWebSize";
    /**
     * WebUrlRouter closes the hosting activity through the base web view when a URL starts with
     * this.
     */
    public static final String FINISH_WEBVIEW = PROTOCOL_PREFIX + "://finishWebView";
    /**
     * WebUrlRouter reads the last segment: 1 enables pull-to-refresh, 2 reloads, and any other
     * value disables it.
     */
    public static final String CONTROL_PULL_TO_REFRESH = PROTOCOL_PREFIX + "://enablePullToRefresh";
    /**
     * The page to load follows as an encoded last segment; WebUrlRouter decodes it and passes it
     * to the presenter's loadLocalPageUrl.
     */
    public static final String LOAD_IN_CUTTENT_PAGE = PROTOCOL_PREFIX + "://loadInCurrentPage";
    public static final String GO_VOICE_LIVE = PROTOCOL_PREFIX + "://voiceLive/";
    public static final String START_FULL_SCREEN = PROTOCOL_PREFIX + "://startFullScreen";
    public static final String END_FULL_SCREEN = PROTOCOL_PREFIX + "://endFullScreen";
    public static final String START_VOICE_ROOM_HALL = "lieyou-vw://backRoomIndex";
    public static final String JOIN_GROUP = PROTOCOL_PREFIX + "://joinGroup/";
    public static final String JUMP_TO_EDIT = PROTOCOL_PREFIX + "://editInfo";
    public static final String VERSION_UPDATE_DIALOG = PROTOCOL_PREFIX + "://VersionUpDateDialog";
    public static final String START_CERTIFICATION = "lieyou-vw://certification";
    public static final String NEW_COPY = "lieyou-vw://newCopy";
    public static final String START_IAMGE_SETTING = "lieyou-vw://openImageSetting";
    public static final String VIDEO_SHARE_PREFIX = PROTOCOL_PREFIX + "://videoshare/";
    public static final String VIDEO_LIVE_PREFIX = PROTOCOL_PREFIX + "://videoLive/";
    public static final String LOGIN_SELF = PROTOCOL_PREFIX + "://login/self";
    public static final String GO_TO_APP_MARKET = "lieyou-vw://storeScore";
    public static final String ADD_FRIEND = PROTOCOL_PREFIX + "://addFriend/";
    public static final String COPY = PROTOCOL_PREFIX + "://copy";
    public static final String OPEN_EVALUATE = "lieyou-vw://openEvaluation/";
    public static final String GUIDE_START_APP = PROTOCOL_PREFIX + "://startApp";
    public static final String OPEN_UPGRADE_VERSION = "lieyou-vw://openUpgradeVersion/";
    public static final String OPEN_COUPON = "lieyou-vw://openCoupon";
    /**
     * OPEN_COUPON is not a prefix of this value, since Red comes between open and Coupon.
     */
    public static final String OPEN_COUPON_PREFIX = "lieyou-vw://openRedCoupon/";
    public static final String POP_SEGMENT = "lieyou-vw://popSegment/";
    /**
     * A complete web address with query parameters, not a protocol prefix; the two joined literals
     * form one compile-time constant.
     */
    public static final String VIP_PROMOTION = "http://m.vendor-shop.example/front/zt/semDownTplPool/1126/mobileTml" + ".html?subSiteCode=f26e5569000001&channel=partnervip";
    public static final String OPEN_FULL_PAGE = "lieyou-vw://openFullpage/";
    public static final String OPEN_MAIN_PAGE = PROTOCOL_PREFIX + "://openMainPage";
    /**
     * WebUrlRouter decodes the value after the last '/' and opens it with an ACTION_VIEW intent.
     */
    public static final String OPEN_DAIJIANJI = PROTOCOL_PREFIX + "://daijianji/";
    public static final String Refresh720Privilege = PROTOCOL_PREFIX + "://refresh720Privilege";
    public static final String INPUT_PREFIX = "lieyou-vw://input/";
    public static final String OPEN_SHEET = "lieyou-vw://openSheet/";

    public static final String OPEN_MY_GIFT_PREFIX = "lieyou-vw://openMyGift/";

    public static final String GO_MINEGIFT = PROTOCOL_PREFIX + "://mineGift";
    public static final String OPEN_WEEX = "lieyou-vw://openWeex";
    public static final String PRIVATE_CHAT = PROTOCOL_PREFIX + "://privateChat/";
    public static final String SET_NETWORK = "lieyou-vw://setNetwork/";
    public static final String VIDEO_SHARE_RED_PACKET_CLOSE = PROTOCOL_PREFIX + "://shareRedPacketGiftClose";
    public static final String VIDEO_SHARE_RED_PACKET_FEEDBACK = PROTOCOL_PREFIX + "://shareRedPacketFeedback";
    public static final String VIDEO_SHARE_RED_PACKET_RECORD = PROTOCOL_PREFIX + "://shareRedPacketRecord";

}

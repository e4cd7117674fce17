/*
 * Holds the app's shared constants: the server base address and the endpoint URLs built from it,
 * storage paths, broadcast action names, Intent extra keys, JSON reply field names and result
 * codes, and extra keys for the web page screens. Most are compile-time string or int constants,
 * which Java inlines into every class that uses them, so a change here needs those classes
 * recompiled. ROOT_DIR, and the paths built on it, are the exception: they are computed when the
 * class is initialized, through Android's storage call.
 */
package com.elvorio.wsy;

import android.os.Environment;

public class GlobalConst {
    public static final String PREFERENCE_NAME = "preference_wsy";

    /**
     * SERVER_API, SERVER_RESOURCE and URL_APP_DOWNLOAD are built from this, and every API_
     * endpoint is built through SERVER_API, so changing it moves all of them. The trailing slash
     * is needed because the appended paths have no leading slash.
     */
    public static final String SERVER_ADDR = "http://api.example:80/";// 服务器地址
    /**
     * The "YAChatManage/" segment is written out here, in SERVER_RESOURCE and in URL_APP_DOWNLOAD,
     * separately from YACHATMANAGE_VERSION, so changing one of them does not change the others.
     */
    public static final String SERVER_API = SERVER_ADDR + "YAChatManage/clientAPI/";    // 服务器API
    public static final String SERVER_RESOURCE = SERVER_ADDR + "YAChatManage/resources/";
    public static final String YACHATMANAGE_VERSION = "YAChatManage/";

    /**
     * Not a compile-time constant: it is evaluated once, when GlobalConst is initialized. Reading
     * only inlined constants does not trigger that initialization.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Static initializers run in textual order, so ROOT_DIR must stay declared above the paths
     * that are built from it.
     */
    public static final String CACHE_DIR = GlobalConst.ROOT_DIR + "/.wsy";

    /**
     * Ends with a slash so that file names can be appended directly.
     */
    public static final String DIR_TEMP = GlobalConst.CACHE_DIR + "/temp/";// 临时缓存文件夹

    public static final String URL_APP_DOWNLOAD = SERVER_ADDR + "YAChatManage/App/download"; //app下载地址

    /**
     * The QRCORD values are five consecutive distinct ints, 0 to 4, so code comparing against them
     * must use these names and a new entry needs an unused value.
     */
    public static final int QRCORD_ANZHUO=0;
    public static final int QRCORD_PINGGUO=1;
    public static final int QRCORD_WODE=2;
    public static final int QRCORD_TUANDAI=3;
    public static final int QRCORD_LIAOTIANSHI=4;

//图片尺寸
    public static final int IMG_RAW=0;
    /**
     * The sizes 200 down to 50, IMG_RAW as 0 and IMG_USER_BANNER as 10 share one int space, so any
     * new entry needs a value not already taken.
     */
    public static final int IMG_200=200;
    public static final int IMG_150=150;
    public static final int IMG_100=100;
    public static final int IMG_80=80;
    public static final int IMG_50=50;
    public static final int IMG_USER_BANNER=10;//个人中心轮播图
    /**
     * These 0 and 1 values repeat the ones in QRCORD and GROUP; the types do not keep these sets
     * apart, so a value should only be compared within its own set.
     */
    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;

    public static final int GROUP_TUANDUI=0;
    public static final int GROUP_HAOYOU=1;

    //---------广播------------------------------------------------------------------start
    public static final String BROADCAST_XINPENGYOU_SHENQING="com.elvorio.wsy.broadcast.xinpengyou_shenqing";
    /**
     * Each action is the package name plus ".broadcast." plus a suffix. Actions are matched as
     * exact text, so senders and receivers must use the same constant.
     */
    public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH="com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";
    public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH="com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";
    public static final String BROADCAST_MSG_RECEIVE_PINGLUN="com.elvorio.wsy.broadcast.receive_pinglun";
    public static final String BROADCAST_MSG_RECEIVE_ZAN="com.elvorio.wsy.broadcast.receive_zan";
    public static final String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE="com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";
    public static final String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE="com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";
    public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH="com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";
    public static final String BROADCAST_WEB_CHANGEUSER="com.elvorio.wsy.broadcast.web_changeuser";//webview 刷新用户登录状态
    public static final String BROADCAST_SUCAI_REFRESH="com.elvorio.wsy.broadcast.sucai_refresh";//webview 素材刷新广播

    //----------广播-------------------------------------------------------------------end


    //----------splash-----------------------------------------------------------------start
    public static final int SLIDE_CYCLE_S=5000;
    //----------splash-----------------------------------------------------------------end

//--------------api接口--------------------------start-------
    public static final String API_APPDATA_INFO = SERVER_API + "getAppDataInfo";//获取APP相关信息
    /**
     * Each endpoint is SERVER_API plus a method name, giving a full URL; the method name is a
     * case-sensitive path segment.
     */
    public static final String API_USER_INFO = SERVER_API + "setUserInfo";//设置个人信息
    public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage";//修改用户头像
    public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait";//个人头像上传
    public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";//删除好友
    public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";//更新单个用户信息
    public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone";//通过手机获取用户信息
    public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo";  //底部导航数据
    public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API + "checkAdminKehuTime";  //获取平台总在线情况
    public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan";  //平台点赞
    public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList";  //底部导航图标图片数据
    public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo";  //启动页公告

    public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";  //投诉用户
    public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";  //投诉群
    public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";  //清空好友聊天记录
    public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";  //清空群聊聊天记录
    public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList";  //已屏蔽好友
    public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList";  //已屏蔽团代
    public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack";  //屏蔽用户的屏蔽与取消
    public static final String API_TONGXUNLU = SERVER_API + "getMemberFromPhoneNums";  //查询通讯录
    public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList";  //好友请求列表
    public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend";  //同意添加好友
    public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";  //添加好友
    public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment";  //设置备注
    public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";  //不看好友朋友圈列表
    public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";  //设置不让对方看自己的朋友圈动态
    public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList";  //好友列表
    public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";  //朋友圈发布
    /**
     * Single-image and multi-image uploads go to two separate endpoints.
     */
    public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage";  //朋友圈上传单张图片
    public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage";  //朋友圈上传多张图片
    public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList";  //朋友圈列表
    public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList";  //朋友圈个人
    public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment";  //朋友圈评论
    public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike";  //朋友圈点赞
    public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList";  //朋友圈评论列表
    public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction";  //朋友圈删除
    public static final String API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack";  //意见反馈
    public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount";  //朋友圈评论数量和点赞数量
    public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo";  //朋友圈详情
    public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp";  //删除朋友圈评论
    public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";  //用户账号资料
    public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList";  //群列表
    public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";  //群信息详情
    public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember";  //群成员列表
    public static final String API_QUN_TOUXIANG= SERVER_API + "uploadGroupIcon";  //修改群头像
    public static final String API_QUN_MINGCHENG= SERVER_API + "setGroupName";  //修改群名称
    public static final String API_QUN_GONGGAO= SERVER_API + "setGroupNews";  //修改群公告
    public static final String API_QUN_TUICHU= SERVER_API + "outGroup";  //退出群聊
    public static final String API_QUN_JIESAN= SERVER_API + "dissolveGroup";  //解散群聊
    public static final String API_YINCANG_SHOUJIHAO_4= SERVER_API + "setPhoneHidden";  //隐藏手机号
    public static final String API_TUANDUI_LIEBIAO= SERVER_API + "getFriendList";  //获取团队好友列表
    public static final String API_TUANDUI_YONGHU_ZILIAO= SERVER_API + "getFriendInfo";  //获取团队用户基础资料
    public static final String API_TUANDUI_YONGHU_PINGBI= SERVER_API + "setBlockFriend";  //屏蔽用户
    public static final String API_TUANDUI_QUN_LIEBIAO= SERVER_API + "getGroupContactList";  //团队群列表
    public static final String API_TUANDUI_QUN_SHANCHU= SERVER_API + "deleteGroupContact";  //删除
    public static final String API_TUANDUI_CHUANGJIAN= SERVER_API + "makeGroup";  //创建团队群
    public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA= SERVER_API + "addDelGroupUser";  //添加或删除团队群成员
    public static final String API_HAOYOUQUN_CHUANGJIAN= SERVER_API + "makeMsgGroup";  //创建好友群
    public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA=SERVER_API + "addDelMsgGroupUser";  //添加或删除好友群成员
    /**
     * Built the same way as the rest, SERVER_API plus a method name.
     */
    public static final String API_IMG_CROP =  SERVER_API + "getCropImage";  //图片裁剪接口

//----------------------------end-----------------

//------------intent key----------------start-------------------

    public static final String IT_KEY_NAME = "IT_KEY_NAME";
    /**
     * Each key's value equals its own name; the code that puts an extra and the code that reads it
     * must use the same constant. IT_KEY_1 to IT_KEY_5 are generic numbered slots.
     */
    public static final String IT_KEY_TYPE = "IT_KEY_TYPE";
    public static final String IT_KEY_ITEM = "IT_KEY_ITEM";
    public static final String IT_KEY_1 = "IT_KEY_1";
    public static final String IT_KEY_2 = "IT_KEY_2";
    public static final String IT_KEY_3 = "IT_KEY_3";
    public static final String IT_KEY_4 = "IT_KEY_4";
    public static final String IT_KEY_5 = "IT_KEY_5";
    public static final String IT_KEY_IDX = "IT_KEY_IDX";
    public static final String IT_KEY_ARRAY = "IT_KEY_ARRAY";
    public static final String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";
    public static final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
    public static final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
    public static final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
    public static final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
//----------intent key---------------- end-------------

//------------返回值----------------start-------------------

    public static final String _MSG = "msg";
    /**
     * AboutUsActivity reads this field with getString and compares it to RESULT_OK with equals, so
     * result codes are compared as text, for example "1" and not the int 1.
     */
    public static final String _STATUS="result";
    public static final String RESULT_OK="1";
    /**
     * The error codes are negative numbers held as strings, to be matched the same way as
     * RESULT_OK.
     */
    public static final String RESULT_ERROR_PARAM="-1";
    public static final String RESULT_ERROR_DONGJIE="-102";
    public static final String RESULT_ERROR_BUCUNZAI="-103";
    public static final String RESULT_ERROR_OTHER="-104";

//----------返回值-----------------end--------------------


    //客户id
    public static final String platformId="206";


    /**
     * Ends with a slash so that page paths can be appended.
     */
    public static final String link_url="http://portal.example/weixinpl/mshop/";
    /**
     * Ends with an empty query parameter, so the target URL is appended directly after the equals
     * sign.
     */
    public static final String redirect_url="http://portal.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
    /**
     * AboutUsActivity passes the link under WEB_LOAD_URL and sets WEB_IF_HIDE_TOPRIGHT_ALL to true
     * for every row; WEB_IF_NOHOME is set to true only for shop links.
     */
    public static final String WEB_LOAD_URL="web_load_url";
    public static final String WEB_TITLE="web_title";
    public static final String WEB_FROM_PT="web_from_pt";
    public static final String WEB_LOGINRETURN_URL="login_return_url";
    public static final String WEB_LOGINRETURN_DATA="login_return_data";
    /**
     * These WEB_IF_ keys are put as boolean extras, in the way AboutUsActivity sets them to true.
     */
    public static final String WEB_IF_HIDE_TOPRIGHT_ALL="web_if_hide_topright_all";//隐藏顶部所有
    public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE="web_if_hide_topright_picture";//隐藏顶部分享图片
    public static final String WEB_IF_HIDE_TOPRIGHT_TEXT="web_if_hide_topright_text";//隐藏顶部分享文字
    public static final String WEB_IF_SHOW_BUTTOM_ALL="web_if_show_buttom_all";//显示底部所有
    public static final String WEB_IF_NOHOME="web_if_nohome";//没有主页按钮
    /**
     * Extra keys for the share content and the share picture handed to a web page screen.
     */
    public static final String WEB_SHARE_PT_CONTENT="web_share_pt_content";
    public static final String WEB_SHARE_PT_PICTURE="web_share_pt_picture";

}

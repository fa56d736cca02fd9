/*
 * Collects the server endpoints as constants, each formed by appending a path to one base address,
 * along with a few class names and display texts. POST is the single request helper: it rewrites
 * the address through server, copies the body parameters into an xUtils request, optionally
 * Base64-encoding each value, appends a promote_id read from FileUtil, and posts asynchronously.
 * Its result reaches the caller only through the given Handler, as a Message with what 1 and the
 * response string or what 2 and the Throwable. The base64 flag governs both directions, so a
 * caller asking for encoded parameters also gets the response decoded.
 */
package http;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.torsanix.Tools.FileUtil;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpCom {
	/**
	 * Ends with a slash, so each endpoint below is just this prefix plus a path, e.g. URL +
	 * "user/user_login".
	 */
	public static final String URL = "https://www.gamehub.example/app.php/";
	public static String AppId = "YOUR_WECHAT_APP_ID";
	public static final String WFTpay = "https://www.gamehub.example/app.php/";
	public static final String	AccountResgiterURL	= URL+ "user/user_register";                   //用户注册
	public static final String	UserLoginURL	= URL+ "user/user_login";                   //用户登陆
	public static final String	TopTuURL	= URL+ "Adv/get_slider";                    //轮播图
	public static final String	GameFenURL	= URL+ "Game/get_game_type_lists";           //游戏分类展示
	public static final String	GameFenDelURL	= URL+ "Game/get_game_lists_by_type";   //单个分类详情
	public static final String	DiscountURL	= URL+ "Game/get_game_recharge_discount";    //游戏打折信息获取
	public static final String	SreachUrl	= URL+ "Game/get_game_lists_by_name";       //搜索游戏名称
	/**
	 * Holds the text Class.toString gives for that activity, leading "class " word included,
	 * rather than a URL or a bare class name.
	 */
	public static final String	DeownloadCenter	="class com.torsanix.guild.activity.four.DownloadActivity";
	public static final String	GameDetUrl	= URL+ "Game/get_game_detail";              //游戏详情
	public static final String	GameDetPingLunUrl	= URL+ "comment/get_comment";         //游戏评论展示
	public static final String	GameDetFBPLUrl	= URL+ "comment/add_comment";             //游戏详情页面评论
	public static final String	GameDetGiftUrl	= URL+ "Gift/get_gift_lists";             //游戏礼包展示
	public static final String	GameDetKaifuUrl	= URL+ "Server/get_server_lists";         //游戏开服信息
	public static final String	UserInfoUrl	= URL+ "user/get_user_info";                  //用户个人信息展示
	/**
	 * Shares its path with UserForgetPassURL, so both constants reach the same server action.
	 */
	public static final String	UserChagePassURL	= URL+ "user/forget_password";        //个人中心修改密码
	public static final String	ShanPingURL	= URL+ "user/open_picture";                   //开屏
	public static final String	UserURL	= URL+ "user/update_user";                        //修改用户信息
	public static final String	TouXiangURL	= URL+ "Files/upload_head";                   //个人头像上传
	public static final String	BBJLURL	= URL+ "User/get_user_bind_coin";                 //币币明细记录
	public static final String	JFJLURL	= URL+ "Point/get_user_data";                     //积分明细
	public static final String	ZJifenURL	= URL+ "Point/get_user_spend_point";          //获取我的积分
	public static final String	JFZNURL	= URL+ "Point/point_guide";                       //积分指南
	public static final String	PasswordURL	= URL+ "user/change_pwd";                     //修改密码
	public static final String	UserForgetPassURL	= URL+ "user/forget_password";      //忘记密码之修改密码
	public static final String	UserForgetPassmsgURL	= URL+ "user/forget_send_msg";    //忘记密码之获取验证码
	public static final String	PayUrl	= URL+ "Pay/recharge";                            //游戏充值
	public static final String	MyGiftURL	= URL+ "Gift/get_my_gift_record";             //我的礼包
	public static final String	MyDHJLURL	= URL+ "PointShop/get_user_buy_record";       //兑换记录
	public static final String	GiftDetURL	= URL+ "Gift/get_detail";                     //礼包详情
	public static final String	LingQuUrl	= URL+ "Gift/get_novice";                   //领取礼包
	public static final String	GiftSreachURL	= URL+ "Gift/gift_lists_num";             //礼包搜索
	public static final String	JifenXinURL	= URL+ "Point/get_sign_in";                   //检查是否签到
	public static final String	SignURL	= URL+ "Point/sign_in";                           //签到
	public static final String	YanzhengURL	= URL+ "user/send_msg";                       //获取验证码
	public static final String	HuoQuAddressURL	= URL+ "UserAddress/get_lists";           //获取收货地址列表
	public static final String	SaveAddressURL	= URL+ "UserAddress/add";                 //添加收货地址
	public static final String	ChageAddressURL	= URL+ "UserAddress/set_default";         //切换收货地址
	public static final String	DelAddressURL	= URL+ "UserAddress/delete";                //删除收货地址
	public static final String	BJAddressURL	= URL+ "UserAddress/edit";                  //编辑收货地址
	public static final String	DefaultAddressURL	= URL+ "UserAddress/get_default";      //获取默认的收货地址
	public static final String	BuyShopUrl	= URL+ "PointShop/buy";                         //兑换商品
	public static final String	ShoplieUrl	= URL+ "PointShop/get_lists";                   //商品列表
	public static final String	ShopJiLuUrl	= URL+ "PointShop/get_user_buy_record";         //商品兑换记录
	public static final String	BuyShopDetUrl	= URL+ "PointShop/get_buy_record_detail"; //兑换详情记录
	public static final String	ShopDetUrl	= URL+ "PointShop/get_data";                    //商品信息获取
	public static final String	SCURL	= URL+ "Game/my_collect_game";                          //收藏游戏列表展示
	public static final String	ShouCangUrl	= URL+ "Game/collect_game";                      //收藏游戏
	public static final String	ShareURL	= URL+ "Share/get_share_url";                   //获取分享内容
	public static final String	ShareJifenUrl	= URL+ "Point/add_point_by_type";               //分享成功后添加积分
	public static final String	MyPinglunURL	= URL+ "Comment/my_comment_all";                //我的评论
	public static final String	MyYaoqingURL	= URL+ "Share/get_my_invite_record";            //我的邀请
	public static final String	Information	= URL+ "Article/get_article_lists";             //游戏资讯
	public static final String	YaoURL	= URL+ "Share/get_user_invite_info";                //我要邀请
	public static final String	RankingURL	= URL+ "game/get_game_rank_lists";              //游戏排行
	public static final String	ZhuanQuUrl	= URL+ "Game/get_discount_game_lists";          //游戏打折专区
	public static final String	GameShareURL	= URL+ "Game/get_share_info";               //游戏分享内容获取
	public static final String	WenShareURL	= URL+ "Article/get_share_info";                //资讯分享内容获取
	public static final String	FeilName	= "ShouYou_GPC";
	/**
	 * A fully qualified class name, not a URL; unlike the endpoints it is not final, and neither
	 * is TimeServer.
	 */
	public static String	DownServer	="com.torsanix.guild.manager.DownloadManager";
	public static final String 	DCGameURL=URL+"Game/get_user_recharge_game";   				           //已充值游戏列表展示
	public static final String 	StartServerURL=URL+"Server/get_lists";                                 //开服列表展示
	public static final String 	JifenDuiURL=URL+"PointShop/point_convert_coin";                        //积分兑换货币
	public static final String 	GetdownURL=URL+"Down/down";                                            //下载次数统计
	public static final String 	RenZheng=URL+"User/idcard_change";                                    //实名认证
	public static String 	TimeServer="com.torsanix.guild.manager.TimeService";
	public static final String 	PhoneResgiterURL= URL+ "user/user_phone_register";              //手机用户注册
	public static final String 	VisonURL=URL+"Base/about_us";                                   //关于我们
	public static String 	XieYi="https://www.gamehub.example/media.php?s=/Article/agreement.html";
	public static final String 	GET_TOOL_AGE=URL+"user/get_tool_age";
	public static  String 	guize="活动规则解释权归星乐平台所有";
	public static  String 	fenxiang="邀请您的好友在星乐平台下载游戏并进行现金充值，您将会获得充值支付金额5%的鱼泡泡邀请奖励，每位好友给您的奖励100鱼泡泡封顶，邀请人数不限";

	/**
	 * Created on the first POST and then reused by every later call to read the promote id.
	 */
	private static FileUtil fileUtil;

	/**
	 * 设置了 guild.server（如 http://127.0.0.1:8931）时，地址保留路径和参数，发往该服务器
	 */
	public static String server(String url) {
		String base = System.getProperty("guild.server");
		return base == null || base.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", base);
	}

	/**
	 * 发送POST请求，结果通过handler返回（what=1成功，what=2失败）
	 * @param base64 为true时请求参数值做Base64编码，返回数据做Base64解码
	 */
	public static void POST(final Handler handler, String url, Map<String, String> bodyParams, final boolean base64){
		// The address passes through server first, so a guild.server setting redirects every POST
		// while keeping path and query.
		final RequestParams params = new RequestParams(server(url));
		if(bodyParams != null){
			for(Map.Entry<String, String> entry : bodyParams.entrySet()){
				// When base64 is set every value must be non-null, since getBytes is called on it;
				// Base64.DEFAULT wraps long output and ends it with a newline, which the server
				// receives as part of the value.
				if(base64){
					String temp = Base64.encodeToString(entry.getValue().getBytes(),
							Base64.DEFAULT);
					params.addBodyParameter(entry.getKey(), temp);
				}else {
					params.addBodyParameter(entry.getKey(), entry.getValue());
				}
			}
		}
		// Logged before promote_id is added, so this log line never shows that parameter.
		Log.e("请求参数",params.toString());
		if (fileUtil == null) {
			fileUtil=new FileUtil();
		}
		// Every request carries promote_id, added after the caller's parameters and never
		// Base64-encoded, even when base64 is set.
		String PromoteId = fileUtil.getPromoteId();
		Log.e("获取渠道ID",PromoteId);
		params.addBodyParameter("promote_id", PromoteId);
		// One Message per request is captured by the callback and filled by whichever outcome
		// fires.
		final Message msg = new Message();
		x.http().post(params, new Callback.CacheCallback<String>() {

			@Override
			public void onSuccess(String result) {
				msg.what = 1;
				try{
					if(base64){
						Log.e("返回数据", result);
						// Decodes the body and reads it as UTF-8; input that is not valid Base64
						// throws IllegalArgumentException, which the catch turns into a what 2
						// message carrying that exception.
						String temp = new String(Base64.decode(result, Base64.DEFAULT),"utf-8");
						msg.obj = temp;
						handler.sendMessage(msg);
					}else {
						// 去掉开头的BOM
						if(result != null && result.startsWith("\uFEFF")){ 
							result = result.substring(1);
						}
						msg.obj = result;
						handler.sendMessage(msg);
					}
				}catch(Exception e){
					Log.e("POST+json成功回调出错：",e.toString());
					msg.what = 2;
					msg.obj = e;
					handler.sendMessage(msg);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network and HTTP failures arrive here, and the handler gets what 2 with the
				// Throwable as obj.
				Log.e("POST错误信息",ex.toString());//返回错误原因
				msg.what = 2;
				msg.obj = ex;
				handler.sendMessage(msg);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}

			@Override
			public boolean onCache(String result) {
				// 不用缓存：xUtils会把同样的POST的上次结果交到这里，刷新、重新加载要的是服务器的新数据
				return false;
			}
		});
	}
}

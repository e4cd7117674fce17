/*
 * Builds the client's server URLs from one base address: API endpoints, resource files, user and
 * group portraits, raw-photo variants and video thumbnails, all as static string helpers. It also
 * holds the debug flag, a version value, the timeout, protocol field names, view-update message
 * codes and network result codes. The path helpers only join and rewrite strings. Only the
 * portrait helpers call MyUtil.getTodayTimestamp, to fill the refresh query value.
 */
package org.selrivo.net;

import org.selrivo.MyUtil;

public class NetConfiguration
{
	public static boolean DEBUGLOG = true;
	public static int VERSION_VALUE;
	
	
	public static final String VERSION_NAME = "version";
	
	//// 和服务器交互的通讯协议
	public static final String YA_SIGN = "ya_sign";
	public static final String YA_LOCK_KEY = "ya_lock_key";
	
	
	//////服务器地址
	public static final String server_url = "http://app.mall.example:80/";
	
	/**
	 * server_api_baseurl and server_api_url come out as the same string, built by different
	 * concatenations of server_url.
	 */
	public static final String server_api_baseurl = server_url + "YAChatManage/clientAPI/";
	public static final String server_base_url = server_url + "YAChatManage/";
	public static final String server_api_url = server_base_url + "clientAPI/";
	
	public static final String server_resource = server_url + "YAChatManage/resources/";
	
	public static final String server_resource_url = server_base_url + "resources/";
	
	public static final String EMOJI_PATH = "images/large/";
	
	/**
	 * 10 * 1000 = 10000.
	 */
	public static final long TIMEOUT = 10 * 1000;

	
	
	//// 视图更新消息
	public static final int PasteRefresh = 500;
	public static final int ShowActionMenu = 501;
	public static final int CloseChatWindow = 502;
	
	//// 拍摄聊天视频消息
	public static final int UploadChatVideo = 14;			/// 发送视频消息
	/**
	 * Codes 600 to 602 mark the start, progress and cancel steps of a video upload, apart from
	 * message 14.
	 */
	public static final int UploadChatVideoStart = 600;
	public static final int UploadChatVideoProgress = 601;
	public static final int UploadChatVideoCancel = 602;
	

	public static final int NET_RESULT_OK = 0;
	public static final int NET_RESULT_ERROR_SERVER = 1;
	public static final int NET_RESULT_ERROR_CONTENT = 2;
	
	
	public static String getImageURL(String uri)
	{
		return server_resource + uri;
	}
	
	
	
	
	/**
	 * Only serverType 1 builds a URL (server_api_url + url). Every other type returns the empty
	 * string.
	 */
	public static String getAbsoluteUrl(int serverType, String url)
	{
		String full_url = "";
		
		switch (serverType)
		{
		case 1:			/// 服务器
			full_url = server_api_url + url;
			break;
			
		default:
			break;
		}
		
		return full_url;
	}
	
	
	/**
	 * Differs from getPortraitURL only for users ("photo_raw" instead of "photo"); group URLs come
	 * out the same.
	 */
	public static String getLargePortraitURL(long targetIdx, int isGroup, boolean isRefresh, int width, int height)
	{
		String url = "";
		// When isRefresh is false the URL still ends in "?ts=", with an empty value.
		long ts = MyUtil.getTodayTimestamp();
		
		if (isGroup == 0){	///用户
			url = server_resource + "uploads/user/" + targetIdx + "/photo_raw" + ".png?ts=" + (isRefresh ? "" + ts : "");
		}else{
			// Groups are split into folders by targetIdx % 1000, e.g. 12345 gives
			// "uploads/group345/group12345.png?ts=".
			long group = targetIdx % 1000;
			url = server_resource + "uploads/group" + group + "/group" + targetIdx + ".png?ts=" + (isRefresh ? "" + ts : "");
		}
		
		return url;
	}
	
	public static String getPortraitURL(long targetIdx, int isGroup, boolean isRefresh, int width, int height)
	{
		String url = "";
		long ts = MyUtil.getTodayTimestamp();
		
		if (isGroup == 0){	///用户
			url = server_resource + "uploads/user/" + targetIdx + "/photo" + ".png?ts=" + (isRefresh ? "" + ts : "");
		}else{
			long group = targetIdx % 1000;
			url = server_resource + "uploads/group" + group + "/group" + targetIdx + ".png?ts=" + (isRefresh ? "" + ts : "");
		}
		
		return url;
	}
	
	
	/**
	 * 获取图片路径
	 * @param imageURL
	 */
	public static String getPhotoURL(String imageURL, int width, int height)
	{
		String photoUrl = "";
		
		// Width and height both 0 pick the raw file, e.g. "a/b.png" becomes "a/b_raw.png". If
		// getRawImagePath returns "", only server_resource_url is returned.
		if(width == 0 && height == 0){
			photoUrl = server_resource_url + getRawImagePath(imageURL);
		}else{
			photoUrl = server_resource_url + imageURL;
		}
		
		return photoUrl;
	}
	
	/**
	 * 获取原图路径
	 * @param photo
	 */
	public static String getRawImagePath(String photo)
	{
		String photoUrl = "";
		if(photo == null || photo.trim().length() == 0){
			return photoUrl;
		}

		int sPos = photo.lastIndexOf(".");
		// Rejects names with no dot (-1) or with the dot first (0), such as ".png".
		if(sPos < 1){
			return photoUrl;
		}
		// e.g. "img/p.jpg" becomes "img/p_raw.jpg".
		String prex = photo.substring(0, sPos) + "_raw";
		photoUrl = prex + photo.substring(sPos);
		return photoUrl;
	}
	
	/**
	 * 获取媒体路径
	 * @param videoURL
	 */

	public static String getMediaURL(String videoURL)
	{
		return server_resource_url + videoURL;
	}
	
	
	/**
	 * Same extension swap as getVideoThumbnailURL, e.g. "v/clip.mp4" becomes "v/clip.jpg", but the
	 * path stays relative with no server prefix.
	 */
	public static String getLocalVideoThumbnail(String videoURL)
	{
		String videoTmpURL = "";
		if(videoURL == null || videoURL.trim().length() == 0){
			return videoTmpURL;
		}

		int sPos = videoURL.lastIndexOf(".");
		if(sPos < 1){
			return videoTmpURL;
		}
		videoTmpURL = videoURL.substring(0, sPos) + ".jpg";

		return videoTmpURL;
	}
	
	/**
	 * 获取视频缩略图路径
	 * @param videoURL
	 */
	public static String getVideoThumbnailURL(String videoURL, int width, int height)
	{
		String videoTmpURL = "";
		if(videoURL == null || videoURL.trim().length() == 0){
			return videoTmpURL;
		}

		int sPos = videoURL.lastIndexOf(".");
		if(sPos < 1){
			return videoTmpURL;
		}
		videoTmpURL = videoURL.substring(0, sPos) + ".jpg";
		// Prefixes with server_resource through getImageURL, while getMediaURL uses
		// server_resource_url. Both resolve to server_url + "YAChatManage/resources/".
		videoTmpURL = NetConfiguration.getImageURL(videoTmpURL);

		return videoTmpURL;
	}
}

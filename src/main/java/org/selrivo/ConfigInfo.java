/*
 * Holds app-wide constants: a platform identifier, the server base address, the app display name,
 * a channel ID and two web page URL prefixes.
 */
package org.selrivo;

public final class ConfigInfo
{
	public static final String platformId = "41";
	public static final String SERVER_ADDR = "http://app.mall.example:80/";	
	public static final String APP_NAME = "惠选商城";
	public static final String YYB_CHANNELID = "";

	public static final String link_url = "https://admin.mall.example/weixinpl/mshop/";
	/**
	 * Ends with an open redirect_url query parameter, so callers append the target URL directly
	 * after it.
	 */
	public static final String redirect_url = "https://admin.mall.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
}

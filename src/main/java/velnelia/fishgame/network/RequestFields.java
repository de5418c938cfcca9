/*
 * Form field names shared by the request builders; code, lang, version, os and data make up each
 * command POST.
 */
package velnelia.fishgame.network;

public interface RequestFields
{
	// 部分请求字段
	String FILENAME = "filename";
	String FILE     = "file";

	String FIELD_CODE    = "code";
	String FIELD_LANG    = "lang";
	String FIELD_VERSION = "version";
	String FIELD_OS      = "os";
	String FIELD_DATA    = "data";

	String USER_ID  = "userId";
	String PASSWORD = "password";
}

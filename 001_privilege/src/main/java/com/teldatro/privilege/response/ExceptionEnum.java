/*
 * Defines the module's error results, with each constant pairing a string code with a display
 * message that is read through getCode and getMessage. Alongside the enum constants sit plain
 * String constants that carry only a name-like value, with no code or message. The code and
 * message fields can be changed at runtime through setters.
 */
package com.teldatro.privilege.response;

/**
 * 异常错误
 */
public enum ExceptionEnum {
	
	/**
	 * Codes are strings, so matching must use text equality, and every code listed here is
	 * distinct.
	 */
	SUCCESS("0","请求数据成功!"),
	ERROR("1","请求数据失败"),
	PARAM_ERROR("-1","请求参数传递错误"),
	RESULT_FAILED("-2","RESULT_FAILED"),
	INVALID_TOKEN("-3","INVALID_TOKEN"),
	SIGNATURE_ERROR("-4","签名错误"),
	RESULT_DUPLICATE("10001","名称重复"),
	TOKEN_NOT_EXIT("9990001","token不存在"),
	TOKEN_EXPIRATION("9990002","token 超时"),
	HTTP_HEADER_ERROR_NO_IP("19990001","请求头中没有真实ip x-forwarded-for 未配置"),
	IP_IN_BLACK("19990002", "IP_IN_BLACK"),
	NO_PRIVILEGE("10002", "没有权限"),
	
	QRCODE_IS_INVALID("10003","QRCODE_INVALID"),
	SCAN_SUCCESS("10005", "SCAN_SUCCESS"),
	QRCODE_IS_NOTUSE("10006","QRCODE_NOTUSE"),
	
	
	VALIDATE_CODE_ERROR("10004", "验证码错误"),
	//cbb-service 模块异常: 以31开头
	USER_ALREADY_EXISTS("310001", "用户已存在"),
	USER_NOT_EXISTS("310002", "用户不存在"),
	SELF_BIND_DEVICE_ERROR("310003","不可自行更换主设备，请联系管理员"),
	APP_HOME_ADVERTISEMENT_OVER_LIMIT("310004", "轮播图数量不可超过10张"),
	MOBILE_PHONE_ALREADY_EXISTS("310005", "手机号已绑定其他账号"),
	MOBILE_PHONE_GET_EMPTY("310006","无法获取手机号"),
	MOBILE_PHONE_GET_FAILED("310007","获取手机号失败"),
	ROLE_NOT_EXISTS("310008", "角色不存在"),

	RESULT_EXCEPTION("99999", "异常错误");
	
	/**
	 * The constructor sets both fields once per constant, but the setters below overwrite that
	 * single shared instance, so a change is seen by every caller in the JVM.
	 */
	private String code;
	private String message;
	
	/**
	 * These are bare String values, not enum constants; from RESULT_INVALID_PARAMETER on, the
	 * value drops the RESULT_ prefix of its name.
	 */
	public static final String RESULT_CHANLLENGE_NULL="RESULT_CHANLLENGE_NULL";                 //获取极验证challenge不能为空
    public static final String RESULT_GEETEST_CHECK_FAILIURE="RESULT_GEETEST_CHECK_FAILIURE";  //极验证网站校验失败
    public static final String RESULT_INVALID_CHANLLENGE="RESULT_INVALID_CHANLLENGE";         //校验出的challenge不可用
    public static final String RESULT_QUERRY_REDIS_ERROR="RESULT_QUERRY_REDIS_ERROR";
	
	public static final String QUESTION_IS_USE="QUESTION_IS_USE";
	public static final String RESULT_INVALID_PARAMETER="INVALID_PARAMETER";
	public static final String RESULT_CODE_ERROR="CODE_ERROR";
	public static final String RESULT_PHONE_REGISTERED="PHONE_REGISTERED";
	public static final String RESULT_PHONE_NULL="PHONE_NULL";
	public static final String RESULT_NO_DATA="NO_DATA";
	
	private ExceptionEnum(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}

/*
 * Defines integer identifiers for messages passed around the app: MessageType for app-wide events
 * and MessageId for request outcomes, where most requests get an END and an ERR value. The two
 * groups start from different bases, 0x10000000 and 0x20000000, so a value from one never
 * coincides with a value from the other.
 */
package com.calvonex.app.common;

public interface GlobalMessageType {

	/**
	 * Message类型
	 */
	public interface MessageType {
		/**
		 * Values run from BASE + 1 up to BASE + 9, each one distinct.
		 */
		int BASE = 0x10000000;
		int USER_NOT_LOGIN = BASE + 1; //用户未登录

		int USER_TOKEN_EXPIRE = BASE + 2;  //用户TOKEN 过期
		int USER_LOGIN_OUT = BASE + 3;

		int SEND_WHIT = BASE + 4;

		int MSG_TYPE = BASE + 5;

		/**
		 * 定位
		 */
		int LOCATION_END = BASE + 6; //定位成功

		int REFRESH_VIEW_END = BASE + 7; //首页刷新

		int USER_INFO = BASE + 8; //用户信息

		/**
		 * REFRESH_VIEW_END (BASE + 7) and this value share the same note but are distinct values.
		 */
		int REFRESH_MAIN_VIEW_END = BASE + 9; //首页刷新

	}

	public interface MessageId {
		int BASE = 0x20000000;

		/**
		 * Sits just below BASE, at 0x1FFFFFFF, so it stays apart from every pair above BASE.
		 */
		public static final int SERVER_ERROR = BASE - 1;

		/**
		 * The first four pairs use the opposite layout to the later ones: END at the odd offset
		 * and ERR at the even one after it, such as 1 and 2.
		 */
		public static final int MESSAGE_ID_1_ERR = BASE + 2;
		public static final int MESSAGE_ID_1_END = BASE + 1;

		public static final int MESSAGE_ID_2_ERR = BASE + 4;
		public static final int MESSAGE_ID_2_END = BASE + 3;

		public static final int MESSAGE_ID_3_ERR = BASE + 6;
		public static final int MESSAGE_ID_3_END = BASE + 5;

		public static final int MESSAGE_ID_4_ERR = BASE + 8;
		public static final int MESSAGE_ID_4_END = BASE + 7;

		public static final int MESSAGE_ID_5_ERR = BASE + 39;
		public static final int MESSAGE_ID_5_END = BASE + 38;

		public static final int PHOTO_UPLOAD_ERR = BASE + 11;
		/**
		 * From here on each pair puts END at an even offset and ERR at the next odd one, e.g. 10
		 * and 11. Pair 5 takes 38 and 39, after GET_SIGN_MOBILE, as 10 is taken.
		 */
		public static final int PHOTO_UPLOAD_END = BASE + 10;

		public static final int LOGIN_ERR = BASE + 13;
		public static final int LOGIN_END = BASE + 12;

		public static final int GET_ADDRESS_ERR = BASE + 15;
		public static final int GET_ADDRESS_END = BASE + 14;

		public static final int APP_VERSION_INFO_ERR = BASE + 17;
		public static final int APP_VERSION_INFO_END = BASE + 16;

		public static final int MY_COACH_ERR = BASE + 19;
		public static final int MY_COACH_END = BASE + 18;

		public static final int COACH_CONSTANT_ERR = BASE + 21;
		public static final int COACH_CONSTANT_END = BASE + 20;

		public static final int COACH_ARRANGE_ERR = BASE + 23; //教练表
		public static final int COACH_ARRANGE_END = BASE + 22;

		public static final int SEARCH_COACH_ERR = BASE + 25; //约课
		public static final int SEARCH_COACH_END = BASE + 24;

		public static final int FOCUS_COACH_ERR = BASE + 27; //关注教练
		public static final int FOCUS_COACH_END = BASE + 26;

		public static final int CLASS_SEARCH_ERR = BASE + 29; //基地班型查询
		public static final int CLASS_SEARCH_END = BASE + 28;

		public static final int DETERMINE_ARRANGE_ERR = BASE + 31;
		public static final int DETERMINE_ARRANGE_END = BASE + 30;

		public static final int ACCOUNT_ERR = BASE + 33; //充值记录
		public static final int ACCOUNT_END = BASE + 32;

		public static final int MSG_SIZE_ERR = BASE + 35; //未查看消息数量
		public static final int MSG_SIZE_END = BASE + 34;

		/**
		 * With END at 36 and ERR at 37, this pair holds the highest offsets below pair 5's 38 and
		 * 39.
		 */
		public static final int GET_SIGN_MOBILE_ERR = BASE + 37; //获取验证码
		public static final int GET_SIGN_MOBILE_END = BASE + 36;

	}

}

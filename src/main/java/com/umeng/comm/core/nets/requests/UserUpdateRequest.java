/*
 * Sends one user's profile as POST parameters: the source uid and source as plain values, then
 * user_info and score_info as JSON objects serialized to strings. The user is fixed at
 * construction, and buildParams is final so subclasses cannot change the parameter set.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Source;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.LoginResponse;

import org.json.JSONObject;

/**
 * Login request.
 * 
 */
public class UserUpdateRequest extends Request<LoginResponse> {

	CommUser user;

	public UserUpdateRequest(CommUser user, Listeners.FetchListener<LoginResponse> listener) {
		super(HttpType.POST, "v2/user/", listener);
		this.user = user;
	}
	@Override
	protected final void buildParams() {
		mParams.put("source_uid", user.id);
		// A missing source becomes OTHER both on this user and on the logged-in user in the global
		// config, which must therefore be non-null.
		if (user.source == null) {
			user.source = Source.OTHER;
			CommConfig.getConfig().loginedUser.source = Source.OTHER;
		}
		mParams.put("source", user.source);
		/**
		 * 当前用户的个人信息作为参数 user_info=<json>用户信息的json串</json></user_info>
		 */
		JSONObject userObj = new JSONObject();
		try {
			// Null or empty name, icon URL and custom field are left out of user_info instead of
			// being sent empty.
			if (!TextUtils.isEmpty(user.name)) {
				userObj.put("name", user.name);
			}
			if (!TextUtils.isEmpty(user.iconUrl)) {
				userObj.put("icon_url", user.iconUrl);
			}
			if (!TextUtils.isEmpty(user.customField)) {
				userObj.put("custom", user.customField);
			}
			// MALE maps to 1; any other gender, including null, maps to 0.
			int gender = user.gender == CommUser.Gender.MALE ? 1 : 0;
			userObj.put("gender", gender);
			userObj.put("age", user.age);
			// If a JSON put throws, the catch below skips every parameter not yet added, so
			// user_info and score_info are each added only after their object is complete.
			mParams.put("user_info", userObj.toString());

			// 用户积分和等级
			JSONObject scoreObj = new JSONObject();
			scoreObj.put("score", user.score);
			scoreObj.put("level", user.level);
			scoreObj.put("level_title", user.levelTitle);
			mParams.put("score_info", scoreObj.toString());
		} catch (Exception e) {

		}
	}
}

/*
 * Tests the AiLeYou channel bridge against the HuosdkManager stub, whose singleton the tests steer
 * with signInAs, payNextOrder and endSession. Each test relaunches, and launch initialises the
 * SDK, which in the stub resets the account and all flags. Results reach the game as JSON under
 * method InlandSDK, except sign-outs, which send ALY_SDK_LOGOUT. Role reports are checked through
 * the AiLeYouActivity log tag instead.
 */
package com.cyrinix.g6.sdk.aileyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyrinix.MainActivity;
import com.cyrinix.Start;
import com.game.sdk.HuosdkManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AiLeYouActivityTest {
	/**
	 * The role is lenient JSON with single quotes and unquoted keys. Tests derive bad variants
	 * from it by string replacement.
	 */
	private static final String ROLE = "{role_type:1,server_id:'s1',server_name:'East',role_id:'r1',"
			+ "role_name:'Ann',party_name:'Blue',role_level:10,role_vip:2,role_balence:'12.5',"
			+ "rolelevel_ctime:'1',rolelevel_mtime:'2'}";
	/**
	 * A price of 6 times a count of 2 gives 12.0 in the stub's unpaid message.
	 */
	private static final String ORDER = "{cp_order_id:'o1',product_price:6,product_count:2,product_id:'p1',"
			+ "product_name:'Gems',product_desc:'60 gems',exchange_rate:10,currency_name:'gem',ext:''}";

	/**
	 * getInstance returns one static instance, so state set here reaches the activity's calls.
	 */
	private final HuosdkManager sdk = HuosdkManager.getInstance();

	/**
	 * Assumes at least one line was logged under the tag; otherwise get(-1) throws.
	 */
	private static String lastLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AiLeYouActivity");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void startSetsTheBridgeAndInitialisesTheSdk() throws Exception {
		Activity launcher = Start.launch(null).get();
		assertSame(launcher, MainActivity.mainActivity);
		assertEquals("initSdk=init success", ShadowLog.getLogsForTag("AiLeYouActivity").get(0).msg);
	}

	@Test
	public void signInReportsTheAccountOrTheError() throws Exception {
		Start.launch(null);
		AiLeYouActivity.Logion();
		// With no account given, the stub's error code and text pass unchanged to the game.
		assertEquals("{\"code\":1001,\"msg\":\"sign-in closed without an account\",\"method\":\"InlandSDK\"}",
				Start.lastUnityMessage());
		assertFalse(sdk.isFloatViewShown());

		sdk.signInAs("m1", "token1", "Ann");
		AiLeYouActivity.Logion();
		assertTrue(sdk.isFloatViewShown());
		// The token is sent as session and mem_id as accountid, and the float view appears only
		// after a successful sign-in.
		assertEquals("{\"session\":\"token1\",\"accountid\":\"m1\",\"method\":\"InlandSDK\"}", Start.lastUnityMessage());
	}

	@Test
	public void payHandsTheSdkTheParsedOrderAndRole() throws Exception {
		Start.launch(null);
		AiLeYouActivity.Pay(ROLE, ORDER);
		// The price is a float, so 6 × 2 prints as 12.0. The stub's code 1002 and its text reach
		// the game as they are.
		assertEquals("{\"code\":1002,\"msg\":\"order o1 of role r1, 12.0 not paid\",\"method\":\"InlandSDK\"}",
				Start.lastUnityMessage());
		sdk.payNextOrder();
		AiLeYouActivity.Pay(ROLE, ORDER);
		// A paid order sends nothing but the method name.
		assertEquals("{\"method\":\"InlandSDK\"}", Start.lastUnityMessage());

		// A role or order that does not parse is refused before the SDK, even with payment waiting.
		sdk.payNextOrder();
		AiLeYouActivity.Pay(ROLE.replace("role_id", "no_id"), ORDER);
		assertEquals("{\"code\":-1,\"msg\":\"bad pay or role info\",\"method\":\"InlandSDK\"}",
				Start.lastUnityMessage());
		// 'none' cannot become the float balance, so this role is refused as well.
		AiLeYouActivity.Pay(ROLE.replace("'12.5'", "'none'"), ORDER);
		assertEquals("{\"code\":-1,\"msg\":\"bad pay or role info\",\"method\":\"InlandSDK\"}",
				Start.lastUnityMessage());
	}

	@Test
	public void roleReportNeedsARoleId() throws Exception {
		Start.launch(null);
		AiLeYouActivity.sendRoleinfo(ROLE);
		assertEquals("数据提交成功！", lastLog());
		AiLeYouActivity.sendRoleinfo(ROLE.replace("'r1'", "''"));
		// An empty role_id parses and reaches the SDK, whose submitFail text is logged after the
		// failure prefix. A missing role_id key, checked next, fails parsing first.
		assertEquals("数据提交失败：role has no role_id or server_id", lastLog());
		AiLeYouActivity.sendRoleinfo(ROLE.replace("role_id", "no_id"));
		assertEquals("数据提交失败：角色信息解析失败", lastLog());
	}

	@Test
	public void logoutAndSwitchAccountTellTheGame() throws Exception {
		Start.launch(null);
		AiLeYouActivity.logout();
		// Before any sign-in, the stub refuses logout with 1003, and this reaches the game as an
		// InlandSDK error.
		assertEquals("{\"code\":1003,\"msg\":\"logout: not signed in\",\"method\":\"InlandSDK\"}",
				Start.lastUnityMessage());
		sdk.signInAs("m1", "token1", "Ann");
		AiLeYouActivity.Logion();
		AiLeYouActivity.logout();
		// A successful sign-out sends ALY_SDK_LOGOUT instead of an InlandSDK result.
		assertEquals("{\"method\":\"ALY_SDK_LOGOUT\"}", Start.lastUnityMessage());

		AiLeYouActivity.Logion();
		AiLeYouActivity.switchAccount();
		assertEquals("{\"method\":\"ALY_SDK_LOGOUT\"}", Start.lastUnityMessage());
		// The previous switchAccount already signed out, so this call fails.
		AiLeYouActivity.switchAccount();
		assertEquals("{\"code\":1003,\"msg\":\"switch account: not signed in\",\"method\":\"InlandSDK\"}",
				Start.lastUnityMessage());

		// The message count taken before endSession locates the first message sent after it.
		int sent = ShadowLog.getLogsForTag("Unity").size();
		sdk.endSession();
		// After the SDK ends the session, the first message sent carries token1's session again,
		// and the last one is the logout notice.
		assertTrue(ShadowLog.getLogsForTag("Unity").get(sent).msg.contains("\"session\":\"token1\""));
		assertEquals("{\"method\":\"ALY_SDK_LOGOUT\"}", Start.lastUnityMessage());
	}

	@Test
	public void showToastShowsTheText() throws Exception {
		((AiLeYouActivity) Start.launch(null).get()).showToast("Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
	}
}

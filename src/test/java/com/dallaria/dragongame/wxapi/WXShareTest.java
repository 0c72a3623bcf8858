/*
 * Robolectric tests that drive JniAndroidFunc.shareToWX and WXEntryActivity against a fake
 * installed WeChat package, checking either the intent that reaches WeChat or the toast shown on
 * failure. setUp creates the activity, installs the package at a given version code and writes a
 * four-byte file to share. sent() takes the next started activity intent, so each call uses up one
 * intent and returns null when none was started.
 */
package com.dallaria.dragongame.wxapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.telrorix.dq.AppActivity;
import com.telrorix.dq.JniAndroidFunc;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXShareTest {
	private AppActivity activity;
	private String path;
	/**
	 * These bytes are not a real image, so in eachKindReachesWeChat the image share decodes them
	 * only because Robolectric's bitmap shadow accepts invalid data until
	 * undecodableImageIsNotShared turns that off.
	 */
	private final byte[] content = {1, 2, 3, 4};

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.setupActivity(AppActivity.class);
		// getWXAppSupportAPI reports this version code; failedSharesShowTheirToast later installs
		// a value one lower to see timeline sharing refused.
		installWeChat(0x21020001);
		File file = new File(activity.getCacheDir(), "share.png");
		Files.write(file.toPath(), content);
		path = file.getPath();
	}

	/**
	 * Installing again under the same package name replaces the version the API sees.
	 */
	private void installWeChat(int version) {
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = WXAPIFactory.WECHAT_PACKAGE;
		wechat.versionCode = version;
		shadowOf(activity.getPackageManager()).installPackage(wechat);
	}

	private Intent sent() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void eachKindReachesWeChat() {
		// As the extras checked below show, kind 0 sends the text, kind 1 sends image and
		// thumbnail bytes, and kind 2 sends the file's raw bytes.
		JniAndroidFunc.shareToWX(0, SendMessageToWX.Req.WXSceneSession, path, "hello");
		Intent text = sent();
		assertEquals(WXAPIFactory.WECHAT_PACKAGE, text.getPackage());
		assertEquals("hello", text.getStringExtra("text"));

		JniAndroidFunc.shareToWX(1, SendMessageToWX.Req.WXSceneTimeline, path, "image");
		Intent image = sent();
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, image.getIntExtra("scene", -1));
		assertTrue(image.getByteArrayExtra("thumbData").length > 0);
		assertTrue(image.getByteArrayExtra("imageData").length > 0);

		JniAndroidFunc.shareToWX(2, SendMessageToWX.Req.WXSceneSession, path, "data");
		assertArrayEquals(content, sent().getByteArrayExtra("fileData"));
	}

	@Test
	public void failedSharesShowTheirToast() {
		// A missing file is refused even for a text share.
		JniAndroidFunc.shareToWX(0, SendMessageToWX.Req.WXSceneSession, path + ".missing", "hello");
		assertEquals("路径图片不存在", ShadowToast.getTextOfLatestToast());
		installWeChat(0x21020000);
		JniAndroidFunc.shareToWX(0, SendMessageToWX.Req.WXSceneTimeline, path, "hello");
		assertEquals("当前微信版本不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
		// Neither failed call above started WeChat.
		assertNull(sent());
		// With the package gone, sending fails and the general failure toast appears.
		shadowOf(activity.getPackageManager()).removePackage(WXAPIFactory.WECHAT_PACKAGE);
		JniAndroidFunc.shareToWX(0, SendMessageToWX.Req.WXSceneSession, path, "hello");
		assertEquals("分享消息发送失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void undecodableImageIsNotShared() {
		// With invalid data disallowed, the four bytes decode to no bitmap, so the image share
		// fails, while kind 2, which only reads bytes, still goes through.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		JniAndroidFunc.shareToWX(1, SendMessageToWX.Req.WXSceneSession, path, "image");
		assertEquals("分享消息发送失败", ShadowToast.getTextOfLatestToast());
		assertNull(sent());
		JniAndroidFunc.shareToWX(2, SendMessageToWX.Req.WXSceneSession, path, "data");
		assertArrayEquals(content, sent().getByteArrayExtra("fileData"));
	}

	@Test
	public void entryActivityShowsWeChatAnswer() {
		// 99 stands for any code other than the three named ones and expects the fallback toast.
		int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, 99};
		String[] toasts = {"发送成功", "发送取消", "发送被拒绝", "发送返回"};
		for (int i = 0; i < codes.length; i++) {
			// handleIntent reads the code from this extra and passes it to the activity's handler,
			// so create() alone is enough to show the toast.
			Intent answer = new Intent(activity, WXEntryActivity.class).putExtra(WXAPIFactory.EXTRA_ERR_CODE, codes[i]);
			Robolectric.buildActivity(WXEntryActivity.class, answer).create();
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
	}
}

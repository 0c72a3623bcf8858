/*
 * Receives the response the messaging app sends back after a share and reports it to the player
 * with a toast. onCreate hands the launch intent to the SDK with this activity as the handler, so
 * the result arrives in onResp, and then finishes at once so the activity shows no screen of its
 * own.
 */
package com.dallaria.dragongame.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
		@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI iwxApi = WXSendMessage.getWXInstance(this);
		iwxApi.handleIntent(getIntent(), this);
		this.finish();
	}

		//微信返回发送结果时回调
		public void onResp(BaseResp resp) {
			// Each result code picks one long toast: success, cancelled or denied; any other code
			// gets the generic "returned" message.
			switch(resp.errCode)
			{
			case BaseResp.ErrCode.ERR_OK:
				//发送成功
				Toast.makeText(this, "发送成功", Toast.LENGTH_LONG).show();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				//发送取消
				Toast.makeText(this, "发送取消", Toast.LENGTH_LONG).show();
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				//发送被拒绝
				Toast.makeText(this, "发送被拒绝", Toast.LENGTH_LONG).show();
				break;
			default: 
				//发送返回
				Toast.makeText(this, "发送返回", Toast.LENGTH_LONG).show();
				
				break;
			}
			
		}
		
		//当微信发送来消息时回调
		public void onReq(BaseReq req)
		{
			switch(req.getType())
			{
			}
		}
}

/*
 * Shows the WeChat Pay result screen. onCreate and onNewIntent pass the launching intent to the
 * SDK's IWXAPI, which calls back onResp with the result. For a pay response, onResp fills the
 * RecyclerView with a PayMentRecyclerViewAdapter, using "1" when errCode is 0 and "0" otherwise.
 * Both the back arrow and the system back key broadcast a refresh to "com.gasFragment" listeners
 * and then close the screen.
 */
package com.rentarix.jingnong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.payment.PayMentRecyclerViewAdapter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    private RecyclerView rlv;

    private ImageView back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before handleIntent below, because onResp looks up
		// pay_ment_success_rlv with findViewById.
		setContentView(R.layout.pay_result);
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent parses the intent and dispatches it to this activity's onReq or onResp.
        api.handleIntent(getIntent(), this);
        setTranslucentStatus();
        back=(ImageView) findViewById(R.id.pay_ment_success_back_iv);

        Log.e("ssss","11111");
        back.setOnClickListener(new View.OnClickListener() {
            /**
             * 当View被点击的时候调用.
             *
             * @param v View 被点击的View对象.
             */
            @Override
            public void onClick(View v) {

                // Uses the same action and "refresh" extra as onBackPressed, so any receiver
                // registered for that action is told to refresh before this screen closes.
                Intent intent =new Intent("com.gasFragment");
                intent.putExtra("data","refresh");
                sendBroadcast(intent);
                finish();
            }
        });
	}
    protected void setTranslucentStatus() {
        // FLAG_TRANSLUCENT_STATUS needs API 19, so on older devices the status bar is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    /**
     * 按下系统返回键所调用.
     */

    @Override public void onBackPressed() {
        super.onBackPressed();

        // The refresh broadcast goes out after super.onBackPressed(), so it is sent even though
        // the default back handling has already started finishing.
        Intent intent =new Intent("com.gasFragment");
        intent.putExtra("data","refresh");
        sendBroadcast(intent);
        finish();
    }
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent, and re-handling it lets
		// a result sent to an already running instance still reach onResp.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type leave the result list without an adapter.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.e("ssssss",resp.errCode+"");
            rlv=(RecyclerView) findViewById(R.id.pay_ment_success_rlv);

            // A new layout manager is installed on every pay response and replaces any earlier
            // one.
            rlv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

            // Compares errCode's string form with "0", so only errCode 0 selects "1"; any other
            // value, for example -1, selects "0".
            if ("0".equals(resp.errCode+"")){
                PayMentRecyclerViewAdapter adapter=new PayMentRecyclerViewAdapter(WXPayEntryActivity.this,"1");
                rlv.setAdapter(adapter);
            }else {
                PayMentRecyclerViewAdapter adapter=new PayMentRecyclerViewAdapter(WXPayEntryActivity.this,"0");
                rlv.setAdapter(adapter);
            }
		}
	}
}

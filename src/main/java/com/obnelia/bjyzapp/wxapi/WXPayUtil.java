/*
 * Sends a WeChat Pay request through the Tencent Open SDK from prepay values supplied by the
 * caller, and parses flat XML replies into maps. The constructor creates the IWXAPI and registers
 * APP_ID. Each PAY call stores five order values; genPayReq copies them, along with the app and
 * merchant ids, into one shared PayReq; sendPayReq registers again and hands the request to
 * WeChat. No signing happens here, so sign must already match the other fields.
 */
package com.obnelia.bjyzapp.wxapi;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class WXPayUtil {

    private Context mContext;
    private String APP_ID;
    private String MCH_ID;

    private String prepayId;
    private String noncestr;
    private String packageValue;
    private String sign;
    private String timestamp;
    private String tradeNum;




    private static final String TAG = "MicroMsg.SDKSample.PayActivity";

    final IWXAPI msgApi;
    /**
     * A single PayReq is reused for every payment; each genPayReq call overwrites all seven fields
     * it sets before sending.
     */
    PayReq req;

    //IWXAPI: api接口
    public WXPayUtil(Context mContext,String APP_ID,String MCH_ID) {
        this.mContext = mContext;
        this.APP_ID = APP_ID;
        this.MCH_ID = MCH_ID;
        // Created with a null app id; the registerApp call below binds APP_ID instead.
        this.msgApi = WXAPIFactory.createWXAPI(mContext, null);
        this.req = new PayReq();
        this.msgApi.registerApp(APP_ID);
    }

    /**
     * Returns once the request has been passed to the SDK; it neither waits for nor returns the
     * payment result.
     */
    public void PAY(String prepayId,String noncestr,String packageValue,String sign,String timestamp){

        this.prepayId =prepayId;
        this.noncestr = noncestr;
        this.packageValue = packageValue;
        this.sign = sign;
        this.timestamp =timestamp;

        genPayReq();

    }

    private void genPayReq() {

        req.appId = APP_ID;
        req.partnerId = MCH_ID;
        req.prepayId = prepayId;
        req.packageValue =packageValue;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;

        sendPayReq();
    }

    /**
     * Builds a flat tag-to-text map that skips the root xml element, e.g.
     * <xml><return_code>SUCCESS</return_code><prepay_id>abc</prepay_id></xml> gives
     * {return_code=SUCCESS, prepay_id=abc}; a repeated tag keeps its last text.
     */
    public Map<String, String> decodeXml(String content) {
        try {
            Map<String, String> xml = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(nodeName)) {
                            // nextText reads the element's text and moves to its END_TAG; an
                            // element that holds child elements makes it throw, which ends parsing
                            // with null.
                            xml.put(nodeName, parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = parser.next();
            }
            return xml;
        } catch (Exception e) {
            Log.e("orion", e.toString());
        }
        return null;
    }


    private void sendPayReq() {
        // Registers APP_ID again right before sending, repeating the constructor's call.
        msgApi.registerApp(APP_ID);
        msgApi.sendReq(req);
    }
}

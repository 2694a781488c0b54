// Stand-in for the JVerification SDK (not served): result callback of loginAuth.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String token, String operator, JSONObject operatorReturn);
}

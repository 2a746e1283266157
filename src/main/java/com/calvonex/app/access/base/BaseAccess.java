/*
 * Turns each finished DynaRequest into a single Handler message. genDynaRequest builds a request
 * whose callback calls sendReturn with the success and error codes chosen by the caller.
 * sendReturn then picks the code from the result's status, so subclasses only set the URL, method
 * and params and then execute.
 */
package com.calvonex.app.access.base;

import android.os.Handler;

import com.calvonex.app.common.GlobalConstants;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.common.GlobalMessageType.MessageType;
import com.calvonex.app.http.base.CommonResult;
import com.calvonex.app.http.base.IReturnCallback;
import com.calvonex.app.http.base.dyna.DynaCommonResult;
import com.calvonex.app.http.base.dyna.DynaRequest;
import com.calvonex.app.utils.UIHelper;

public class BaseAccess {
    protected DynaRequest genDynaRequest(final int okMsgCode, final int errMsgCode, final Handler handler) {
        return genDynaRequest(okMsgCode, errMsgCode, -1, handler);
    }

    /**
     * An arg1 of -1 means no argument. The overload above passes -1, so its success message
     * carries only the result.
     */
    protected DynaRequest genDynaRequest(final int okMsgCode, final int errMsgCode, final int arg1, final Handler handler) {
        return new DynaRequest(new IReturnCallback<DynaCommonResult>() {
            @Override
            public void onReturn(DynaCommonResult t) {
                sendReturn(t, okMsgCode, errMsgCode, arg1, handler);
            }
        });
    }

    protected void sendReturn(CommonResult ret, int okMsgCode, int errMsgCode, Handler handler) {
        sendReturn(ret, okMsgCode, errMsgCode, -1, handler);
    }

    protected void sendReturn(CommonResult ret, int okMsgCode, int errMsgCode, int arg1, Handler handler) {
        if (ret != null) {
            if (ret.status == GlobalConstants.REQUEST_SUCCESS_CODE) {
                // arg1 travels only with success. For example, arg1 120 sends okMsgCode with 120
                // and the result, while arg1 -1 sends okMsgCode and the result alone, so a real
                // value of -1 cannot be passed through.
                if (arg1 != -1) {
                    UIHelper.sendMessage(handler, okMsgCode, arg1, ret);
                } else {
                    UIHelper.sendMessage(handler, okMsgCode, ret);
                }
            } else if (ret.status == GlobalConstants.REQUEST_NOT_LOGIN_CODE) {
                // status -2 is reported with a dedicated message code
                UIHelper.sendMessage(handler, MessageType.USER_NOT_LOGIN, ret);
            } else {
                UIHelper.sendMessage(handler, errMsgCode, ret);
            }
        } else {
            // no result at all is reported with its own message code
            UIHelper.sendMessage(handler, MessageId.SERVER_ERROR, ret);
        }
    }
}

/*
 * Turns any failure from a network call into one exception type that carries a MsgModel: error
 * holds the technical detail and prompt holds the text meant for the user. convertApiThrowable
 * picks the prompt by the kind of throwable, testing the kinds in order so that the first match
 * wins.
 */
package cn.com.zenvifen.network.model;

import java.io.IOException;

import retrofit2.HttpException;

/**网络请求失败信息处理包装类*/
public class CustomResponseException extends Exception {

    private final MsgModel resultMessage;

    /**
     * Only the cause is set, so getMessage() on this exception returns null; read
     * getResultMessage() instead. A null resultMessage fails here with a NullPointerException.
     */
    public CustomResponseException(final MsgModel resultMessage) {
        this.resultMessage = resultMessage;
        initCause(new Throwable(resultMessage.error));
    }

    /**
     * 针对CustomResponseException抛出的错误信息做二次处理
     *
     * @param throwable 错误信息
     * @return 处理信息
     */
    public static CustomResponseException convertApiThrowable(final Throwable throwable) {

        CustomResponseException customResponseException;

        // An exception that is already converted is returned unchanged, so converting twice never
        // wraps twice.
        if (throwable instanceof CustomResponseException) {
            customResponseException = (CustomResponseException) throwable;

        } else {
            final MsgModel resultMessage = new MsgModel();
            if (throwable instanceof HttpException) {
                //HTTP错误
                resultMessage.error = throwable.getMessage();
                // A 401 status gets the session-expired prompt; any other status, such as 500,
                // gets the server-connection-failed one.
                if (((HttpException) throwable).code() == 401) {
                    resultMessage.prompt = "身份验证过期，请重新登录";
                } else {
                    resultMessage.prompt = "服务器连接失败";
                }
                customResponseException = new CustomResponseException(resultMessage);
            } else if (throwable instanceof ResultException) {
                //HTTP请求合法，返回的结果有错
                resultMessage.error = ((ResultException) throwable).getMsg();
                // The result's own message becomes both the detail and the prompt, so it is shown
                // to the user as it is.
                resultMessage.prompt = ((ResultException) throwable).getMsg();
                customResponseException = new CustomResponseException(resultMessage);
            } else if (throwable instanceof IOException) {
                resultMessage.error = throwable.getMessage();
                resultMessage.prompt = "网络超时，请重试";
                customResponseException = new CustomResponseException(resultMessage);
            } else {
                //其他未知错误信息内容
                resultMessage.error = throwable.getMessage();
                // A null throwable reaches this branch and fails on getMessage() with a
                // NullPointerException.
                resultMessage.prompt = "未知错误,请重试";

                customResponseException = new CustomResponseException(resultMessage);
            }
        }

        return customResponseException;

    }

    public MsgModel getResultMessage() {
        return resultMessage;
    }

    public static class MsgModel {
        /**
         * 错误详细信息
         */
        public String error;
        /**
         * 错误提示信息
         */
        public String prompt;
    }
}

/*
 * Classifies a failure by its type, tested in a fixed order, and wraps it with a string code and a
 * fixed message for the user; a ResponeThrowable passes through unchanged. HTTP errors carry their
 * status as the code. Parse, timeout, connection and SSL failures get the constants below, and
 * anything unmatched gets UNKNOWN with its own message.
 */
package com.fenvolix.common.api;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns any error of a request into a ResponeThrowable with a code and a message for the user.
 */
public class ExceptionHandle {

    /**
     * The codes are strings, so they share the code field with server statuses.
     */
    public static final String UNKNOWN = "1000";
    public static final String PARSE_ERROR = "1001";
    public static final String NETWORK_ERROR = "1002";
    public static final String TIMEOUT_ERROR = "1003";
    public static final String SSL_ERROR = "1005";

    public static ResponeThrowable handleException(Throwable e) {
        // Returned as is, so an error already converted upstream, as by HttpResponseFunc, keeps
        // its code and message when it is converted again.
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            ex = new ResponeThrowable(e, String.valueOf(((HttpException) e).code()));
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ResponeThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, NETWORK_ERROR);
            ex.message = "连接失败";
        } else if (e instanceof SSLException) {
            ex = new ResponeThrowable(e, SSL_ERROR);
            ex.message = "证书验证失败";
        } else if (e.getClass() == RuntimeException.class && e.getMessage() != null
                && e.getMessage().contains(";")) {
            // Thrown by callers as "message;status".
            String text = e.getMessage();
            // Only an exact RuntimeException gets here, not a subclass. The last ';' splits the
            // text, so "a;b;401" gives code "401" and message "a;b".
            int split = text.lastIndexOf(';');
            ex = new ResponeThrowable(e, text.substring(split + 1));
            ex.message = text.substring(0, split);
        } else {
            ex = new ResponeThrowable(e, UNKNOWN);
            ex.message = e.getMessage() != null ? e.getMessage() : "未知错误";
        }
        return ex;
    }

    public static class ResponeThrowable extends Exception {
        /**
         * The server status for a refused request, otherwise one of the codes above.
         */
        public String code;
        public String message;

        public ResponeThrowable(Throwable throwable, String code) {
            super(throwable);
            this.code = code;
        }

        /**
         * Returns the field rather than the cause's text, so it is null until message is set.
         */
        @Override
        public String getMessage() {
            return message;
        }
    }
}
